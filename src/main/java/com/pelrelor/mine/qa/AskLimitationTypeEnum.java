/*
 * Periods for counting question limits (day, week, month, total), each with a code from 1 to 4 and
 * display text; getEnumByCode maps a code back to its constant.
 */
package com.pelrelor.mine.qa;

/**
 * @description: 次数时间类型
 */
public enum  AskLimitationTypeEnum {
    DAY(1, "今日"),
    WEEK(2, "本周"),
    MONTH(3, "本月"),
    TOTAL(4, "总计"),
    ;
    private int code;
    private String desc;

    AskLimitationTypeEnum(int code, String desc) {
        this.code = code;
        this.desc = desc;
    }

    /**
     * Scans values() in order, and any code other than 1–4 such as 5 returns null, so callers must
     * check.
     */
    public static AskLimitationTypeEnum getEnumByCode(int code){
        for (AskLimitationTypeEnum vipLevelEnum : values()) {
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
     * The constant is shared across the app, so setCode also changes what getEnumByCode matches.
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
