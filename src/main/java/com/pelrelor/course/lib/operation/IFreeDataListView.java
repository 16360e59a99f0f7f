/*
 * Supplies the project label, join flag and list adapter that FreeDataListPresenter fills.
 */
package com.pelrelor.course.lib.operation;

import android.widget.TextView;

public interface IFreeDataListView {


    TextView getTvProject();
    int getAlreadyJoin();

    FreeDataListAdapter getFreeDataListAdapter();


}
