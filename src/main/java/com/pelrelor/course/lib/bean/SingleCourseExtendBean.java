package com.pelrelor.course.lib.bean;

/**
 * 单科课程列表（/package/querySinglePackageList 的返回）。No caller reads its content, so it declares no members.
 */
public class SingleCourseExtendBean {
}
