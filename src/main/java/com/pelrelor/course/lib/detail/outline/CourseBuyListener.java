/*
 * Receives the packages chosen in ChoosePackageDialog when its buy bar is tapped.
 */
package com.pelrelor.course.lib.detail.outline;

import com.pelrelor.course.lib.bean.PackageDataBean;

import java.util.List;

public interface CourseBuyListener {
    void goBuy(List<PackageDataBean> packageList);
}
