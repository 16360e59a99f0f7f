package com.pelrelor.course.lib.bean;

/**
 * 通用课程包（/package/getGeneralPackageList 的元素）。No caller reads its content, so it declares no members.
 */
public class PackageBean {
}
