/*
 * Declares the backend calls the app makes through Retrofit. Every method is a POST whose body is
 * the given map, and each returns an RxJava Observable of BaseAck. The BaseAck wraps the typed
 * payload, or is left raw where only the status is read. Each method also carries a BaseUrl header
 * naming a backend key such as common, user or crm-business; nothing in this interface turns that
 * key into a host. Callers get an instance from RetrofitHelper's Retrofit, subscribe on an IO
 * scheduler and observe on the main thread, as CheckProjectService does.
 */
package com.taltatra.jiaoyubd;

import com.alibaba.fastjson.JSONObject;
import com.taltatra.jiaoyubd.home.FreeDataExtendBean;
import com.taltatra.jiaoyubd.mine.PromoterdataBean;
import com.taltatra.jiaoyubd.mine.QueryEventBean;
import com.taltatra.jiaoyubd.wxapi.WXLoginBean;
import com.pelrelor.common.ui.lib.bean.AdBean;
import com.pelrelor.common.ui.lib.bean.AdBeanExtend;
import com.pelrelor.common.ui.lib.bean.ProjectBean;
import com.pelrelor.common.ui.lib.bean.QB_CategoryBean;
import com.pelrelor.common.ui.lib.bean.UserBean;
import com.pelrelor.common.ui.lib.http.http.BaseAck;
import com.pelrelor.common.ui.lib.util.update.UpdateBean;
import com.pelrelor.course.lib.bean.CountBean;
import com.pelrelor.course.lib.bean.CourseStudyBean;
import com.pelrelor.course.lib.bean.EndSuspensionExamTimeBean;
import com.pelrelor.course.lib.bean.ExamRoomBean;
import com.pelrelor.course.lib.bean.FreeDataBean;
import com.pelrelor.course.lib.bean.MyPackageCategoryDetailBean;
import com.pelrelor.course.lib.bean.MyPackageDataBean;
import com.pelrelor.course.lib.bean.MyPackageProcessBean;
import com.pelrelor.course.lib.bean.MySinglePackageCategoryBean;
import com.pelrelor.course.lib.bean.OpenCourseBean;
import com.pelrelor.course.lib.bean.OrderExtendBean;
import com.pelrelor.course.lib.bean.ProductGroupListBean;
import com.pelrelor.course.lib.bean.RecentCourseLearnBean;
import com.pelrelor.course.lib.bean.SingleCourseBean;
import com.pelrelor.course.lib.bean.SystemCourseExtendBean;
import com.pelrelor.course.lib.calendar.CalendarDataBean;
import com.pelrelor.course.lib.open.OperationCourseListBean;
import com.pelrelor.mine.FaceVerifyProBean;
import com.pelrelor.mine.address.edit.ProvinceCityAreaBean;
import com.pelrelor.mine.feedback.FeedbackUrlBean;
import com.pelrelor.mine.login.WXLoginUserBean;
import com.pelrelor.mine.schoolInspector.TeacherQrCodeBean;
import com.pelrelor.questionbank.lib.daily_practice.QB_DailyHomeBean;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;

/**
 * Retrofit splits each static header at the colon and trims the value, so "BaseUrl:common" and
 * "BaseUrl: common" send the same key. Paths with a leading slash resolve from the host root, and
 * paths without one resolve relative to the base URL's path. Some routes are declared twice with
 * different payload types, so the same JSON is read into whichever bean the chosen method names.
 * queryProductGroupList is declared as both ProductGroupListBean and OperationCourseListBean, and
 * weChatAuthorization as both WXLoginUserBean and WXLoginBean. Methods taking a TreeMap hand the
 * converter a map whose entries iterate in key order.
 */
public interface ApiServiceBiz {

    /**
     * 检查版本更新
     */
    @Headers({"BaseUrl: common"})
    @POST("system/queryAppVersionInfo")
    Observable<BaseAck<UpdateBean>> checkUpdate(@Body Map<String, Object> map);

    /**
     * 检查版本更新
     */
    @Headers({"BaseUrl: common"})
    @POST("system/queryAppVersion")
    Observable<BaseAck<UpdateBean>> checkUpdateNew(@Body Map<String, Object> map);

    /**
     * 检查版本更新
     */
    @Headers({"BaseUrl: taltatra-simul-exam-business"})
    @POST("/version/queryVersionInfo")
    Observable<BaseAck<UpdateBean>> checkOperationUpdate(@Body Map<String, Object> map);

    /**
     * 查询版本审核状态
     */
    @Headers({"BaseUrl: common"})
    @POST("/system/queryAppVersionExamineStatus")
    Observable<BaseAck<UpdateBean>> queryAppVersionExamineStatus(@Body Map<String, Object> map);

    /**
     * 查询广告信息
     */
    @Headers({"BaseUrl: common"})
    @POST("ad/queryAdList")
    Observable<BaseAck<List<AdBean>>> queryAds(@Body Map<String, Object> map);

    /**
     * 查询批量广告信息
     */
    @Headers({"BaseUrl: common"})
    @POST("ad/queryBatchAdList")
    Observable<BaseAck<List<AdBeanExtend>>> queryBatchAds(@Body Map<String, Object> map);

    /**
     * 获取用户信息
     */
    @Headers({"BaseUrl: user"})
    @POST("/user/getUserInfo")
    Observable<BaseAck<UserBean>> getUserInfo(@Body Map<String, Object> map);

    /**
     * 登出
     */
    @Headers({"BaseUrl: users-business"})
    @POST("/user/logout")
    Observable<BaseAck> logout(@Body Map<String, Object> map);

    /**
     * 查看是否是vip
     */
    @Headers({"BaseUrl: taltatra-simul-exam-business"})
    @POST("/user/checkUserAuthority")
    Observable<BaseAck<UserAuthorityBean>> isVip(@Body Map<String, Object> map);

    /**
     * 首页类目
     */
    @Headers({"BaseUrl: questionbank"})
    @POST("category/queryListByBizType")
    Observable<BaseAck<List<QB_CategoryBean>>> queryListByBizType(@Body Map<String, Object> map);

    /**
     * 每日一练
     */
    @Headers({"BaseUrl: questionbank"})
    @POST("daily/queryCalendarList")
    Observable<BaseAck<List<QB_DailyHomeBean>>> queryHome(@Body Map<String, Object> map);

    /**
     * 每日一练获取开课信息
     */
    @Headers({"BaseUrl: questionbank"})
    @POST("operation/plate/queryHomeLiveCourseList")
    Observable<BaseAck<Map<String, List<OpenCourseBean>>>> queryOpenList(@Body Map<String, Object> map);

    /**
     * 查询用户购买的产品
     */
    @Headers({"BaseUrl: questionbank"})
    @POST("/order/queryOrderList")
    Observable<BaseAck<OrderExtendBean>> queryOrderList(@Body Map<String, Object> map);

    /**
     * 首页单期课程列表
     */
    @Headers({"BaseUrl: common"})
    @POST("home/querySingleCourseList")
    Observable<BaseAck<List<SingleCourseBean>>> querySingleCourse(@Body Map<String, Object> map);

    /**
     * 首页课程列表
     */
    @Headers({"BaseUrl: common"})
    @POST("/operation/plate/queryProductGroupList")
    Observable<BaseAck<ProductGroupListBean>> queryHomeCourseList(@Body Map<String, Object> map);

    /**
     * 运营课程列表
     */
    @Headers({"BaseUrl: common"})
    @POST("/operation/plate/queryProductGroupList")
    Observable<BaseAck<OperationCourseListBean>> queryOperationCourseList(@Body Map<String, Object> map);

    /**
     * 我已购买系统课程列表+学习中心信息
     */
    @Headers({"BaseUrl: common"})
    @POST("/package/queryMyPackageList")
    Observable<BaseAck<List<MyPackageDataBean>>> queryMyPackageList(@Body Map<String, Object> map);

    /**
     * 我已购买系统课程详情页
     */
    @Headers({"BaseUrl: common"})
    @POST("/package/queryMyPackageDetailNew")
    Observable<BaseAck<MyPackageCategoryDetailBean>> queryMySystemPackageDetail(@Body Map<String, Object> map);

    /**
     * 我已购买单期课程详情页
     */
    @Headers({"BaseUrl: common"})
    @POST("/package/queryPackageDetail")
    Observable<BaseAck<MySinglePackageCategoryBean>> queryMySinglePackageDetail(@Body Map<String, Object> map);

    /**
     * 系统课程详情页
     */
    @Headers({"BaseUrl: common"})
    @POST("/package/querySystemCourseList")
    Observable<BaseAck<SystemCourseExtendBean>> querySystemCourseList(@Body Map<String, Object> map);

    /**
     * 学习记录
     */
    @Headers({"BaseUrl: common"})
    @POST("/learnCenter/queryMyPackageProcessList")
    Observable<BaseAck<List<MyPackageProcessBean>>> queryMyPackageProcessList(@Body Map<String, Object> map);

    /**
     * 查询最近观看的视频
     */
    @Headers({"BaseUrl:learn-business"})
    @POST("/learnCenter/queryRecentCourseLearn")
    Observable<BaseAck<RecentCourseLearnBean>> queryRecentCourseLearn(@Body TreeMap<String, Object> map);

    /**
     * 查询试听课程
     */
    @Headers({"BaseUrl: common"})
    @POST("home/queryFreeCourseList")
    Observable<BaseAck<List<OpenCourseBean>>> queryFreeCourse(@Body Map<String, Object> map);

    /**
     * 验证两要素
     */
    @Headers({"BaseUrl: user"})
    @POST("authentication/verifyTwoElements")
    Observable<BaseAck> verifyTwoElements(@Body Map<String, Object> map);

    /**
     * 获取人脸验证业务流水号
     */
    @Headers({"BaseUrl: user"})
    @POST("authentication/getFaceVerifyPro")
    Observable<BaseAck<FaceVerifyProBean>> getFaceVerifyPro(@Body Map<String, Object> map);

    /**
     * 获取人脸验证业务流水号
     */
    @Headers({"BaseUrl: user"})
    @POST("authentication/getFaceVerifyPlus")
    Observable<BaseAck<FaceVerifyProBean>> getFaceVerifyPlus(@Body Map<String, Object> map);

    /**
     * 上传人脸验证【前】图片
     */
    @Headers({"BaseUrl: user"})
    @POST("authentication/verifyFaceDescribe")
    Observable<BaseAck> verifyFaceDescribe(@Body Map<String, Object> map);

    /**
     * 查询有哪些产品
     */
    @Headers({"BaseUrl: crm-business"})
    @POST("/order/queryUserProductCategory")
    Observable<BaseAck<List<ProjectBean>>> queryOrderUserProductCategory(@Body Map<String, Object> map);

    /**
     * 查询系统课程类目列表
     */
    @Headers({"BaseUrl: common"})
    @POST("/package/queryUserProductCategory")
    Observable<BaseAck<List<ProjectBean>>> queryUserProductCategory(@Body Map<String, Object> map);

    /**
     * 校验分班组Key
     */
    @Headers({"BaseUrl: user"})
    @POST("classGroup/checkClassGroupService")
    Observable<BaseAck> checkClassGroupService(@Body Map<String, Object> map);

    /**
     * 获取屏蔽关键词列表
     */
    @Headers({"BaseUrl: user"})
    @POST("classGroup/getKeywordShieldList")
    Observable<BaseAck<List<String>>> getKeywordShieldList(@Body Map<String, Object> map);

    /**
     * 查询用户云信账号
     */
    @Headers({"BaseUrl: user"})
    @POST("yunXin/queryUserYunXinAccount")
    Observable<BaseAck> queryUserYunXinAccount(@Body Map<String, Object> map);

    /**
     * vip预约直播
     */
    @Headers({"BaseUrl: common"})
    @POST("/course/liveCourseReservation")
    Observable<BaseAck> orderCourse(@Body Map<String, Object> map);

    /**
     * 直播课程日历列表
     */
    @Headers({"BaseUrl: common"})
    @POST("/package/queryPackageLivingCourseList")
    Observable<BaseAck<Map<String, List<CalendarDataBean>>>> getCalendarLiveList(@Body Map<String, Object> map);

    /**
     * 更新用户推送设备信息
     */
    @Headers({"BaseUrl: users-business"})
    @POST("push/bindDevice")
    Observable<BaseAck<FeedbackUrlBean>> updateUserPushDevice(@Body Map<String, Object> map);

    /**
     * 解绑手机
     */
    @Headers({"BaseUrl: user"})
    @POST("/user/unbindMobile")
    Observable<BaseAck> unbindMobile(@Body Map<String, Object> map);

    /**
     * 设置置顶产品
     */
    @Headers({"BaseUrl: crm-business"})
    @POST("/order/setTopProduct")
    Observable<BaseAck> setTopProduct(@Body Map<String, Object> map);

    /**
     * 拼团引流次数
     */
    @Headers({"BaseUrl: common"})
    @POST("/spellGroup/spellGroupCount")
    Observable<BaseAck> spellGroupCount(@Body Map<String, Object> map);

    /**
     * 查询用户购买的系统课产品
     */
    @Headers({"BaseUrl:crm-business"})
    @POST("/order/queryUserProductList")
    Observable<BaseAck<List<CourseStudyBean>>> queryUserProductList(@Body TreeMap<String, Object> map);

    /**
     * 考场选择查询 - 只返回省份
     */
    @Headers({"BaseUrl:product-business"})
    @POST("examRoom/queryProvince")
    Observable<BaseAck<ExamRoomBean>> queryProvince(@Body TreeMap<String, Object> map);

    /**
     * 考场列表查询
     */
    @Headers({"BaseUrl:product-business"})
    @POST("examRoom/queryExamRoomList")
    Observable<BaseAck<List<ExamRoomBean>>> queryExamRoomList(@Body TreeMap<String, Object> map);

    /**
     * 考场设置置顶
     */
    @Headers({"BaseUrl:product-business"})
    @POST("examRoom/updateTopStatus")
    Observable<BaseAck> updateTopStatus(@Body TreeMap<String, Object> map);

    /**
     * 获取链接地址
     */
    @Headers({"BaseUrl:common"})
    @POST("/activity/getUri")
    Observable<BaseAck<Map<String,String>>> getUri(@Body TreeMap<String, Object> map);

    /**
     * 推广者详情
     */
    @Headers({"BaseUrl:common"})
    @POST("/activity/transferIntroduction/promoterDetail")
    Observable<BaseAck<PromoterdataBean>> promoterDetails(@Body Map<String, Object> map);

    /**
     * 查询活动列表
     */
    @Headers({"BaseUrl:common"})
    @POST("/activity/transferIntroduction/queryActivityList")
    Observable<BaseAck<QueryEventBean>> getqueryEventList(@Body Map<String, Object> map);

    /**
     * 判断是否为推广者
     * 活动接口
     */
    @Headers({"BaseUrl:common"})
    @POST("/activity/transferIntroduction/judgePromoter")
    Observable<BaseAck<Boolean>> judgePromoter(@Body Map<String, Object> map);

    /**
     * 查询账号是否可以成为推广者
     * 活动接口
     */
    @Headers({"BaseUrl:common"})
    @POST("/activity/transferIntroduction/canBePromoter")
    Observable<BaseAck<Boolean>> canBePromoter(@Body Map<String, Object> map);

    /**
     * 学管师二维码
     */
    @Headers({"BaseUrl:common"})
    @POST("/inspector/queryInspectorQrCode")
    Observable<BaseAck<TeacherQrCodeBean>> queryQrcode(@Body TreeMap<String, Object> map);

    /**
     * 学管师二维码弹窗
     */
    @Headers({"BaseUrl:common"})
    @POST("/inspector/queryInspectorQrCodeDialog")
    Observable<BaseAck<TeacherQrCodeBean>> queryQrcodeDialog(@Body TreeMap<String, Object> map);

    /**
     * 确认学管师二维码，并保存学管师
     */
    @Headers({"BaseUrl:common"})
    @POST("/inspector/confirmInspectorQrCode")
    Observable<BaseAck> confirmQrcode(@Body TreeMap<String, Object> map);

    /**
     * 是否购买教材资料
     */
    @Headers({"BaseUrl:common"})
    @POST("/package/queryMaterialPurchase")
    Observable<BaseAck<Boolean>> queryMaterialPurchase(@Body TreeMap<String, Object> map);

    /**
     * 开通订单课程
     */
    @Headers({"BaseUrl:crm-business"})
    @POST("/order/openOrderCourse")
    Observable<BaseAck> openOrderCourse(@Body TreeMap<String, Object> map);

    /**
     * 查询待处理订单数量
     */
    @Headers({"BaseUrl:crm-business"})
    @POST("/order/queryStayOrderNum")
    Observable<BaseAck<Map<String, Integer>>> queryStayOrderNum(@Body TreeMap<String, Object> map);

    /**
     * 查询可预约体验课列表
     */
    @Headers({"BaseUrl: marketing-business"})
    @POST("/group/queryGroupList")
    Observable<BaseAck<List<FreeDataBean>>> queryGroupList(@Body Map<String, Object> map);

    /**
     * 查询拼团列表
     */
    @Deprecated
    @Headers({"BaseUrl: common"})
    @POST("spellGroup/querySpellGroupList")
    Observable<BaseAck<FreeDataExtendBean>> getFreeData(@Body Map<String, Object> map);

    /**
     * 查询结束暂停的考试时间
     */
    @Headers({"BaseUrl:crm-business"})
    @POST("/order/queryEndSuspensionExamTime")
    Observable<BaseAck<EndSuspensionExamTimeBean>> queryEndSuspensionExamTime(@Body TreeMap<String, Object> map);

    /**
     * 结束用户暂停状态
     */
    @Headers({"BaseUrl:crm-business"})
    @POST("/order/endSuspension")
    Observable<BaseAck> endSuspension(@Body TreeMap<String, Object> map);

    /**
     * 根据用户token查询 【学管师信息】
     */
    @Headers({"BaseUrl:crm-business"})
    @POST("/inspector/getInspectTeacherInfoByUserToken")
    Observable<BaseAck<TeacherQrCodeBean>> getInspectTeacherInfoByUserToken(@Body TreeMap<String, Object> map);

    /**
     * 返回微信用户信息
     */
    @Headers({"BaseUrl: users-business"})
    @POST("/thirdPlatform/weChatAuthorization")
    Observable<BaseAck<WXLoginUserBean>> saveUserAuthInfo(@Body Map<String, Object> map);

    /**
     * 返回微信用户信息
     */
    @Headers({"BaseUrl: users-business"})
    @POST("/thirdPlatform/weChatAuthorization")
    Observable<BaseAck<WXLoginBean>> weChatOpenAuthorization(@Body Map<String, Object> map);

    /**
     * 获取省市区
     */
    @Headers({"BaseUrl: business"})
    @POST("/business/area/getProvince")
    Observable<BaseAck<List<ProvinceCityAreaBean>>> getProvince(@Body Map<String, Object> map);

    /**
     * 未读消息通知数量
     */
    @Headers({"BaseUrl: common"})
    @POST("/stationMsg/queryUnreadMsgCount")
    Observable<BaseAck<JSONObject>> queryUnreadMsgCount(@Body Map<String, Object> map);

    /**
     * 查询物流单数量
     */
    @Headers({"BaseUrl:crm-business"})
    @POST("/logistics/getLogisticsOrderRecordCount")
    Observable<BaseAck<CountBean>> getLogisticsOrderRecordCount(@Body TreeMap<String, Object> map);

    /**
     * 恢复课程
     */
    @Headers({"BaseUrl:crm-business"})
    @POST("/order/user/resumeCoursePacket")
    Observable<BaseAck> resumeCoursePacket(@Body TreeMap<String, Object> map);
}
