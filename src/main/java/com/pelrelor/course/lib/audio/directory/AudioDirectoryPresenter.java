/*
 * Presenter for the audio directory screen; it only passes the view to BasePresenter, typed on
 * CourseBiz, and adds no logic of its own.
 */
package com.pelrelor.course.lib.audio.directory;

import com.pelrelor.common.ui.lib.base.BasePresenter;
import com.pelrelor.course.lib.CourseBiz;

public class AudioDirectoryPresenter extends BasePresenter<CourseBiz, AudioDirectoryContract.View> implements AudioDirectoryContract.Presenter {

    public AudioDirectoryPresenter(AudioDirectoryContract.View view) {
        super(view);
    }
}
