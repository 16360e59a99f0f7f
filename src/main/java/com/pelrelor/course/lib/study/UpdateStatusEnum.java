package com.pelrelor.course.lib.study;

/**
 * updateStatus of a study plan: 更新中 while more rounds are still to come, 已完结 once the whole
 * plan has been published.
 */
public enum UpdateStatusEnum {
    更新中(1), 已完结(2);

    private int code;

    UpdateStatusEnum(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
