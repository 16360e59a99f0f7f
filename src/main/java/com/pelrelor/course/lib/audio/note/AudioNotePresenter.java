/*
 * Presenter for the audio notes fragment; it passes its view to BasePresenter, typed on CourseBiz,
 * and adds no behaviour.
 */
package com.pelrelor.course.lib.audio.note;

import com.pelrelor.common.ui.lib.base.BasePresenter;
import com.pelrelor.course.lib.CourseBiz;

public class AudioNotePresenter extends BasePresenter<CourseBiz,AudioNoteContract.View>
        implements AudioNoteContract.Presenter {
    public AudioNotePresenter(AudioNoteContract.View view) {
        super(view);
    }
}
