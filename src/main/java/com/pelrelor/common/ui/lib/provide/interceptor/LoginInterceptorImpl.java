/*
 * ARouter interceptor that lets every navigation through when the stored login flag is set, and
 * otherwise blocks a fixed set of paths that need an account. Blocked question-bank pages first
 * set a statistics name, and most other blocked paths clear the shared activity statistics params.
 * Each block calls onInterrupt, so ARouter reports it to the caller's NavigationCallback, such as
 * LoginNavigationCallbackImpl, which opens login.
 */
package com.pelrelor.common.ui.lib.provide.interceptor;

import android.content.Context;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.InterceptorCallback;
import com.alibaba.android.arouter.facade.template.IInterceptor;
import com.pelrelor.common.ui.lib.http.util.SPUtils;
import com.pelrelor.common.ui.lib.provide.PageRouter;
import com.pelrelor.common.ui.lib.util.XtStatisticsUtils;

public class LoginInterceptorImpl implements IInterceptor {
    @Override
    public void process(Postcard postcard, InterceptorCallback callback) {
        String path = postcard.getPath();
        // The login state is read from SPUtils on every navigation; a missing "sp_is_login" key
        // counts as logged out.
        if (SPUtils.getInstance().getBoolean("sp_is_login", false)) {
            callback.onContinue(postcard);
        } else {
            switch (path) {

                case PageRouter.COURSE_PLAN_MINE:  //我的一课一案
                case PageRouter.COURSE_MY_ORDER_LIST:  // 订单列表--要求登录之后才能查看
                case PageRouter.MINE_FEEDBACK:
                case PageRouter.MINE_ADDRESS_LIST:
                case PageRouter.MINE_MESSAGE_LIST:
                case PageRouter.MINE_COURSE_AGREEMENT:   //课程条款
                case PageRouter.APP_MY_COURSE:  //我的课程
                case PageRouter.QB_ERROR_BOOK_HOME:
                case PageRouter.QB_FAVORITES_HOME:
                case PageRouter.QB_DO_RECORD_HOME:
                case PageRouter.COURSE_CALENDAR_LIVE:
                case PageRouter.COURSE_STUDY_RECORD:
                case PageRouter.MINE_QA_LIST:
                case PageRouter.DOWNLOADED_COURSE:  //下载的课件
                case PageRouter.QB_A_MAIN:  //C端 网课/直播主页
                case PageRouter.MINE_LOGISTICS_LIST:  //物流列表
                case PageRouter.COURSE_COUPONS_LIST:  //优惠券列表
                case PageRouter.MINE_COURSE_CONTRACT:  //课程化的--协议
                    // 跳转登录前清除统计参数
                    if (!PageRouter.MINE_LOGIN.equals(path) && XtStatisticsUtils.getActivityParams() != null) {
                        XtStatisticsUtils.getActivityParams().clear();
                    }
                    // Stops the navigation; ARouter then calls onInterrupt on the caller's
                    // NavigationCallback.
                    callback.onInterrupt(null);
                    break;
                case PageRouter.QB_CHAPTER_EXERCISES_HOME:  //章节练习
                    XtStatisticsUtils.setStatisticsParams(2, "ChapterPractise", null);
                    callback.onInterrupt(null);
                    break;
                case PageRouter.QB_EXAMS_HOME:  //真题模拟
                    // Example: questionBankConst 4 gives "SimulationQuestion" and 1 gives
                    // "OverYearTrueQuestion"; the cast needs an Integer extra to be present.
                    XtStatisticsUtils.setStatisticsParams(2,
                            ((Integer) postcard.getExtras().get("questionBankConst")).intValue() == 4
                            ? "SimulationQuestion" : "OverYearTrueQuestion", null);
                    callback.onInterrupt(null);
                    break;
                case PageRouter.QB_DAILY_PRACTICE_HOME:  //每日一题
                    XtStatisticsUtils.setStatisticsParams(2, "DailyPractice", null);
                    callback.onInterrupt(null);
                    break;
                case PageRouter.QB_GROUP_EXAMS_HOME:  //组卷考试
                    XtStatisticsUtils.setStatisticsParams(2, "IntelligencePagers", null);
                    callback.onInterrupt(null);
                    break;
                case PageRouter.QB_HIGH_ERROR_HOME:  //高频错题
                    XtStatisticsUtils.setStatisticsParams(2, "HighFrequencyWrongQuestion", null);
                    callback.onInterrupt(null);
                    break;
                // Interrupts with no change to statistics.
                case PageRouter.COURSE_ORDER_CONFIRM:
                    callback.onInterrupt(null);
                    break;
                // Any path not listed passes through even when logged out.
                default:
                    callback.onContinue(postcard);
            }
        }
    }


    /**
     * Left empty; no setup is needed before process runs.
     */
    @Override
    public void init(Context context) {

    }
}
