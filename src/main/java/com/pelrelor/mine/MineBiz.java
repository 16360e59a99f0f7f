/*
 * Declares the Retrofit endpoint contract for the account area: site messages, Q&A, agreements,
 * addresses, region lookups, identity verification, verification codes, login and registration,
 * returns logistics and signed contracts. Each method maps to one POST request whose body is the
 * passed map, or a prebuilt multipart body for uploads. The reply is decoded into a BaseAck
 * wrapper, either typed with a bean or left raw. Every method also sets a BaseUrl request header
 * naming a service group (common, user, users-business, business, msg, crm-business,
 * configuration-business, upload), so this one interface spans several backends. Calls return
 * RxJava Observables that send nothing until subscribed, and the interface itself holds no state.
 */
package com.pelrelor.mine;

import com.alibaba.fastjson.JSONObject;
import com.pelrelor.common.ui.lib.bean.AddressDetailBean;
import com.pelrelor.common.ui.lib.bean.UserBean;
import com.pelrelor.common.ui.lib.http.file.UploadSignBean;
import com.pelrelor.common.ui.lib.http.http.BaseAck;
import com.pelrelor.common.ui.lib.util.update.UpdateBean;
import com.pelrelor.mine.address.AddressListBean;
import com.pelrelor.mine.address.edit.ProvinceCityAreaBean;
import com.pelrelor.mine.agreement.courseagreement.CourseAgreementBean;
import com.pelrelor.mine.agreement.coursecontract.CourseContractBean;
import com.pelrelor.mine.certification.CertificationElementVerifyBean;
import com.pelrelor.mine.certification.CertificationFaceBean;
import com.pelrelor.mine.certification.CertificationSmsBean;
import com.pelrelor.mine.certification.esign.phone.CreateTelecomBean;
import com.pelrelor.mine.certification.esign.phone.FaceIdentityBean;
import com.pelrelor.mine.feedback.FeedbackUrlBean;
import com.pelrelor.mine.login.IsRegBean;
import com.pelrelor.mine.login.WXLoginUserBean;
import com.pelrelor.mine.logistics.LogisticsBean;
import com.pelrelor.mine.message.MessageListBean;
import com.pelrelor.mine.message.UserMessageBean;
import com.pelrelor.mine.qa.Asa.UserSubjectConfigBean;
import com.pelrelor.mine.qa.detail.QaDetailBean;
import com.pelrelor.mine.qa.list.QA_ProjectBean;
import com.pelrelor.mine.qa.list.QaListBean;
import com.pelrelor.mine.schoolInspector.TeacherQrCodeBean;
import com.pelrelor.mine.userinfo.PwdStatusBean;
import com.pelrelor.mine.userinfo.modify.mobile.face.CertificationBean;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import okhttp3.MultipartBody;

import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;

/**
 * description: 我的接口
 */
public interface MineBiz {
    /**
     * The data is kept as a fastjson JSONObject rather than a bean, so callers must read its
     * fields by key and get no compile-time check on their names.
     */
    @Headers("BaseUrl: common")
    @POST("/user/getAbouts")
    Observable<BaseAck<JSONObject>> getAbouts(@Body Map<String, Object> params);

    /**
     * A raw BaseAck means only the wrapper's status is decoded usefully here; any data payload is
     * left untyped, the same as for the other raw-BaseAck calls below.
     */
    @Headers("BaseUrl: common")
    @POST("/stationMsg/updateAllReadMsg")
    Observable<BaseAck> updateAllReadMsg(@Body Map<String, Object> params);

    @Headers("BaseUrl: common")
    @POST("/stationMsg/batchSetMsgRead")
    Observable<BaseAck> batchSetMsgRead(@Body Map<String, Object> params);

    @Headers("BaseUrl: common")
    @POST("/stationMsg/deleteMsg")
    Observable<BaseAck> deleteMsg(@Body Map<String, Object> params);

    /**
     * The unread count comes back inside a JSONObject, so the count's key is looked up by name at
     * the call site.
     */
    @Headers("BaseUrl: common")
    @POST("/stationMsg/queryUnreadMsgCount")
    Observable<BaseAck<JSONObject>> queryUnreadMsgCount(@Body Map<String, Object> params);

    /**
     * The list call returns MessageListBean and the detail call below returns UserMessageBean, so
     * a message seen in the list is decoded into a different bean when opened.
     */
    @Headers("BaseUrl: common")
    @POST("/stationMsg/queryMsgList")
    Observable<BaseAck<MessageListBean>> queryMsgList(@Body Map<String, Object> params);

    @Headers("BaseUrl: common")
    @POST("/stationMsg/queryMsgDetail")
    Observable<BaseAck<UserMessageBean>> queryMsgDetail(@Body Map<String, Object> params);

    @Headers("BaseUrl: common")
    @POST("/user/findExamFriend")
    Observable<BaseAck<JSONObject>> findExamFriend(@Body Map<String, Object> params);

    @Headers("BaseUrl: common")
    @POST("/user/feedback")
    Observable<BaseAck> feedback(@Body Map<String, Object> params);

    /**
     * Without a leading slash Retrofit resolves this path against the base URL's own path instead
     * of the host root. For example, with a base path of /api/ it becomes
     * /api/system/queryAppVersionInfo, while "/user/getAbouts" above would replace the path and
     * become /user/getAbouts.
     */
    @POST("system/queryAppVersionInfo")
    @Headers("BaseUrl: common")
    Observable<BaseAck<UpdateBean>> checkUpdate(@Body Map<String, Object> params);

    /**
     * Both this call and checkUpdate decode into UpdateBean, so a caller can switch between the
     * two endpoints without changing how the result is read.
     */
    @POST("system/queryAppVersion")
    @Headers("BaseUrl: common")
    Observable<BaseAck<UpdateBean>> checkUpdateNew(@Body Map<String, Object> params);

    @POST("multimedia/upload")
    @Headers("BaseUrl: upload")
    Observable<BaseAck<FeedbackUrlBean>> uploadFile(@Body MultipartBody body);

    @Headers("BaseUrl: common")
    @POST("/answerQuestions/queryAnswerQuestionsList")
    Observable<BaseAck<QaListBean>> queryAnswerQuestionsList(@Body Map<String, Object> params);

    @Headers("BaseUrl: common")
    @POST("/answerQuestions/queryAnswerQuestionsInfo")
    Observable<BaseAck<QaDetailBean>> queryAnswerQuestionsInfo(@Body Map<String, Object> params);

    /**
     * Retrofit keeps the full generic return type, so the converter receives List<QA_ProjectBean>
     * and builds the list elements directly instead of generic maps.
     */
    @Headers("BaseUrl: common")
    @POST("/answerQuestions/queryAnswerQuestionsCategory")
    Observable<BaseAck<List<QA_ProjectBean>>> queryAnswerQuestionsCategory(@Body Map<String, Object> params);

    @Headers("BaseUrl: common")
    @POST("/answerQuestions/queryQuestionContentList")
    Observable<BaseAck> queryQuestionContentList(@Body Map<String, Object> params);

    @Headers("BaseUrl: common")
    @POST("/answerQuestions/readAnswerQuestions")
    Observable<BaseAck> readAnswerQuestions(@Body Map<String, Object> params);

    @Headers("BaseUrl: common")
    @POST("/answerQuestions/evaluateAnswerQuestions")
    Observable<BaseAck> evaluateAnswerQuestions(@Body Map<String, Object> params);

    @Headers("BaseUrl: common")
    @POST("/answerQuestions/submitAnswerQuestions")
    Observable<BaseAck> submitAnswerQuestions(@Body Map<String, Object> params);

    /**
     * Retrofit trims the header value after the colon, so "BaseUrl:common" sends the same value as
     * "BaseUrl: common". The TreeMap parameter type limits callers to a map whose keys iterate in
     * ascending order.
     */
    @Headers("BaseUrl:common")
    @POST("/answerQuestions/queryUserSubjectConfig")
    Observable<BaseAck<UserSubjectConfigBean>> queryUserSubjectConfig(@Body TreeMap<String, Object> params);

    /**
     * Logout goes to the users-business group, not common, so it reaches a different backend from
     * the message and Q&A calls.
     */
    @Headers("BaseUrl: users-business")
    @POST("/user/logout")
    Observable<BaseAck> logout(@Body Map<String, Object> params);

    @Headers("BaseUrl: common")
    @POST("/agreement/queryAgreementList")
    Observable<BaseAck<List<CourseAgreementBean>>> queryAgreementList(@Body Map<String, Object> params);

    @Headers("BaseUrl: common")
    @POST("/agreement/queryAgreementDetail")
    Observable<BaseAck<CourseAgreementBean>> queryAgreementDetail(@Body Map<String, Object> params);

    @Headers("BaseUrl: users-business")
    @POST("/user/queryUserInfo")
    Observable<BaseAck<UserBean>> getUserInfo(@Body Map<String, Object> params);

    /**
     * The province, city and area calls all decode into ProvinceCityAreaBean lists and differ only
     * in path, so the map contents decide which subset is returned.
     */
    @Headers("BaseUrl: business")
    @POST("/business/area/getProvince")
    Observable<BaseAck<List<ProvinceCityAreaBean>>> getProvince(@Body Map<String, Object> params);

    @Headers("BaseUrl: business")
    @POST("/business/area/getCity")
    Observable<BaseAck<List<ProvinceCityAreaBean>>> getCity(@Body Map<String, Object> params);

    @Headers("BaseUrl: business")
    @POST("/business/area/getArea")
    Observable<BaseAck<List<ProvinceCityAreaBean>>> getArea(@Body Map<String, Object> params);

    /**
     * The address list, add, update, delete and default-address calls all share the users-business
     * group. Only the list and default queries decode a payload, while the writes report just the
     * BaseAck status.
     */
    @Headers("BaseUrl: users-business")
    @POST("/userAddress/getAddressList")
    Observable<BaseAck<AddressListBean>> getAddressList(@Body Map<String, Object> params);

    @Headers("BaseUrl: users-business")
    @POST("/userAddress/updateAddress")
    Observable<BaseAck> updateAddress(@Body Map<String, Object> params);

    @Headers("BaseUrl: users-business")
    @POST("/userAddress/addAddress")
    Observable<BaseAck> addAddress(@Body Map<String, Object> params);

    @Headers("BaseUrl: users-business")
    @POST("/userAddress/deleteAddress")
    Observable<BaseAck> deleteAddress(@Body Map<String, Object> params);

    @Headers("BaseUrl: users-business")
    @POST("/userAddress/queryDefaultAddress")
    Observable<BaseAck<AddressDetailBean>> getDefaultAddress(@Body Map<String, Object> params);

    /**
     * The face, two-element and three-element checks use the user group. The two-element and
     * three-element calls share CertificationElementVerifyBean, so both results are read the same
     * way.
     */
    @Headers("BaseUrl: user")
    @POST("/user/verify/faceVerify")
    Observable<BaseAck<CertificationFaceBean>> faceVerify(@Body Map<String, Object> params);

    @Headers("BaseUrl: user")
    @POST("/user/verify/twoElementVerify")
    Observable<BaseAck<CertificationElementVerifyBean>> twoElementVerify(@Body Map<String, Object> params);

    @Headers("BaseUrl: user")
    @POST("/user/verify/threeElementVerify")
    Observable<BaseAck<CertificationElementVerifyBean>> threeElementVerify(@Body Map<String, Object> params);

    @Headers("BaseUrl: user")
    @POST("/user/queryUserPasswordStatus")
    Observable<BaseAck<PwdStatusBean>> queryUserPasswordStatus(@Body Map<String, Object> params);

    @Headers("BaseUrl: users-business")
    @POST("/user/setPassword")
    Observable<BaseAck> setPassword(@Body Map<String, Object> params);

    @Headers("BaseUrl: users-business")
    @POST("/user/modifyPassword")
    Observable<BaseAck> modifyPassword(@Body Map<String, Object> params);

    /**
     * This init call returns a CreateTelecomBean, while the matching threeElementsVerification
     * call at createTelecom3Confirm returns a raw BaseAck. Only the init step yields typed data
     * for the caller to keep.
     */
    @Headers("BaseUrl: users-business")
    @POST("/identityVerification/initThreeElementsVerification")
    Observable<BaseAck<CreateTelecomBean>> createTelecom3(@Body Map<String, Object> params);

    @Headers("BaseUrl: users-business")
    @POST("/identityVerification/initFaceRecognition")
    Observable<BaseAck<FaceIdentityBean>> faceIdentity(@Body Map<String, Object> params);

    @Headers("BaseUrl: users-business")
    @POST("/identityVerification/threeElementsVerification")
    Observable<BaseAck> createTelecom3Confirm(@Body Map<String, Object> params);

    /**
     * The same path, header and body type are used by sendRegisterVerifyCode, sendLoginVerifyCode,
     * sendLogOffVerifyCode and sendPasswordFindVerifyCode. On the wire these five requests differ
     * only in what the caller puts in the map.
     */
    @Headers("BaseUrl: msg")
    @POST("/verifyCode/sendMobileVerifyCode")
    Observable<BaseAck> sendChangeMobileVerifyCode(@Body Map<String, Object> params);

    /**
     * verify and changeMobileCheckVerifyCode hit the identical checkMobileVerifyCode endpoint with
     * identical types. Picking one over the other changes nothing in the request itself.
     */
    @Headers("BaseUrl: msg")
    @POST("/verifyCode/checkMobileVerifyCode")
    Observable<BaseAck> verify(@Body Map<String, Object> params);

    @Headers("BaseUrl: msg")
    @POST("/verifyCode/checkMobileVerifyCode")
    Observable<BaseAck> changeMobileCheckVerifyCode(@Body Map<String, Object> params);

    /**
     * The data is decoded as a Map<String, String>, so its fields are read by key and every value
     * arrives as a string, unlike the FaceIdentityBean returned by the change-bind face call
     * below.
     */
    @Headers("BaseUrl: users-business")
    @POST("/identityVerification/initChangeMobileThreeElementsVerification")
    Observable<BaseAck<Map<String, String>>> createTelecom3ChangeBind(@Body Map<String, Object> params);

    @Headers("BaseUrl: users-business")
    @POST("/identityVerification/initChangeMobileFaceRecognition")
    Observable<BaseAck<FaceIdentityBean>> faceIdentityChangeBind(@Body Map<String, Object> params);

    @Headers("BaseUrl: users-business")
    @POST("/identityVerification/changeMobileThreeElementsVerification")
    Observable<BaseAck> createTelecom3ConfirmChangeBind(@Body Map<String, Object> params);

    /**
     * The TreeMap body means keys are supplied in ascending order. The header has no space after
     * the colon, which Retrofit trims to the same crm-business value.
     */
    @Headers("BaseUrl:crm-business")
    @POST("/inspector/getInspectTeacherInfoByUserToken")
    Observable<BaseAck<TeacherQrCodeBean>> getInspectTeacherInfoByUserToken(@Body TreeMap<String, Object> params);

    /**
     * The upload token comes from configuration-business and is decoded as UploadSignBean. This is
     * separate from uploadFile, which posts bytes to the upload group.
     */
    @Headers("BaseUrl:configuration-business")
    @POST("/fileUpload/queryUploadToken")
    Observable<BaseAck<UploadSignBean>> queryUploadSign(@Body TreeMap<String, Object> params);

    //退款退货→退货填写物流单号
    @Headers("BaseUrl: crm-business")
    @POST("/logistics/logisticsUpdateAddress")
    Observable<BaseAck> logisticsUpdateAddress(@Body Map<String, Object> params);

    //退款退货明细
    @Headers("BaseUrl: crm-business")
    @POST("/logistics/getLogisticsOrderById")
    Observable<BaseAck<LogisticsBean>> getLogisticsOrderDetail(@Body Map<String, Object> params);

    //物流记录
    @Headers("BaseUrl: crm-business")
    @POST("/logistics/getLogisticsOrderRecord")
    Observable<BaseAck<List<LogisticsBean>>> getLogisticsOrderRecord(@Body Map<String, Object> params);

    /**
     * Like the update and upload calls, this path has no leading slash, so it is appended to the
     * users-business base URL's path rather than replacing it.
     */
    @Headers("BaseUrl: users-business")
    @POST("push/bindDevice")
    Observable<BaseAck<FeedbackUrlBean>> updateUserPushDevice(@Body Map<String, Object> params);

    /**
     * isReg takes a TreeMap body and returns IsRegBean, and sits next to the login and register
     * calls.
     */
    @Headers("BaseUrl:users-business")
    @POST("/user/isReg")
    Observable<BaseAck<IsRegBean>> isReg(@Body TreeMap<String, Object> params);

    @Headers("BaseUrl: user")
    @POST("/user/verify/getVerifyCode")
    Observable<BaseAck<CertificationSmsBean>> getVerifyCode(@Body Map<String, Object> params);

    @Headers("BaseUrl: msg")
    @POST("/verifyCode/sendMobileVerifyCode")
    Observable<BaseAck> sendRegisterVerifyCode(@Body Map<String, Object> params);

    @Headers("BaseUrl: msg")
    @POST("/verifyCode/sendMobileVerifyCode")
    Observable<BaseAck> sendLoginVerifyCode(@Body Map<String, Object> params);

    @Headers("BaseUrl: msg")
    @POST("/verifyCode/sendMobileVerifyCode")
    Observable<BaseAck> sendLogOffVerifyCode(@Body Map<String, Object> params);

    @Headers("BaseUrl: msg")
    @POST("/verifyCode/sendMobileVerifyCode")
    Observable<BaseAck> sendPasswordFindVerifyCode(@Body Map<String, Object> params);

    /**
     * loginRegister on users-business and registerOrLogin on user both decode into UserBean. The
     * choice between them is made by which method a caller invokes, not by anything in the
     * response type.
     */
    @Headers("BaseUrl: users-business")
    @POST("/user/loginRegister")
    Observable<BaseAck<UserBean>> loginRegister(@Body Map<String, Object> params);

    @Headers("BaseUrl: user")
    @POST("/user/registerOrLogin")
    Observable<BaseAck<UserBean>> registerOrLogin(@Body Map<String, Object> params);

    @Headers("BaseUrl: user")
    @POST("/user/resetPwd")
    Observable<BaseAck<UserBean>> resetPwd(@Body Map<String, Object> params);

    /**
     * The WeChat mobile binding is the only login-area call that decodes into WXLoginUserBean
     * instead of UserBean.
     */
    @Headers("BaseUrl: user")
    @POST("/user/appWxBindMobile")
    Observable<BaseAck<WXLoginUserBean>> bindWxMobile(@Body Map<String, Object> params);

    @Headers("BaseUrl: user")
    @POST("/user/login")
    Observable<BaseAck<UserBean>> login(@Body Map<String, Object> params);

    /**
     * Both this lookup and bindAccount below return UserBean, but they are sent to different
     * service groups (user and users-business).
     */
    @Headers("BaseUrl: user")
    @POST("/platform/getUserNoByUnionId")
    Observable<BaseAck<UserBean>> getUserNoByUnionId(@Body Map<String, Object> params);

    @Headers("BaseUrl: users-business")
    @POST("/thirdPlatform/authorizationBindAccount")
    Observable<BaseAck<UserBean>> bindAccount(@Body Map<String, Object> params);

    @Headers("BaseUrl: users-business")
    @POST("/user/changeUserInfo")
    Observable<BaseAck<UserBean>> modifyUserInfo(@Body Map<String, Object> params);

    @Headers("BaseUrl: users-business")
    @POST("/user/forgetPassword")
    Observable<BaseAck> resetPwdOnforget(@Body Map<String, Object> params);

    /**
     * Account cancellation returns a raw BaseAck, so success is judged only from the wrapper's
     * status fields.
     */
    @Headers("BaseUrl: users-business")
    @POST("/user/userCancel")
    Observable<BaseAck> userCancellation(@Body Map<String, Object> params);

    //用户换绑
    @Headers("BaseUrl: users-business")
    @POST("/user/userChangeMobile")
    Observable<BaseAck> userChangeMobile(@Body Map<String, Object> params);

    //获取用户实名信息
    @Headers("BaseUrl: crm-business")
    @POST("/signonline/getUserRealNameByUserId")
    Observable<BaseAck<CertificationBean>> getUserRealNameByUserId(@Body Map<String, Object> params);

    //我的签约
    @Headers("BaseUrl: crm-business")
    @POST("/signonline/getMySignOrderFile")
    Observable<BaseAck<List<CourseContractBean>>> getMySignOrderFile(@Body Map<String, Object> params);

    //查看签约合同
    @Headers("BaseUrl: crm-business")
    @POST("/signonline/getSignOrderByCode")
    Observable<BaseAck> getSignOrderByCode(@Body Map<String, Object> params);
}
