/*
 * Callbacks through which a screen receives a loaded logistics record for display.
 */
package com.pelrelor.mine.logistics.detail;

import com.pelrelor.mine.logistics.LogisticsBean;

public interface ILogisticsDetailView {
    void showLogisticsDetail(LogisticsBean logisticsListBean);

    void showLogisticsInfo(LogisticsBean logisticsListBean);
}
