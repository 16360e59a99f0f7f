package com.pelrelor.course.lib.enu;

/**
 * 考场排序方式。The code is sent as sortType and saved as xt_last_sign_up_sort_type (1 or 2).
 */
public enum SortTypeEnum {

    距离从近到远(1, "距离从近到远"),
    排队时长从短到长(2, "排队时长从短到长");

    private int code;
    private String desc;

    SortTypeEnum(int code, String desc) {
        this.code = code;
        this.desc = desc;
    }

    public int getCode() {
        return code;
    }

    public String getDesc() {
        return desc;
    }
}
