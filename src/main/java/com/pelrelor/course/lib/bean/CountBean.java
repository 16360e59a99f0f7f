/*
 * Wraps a single int record count behind a getter; when never set it reads 0.
 */
package com.pelrelor.course.lib.bean;

/**
 * 记录数（/logistics/getLogisticsOrderRecordCount 的返回）。
 */
public class CountBean {

    private int recordCount;

    public int getRecordCount() {
        return recordCount;
    }
}
