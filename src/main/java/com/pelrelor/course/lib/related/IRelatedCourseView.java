/*
 * Defines what the related-course screen offers its presenter: accept a list to show, expose the
 * list it holds, and expose its refresh layout.
 */
package com.pelrelor.course.lib.related;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.pelrelor.course.lib.bean.ProductGroupBean;

import java.util.List;

public interface IRelatedCourseView {
   void showSystemCourseList(List<ProductGroupBean> useList);

   List<ProductGroupBean> getCurrentList();

   SmartRefreshLayout getRefreshLayout();
}
