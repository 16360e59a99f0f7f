/*
 * Collects the string keys used with the app's preference storage, covering user identity, the
 * current project, textbook and subject selections, guide flags, permission and settings toggles,
 * and dialog state. Only the string values reach storage, so changing a value leaves data saved
 * under the old string unreadable through the constant. In the shown code, KEY_USER_BEAN is read
 * as a JSON UserBean by ShareUtils.getPromoteParams. Several constants rely on distinct values to
 * stay apart, so a new key must not reuse an existing string unless it is meant to share that
 * entry.
 */
package com.pelrelor.common.ui.lib.sp;

/**
 * 常用SharePreference存储常量类.
 */
public class SpConst {

	// 用户信息（JSON）
	public static final String KEY_USER_BEAN = "userBean";

	// 用户名
	public static final String KEY_USER_NAME = "userName";

	// token
	public static final String KEY_USER_TOKEN = "userToken";

	// userId
	public static final String KEY_USER_ID = "userId";
	
	// 手机号
	public static final String KEY_USER_MOBILE = "mobile";
			
	// 用户头像
	public static final String KEY_USER_HEADIMAGE = "headImage";

	// 用户身份
	public static final String KEY_USER_IDENTIFICATION = "userIdentification";

	// 当前项目CODE
	public static final String KEY_PROJECT_CODE = "key_project_code";

	// 当前项目名称
	public static final String KEY_PROJECT_NAME = "key_project_name";

	// 教材版本CODE
	public static final String KEY_CATEGORY_CODE = "key_category_code";

	// 教材版本名
	public static final String KEY_CATEGORY_NAME = "key_category_name";

	// 当前科目CODE
	public static final String KEY_SUBJECT_CODE = "key_subject_code";

	// 当前科目名
	public static final String KEY_SUBJECT_NAME = "key_subject_name";
	
	// 当前系统包CODE
	public static final String KEY_SYSTEM_PACKAGE_CODE = "key_learn_center_project_code";

	/**
	 * 当前项目bean.
	 */
	public static final String KEY_PROJECT_BEAN = "key_project_bean";

	// GetuiId
	public static final String GETTUI_CLIENTID = "getui_clientid";

	/**
	 * This has the same value as KEY_SYSTEM_PACKAGE_CODE, so both constants read and write a
	 * single stored entry, and a write through either replaces the other's value.
	 */
	public static final String KEY_LEARN_CENTER_PROJECT_CODE = "key_learn_center_project_code";
	public static final String KEY_LEARN_CENTER_PROJECT_NAME = "key_learn_center_project_name";

	/**
	 * Both guide keys are plain strings with no prefix pattern shared with the other keys; keep
	 * the exact text to preserve stored state.
	 */
	public final static String KEY_MY_COURSE_GUIDE = "key_my_course_guide";
	public final static String KEY_STUDY_GUIDE = "key_study_guide";

	public static final String KEY_MY_COURSE_LAST_PACKAGE = "key_my_course_last_package";


	public static final String KEY_HOME_GUIDE="key_home_guide";

	public static final String KEY_CURRENT_VERSION_ID="key_current_version_id";

	/**
	 * This key and KEY_UPDATE_QRCODE are separate entries, even though they share the key_update_
	 * prefix.
	 */
	public static final String KEY_UPDATE_DOWNLOAD_PATH = "key_update_download_path";
	public static final String KEY_UPDATE_QRCODE = "key_update_qrcode";
	/**
	 * 云信token
	 */
	public static final String NIM_TOKEN = "nim_token";
	/**
	 * The account is stored under its own key, beside NIM_TOKEN.
	 */
	public static final String NIM_ACCOUNT = "nim_account";

	/**
	 * 是否允许推送
	 */
	public static final String IS_PERMIT_PUSH = "is_permit_push";

	/**
	 * 是否允许后台播放
	 */
	public static final String IS_PERMIT_BACKGROUDN_PALY = "is_permit_background_play";

	/**
	 * 是否允许推荐课程
	 */
	public static final String IS_PERMIT_RECOMMEND = "is_permit_recommend";
	/**
	 * 是否允许2/3/4g下载
	 */
	public static final String IS_MOBILENET_DOWNLOAD_VIDEO = "is_mobilenet_download_video";

	/**
	 * 是否绑定wx
	 */
	public static final String IS_BIND_WX = "is_bind_wx";



	/**
	 * 最后一次关闭"上课定位提示"
	 */
	public static final String XT_LAST_CLOSE_SIGN_UP_LOCATION_TIP = "xt_last_close_sign_up_location_tip";

	/**
	 * 最后一次关闭"上课定位权限提示"
	 */
	public static final String XT_LAST_CLOSE_SIGN_UP_LOCATION_PERMISSION = "xt_last_close_sign_up_location_tip_permission";


	/**
	 * 上一次的上课模式"地址"
	 */
	public static final String XT_LAST_SIGN_UP_LOCATION = "xt_last_sign_up_location";

	/**
	 * 上一次的上课模式"排序类型"
	 */
	public static final String XT_LAST_SIGN_UP_SORT_TYPE = "xt_last_sign_up_sort_type";

	/**
	 * 是否已经申请定位权限
	 */
	public static final String XT_IS_HAVE_LOCATION_PERMISSION = "isHaveLocationPermission";

	/**
	 * 是否已经申请sd卡权限
	 */
	public static final String XT_IS_HAVE_STORAGE_PERMISSION = "isHaveStoragePermission";

	/**
	 * 是否同意用户协议
	 */
	public final static String SP_IS_PROTOCOL_AGREED = "sp_is_protocol_agreed_161";

	/**
	 * 是否已经登录了
	 */
	public static final String SP_IS_LOGIN = "sp_is_login";


	/**
	 * 是否显示物流
	 */
	public final static String XT_LOGISTICS_SHOW = "xtLogisticsShow";


	/**
	 * 读学是否点击过
	 */
	public final static String XT_DUXUE_CLICKED = "xtDuXueClicked";

	/**
	 * 读学分享弹窗显示次数
	 */
	public static final String XT_DUXUE_DIALOG_SHOW_TIMES = "xt_duxue_dialog_show_times";

	public static final String XT_LAST_DUXUE_DIALOG_SHOW_TIME = "xt_last_duxue_dialog_show_time";

	/**
	 * 是否在读学分享弹窗点击过一次添加
	 */
	public static final String XT_DUXUE_DIALOG_CLIKED_ADD = "xt_duxue_dialog_cliked_add";

	/**
	 * 云信的一些信息
	 */
	public static final String XT_NIM_YUNXIN = "xt_nim_yunxin_info";

	/**
	 * The naming here drops the key_ and xt_ prefixes used elsewhere; only the literal string
	 * matters to storage.
	 */
	public static final String LOCAL_ANTI_SPAM = "local_anti_spam";

	/**
	 * 回放开播时间
	 */
	public static final String XT_PLAYBACK_LIVE_START_TIME = "xt_playback_live_start_time";

	public static final String XT_LOGOUT_VERSION = "xt_logout_version";

	/**
	 * Its value is a short literal with no version suffix, unlike SP_IS_PROTOCOL_AGREED.
	 */
	public static final String XT_UUID = "xt_uuid";

}
