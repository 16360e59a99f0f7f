package com.pelrelor.course.lib.study.report;

/**
 * 学习统计的时间粒度: the statisticTimeChoose sent with the daily statistics query, also the key
 * under which each granularity's result and page are cached.
 */
public enum LearnStatisticsTypeEnum {
    天("day"), 周("week"), 月("month");

    private final String code;

    LearnStatisticsTypeEnum(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }
}
