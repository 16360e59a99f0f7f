/*
 * Callbacks the outline screen takes from its presenter: show or hide the empty state, and supply
 * the package list.
 */
package com.pelrelor.course.lib.detail.outline;

import com.pelrelor.course.lib.bean.PackageDataAdaptedBean;

import java.util.List;

public interface OutLineSystemView {
    void showNoData();

    void hidenNoData();

    void setAdaptedPackages(List<PackageDataAdaptedBean> adaptedPackageList);
}
