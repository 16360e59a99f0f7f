/*
 * Each constant keeps the integer given in its declaration, and getCode returns it; for example,
 * 领学 gives 1.
 */
package com.pelrelor.player.player;

public enum StudyTypeEnum {
    //    0 代表目录基础，1代表领学
    目录(0), 领学(1);

    private int code;

    StudyTypeEnum(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
