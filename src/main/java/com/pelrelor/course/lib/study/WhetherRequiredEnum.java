/*
 * Fixed int codes per constant: 必修 is 1, 选修 is 0, so the codes do not follow declaration order.
 */
package com.pelrelor.course.lib.study;

public enum WhetherRequiredEnum {
    必修(1), 选修(0);

    private int code;

    WhetherRequiredEnum(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
