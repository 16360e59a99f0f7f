/*
 * Holds one page of operation course results: paging numbers and a list of entries. Each entry
 * carries a system product slot and a single product slot, plus a numeric type and its
 * description. Every member is a plain getter or setter with no checks, so list and both product
 * slots stay null until set.
 */
package com.pelrelor.course.lib.open;

import com.pelrelor.course.lib.bean.SystemCourseBean;

import java.util.List;

public class OperationCourseListBean {

    private int total;
    private int pageNum;
    private int pageSize;
    /**
     * setList stores the caller's list itself, so later changes to that list show here.
     */
    private List<OperationCourseBean> list;

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public int getPageNum() {
        return pageNum;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public List<OperationCourseBean> getList() {
        return list;
    }

    public void setList(List<OperationCourseBean> list) {
        this.list = list;
    }

    /**
     * Nothing in this class ties courseProductType to which of the two product slots is filled.
     */
    public static class OperationCourseBean{

        private SystemCourseBean systemProduct;
        private OperationPackageDataBean singleProduct;
        private int courseProductType;
        private String courseProductTypeDesc;


        public SystemCourseBean getSystemProduct() {
            return systemProduct;
        }

        public void setSystemProduct(SystemCourseBean systemProduct) {
            this.systemProduct = systemProduct;
        }

        public OperationPackageDataBean getSingleProduct() {
            return singleProduct;
        }

        public void setSingleProduct(OperationPackageDataBean singleProduct) {
            this.singleProduct = singleProduct;
        }

        public int getCourseProductType() {
            return courseProductType;
        }

        public void setCourseProductType(int courseProductType) {
            this.courseProductType = courseProductType;
        }

        public String getCourseProductTypeDesc() {
            return courseProductTypeDesc;
        }

        public void setCourseProductTypeDesc(String courseProductTypeDesc) {
            this.courseProductTypeDesc = courseProductTypeDesc;
        }
    }
}
