/*
 * Tab indexes for the address picker's three levels, ordered province, city, area.
 */
package com.pelrelor.mine.widget;

public class JDAddressConst {
    public static final int INDEX_TAB_PROVINCE = 0;
    public static final int INDEX_TAB_CITY = 1;
    public static final int INDEX_TAB_AREA = 2;

}
