package com.pelrelor.course.lib.study;

/**
 * isAssignedTask of a day's task data: 已结束 when the plan has handed out all its tasks, so an
 * empty day means the plan is done; 未结束 when an empty day is just a day without tasks.
 */
public enum AssignedTaskEnum {
    已结束(1), 未结束(0);

    private int code;

    AssignedTaskEnum(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
