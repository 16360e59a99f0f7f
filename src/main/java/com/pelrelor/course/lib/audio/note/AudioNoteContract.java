/*
 * Empty view and presenter contracts that pair the audio notes fragment with its presenter.
 */
package com.pelrelor.course.lib.audio.note;

import com.pelrelor.common.ui.lib.base.ibase.IBaseFragment;

public interface AudioNoteContract {

    interface View extends IBaseFragment {

    }

    interface Presenter {

    }
}
