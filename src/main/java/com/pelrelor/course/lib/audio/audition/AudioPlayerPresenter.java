/*
 * Presenter for the audio player with no logic of its own; it only hands the view to
 * BasePresenter.
 */
package com.pelrelor.course.lib.audio.audition;

import com.pelrelor.common.ui.lib.base.BasePresenter;
import com.pelrelor.course.lib.CourseBiz;

public class AudioPlayerPresenter extends BasePresenter<CourseBiz, AudioPlayerContract.View> implements AudioPlayerContract.Presenter {
    public AudioPlayerPresenter(AudioPlayerContract.View view) {
        super(view);
    }
}
