/*
 * Read-only option pair; with no setters, code stays 0 and desc null unless filled from outside.
 */
package com.pelrelor.questionbank.lib.group_exams;

/**
 * @description:组卷难度/热度选项：code 作为单选按钮 id 与提交值，desc 为显示文字。
 */
public class QB_GroupExamsQuestionPopularityBean {

    private int code;
    private String desc;

    public int getCode() {
        return code;
    }

    public String getDesc() {
        return desc;
    }
}
