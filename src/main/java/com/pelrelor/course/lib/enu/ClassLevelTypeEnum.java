package com.pelrelor.course.lib.enu;

/**
 * 分班类型。classLevelType arrives as a numeric string and is compared with getCode().
 */
public enum ClassLevelTypeEnum {

    VIP(1);

    private int code;

    ClassLevelTypeEnum(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
