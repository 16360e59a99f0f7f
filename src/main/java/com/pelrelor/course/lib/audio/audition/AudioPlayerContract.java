/*
 * Pairs an empty presenter role with a view role that extends IBaseActivity for the audio player
 * screen.
 */
package com.pelrelor.course.lib.audio.audition;

import com.pelrelor.common.ui.lib.base.ibase.IBaseActivity;

public interface AudioPlayerContract {

    interface Presenter {

    }

    interface View extends IBaseActivity {

    }

}
