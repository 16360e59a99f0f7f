/*
 * Lists the trackable user actions, each pairing a business-area code with an action code.
 * StatisticsUtils copies the pair into a click message's targetBusinessCode and buttonCode. The
 * last constant supplies the fallback codes for pages that have no configured entry.
 */
package com.pelrelor.common.ui.lib.statistics;

public enum ButtonEventEnum {
    微信绑定手机号("UserCenter","BindUser"),
    注册("UserCenter","Register"),
    登录("UserCenter","Login"),
    公开课分享("OpenCourse","ShareOpenCourse"),
    复制微信号("OpenCourse","CopyWeChat"),
    公开课预约("OpenCourse","ReserveOpenCourse"),
    公开课观看录播("OpenCourse","WatchVideo"),
    公开课观看直播回放("OpenCourse","WatchReplay"),
    公开课进入直播("OpenCourse","WatchLive"),
    试卷做题("QuestionBook","DoExamination"),
    章节做题("QuestionBook","DoChapterPractice"),
    每日一练打卡("QuestionBook","DoDailyPractice"),
    每日一练分享("QuestionBook","ShareDailyPractice"),
    立即组卷("QuestionBook","DoCustomizePractice"),
    收藏("QuestionBook","CollectQuestion"),
    查看解析("QuestionBook","ViewAnalyse"),
    课程分享("ChooseCourse","ShareGood"),
    试听课程("ChooseCourse","CourseAudition"),
    课程预约("LearnCenter","ReserveCourse"),
    观看录播("LearnCenter","StudyVideo"),
    观看直播回放("LearnCenter","StudyReplay"),
    进入直播("LearnCenter","StudyLive"),
    讲义下载("LearnCenter","DownloadCourseware"),
    视频下载("LearnCenter","DownloadVideo"),
    套餐资料下载("LearnCenter","DownloadStudyData"),
    立即购买确定("OrderCenter","Purchase"),
    支付("OrderCenter","Pay"),
    首页切换项目("Other","ChangeCategory"),
    启动("Home","Start"),
    /**
     * StatisticsUtils uses this constant's codes as both source and target codes when a class name
     * has no entry in the page configuration.
     */
    其他页面("OtherPage","Other");


    /**
     * Each constant passes its business code first and its action code second.
     */
    ButtonEventEnum(String businessCode, String code) {
        this.businessCode = businessCode;
        this.code = code;
    }

    /**
     * Package-private fields, set only by the constructor and read through the getters below.
     */
    String businessCode;
    String code;

    public String getCode() {
        return code;
    }

    public String getBusinessCode() {
        return businessCode;
    }
}
