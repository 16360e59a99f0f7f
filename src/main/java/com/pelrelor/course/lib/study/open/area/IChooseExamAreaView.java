/*
 * Callback the presenter uses to deliver loaded provinces to the screen.
 */
package com.pelrelor.course.lib.study.open.area;

import com.pelrelor.course.lib.bean.AreaProvinceBean;

import java.util.List;

/**
 * 功    能：选择考试地区
 */
public interface IChooseExamAreaView {

    void setProvinceList(List<AreaProvinceBean> provinceBeans);
}
