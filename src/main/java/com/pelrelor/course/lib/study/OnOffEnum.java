/*
 * Fixed int codes per constant: 开启 is 0, 未开启 is 1.
 */
package com.pelrelor.course.lib.study;

public enum OnOffEnum {
    开启(0), 未开启(1);

    private int code;

    OnOffEnum(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
