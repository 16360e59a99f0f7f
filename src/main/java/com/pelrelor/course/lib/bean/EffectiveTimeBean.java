/*
 * Read-only start and end of a validity window; both are longs and read 0 when never set.
 */
package com.pelrelor.course.lib.bean;

/**
 * 自选课程的有效期（epoch millis）。
 */
public class EffectiveTimeBean {

    private long effectiveStartTime;
    private long effectiveEndTime;

    public long getEffectiveStartTime() {
        return effectiveStartTime;
    }

    public long getEffectiveEndTime() {
        return effectiveEndTime;
    }
}
