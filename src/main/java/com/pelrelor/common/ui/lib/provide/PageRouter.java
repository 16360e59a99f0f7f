/*
 * Central table of ARouter path strings that route targets are registered under and that callers
 * navigate to. Every value is a compile-time String constant, so it can serve as a switch case
 * label, as LoginInterceptorImpl does, and is copied into each class that uses it, so changing a
 * value means rebuilding those classes. ARouter takes the first path segment as a route's default
 * group, so the leading segment decides which group a page loads from. Routes are matched as exact
 * strings.
 */
package com.pelrelor.common.ui.lib.provide;

/**
 * ARoute路由，模块/页面
 */
public class PageRouter {

    //----------单个项目内的------------

    public final static String APP_SPLASH = "/app/splash";   //闪屏
    /**
     * The interceptor lets this path through even when logged out, because it falls to the switch
     * default.
     */
    public final static String MAIN = "/app/main";    //主页tab
    /**
     * One of the paths LoginInterceptorImpl blocks while logged out; the user is redirected to
     * MINE_LOGIN instead.
     */
    public final static String APP_MY_COURSE = "/app/my_course";    //我的课程
    /**
     * A different string from APP_MY_COURSE and absent from the interceptor's list, so it opens
     * without that login check.
     */
    public final static String APP_A_MY_COURSE = "/app/a/my_course";    //我的课程


    //----------子模块------------

    //题库 qb(question bank)   （只指同模块下分包的页面）
    public final static String QB_MAIN = "/qb/main";
    /**
     * COURSE_CHOOSE_PROJECT has the same page name in the curse group; the two are separate routes
     * because the full strings differ.
     */
    public final static String QB_CHOOSE_PROJECT = "/qb/choose_project";    //选择考试项目页面
    /**
     * Blocked for logged-out users; the interceptor clears the statistics activity params before
     * redirecting to login.
     */
    public final static String QB_DO_RECORD_HOME = "/qb/do_record";     //做题记录

    //课程 curse
    public final static String QB_A_RNAK = "/curse/a/rank";
    /**
     * Although its name starts with QB, the path begins with /curse, so ARouter puts it in the
     * curse group; it also requires login.
     */
    public final static String QB_A_MAIN = "/curse/a/main";
    /**
     * Login-required, like QB_FAVORITES_HOME below; both take the interceptor branch that clears
     * statistics params.
     */
    public final static String QB_ERROR_BOOK_HOME = "/qb/error_book";   //错题本
    public final static String QB_FAVORITES_HOME = "/qb/favorites";      //收藏夹
    public final static String QB_TEST_FRIENDS = "/qb/test_friends";      //考试组队
    public final static String QB_RANKING = "/qb/ranking";      //考试排名


    //课程 成题项联报--成题考试类型课程页面   题库-ques_bank 课程-course
    public final static String QB_CHAPTER_EXERCISES_COURSE = "/qb/chapter_exercises_course";
    //章节练习--无章节直接从云题道跳的页面
    public final static String QB_CHAPTER_EXERCISES_HOME = "/qb/chapter_exercises";
    //章节练习--无章节作答题目后次日跳转的页面
    public final static String QB_CHAPTER_EXERCISES_ORDER = "/qb/chapter_exercises_order";
    /**
     * When a logged-out user opens this route, the interceptor reads the extra "questionBankConst"
     * and unboxes it as an Integer, so callers must put that int extra: 4 is logged as
     * SimulationQuestion, and any other value as OverYearTrueQuestion.
     */
    public final static String QB_EXAMS_HOME = "/qb/exams";      //真题模拟跳转单独模式的题目页面(含课程)
    public final static String QB_EXAMS_COURSE = "/qb/exams_course";
    public final static String QB_EXAMS_DETAIL = "/qb/exams/detail";  //成题项联报--真题模拟试卷详情页
    /**
     * Logged-out navigation here records the statistics name IntelligencePagers before the login
     * redirect.
     */
    public final static String QB_GROUP_EXAMS_HOME = "/qb/group_exams";    //组卷考试跳转单独模式的题目页面(含课程)
    public final static String QB_GROUP_EXAMS_DETAIL = "/qb/group_exams_detail";  //智能组卷--试卷详情页
    /**
     * Logged-out navigation here records the statistics name DailyPractice before interrupting.
     */
    public final static String QB_DAILY_PRACTICE_HOME = "/qb/daily_practice ";      //每日一题--某书或题库中的每日一题的单独做题页
    public final static String QB_QUESTION_CARD = "/qb/question_card";      //答题卡--智能组卷/真题/每日一题/章节/收藏夹复用
    public final static String QB_QUESTION_REPORT = "/qb/question_report";      //答题报告--智能组卷/真题/每日一题/章节/收藏夹/课程复用
    public final static String QB_DO_QUESTION = "/qb/do_question";      //做题页面
    /**
     * Logged-out navigation records HighFrequencyWrongQuestion before the route is interrupted.
     */
    public final static String QB_HIGH_ERROR_HOME = "/qb/high_error";   //高频错题
    public final static String QB_ERROR_CORRECTION = "/qb/error_correction";   //纠错

    //我的 mine
    public final static String MINE_PROVIDER = "/mine/provider";    //服务
    /**
     * Target of LoginNavigationCallbackImpl, which passes the blocked route's extras plus a "path"
     * string extra naming that route. It is not in the interceptor's list, so it continues whether
     * or not the user is logged in.
     */
    public final static String MINE_LOGIN = "/mine/login";      //登录
    public final static String MINE_SERVICE_PROTOCOL = "/mine/service_protocol";      //服务协议
    public final static String MINE_AGREEMENT = "/mine/agreement";      //隐私协议
    public final static String MINE_PRIVACY_MANAGE = "/mine/privacy_manage";      //隐私管理
    public final static String MINE_WX_VERIFY_MOBILE = "/mine/wx_verify_mobile";      //微信绑定手机号：校验
    public final static String MINE_WX_BIND_MOBILE_PASSWORD = "/mine/wx_bind_mobile_password";      //微信绑定手机号：设置密码
    public final static String MINE_FIND_TEACHER = "/mine/findteacher";   //找老师
    public final static String MINE_CERTIFICATION = "/mine/certification";   //合同认证
    /**
     * Requires login; MINE_MESSAGE_DETAIL is not in the interceptor's list.
     */
    public final static String MINE_MESSAGE_LIST = "/mine/message_list";   //未读消息列表
    public final static String MINE_MESSAGE_DETAIL = "/mine/message_detail";  //未读消息详情

    public final static String MINE_SETTING = "/mine/setting";    //系统设置
    public final static String MINE_ACCOUNT_CANCELLATION = "/mine/account_cancellation";    //注销账号协议
    public final static String MINE_COURSE_AGREEMENT = "/mine/courseagreement";   //课程条款
    public final static String MINE_USER_INFO = "/mine/user_info";      //个人中心
    /**
     * In the interceptor's login-required list.
     */
    public final static String MINE_FEEDBACK = "/mine/feedback";      //意见反馈
    /**
     * Declared among the mine routes, but the path starts with /curse, so it belongs to the curse
     * group, as does COURSE_WEEK_PLAN_LIST.
     */
    public final static String COURSE_WEEK_PLAN_DETAIL = "/curse/week_plan_detail";      //周计划详情
    public final static String COURSE_WEEK_PLAN_LIST = "/curse/week_plan_list";      //周计划列表
    /**
     * Shares the coursedowanload group with DOWNLOADED_COURSE and the courseware download routes
     * further down.
     */
    public final static String COURSE_WARE_LIST = "/coursedowanload/courseware";      //课件列表
    public final static String MINE_ABOUT_US = "/mine/aboutus";      //关于我们
    public final static String MINE_QUESTION = "/mine/Question";      //常见问题
    /**
     * The question-and-answer list requires login; MINE_QA_DETAIL does not appear in the
     * interceptor.
     */
    public final static String MINE_QA_LIST = "/mine/qa_list";  //问答列表
    public final static String MINE_QA_DETAIL = "/mine/qa_detail";  //问答详情
    public final static String MINE_ACCOUNT_SAFE_ACTIVITY = "/mine/account_safe";      //账号与安全
    public final static String MINE_MODIFY_WAY = "/mine/modify_way";    //选择修改密码的方式--密码、验证码
    public final static String MINE_MODIFY_PWD_BY_OLD_PWD = "/mine/modify_pwd_by_old_pwd";    //通过原密码修改新密码
    public final static String MINE_MODIFY_PWD_BY_VERIFY_CODE = "/mine/modify_pwd_by_verify_code";    //通过验证码修改新密码
    public final static String MINE_MODIFY_MOBILE = "/mine/modify_mobile";  //修改手机号--验证手机号
    public final static String MINE_MODIFY_MSG_CODE = "/mine/modify_msg_code";  //修改手机号--验证码
    public final static String MINE_MODIFY_NICKNAME = "/mine/modify_nickname";  //修改昵称
    public final static String MINE_PERSONAL_LIST_INFOEMATION = "/mine/personal_list_information";      //个人信息
    public final static String MINE_CERTIFICATION_FRAGMENT = "/mine/fragment_certification";      //认证
    public final static String MINE_E_SIGN_CERTIFICATION = "/mine/e_sign_certification";      //认证

    /**
     * The forget-password and register routes are not in the interceptor's list, so they stay
     * reachable while logged out.
     */
    public final static String MINE_FORGET_PASSWORD = "/mine/forget_password";      //忘记密码--输入手机号
    public final static String MINE_FORGET_RESET_PASSWORD = "/mine/forget_reset_password";  //忘记密码--重置密码
    public final static String MINE_REGISTER_SET_PASSWORD = "/mine/register_set_password";  //注册--设置密码
    public final static String MINE_SYSTEM_PERMISSION = "/mine/system_permission";  //系统权限列表介绍页


    /**
     * The logistics list requires login; the detail, modify and confirm routes below are not
     * checked by the interceptor.
     */
    public final static String MINE_LOGISTICS_LIST = "/mine/logistics_list";  //物流列表
    public final static String MINE_LOGISTICS_DETAIL = "/mine/logistics_detail";  //物流详情
    public final static String MINE_LOGISTICS_MODIFY = "/mine/logistics_modify";  //物流修改
    public final static String MINE_ADDRESS_EDIT = "/mine/address_edit";  //地址编辑
    /**
     * The address list requires login; MINE_ADDRESS_EDIT does not.
     */
    public final static String MINE_ADDRESS_LIST = "/mine/address_list";  //地址列表
    public final static String MINE_LOGISTICS_CONFIRM = "/mine/logistics_confirm";  //地址确认
    public final static String MINE_WX_OFFICIAL_ACCOUNT = "/mine/wx_official_account";  //微信公众号
    public final static String MINE_CERTIFICATION_SUC = "/mine/certification_suc";  //认证完成
    public final static String PELRELOR_LETTER = "/mine/letter";  //书信
    public static final String COURSE_SCHOOLIN_SPECTOR = "/mine/school_inspector";  //征集有志之士加入督学
    /**
     * The contract signature list requires login; the detail and sign routes are not in the
     * interceptor's list.
     */
    public static final String MINE_COURSE_CONTRACT = "/mine/course_contract";  //课程化协议--未审核--签名列表
    public static final String MINE_COURSE_CONTRACT_DETAIL = "/mine/course_contract_detail";  //课程化协议--未审核--签名详情
    public static final String MINE__CONTRACT_SIGN = "/mine/course_contract_sign";  //课程化协议--未审核--签名
    /**
     * The only path here that starts with /classes, which gives it its own group.
     */
    public static final String CLASSES_RECENT_CONTRACT = "/classes/recent_contract";  //最近的协议

    public final static String MINE_SYSTEM_PERMISSION_SHOW = "/mine/system_permission_show";     //权限介绍页面

    //普通课程 course
    public final static String COURSE_OPEN = "/curse/open";     //开课记录--频道/日历-无日期/开课记录 复用
    public final static String COURSE_OPTIONAL = "/curse/optional";     //可选课程
    /**
     * Uses the /course group rather than /curse, unlike its neighbours; it requires login.
     */
    public final static String COURSE_STUDY_RECORD = "/course/study_record";     //学习记录
    public final static String COURSE_STUDY_DETAIL = "/curse/study_detail";     //学习记录/开课记录-科目课程学习详情页 复用
    public final static String COURSE_MY_QUESTION_ANSWER = "/curse/my_question_answer";     //我的提问-question answer
    public final static String COURSE_CHOOSE_PROJECT = "/curse/choose_project";    //选择考试项目页面
    public final static String COURSE_CHOOSE_EXAM_AREA = "/curse/choose_exam_area";    //选择考区页面
    public final static String COURSE_LEARNING_REPORT = "/curse/learning_report";    //学习报告页面

    //课程科目 course
    public final static String COURSE_EXTENSION_RED = "/curse/extension_red";    //扩展项
    //web
    public final static String BASE_WEB = "/base/web";  //web
    /**
     * Shares the base group with BASE_WEB and BASE_PAYMENT_CHOICE.
     */
    public final static String BASE_DIALOG_WEB = "/base/dialog_web";  //任何网站的web弹框
    public final static String BASE_PAYMENT_CHOICE = "/base/payment_choice";    //支付选择页面

    //----公共-------------
    public final static String OLD_COURSE_OPEN_RECORD_DETAIL = "/course/open_detail";  //开课记录
    public final static String COURSE_OPEN_RECORD_DETAIL = "/course/open_record_detail";  //开课记录详情
    public final static String COURSE_OPEN_LIVE_DETAIL = "/course/open_live_detail";  //开课直播详情
    /**
     * Logged-out navigation here is interrupted without touching the statistics params.
     */
    public final static String COURSE_ORDER_CONFIRM = "/course/order_confirm";  //订单确认
    public final static String COURSE_ORDER_DETAIL = "/course/order_details"; //订单详情
    public final static String COURSE_PAY_SUC = "/curse/pay_suc";  //支付成功
    public final static String COURSE_RELATE_COURSE = "/curse/relate_course";     //课程关联科目
    public final static String COURSE_OPEN_HOME = "/course/open_home";     //开课记录-首页
    /**
     * The only path here in the component group.
     */
    public static final String COURSE_PLAN_COMPONENT_IMPL = "/component/course_plan";  //课程化计划组件路由
    public final static String COURSE_SYSTEM_LIST = "/course/system_list";     //体系课列表
    public final static String COURSE_SYSTEM_DETAIL_NEW = "/course/system_detail";     //体系课
    public final static String COURSE_INVOICE_DETAILS = "/curse/invoice_details";     //发票详情
    public final static String COURSE_ISSUE_INVOICE = "/curse/issue_invoice";     //开具发票
    public final static String COURSE_RESEND_INVOICE = "/curse/resend_invoice";     //重新开具发票
    public final static String COURSE_INVOICE_PICTURE = "/curse/invoice_picture";     //图片展示
    public final static String COURSE_CREATE_INVOICE = "/curse/create_invoice";     //创建月度汇总发票
    public final static String COURSE_PRODUCT_GROUP_DETAIL = "/curse/product_group_detail";     //商品组合详情
    /**
     * Requires login; DOWNLOADED_COURSEWARE is a different string and is not in the interceptor's
     * list.
     */
    public final static String DOWNLOADED_COURSE = "/coursedowanload/downloadedcourse";   //已下载的课件
    public final static String COURSE_INVOICE_RECORD = "/curse/invoice_record";   //发票记录
    public final static String COURSE_INVOICE_PROCESSING = "/curse/invoice_processing";   //处理中的发票
    public final static String COURSE_INVOICE_PDF = "/curse/course_invoice_pdf";   //查看pdf课程发票
    public final static String COURSE_PRODUCT_GROUP_LIST = "/curse/product_group_list";     //商品列表
    /**
     * The coupon list requires login; COURSE_COUPONS_DETAIL does not.
     */
    public final static String COURSE_COUPONS_LIST = "/curse/coupons_list";     //优惠券列表
    public final static String COURSE_COUPONS_DETAIL = "/curse/coupons_detail";     //优惠券详情
    /**
     * The only path here in the operation group.
     */
    public static final String FREE_DATA_LIST = "/operation/spellgroup_list";  //特价领取页面
    public static final String COURSE_SIGN_CONTRACT_FRAGMENT = "/curse/sign_fragment";  //签订协议的页面
    /**
     * Login-required in the interceptor.
     */
    public static final String COURSE_PLAN_MINE = "/course/user_plan";  //我的课程化计划--通知跳转
    public static final String COURSE_CATALOGCOMMENTIMPL = "/course/catalogcomponentimpl";  //目录组件
    public static final String COURSE_PLAN_NEW_TEACHER_LIVING_DETAIL = "/course/new_teacher_living_detail";  //新老师入库直播-outside_living_detail
    public static final String DOWNLOADING_COURSEWARE = "/coursedowanload/downloadingcourseware";  //下载中的课件
    public static final String DOWNLOADED_COURSEWARE = "/coursedowanload/downloadedcourseware";  //已下载
    public static final String COURSE_BASE_WEB = "/curse/base_web";   //这里支持所有类型的轮播图和推图,新增的统一跳转到这里
    public static final String LIVE_PLAYER = "/live/player";    //直播间
    /**
     * The order list requires login; COURSE_ORDER_DETAIL is not in the interceptor's list.
     */
    public static final String COURSE_MY_ORDER_LIST = "/course/my_orders";   //我的订单列表


    /**
     * The live calendar requires login.
     */
    public static final String COURSE_CALENDAR_LIVE = "/course/calendar_live";//直播日历
    public static final String COURSE_STUDY_REPORT = "/course/study_report";//学习报告
    public static final String COURSE_AUDIO_DETAIL = "/curse/audio_detail";//音频播放详情
    public static final String COURSE_PLAN_VOICE_PLAYER = "/course/voice_player";//课程回顾
    /**
     * A three-segment path; ARouter still takes replay, the first segment, as its group.
     */
    public static final String REPLAY_MIX_PLAYER = "/replay/mix/player";   //混合直播间
    public static final String COURSE_EXAM_LIVE_SHOT_DETAIL = "/curse/exam_live_shot_detail";//考前大串讲
    public static final String COURSE_EXAM_SIGN_UP_DETAIL = "/curse/exam_sign_up_detail";//考试报名攻略
    public static final String COURSE_EXAM_TEACHER = "/curse/exam_teacher";//我的考试项目老师


    //框架
    public static final String VOD_PLAYER = "/vod/player";      //视频播放框架
    /**
     * Shares the vod group with VOD_PLAYER.
     */
    public static final String VOD_ALI_PLAYER = "/vod/ali_player";  //视频播放框架--阿里
}
