/*
 * View contract that adds showInfo, which receives the HTML introduction to display.
 */
package com.pelrelor.mine.find;

import com.pelrelor.common.ui.lib.base.ibase.IBaseActivity;

public interface FindTeacherView extends IBaseActivity{

    void showInfo(String info);
}
