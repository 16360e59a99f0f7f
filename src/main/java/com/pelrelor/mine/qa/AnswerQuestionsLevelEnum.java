/*
 * Levels for answering questions, each with a numeric code from 1 to 3 and display text;
 * getEnumByCode maps a code back to its constant.
 */
package com.pelrelor.mine.qa;

/**
 * @description: 回答提问答疑的等级
 */
public enum  AnswerQuestionsLevelEnum {
    NORML(1, "普通答疑"),
    VIP(2, "VIP答疑"),
    SVIP(3, "SVIP答疑"),

    ;
    private int code;
    private String desc;

    AnswerQuestionsLevelEnum(int code, String desc) {
        this.code = code;
        this.desc = desc;
    }

    /**
     * Scans values() in order, and a code outside 1–3 such as 0 returns null, so callers must
     * check the result.
     */
    public static AnswerQuestionsLevelEnum getEnumByCode(int code){
        for (AnswerQuestionsLevelEnum vipLevelEnum : values()) {
            if (code == vipLevelEnum.code){
                return vipLevelEnum;
            }
        }
        return null;
    }


    public int getCode() {
        return code;
    }

    /**
     * Enum constants are single shared instances, so setCode changes the code everywhere and
     * changes what getEnumByCode matches.
     */
    public void setCode(int code) {
        this.code = code;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }
}
