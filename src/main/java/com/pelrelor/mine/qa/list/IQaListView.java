/*
 * A question-list screen exposes its adapter, refresh layout and empty-state views through this
 * contract, and receives loaded project data through it.
 */
package com.pelrelor.mine.qa.list;

import android.view.View;
import android.widget.LinearLayout;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.List;

public interface IQaListView {
    QaListAdapter getQaListAdapter();
    SmartRefreshLayout getSrlQa();
    View getEmptyLayout();
    LinearLayout getLlQaNoData();
    /**
     * Receives the list of loaded projects.
     */
    void onProjectRes(List<QA_ProjectBean> data);
}
