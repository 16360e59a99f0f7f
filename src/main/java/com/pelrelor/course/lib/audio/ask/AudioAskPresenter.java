/*
 * Presenter for the ask fragment with no logic of its own; it only hands the view to
 * BasePresenter.
 */
package com.pelrelor.course.lib.audio.ask;

import com.pelrelor.common.ui.lib.base.BasePresenter;
import com.pelrelor.course.lib.CourseBiz;

public class AudioAskPresenter extends BasePresenter<CourseBiz, AudioAskContract.View> implements AudioAskContract.Presenter {
    public AudioAskPresenter(AudioAskContract.View view) {
        super(view);
    }
}
