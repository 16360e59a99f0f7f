/*
 * Holds the static constants shared by the library. These include keys naming backend services,
 * mini-program ids and page paths, web page addresses, event names, SMS template codes, and paging
 * and category values. Every field is a static final compile-time constant, so its value is copied
 * into the code that reads it, and changing one means recompiling that code too.
 */
package com.pelrelor.common.ui.lib;

public class Constant {

    /**
     * These are service keys, not addresses. LibUIBiz writes the same strings, such as
     * "users-business" and "crm-business", into its BaseUrl request header, so renaming a key here
     * without changing that header makes the two no longer match.
     */
    public static final String KEY_USERS_BUSINESS_URL = "users-business";
    public static final String KEY_CRM_BUSINESS_URL = "crm-business";
    public static final String KEY_PRODUCT_BUSINESS_URL = "product-business";
    public static final String KEY_CONFIGURATION_BUSINESS_URL = "configuration-business";
    public static final String KEY_QUESTION_BANK_URL = "questionbank";
    public static final String KEY_TALTATRA_SIMUL_EXAM_BUSINESS = "taltatra-simul-exam-business";

    public static final String KEY_MARKETING_BUSINESS_URL = "marketing-business";

    // 上传文件地址
    public static final String KEY_MSG_URL = "msg";
    public static final String KEY_USER_URL = "user";
    public static final String KEY_UPLOAD_URL = "upload";
    public static final String KEY_COMMMON_URL = "common";
    public static final String KEY_LEARN_BUSINESS_URL = "learn-business";
    public static final String KEY_BUSINESS_URL = "business";

    /**
     * 题库小程序的个人分享码的小程序道路码
     */
    public static final String MINI_PROGRAM_TIKU_ID = "YOUR_MINI_PROGRAM_ID_1";
    /**
     * The path ends in a query key with no value, so the caller appends it, for example
     * "pages/home/home?pc=" followed by a code.
     */
    public static final String MINI_PROGRAM_TIKU_HOME_PATH = "pages/home/home?pc=";

    /**
     * 小程序训练营
     */
    public static final String MINI_PROGRAM_XT_KETANG_URL = "http://www.app-two.example/";
    public static final String MINI_PROGRAM_XT_KETANG_ID = "YOUR_MINI_PROGRAM_ID_2";
    public static final String MINI_PROGRAM_XT_KETANG_HOME_PATH = "pages/home/home?pc=";
    /**
     * Like the home path, these are prefixes; the caller supplies the text after "pc=" or "code=",
     * while the card path has no query and is used as it is.
     */
    public static final String MINI_PROGRAM_XT_KETANG_PATH = "course/pages/pubCourse/pubCourse?pc=";
    public static final String MINI_PROGRAM_XT_KETANG_SYSTE_MDETAIL_PATH = "course/pages/productGroupDetail/index?code=";
    public static final String MINI_PROGRAM_XT_KETANG_CARDS_SECRET = "marketing/pages/card/active/index";

    /**
     * These three start with a slash, unlike the paths above, and each expects an activity id
     * appended after "ai=".
     */
    public static final String MINI_PROGRAM_XT_KETANG_ACTIVITY_DETAIL = "/marketing/pages/spellGroup/activityDetail/index?ai=";
    public static final String MINI_PROGRAM_XT_KETANG_ASPELL_PROGRESS = "/marketing/pages/spellGroup/spellProgress/index?ai=";
    public static final String MINI_PROGRAM_XT_KETANG_ACTICITY_PATH = "/material/pages/recommendTask/index?ai=";

    public static final String PRIVACY_POLICY = "https://www.app-one.example/xkbd/registerProtocol.html";
    public static final String SERVICE_AGREEMENT = "https://www.app-one.example/xkbd/userAgreement.html";
    public static final String PERSONAL_INFO_LIST = "https://www.app-one.example/xkbd/personInfoList.html";
    public static final String SYSTEM_PERMISSION = "https://www.app-one.example/xkbd/systempermission.html";
    public static final String THIRD_SDK = "https://www.app-one.example/xkbd/thirdSdk.html";

    //for  ks
    public static final String SUPPORT_CACHE = "supportCache";
    public static final String AWSC = "xtm/app/awsc";

    //for livedata
    public static final String EVENT_REFRESH_USER = "event_refresh_user";
    public static final String EVENT_LOGOUT_ACCOUNT = "event_logout_account";
    public static final String EVENT_CHOOSE_PROJECT = "event_choose_project";


    /**
     * This business type code is kept as a string, so it is compared and sent as text rather than
     * as a number.
     */
    public static final String BIZ_TYPE_XTJY =  "1008";

    //考场小程序路径
    public static final String RH_EXAM_ROOM_DETAIL = "/examRoom/pages/examRoomDetail/index?examRoomId=";
    public static final String RH_EXAM_ROOM_ALBUM_DETAIL = "/examRoom/pages/examRoomAlbumDetail/index?examRoomId=";
    public static final String RH_EXAM_TEACHER = "/examRoom/pages/inspectorTeacherQr/index";

    // H5、Wss
    public static final String H5_URL = "h5";
    public static final String H5_M_URL = "h5m";
    public static final String H5_M_URL_REN_HE = "h5m-ren-he";
    public static final String WSS_URL = "wss";
    /**
     * These hold the names of the storage domain, endpoint and bucket settings, not the settings
     * themselves.
     */
    public static final String KEY_OSS_DOMAIN = "oss-domain";
    public static final String KEY_END_POINT = "end-point";
    public static final String KEY_BUCKET_NAME = "bucket-name";

    /**
     * 小程序原始ID
     */
    public static final String MINI_PROGRAM_RH_ID = "YOUR_MINI_PROGRAM_ID_3";

    /**
     * A share code is appended after "sc=" to build the full page path.
     */
    public static final String MINI_PROGRAM_TIKU_GROUP_EXAMS_SHARE = "questionBank/pages/custom/shareCustom?sc=";

    /**
     * 短信类型
     */
    public static final String SMS_TYPE_VERIFY_IDENTITY = "SMS_1840035";//更换手机号验证身份
    public static final String SMS_TYPE_LOGIN = "SMS_1840034";//手机号验证登录
    public static final String SMS_TYPE_REGISTER = "SMS_1840032";//注册用户
    public static final String SMS_TYPE_FORGET_PASSWORD = "SMS_1840030";//忘记密码

    /**
     * The app type code is a string, like the other codes here.
     */
    public static final String APP_TYPE_PHONE = "1001";

    //粒度分类的类型参数
    public static final int 一级类目 = 1;

    /**
     * The category level parameter takes 1, 2 or 3, one value for each level named by these
     * identifiers.
     */
    public static final int 二级类目 = 2;

    public static final int 三级类目 = 3;

    //页面加载数据条数
    public static final int PAGE_SIZE_NORMAL = 10;

    /**
     * Course types are the strings "1" and "2", so compare them as text.
     */
    public static final String COURSE_TYPE_LIVE = "1";
    //扫码提醒看班（回放）
    public static final String COURSE_TYPE_RECORD = "2";

    /**
     * 本地存的登录状态
     */
    public static final String SP_IS_LOGIN = "sp_is_login";

    /**
     * Unlike the H5 keys, these are complete web addresses; the JC pair gives test and release
     * variants of the same host.
     */
    public static final String CONSULATION_URL = "https://m.app-one.example/guide/guidance";
    public static final String JC_H5_URL_TEST = "https://testmnews.app-two.example";
    public static final String JC_H5_URL_RELEASE = "https://mnews.app-two.example";

    //卡密激活地址
    public static final String SECRET_CARD = "activity/card/active?token=";

    /**
     * This app type identifier is a plain string, separate from the numeric-looking
     * APP_TYPE_PHONE.
     */
    public static final String APP_TYPE_CODE = "RhEduApp";
}
