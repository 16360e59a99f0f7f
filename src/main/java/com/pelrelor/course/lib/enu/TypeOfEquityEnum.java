package com.pelrelor.course.lib.enu;

/**
 * 权益类型。The code is the row type of the learning list and the typeOfEquity extra of the study
 * detail screen, where a missing extra (0) means 普通商品.
 */
public enum TypeOfEquityEnum {

    普通商品(0),
    A计划(1),
    自选商品VIP(2);

    private int code;

    TypeOfEquityEnum(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
