/*
 * Registers every route of the "mine" group into the table the router passes in, mapping each path
 * string to a RouteMeta that names the target class, its kind, the group and the type code of each
 * parameter. The router supplies the map and calls loadInto, and the class holds no state, so each
 * call builds fresh RouteMeta objects and parameter maps. Of the 47 entries, one is a fragment,
 * one is a provider and the rest are activities, and every path starts with "/mine/" to match the
 * group argument. Priority -1 and extra Integer.MIN_VALUE are the same for each entry.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.pelrelor.mine.aboutus.AboutUsActivity;
import com.pelrelor.mine.account_cancellation.AccountCancellationActivity;
import com.pelrelor.mine.address.AddressListActivity;
import com.pelrelor.mine.address.edit.AddressEditActivity;
import com.pelrelor.mine.agreement.AgreementActivity;
import com.pelrelor.mine.agreement.ServiceProtocolActivity;
import com.pelrelor.mine.agreement.courseagreement.MyCourseAgreementActivity;
import com.pelrelor.mine.agreement.coursecontract.CourseContractActivity;
import com.pelrelor.mine.agreement.coursecontract.CourseContractDetailActivity;
import com.pelrelor.mine.certification.CertificationActivity;
import com.pelrelor.mine.certification.esign.ESignCertificationActivity;
import com.pelrelor.mine.certification.esign.phone.CertificationFragment;
import com.pelrelor.mine.certification.suc.CertificationSucActivity;
import com.pelrelor.mine.feedback.FeedBackActivity;
import com.pelrelor.mine.find.FindTeacherActivity;
import com.pelrelor.mine.login.LoginActivity;
import com.pelrelor.mine.logistics.LogisticsListActivity;
import com.pelrelor.mine.logistics.confirm.LogisticsConfirmActivity;
import com.pelrelor.mine.logistics.detail.LogisticsDetailActivity;
import com.pelrelor.mine.logistics.modify.LogisticsModifyActivity;
import com.pelrelor.mine.logistics.sign.ContractSignActivity;
import com.pelrelor.mine.message.MessageListActivity;
import com.pelrelor.mine.message.detail.MessageDetailActivity;
import com.pelrelor.mine.official.WxOfficialAccount;
import com.pelrelor.mine.password.ForgetPasswordActivity;
import com.pelrelor.mine.password.ForgetSetNewPasswordActivity;
import com.pelrelor.mine.provider.MineProviderImpl;
import com.pelrelor.mine.qa.Asa.AsaQuestionActivity;
import com.pelrelor.mine.qa.detail.QaDetailActivity;
import com.pelrelor.mine.qa.letter.LetterActivity;
import com.pelrelor.mine.qa.list.QaListActivity;
import com.pelrelor.mine.register.RegisterSetPasswordActivity;
import com.pelrelor.mine.schoolInspector.SchoolInspectorMainActivity;
import com.pelrelor.mine.setting.SettingActivity;
import com.pelrelor.mine.setting.system.PersonalListInformationActivity;
import com.pelrelor.mine.setting.system.PrivacyManageActivity;
import com.pelrelor.mine.setting.system.SystemPermissionActivity;
import com.pelrelor.mine.setting.system.SystemPermissionShowActivity;
import com.pelrelor.mine.userinfo.UserInfoActivity;
import com.pelrelor.mine.userinfo.account.AccountSafeActivity;
import com.pelrelor.mine.userinfo.modify.ModifyNickNameActivity;
import com.pelrelor.mine.userinfo.modify.ModifyPwByOldPwActivity;
import com.pelrelor.mine.userinfo.modify.ModifyPwByVerifyCodeActivity;
import com.pelrelor.mine.userinfo.modify.mobile.ModifyWayActivity;
import com.pelrelor.mine.userinfo.modify.mobile.code.ModifyMsgCodeActivity;
import com.pelrelor.mine.userinfo.modify.mobile.face.ModifyMobileActivity;
import com.pelrelor.mine.wxlogin.VerifyMobileActivity;

import java.util.HashMap;
import java.util.Map;

/**
 * Implementing IRouteGroup lets the router load this group's routes as one batch through loadInto;
 * the class has no fields, so one instance can fill any number of maps.
 */
public class ARouter$$Group$$mine implements IRouteGroup {
  /**
   * Entries go in with put, so a path already present in atlas is replaced by the RouteMeta built
   * here; the keys below are all distinct, so no entry here overwrites another. The
   * RouteMeta.build arguments are, in order, the type, the destination class, the path, the group,
   * the parameter types, the priority and the extra. A null parameter map means the route declares
   * no parameters. Each non-null map is an anonymous HashMap subclass filled in its initializer,
   * keyed by parameter name, with an integer type code the router consults when converting
   * incoming values for that name.
   */
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The map key keeps a capital Q while the path stored in RouteMeta is all lower case; HashMap
    // keys compare with equals, so only the exact string "/mine/Question" finds this entry in
    // atlas. Its three parameters share one type code, 8.
    atlas.put("/mine/Question", RouteMeta.build(RouteType.ACTIVITY, AsaQuestionActivity.class, "/mine/question", "mine", new HashMap<String, Integer>() {{put("courseDirectoryCode", 8); put("resourceCode", 8); put("courseCode", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/mine/aboutus", RouteMeta.build(RouteType.ACTIVITY, AboutUsActivity.class, "/mine/aboutus", "mine", null, -1, Integer.MIN_VALUE));
    atlas.put("/mine/account_cancellation", RouteMeta.build(RouteType.ACTIVITY, AccountCancellationActivity.class, "/mine/account_cancellation", "mine", null, -1, Integer.MIN_VALUE));
    atlas.put("/mine/account_safe", RouteMeta.build(RouteType.ACTIVITY, AccountSafeActivity.class, "/mine/account_safe", "mine", null, -1, Integer.MIN_VALUE));
    // The two parameters carry different codes, 10 and 0, so the router treats them as different
    // kinds of value rather than one shared kind.
    atlas.put("/mine/address_edit", RouteMeta.build(RouteType.ACTIVITY, AddressEditActivity.class, "/mine/address_edit", "mine", new HashMap<String, Integer>() {{put("AddressDetailBean", 10); put("newAddress", 0); }}, -1, Integer.MIN_VALUE));
    // selectedAddressId carries code 3, the same code that logisticsId, messageId and questionId
    // use below, while isShowOnly shares code 0 with newAddress above.
    atlas.put("/mine/address_list", RouteMeta.build(RouteType.ACTIVITY, AddressListActivity.class, "/mine/address_list", "mine", new HashMap<String, Integer>() {{put("isShowOnly", 0); put("selectedAddressId", 3); }}, -1, Integer.MIN_VALUE));
    atlas.put("/mine/agreement", RouteMeta.build(RouteType.ACTIVITY, AgreementActivity.class, "/mine/agreement", "mine", new HashMap<String, Integer>() {{put("url", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/mine/certification", RouteMeta.build(RouteType.ACTIVITY, CertificationActivity.class, "/mine/certification", "mine", new HashMap<String, Integer>() {{put("phone", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/mine/certification_suc", RouteMeta.build(RouteType.ACTIVITY, CertificationSucActivity.class, "/mine/certification_suc", "mine", new HashMap<String, Integer>() {{put("name", 8); put("cardNo", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/mine/course_contract", RouteMeta.build(RouteType.ACTIVITY, CourseContractActivity.class, "/mine/course_contract", "mine", null, -1, Integer.MIN_VALUE));
    // pdfUrl uses code 8, like url on the agreement route and callbackUrl on the
    // e_sign_certification route.
    atlas.put("/mine/course_contract_detail", RouteMeta.build(RouteType.ACTIVITY, CourseContractDetailActivity.class, "/mine/course_contract_detail", "mine", new HashMap<String, Integer>() {{put("pdfUrl", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/mine/course_contract_sign", RouteMeta.build(RouteType.ACTIVITY, ContractSignActivity.class, "/mine/course_contract_sign", "mine", new HashMap<String, Integer>() {{put("orderCode", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/mine/courseagreement", RouteMeta.build(RouteType.ACTIVITY, MyCourseAgreementActivity.class, "/mine/courseagreement", "mine", null, -1, Integer.MIN_VALUE));
    atlas.put("/mine/e_sign_certification", RouteMeta.build(RouteType.ACTIVITY, ESignCertificationActivity.class, "/mine/e_sign_certification", "mine", new HashMap<String, Integer>() {{put("callbackUrl", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/mine/feedback", RouteMeta.build(RouteType.ACTIVITY, FeedBackActivity.class, "/mine/feedback", "mine", null, -1, Integer.MIN_VALUE));
    atlas.put("/mine/findteacher", RouteMeta.build(RouteType.ACTIVITY, FindTeacherActivity.class, "/mine/findteacher", "mine", null, -1, Integer.MIN_VALUE));
    atlas.put("/mine/forget_password", RouteMeta.build(RouteType.ACTIVITY, ForgetPasswordActivity.class, "/mine/forget_password", "mine", null, -1, Integer.MIN_VALUE));
    atlas.put("/mine/forget_reset_password", RouteMeta.build(RouteType.ACTIVITY, ForgetSetNewPasswordActivity.class, "/mine/forget_reset_password", "mine", new HashMap<String, Integer>() {{put("code", 8); put("mobile", 8); }}, -1, Integer.MIN_VALUE));
    // The only FRAGMENT route here: the router creates an instance of the class and hands it back
    // to the caller instead of starting it as a screen.
    atlas.put("/mine/fragment_certification", RouteMeta.build(RouteType.FRAGMENT, CertificationFragment.class, "/mine/fragment_certification", "mine", null, -1, Integer.MIN_VALUE));
    atlas.put("/mine/letter", RouteMeta.build(RouteType.ACTIVITY, LetterActivity.class, "/mine/letter", "mine", null, -1, Integer.MIN_VALUE));
    atlas.put("/mine/login", RouteMeta.build(RouteType.ACTIVITY, LoginActivity.class, "/mine/login", "mine", null, -1, Integer.MIN_VALUE));
    atlas.put("/mine/logistics_confirm", RouteMeta.build(RouteType.ACTIVITY, LogisticsConfirmActivity.class, "/mine/logistics_confirm", "mine", new HashMap<String, Integer>() {{put("logisticsId", 3); }}, -1, Integer.MIN_VALUE));
    // Both this route and logistics_confirm take logisticsId with code 3, so the same id value can
    // be passed to either; this route adds a flag coded 0.
    atlas.put("/mine/logistics_detail", RouteMeta.build(RouteType.ACTIVITY, LogisticsDetailActivity.class, "/mine/logistics_detail", "mine", new HashMap<String, Integer>() {{put("logisticsId", 3); put("isModifyAddress", 0); }}, -1, Integer.MIN_VALUE));
    atlas.put("/mine/logistics_list", RouteMeta.build(RouteType.ACTIVITY, LogisticsListActivity.class, "/mine/logistics_list", "mine", new HashMap<String, Integer>() {{put("logisticsStatusCode", 3); }}, -1, Integer.MIN_VALUE));
    atlas.put("/mine/logistics_modify", RouteMeta.build(RouteType.ACTIVITY, LogisticsModifyActivity.class, "/mine/logistics_modify", "mine", null, -1, Integer.MIN_VALUE));
    atlas.put("/mine/message_detail", RouteMeta.build(RouteType.ACTIVITY, MessageDetailActivity.class, "/mine/message_detail", "mine", new HashMap<String, Integer>() {{put("messageId", 3); }}, -1, Integer.MIN_VALUE));
    atlas.put("/mine/message_list", RouteMeta.build(RouteType.ACTIVITY, MessageListActivity.class, "/mine/message_list", "mine", null, -1, Integer.MIN_VALUE));
    // Both parameters are coded 8, while the neighbouring modify_msg_code and modify_way routes
    // declare none.
    atlas.put("/mine/modify_mobile", RouteMeta.build(RouteType.ACTIVITY, ModifyMobileActivity.class, "/mine/modify_mobile", "mine", new HashMap<String, Integer>() {{put("verifyCode", 8); put("serviceId", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/mine/modify_msg_code", RouteMeta.build(RouteType.ACTIVITY, ModifyMsgCodeActivity.class, "/mine/modify_msg_code", "mine", null, -1, Integer.MIN_VALUE));
    atlas.put("/mine/modify_nickname", RouteMeta.build(RouteType.ACTIVITY, ModifyNickNameActivity.class, "/mine/modify_nickname", "mine", null, -1, Integer.MIN_VALUE));
    atlas.put("/mine/modify_pwd_by_old_pwd", RouteMeta.build(RouteType.ACTIVITY, ModifyPwByOldPwActivity.class, "/mine/modify_pwd_by_old_pwd", "mine", null, -1, Integer.MIN_VALUE));
    atlas.put("/mine/modify_pwd_by_verify_code", RouteMeta.build(RouteType.ACTIVITY, ModifyPwByVerifyCodeActivity.class, "/mine/modify_pwd_by_verify_code", "mine", null, -1, Integer.MIN_VALUE));
    atlas.put("/mine/modify_way", RouteMeta.build(RouteType.ACTIVITY, ModifyWayActivity.class, "/mine/modify_way", "mine", null, -1, Integer.MIN_VALUE));
    atlas.put("/mine/personal_list_information", RouteMeta.build(RouteType.ACTIVITY, PersonalListInformationActivity.class, "/mine/personal_list_information", "mine", null, -1, Integer.MIN_VALUE));
    atlas.put("/mine/privacy_manage", RouteMeta.build(RouteType.ACTIVITY, PrivacyManageActivity.class, "/mine/privacy_manage", "mine", null, -1, Integer.MIN_VALUE));
    // The only PROVIDER route: the destination is a service implementation that the router
    // instantiates and returns rather than a screen, and it declares no parameters.
    atlas.put("/mine/provider", RouteMeta.build(RouteType.PROVIDER, MineProviderImpl.class, "/mine/provider", "mine", null, -1, Integer.MIN_VALUE));
    // Codes are mixed in one map: questionId and answerQuestionsLevel use 3 while
    // answerQuestionsLevelDesc uses 8, so a level and its description travel as separate values of
    // different kinds.
    atlas.put("/mine/qa_detail", RouteMeta.build(RouteType.ACTIVITY, QaDetailActivity.class, "/mine/qa_detail", "mine", new HashMap<String, Integer>() {{put("questionId", 3); put("answerQuestionsLevelDesc", 8); put("answerQuestionsLevel", 3); }}, -1, Integer.MIN_VALUE));
    atlas.put("/mine/qa_list", RouteMeta.build(RouteType.ACTIVITY, QaListActivity.class, "/mine/qa_list", "mine", null, -1, Integer.MIN_VALUE));
    atlas.put("/mine/register_set_password", RouteMeta.build(RouteType.ACTIVITY, RegisterSetPasswordActivity.class, "/mine/register_set_password", "mine", null, -1, Integer.MIN_VALUE));
    // The name "name" also appears on the certification_suc route with the same code, 8; parameter
    // maps belong to one route each, so a shared name does not link the two.
    atlas.put("/mine/school_inspector", RouteMeta.build(RouteType.ACTIVITY, SchoolInspectorMainActivity.class, "/mine/school_inspector", "mine", new HashMap<String, Integer>() {{put("qrCode", 8); put("name", 8); }}, -1, Integer.MIN_VALUE));
    // The single parameter, type, is coded 3 like the id parameters rather than 8 like url on the
    // agreement route.
    atlas.put("/mine/service_protocol", RouteMeta.build(RouteType.ACTIVITY, ServiceProtocolActivity.class, "/mine/service_protocol", "mine", new HashMap<String, Integer>() {{put("type", 3); }}, -1, Integer.MIN_VALUE));
    atlas.put("/mine/setting", RouteMeta.build(RouteType.ACTIVITY, SettingActivity.class, "/mine/setting", "mine", null, -1, Integer.MIN_VALUE));
    atlas.put("/mine/system_permission", RouteMeta.build(RouteType.ACTIVITY, SystemPermissionActivity.class, "/mine/system_permission", "mine", null, -1, Integer.MIN_VALUE));
    atlas.put("/mine/system_permission_show", RouteMeta.build(RouteType.ACTIVITY, SystemPermissionShowActivity.class, "/mine/system_permission_show", "mine", null, -1, Integer.MIN_VALUE));
    atlas.put("/mine/user_info", RouteMeta.build(RouteType.ACTIVITY, UserInfoActivity.class, "/mine/user_info", "mine", null, -1, Integer.MIN_VALUE));
    atlas.put("/mine/wx_official_account", RouteMeta.build(RouteType.ACTIVITY, WxOfficialAccount.class, "/mine/wx_official_account", "mine", null, -1, Integer.MIN_VALUE));
    // Last entry; this group adds only the paths listed above, so a "/mine/" path missing from
    // this list gets no entry from this method.
    atlas.put("/mine/wx_verify_mobile", RouteMeta.build(RouteType.ACTIVITY, VerifyMobileActivity.class, "/mine/wx_verify_mobile", "mine", new HashMap<String, Integer>() {{put("userAuthsId", 3); }}, -1, Integer.MIN_VALUE));
  }
}
