/*
 * Contract a Q&A list screen gives its presenter: the refresh layout, paging switches and list
 * adapter.
 */
package com.pelrelor.player.player.tabs.answering.qa;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public interface IQaView {

    SmartRefreshLayout getSrlcontent();

    void setRefreshEnable(boolean enable);

    void setLoadMoreEnable(boolean enable);

    QaAdapter getQaAdapter();
}
