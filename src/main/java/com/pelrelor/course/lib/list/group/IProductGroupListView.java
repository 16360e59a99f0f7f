/*
 * View contract that ProductGroupListPresenter drives: the presenter pushes product group lists
 * in, reads back the list already shown so it can append pages, and controls the refresh layout.
 */
package com.pelrelor.course.lib.list.group;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.pelrelor.common.ui.lib.base.ibase.IBaseFragment;
import com.pelrelor.course.lib.bean.ProductGroupBean;

import java.util.List;

public interface IProductGroupListView extends IBaseFragment {
    void showSystemCourseList(List<ProductGroupBean> list);

    List<ProductGroupBean> getCurrentList();

    SmartRefreshLayout getRefreshLayout();

}
