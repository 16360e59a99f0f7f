package com.pelrelor.course.lib.study.open;

/**
 * How a product is opened (the openCourseType extra of /curse/open). 0, an absent extra, is none
 * of these and shows no step.
 */
public enum OpenCourseTypeEnum {
    /** 真实用户购买开通: real-name check, then the e-contract */
    REAL_NAME_OPEN(1),
    /** 固定考试地区开通: confirm the course, choose the exam area, confirm opening */
    FIXED_TEST_REGION_OPEN(2),
    /** 非固定考试地区开通: confirm the course, confirm opening */
    NOT_FIXED_TEST_REGION_OPEN(3);

    private int code;

    OpenCourseTypeEnum(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
