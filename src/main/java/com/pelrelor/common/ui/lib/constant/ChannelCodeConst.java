/*
 * String channel codes, one per entry point such as practice modes, live and recorded courses,
 * downloads and group buying.
 */
package com.pelrelor.common.ui.lib.constant;

/**
 * 说明：渠道码
 */
public class ChannelCodeConst {
    /**
     * Not final, so any code can reassign this default at runtime and every later reader sees the
     * new value.
     */
    public static String SOURCE_THIRD_CHANNEL_CODE = "putongzhuce";
    public static final String 新人礼包 = "NewPeopleGiftBag";
    public static final String 智能组卷 = "IntelligencePagers";
    public static final String 章节练习 = "ChapterPractise";
    public static final String 普通注册 = "OrdinaryRegister";
    public static final String 每日一练 = "DailyPractice";
    public static final String 模拟试题 = "SimulationQuestion";
    public static final String 历年真题 = "OverYearTrueQuestion";
    public static final String 高频错题 = "HighFrequencyWrongQuestion";
    public static final String 课程试听 = "CourseAudition";
    public static final String 报考指南 = "ExaminationGuide";
    /**
     * Unlike the other entries, this value is Chinese text rather than an English code.
     */
    public static final String 专题 = "不传";
    public static final String 直播观看 = "LiveCourseViewing";
    public static final String 直播回放 = "LivePlayBack";
    public static final String 资讯详情 = "NewsDetail";
    public static final String 录播 = "VideoPlay";
    public static final String 直播预约 = "LiveSubscribe";
    public static final String 活动报考条件查询 = "ActivityExaminationConditionQuery";
    public static final String 考试短信提醒 = "ExaminationSmsRemind";
    /**
     * Same value as 普通注册, so the navigation gift bag and ordinary registration send an identical
     * code.
     */
    public static final String 导航新人礼包 = "OrdinaryRegister";
    public static final String 注册 = "Register";
    public static final String 资料下载 = "DataDownload";
    public static final String 资讯详情报考条件查询 = "NewsDeatailExaminationConditionQuery";
    public static final String 网校拼团 = "WxPinTuan";
    /**
     * 系统课 and 单品课 purchases both map to CourseBuy and can't be told apart by the code alone.
     */
    public static final String 系统课课程购买 = "CourseBuy";
    public static final String 单品课课程购买 = "CourseBuy";
}
