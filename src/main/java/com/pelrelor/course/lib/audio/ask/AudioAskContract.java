/*
 * Pairs an empty presenter role with a view role that extends IBaseFragment for the audio ask
 * screen.
 */
package com.pelrelor.course.lib.audio.ask;

import com.pelrelor.common.ui.lib.base.ibase.IBaseFragment;

public interface AudioAskContract {

    interface Presenter {

    }

    interface View extends IBaseFragment {

    }

}
