/*
 * Declares, as Retrofit annotations on one interface, the POST calls the course module makes for
 * orders, invoices, coupons, group buys, products, exam rooms, packages, study plans, live and
 * recorded courses, and learning progress. Each method pairs a BaseUrl request header, which names
 * a service group, with a request path. The request body is a parameter map (a TreeMap for a few
 * methods) or, for the upload call, a multipart body. Every method returns an RxJava Observable of
 * a BaseAck wrapper, so a request is sent only when the Observable is subscribed. The methods
 * share no state and need no calling order among themselves.
 */
package com.pelrelor.course.lib;

import com.alibaba.fastjson.JSONObject;
import com.pelrelor.common.ui.lib.bean.AddressDetailBean;
import com.pelrelor.common.ui.lib.bean.ChapterBean;
import com.pelrelor.common.ui.lib.bean.CourseDataBean;
import com.pelrelor.common.ui.lib.bean.PromoterActivityBean;
import com.pelrelor.common.ui.lib.bean.ProjectBean;
import com.pelrelor.common.ui.lib.bean.UserBean;
import com.pelrelor.common.ui.lib.http.file.UploadSignBean;
import com.pelrelor.common.ui.lib.http.http.BaseAck;
import com.pelrelor.course.lib.aplan.main.ErrorBookNumBean;
import com.pelrelor.course.lib.aplan.main.FavoriteNumBean;
import com.pelrelor.course.lib.aplan.main.RecordNumBean;
import com.pelrelor.course.lib.aplan.rank.ARankBean;
import com.pelrelor.course.lib.bean.AreaProvinceBean;
import com.pelrelor.course.lib.bean.AudioCourseDetailBean;
import com.pelrelor.course.lib.bean.CertificationBean;
import com.pelrelor.course.lib.bean.ChapterSecondBean;
import com.pelrelor.course.lib.bean.CountBean;
import com.pelrelor.course.lib.bean.CourseDetailDataBean;
import com.pelrelor.course.lib.bean.CourseLearnProgress;
import com.pelrelor.course.lib.bean.CourseLiveBean;
import com.pelrelor.course.lib.bean.CourseLiveDetailBean;
import com.pelrelor.course.lib.bean.CourseLiveOpenDetailBean;
import com.pelrelor.course.lib.bean.CourseRecordBean;
import com.pelrelor.course.lib.bean.CourseValidCheckBean;
import com.pelrelor.course.lib.bean.EffectiveTimeBean;
import com.pelrelor.course.lib.bean.ExamRoomBean;
import com.pelrelor.course.lib.bean.ExaminationPaperBean;
import com.pelrelor.course.lib.bean.FreeDataBean;
import com.pelrelor.course.lib.bean.FreeDataDataBean;
import com.pelrelor.course.lib.bean.InvoiceDetailBean;
import com.pelrelor.course.lib.bean.LearnProgress;
import com.pelrelor.course.lib.bean.ListByOrderCodeBean;
import com.pelrelor.course.lib.bean.MyCourseProcessBean;
import com.pelrelor.course.lib.bean.MyOrderBean;
import com.pelrelor.course.lib.bean.MyPackageCategoryDetailBean;
import com.pelrelor.course.lib.bean.OpenCourseBean;
import com.pelrelor.course.lib.bean.OpenCourseExtendBean;
import com.pelrelor.course.lib.bean.OpenCourseRecordDetailBean;
import com.pelrelor.course.lib.bean.OrderBean;
import com.pelrelor.course.lib.bean.OrderStatusBean;
import com.pelrelor.course.lib.bean.PackageBean;
import com.pelrelor.course.lib.bean.PreOrderProductBean;
import com.pelrelor.course.lib.bean.ProductBean;
import com.pelrelor.course.lib.bean.ProductGroupBean;
import com.pelrelor.course.lib.bean.ProductGroupListBean;
import com.pelrelor.course.lib.bean.RecentLearnRecordDataBean;
import com.pelrelor.course.lib.bean.ResourceListBean;
import com.pelrelor.course.lib.bean.SelectProductBean;
import com.pelrelor.course.lib.bean.SingleCourseBean;
import com.pelrelor.course.lib.bean.SingleCourseExtendBean;
import com.pelrelor.course.lib.bean.SinglePlanBean;
import com.pelrelor.course.lib.bean.StaffTeacherBean;
import com.pelrelor.course.lib.bean.StudyRecordDataBean;
import com.pelrelor.course.lib.bean.StudyYearBean;
import com.pelrelor.course.lib.bean.SubProductDetailBean;
import com.pelrelor.course.lib.bean.SystemCourseExtendBean;
import com.pelrelor.course.lib.bean.SystemPlanBean;
import com.pelrelor.course.lib.bean.TeacherQrCodeBean;
import com.pelrelor.course.lib.bean.UploadFileUrlBean;
import com.pelrelor.course.lib.bean.UserOptionalStatisticsBean;
import com.pelrelor.course.lib.bean.UserProductSelectedBean;
import com.pelrelor.course.lib.calendar.CalendarDataBean;
import com.pelrelor.course.lib.coupons.CouponsBean;
import com.pelrelor.course.lib.exam.detail.LiveShotBean;
import com.pelrelor.course.lib.myvideo.MyVideoCourseBean;
import com.pelrelor.course.lib.open.OperationCourseListBean;
import com.pelrelor.course.lib.project.SubjectBean;
import com.pelrelor.course.lib.report.StudyReportBean;
import com.pelrelor.course.lib.study.detail.calendar.AiOpenStatusBean;
import com.pelrelor.course.lib.study.detail.calendar.DailyStudyDataBean;
import com.pelrelor.course.lib.study.detail.calendar.StudyDurationConfigBean;
import com.pelrelor.course.lib.study.detail.calendar.TaskDataBean;
import com.pelrelor.course.lib.study.detail.calendar.TaskLiveBean;
import com.pelrelor.course.lib.study.plan.TaskBean;
import com.pelrelor.course.lib.study.plan.WeekPlanDataBean;
import com.pelrelor.course.lib.study.plan.detail.TaskMaterialDataBean;
import com.pelrelor.course.lib.study.report.LearnStatisticsBean;
import com.pelrelor.course.lib.study.report.ProductLearnProgressBean;
import com.pelrelor.player.player.playback.CoursePlayDetailDataBean;
import com.pelrelor.player.player.tabs.answering.questions.QuestionListBean;
import com.pelrelor.player.player.trajectory.TrajectoryBean;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import okhttp3.MultipartBody;

import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public interface CourseBiz {

     /**
      * 根据商品code和是否抵扣券
      * 获取商品的子商品
      *
      * crm-business
      * /order/getProductPackageList
      *
      * @param map
      * @return
      */
     @Headers("BaseUrl: crm-business")
     @POST("/order/getProductPackageList")
     Observable<BaseAck<List<MyPackageCategoryDetailBean.SubjectPackage>>> getProductPackageList(@Body Map<String, Object> map);

     /**
      * 根据商品code和是否抵扣券
      * 获取使用周期
      *
      * crm-business
      * /order/getProductStudyYearList
      *
      * @param map
      * @return
      */
     @Headers("BaseUrl: crm-business")
     @POST("/order/getProductStudyYearList")
     Observable<BaseAck<List<StudyYearBean>>> getProductStudyYearList(@Body Map<String, Object> map);

     /**
      * 发票撤回
      *
      * crm-business
      * /invoice/delete
      *
      * @param map
      * @return
      */
     @Headers("BaseUrl:crm-business")
     @POST("/invoice/delete")
     Observable<BaseAck> invoiceDelete(@Body Map<String, Object> map);

     /**
      * 开票一览
      *
      * crm-business
      * /invoice/listByOrderCode
      *
      * @param map
      * @return
      */
     @Headers("BaseUrl:crm-business")
     @POST("/invoice/listByOrderCode")
     Observable<BaseAck<ListByOrderCodeBean>> listByOrderCode(@Body Map<String, Object> map);

     /**
      * 开票发布
      *
      * crm-business
      * /invoice/issueInvoice
      *
      * @param map
      * @return
      */
     @Headers("BaseUrl:crm-business")
     @POST("/invoice/issueInvoice")
     Observable<BaseAck> issueInvoice(@Body Map<String, Object> map);

     /**
      * Posts to /invoice/submitInvoiceApply with the common header, while the delete, list and
      * issue invoice calls above use crm-business. The raw BaseAck declares no payload type, so
      * callers can read only the wrapper's own fields, not a typed result.
      */
     @Headers("BaseUrl: common")
     @POST("/invoice/submitInvoiceApply")
     Observable<BaseAck> submitInvoiceApply(@Body Map<String, Object> map);

     /**
      * 查询所有系统课程套餐
      *
      * common
      * /package/queryUserSystemCoursePackageList
      *
      * @param map
      * @return
      */
     @Headers("BaseUrl: common")
     @POST("/package/queryUserSystemCoursePackageList")
     Observable<BaseAck<List<SystemPlanBean>>> queryUserSystemCoursePackageList(@Body Map<String, Object> map);

     /**
      * 判断券码或激活码是否有效
      *
      * marketing-business
      * /coupons/receiveExchangeCodeCoupons
      *
      * @param map
      * @return
      */
     @Headers("BaseUrl: marketing-business")
     @POST("/coupons/receiveExchangeCodeCoupons")
     Observable<BaseAck> receiveExchangeCodeCoupons(@Body Map<String, Object> map);

     /**
      * Uses the same marketing-business group as receiveExchangeCodeCoupons just above and also
      * returns a raw BaseAck. The request map is the only input, and no typed payload comes back.
      */
     @Headers("BaseUrl: marketing-business")
     @POST("/coupons/receiveCoupons")
     Observable<BaseAck> receiveCoupons(@Body Map<String, Object> map);

     /**
      * Returns a List of CouponsBean. This is the same element type that queryUserCouponsList and
      * queryProductCouponsList return, so code that renders a CouponsBean can take its items from
      * any of the three calls.
      */
     @Headers("BaseUrl: marketing-business")
     @POST("/coupons/queryUserProductCouponsByProductCodes")
     Observable<BaseAck<List<CouponsBean>>> queryUserProductCouponsByProductCodes(@Body Map<String, Object> map);
     /**
      * 优惠券详情
      *
      * marketing-business
      * /coupons/queryUserCouponsDetail
      *
      * @param map
      * @return
      */
     @Headers("BaseUrl: marketing-business")
     @POST("/coupons/queryUserCouponsDetail")
     Observable<BaseAck<CouponsBean>> queryUserCouponsDetail(@Body Map<String, Object> map);

     /**
      * 用户优惠券列表
      *
      * marketing-business
      * /coupons/queryUserCouponsList
      *
      * @param map
      * @return
      */
     @Headers("BaseUrl: marketing-business")
     @POST("/coupons/queryUserCouponsList")
     Observable<BaseAck<List<CouponsBean>>> queryUserCouponsList(@Body Map<String, Object> map);

     /**
      * 查询分会场商品分组列表
      *
      * common
      * /operation/plate/queryProductGroupList
      *
      * @param map
      * @return
      */
     @Headers("BaseUrl: common")
     @POST("/operation/plate/queryProductGroupList")
     Observable<BaseAck<OperationCourseListBean>> queryOperationCourseList(@Body Map<String, Object> map);

     /**
      * 获取营销组件（优惠券、满减、秒杀）列表
      *
      * marketing-business
      * /coupons/queryProductCouponsList
      *
      * @param map
      * @return
      */
     @Headers("BaseUrl: marketing-business")
     @POST("/coupons/queryProductCouponsList")
     Observable<BaseAck<List<CouponsBean>>> queryProductCouponsList(@Body Map<String, Object> map);

     /**
      * 拼团、砍价、分销人数统计
      *
      * common
      * /spellGroup/spellGroupCount
      *
      * @param map
      * @return
      */
     @Headers("BaseUrl: common")
     @POST("/spellGroup/spellGroupCount")
     Observable<BaseAck> spellGroupCount(@Body Map<String, Object> map);

     /**
      * 查询商品分组详情
      *
      * common
      * /product/queryProductGroupDetail
      *
      * @param map
      * @return
      */
     @Headers("BaseUrl: common")
     @POST("/product/queryProductGroupDetail")
     Observable<BaseAck<ProductGroupBean>> queryProductGroupDetail(@Body Map<String, Object> map);

     /**
      * 查询拼团列表
      *
      * common
      * /spellGroup/querySpellGroupList
      *
      * @param map
      * @return
      */
     @Deprecated
     @Headers("BaseUrl: common")
     @POST("/spellGroup/querySpellGroupList")
     Observable<BaseAck<FreeDataDataBean>> querySpellGroupList(@Body Map<String, Object> map);

     /**
      * 查询开团活动列表
      *
      * marketing-business
      * /group/queryGroupList
      *
      * @param map
      * @return
      */
     @Headers("BaseUrl: marketing-business")
     @POST("/group/queryGroupList")
     Observable<BaseAck<List<FreeDataBean>>> queryGroupList(@Body Map<String, Object> map);

     /**
      * 获取开团活动项目编码
      *
      * marketing-business
      * /group/queryGroupActivityProjectCode
      *
      * @param map
      * @return
      */
     @Headers("BaseUrl: marketing-business")
     @POST("/group/queryGroupActivityProjectCode")
     Observable<BaseAck<List<ProjectBean>>> queryGroupActivityProjectCode(@Body Map<String, Object> map);

     /**
      * 添加分享好友记录
      *
      * marketing-business
      * /share/shareRecord
      *
      * @param map
      * @return
      */
     @Headers("BaseUrl:marketing-business")
     @POST("/share/shareRecord")
     Observable<BaseAck<Map<String, Object>>> queryShareRecord(@Body TreeMap<String, Object> map);

     /**
      * The payload is a boxed Boolean rather than a primitive. Auto-unboxing it when it is null
      * throws a NullPointerException, whereas Boolean.TRUE.equals(value) reads a null as false.
      */
     @Headers("BaseUrl:common")
     @POST("/activity/transferIntroduction/judgePromoter")
     Observable<BaseAck<Boolean>> judgePromoter(@Body Map<String, Object> map);

     /**
      * Shares the /activity/transferIntroduction prefix and the common group with judgePromoter.
      * It returns a single PromoterActivityBean object, not a List, so the caller gets one object
      * from this path.
      */
     @Headers("BaseUrl:common")
     @POST("/activity/transferIntroduction/queryActivityList")
     Observable<BaseAck<PromoterActivityBean>> queryActivityList(@Body Map<String, Object> map);

     /**
      * 获取分片上传token
      * business
      * /business/multimedia/queryAppUploadSign
      * @param map
      * @return
      */
     @Headers("BaseUrl:business")
     @POST("/business/multimedia/queryAppUploadSign")
     Observable<BaseAck<UploadSignBean>> queryUploadSign(@Body TreeMap<String, Object> map);

     /**
      * 获取用户真实姓名相关
      *
      * crm-business
      * /signonline/getUserRealNameByUserId
      *
      * @param map
      * @return
      */
     @Headers("BaseUrl: crm-business")
     @POST("/signonline/getUserRealNameByUserId")
     Observable<BaseAck<CertificationBean>> getUserRealNameByUserId(@Body Map<String, Object> map);

     /**
      * getSignOrderByCode
      *
      * crm-business
      * /signonline/getSignOrderByCode
      *
      * @param map
      * @return
      */
     @Headers("BaseUrl: crm-business")
     @POST("/signonline/getSignOrderByCode")
     Observable<BaseAck<CertificationBean>> getSignOrderByCode(@Body Map<String, Object> map);

     /**
      * The payload is a Map<String, String>, so each reply field arrives as a string looked up by
      * key rather than as a typed bean field. Map.get returns null for a key the reply lacks, so
      * callers must handle absent entries themselves.
      */
     @Headers("BaseUrl: crm-business")
     @POST("/contract/preview")
     Observable<BaseAck<Map<String, String>>> contractPreview(@Body Map<String, Object> map);

     //发票查看
     @Headers("BaseUrl: common")
     @POST("/invoice/queryInvoiceDetail")
     Observable<BaseAck<InvoiceDetailBean>> queryInvoiceDetail(@Body Map<String, Object> map);

     //用户查看送票地址(手机号)
     @Headers("BaseUrl: common")
     @POST("/invoice/sendInvoiceInfoToMailOrMobile")
     Observable<BaseAck> sendInvoiceInfoToMail(@Body Map<String, Object> map);

     /**
      * 根据用户token获取督学老师信息
      *
      * crm-business
      * /inspector/getInspectTeacherInfoByUserToken
      *
      * @param map
      * @return
      */
     @Headers("BaseUrl:crm-business")
     @POST("/inspector/getInspectTeacherInfoByUserToken")
     Observable<BaseAck<TeacherQrCodeBean>> queryQrcode(@Body TreeMap<String, Object> map);

     /**
      * Takes a TreeMap body. A TreeMap keeps its entries sorted by key, so any serializer that
      * walks the map sees the fields in that order. With natural ordering, putting a null key
      * throws a NullPointerException. The reply is parsed into a CountBean.
      */
     @Headers("BaseUrl:crm-business")
     @POST("/logistics/getLogisticsOrderRecordCount")
     Observable<BaseAck<CountBean>> getLogisticsOrderRecordCount(@Body TreeMap<String, Object> map);


     /**
      * 获取签收订单的日志列表
      *
      * questionbank
      * /order/queryOrderStatusList
      *
      * @param map
      * @return
      */
     @Headers("BaseUrl: questionbank")
     @POST("/order/queryOrderStatusList")
     Observable<BaseAck<List<OrderStatusBean>>> queryOrderStatusList(@Body Map<String, Object> map);

     /**
      * 获取代签订单详情
      *
      * questionbank
      * /order/queryOrderDetail
      *
      * @param map
      * @return
      */
     @Headers("BaseUrl: questionbank")
     @POST("/order/queryOrderDetail")
     Observable<BaseAck<OrderBean>> queryOrderDetail(@Body Map<String, Object> map);

     /**
      * 删除订单
      *
      * questionbank
      * /order/deleteOrder
      *
      * @param map
      * @return
      */
     @Headers("BaseUrl: questionbank")
     @POST("/order/deleteOrder")
     Observable<BaseAck> deleteOrder(@Body Map<String, Object> map);


     /**
      * 获取商品详情
      *
      * common
      * /product/queryProductDetail
      *
      * @param map
      * @return
      */
     @Headers("BaseUrl: common")
     @POST("/product/queryProductDetail")
     Observable<BaseAck<SubProductDetailBean>> queryProductDetail(@Body Map<String, Object> map);


     /**
      * 获取商品省份列表
      *
      * common
      * /product/queryProductProvinceList
      *
      * @param map
      * @return
      */
     @Headers("BaseUrl: common")
     @POST("/product/queryProductProvinceList")
     Observable<BaseAck<List<AreaProvinceBean>>> queryProductProvinceList(@Body Map<String, Object> map);

     /**
      * 获取公共商品及课程列表
      *
      * common
      * /product/queryProductList
      *
      * @param map
      * @return
      */
     @Headers("BaseUrl: common")
     @POST("/product/queryProductList")
     Observable<BaseAck<List<ProductBean>>> queryProductList(@Body Map<String, Object> map);

     /**
      * 获取前置订单商品以及课程的列表
      *
      * questionbank
      * /product/queryPreOrderProductList
      *
      * @param map
      * @return
      */
     @Headers("BaseUrl: questionbank")
     @POST("/product/queryPreOrderProductList")
     Observable<BaseAck<PreOrderProductBean>> queryPreOrderProductList(@Body Map<String, Object> map);


     /**
      * 获取章节摘要查询
      *
      * questionbank
      * /chapter/queryStruct
      *
      * @param map
      * @return
      */
     @Headers("BaseUrl: questionbank")
     @POST("/chapter/queryStruct")
     Observable<BaseAck<List<ChapterSecondBean>>> queryStruct(@Body Map<String, Object> map);

     /**
      * 查询考场商品分组列表
      *
      * product-business
      * /examRoom/queryProductGroupList
      *
      * @param map
      * @return
      */
     @Headers("BaseUrl: product-business")
     @POST("/examRoom/queryProductGroupList")
     Observable<BaseAck<List<ProductGroupBean>>> queryExamProductGroupList(@Body Map<String, Object> map);

     /**
      * Returns a single ExamRoomBean from product-business /examRoom/queryExamRoomDetail. It sits
      * among the /examRoom calls that all target product-business, alongside the group-list call
      * above.
      */
     @Headers("BaseUrl: product-business")
     @POST("/examRoom/queryExamRoomDetail")
     Observable<BaseAck<ExamRoomBean>> queryExamRoomDetail(@Body Map<String, Object> map);

     /**
      * 查询优切相册列表
      *
      * product-business
      * /examRoom/queryExamRoomAlbumList
      *
      * @param map
      * @return
      */
     @Headers("BaseUrl: product-business")
     @POST("/examRoom/queryExamRoomAlbumList")
     Observable<BaseAck<List<LiveShotBean>>> queryExamRoomAlbumList(@Body Map<String, Object> map);

     /**
      * Returns one LiveShotBean. This is the same type as the elements of the
      * queryExamRoomAlbumList reply, so a list item and its detail are read through the same
      * model.
      */
     @Headers("BaseUrl: product-business")
     @POST("/examRoom/queryExamRoomAlbumDetail")
     Observable<BaseAck<LiveShotBean>> queryExamRoomAlbumDetail(@Body Map<String, Object> map);

     /**
      * 收藏优切目录
      *
      * product-business
      * /examRoom/updateFavoriteStatus
      *
      * @param map
      * @return
      */
     @Headers("BaseUrl: product-business")
     @POST("/examRoom/updateFavoriteStatus")
     Observable<BaseAck> updateFavoriteStatus(@Body Map<String, Object> map);

     /**
      * 优切反馈
      *
      * product-business
      * /examRoom/feedback
      *
      * @param map
      * @return
      */
     @Headers("BaseUrl: product-business")
     @POST("/examRoom/feedback")
     Observable<BaseAck> feedback(@Body Map<String, Object> map);


     /**
      * 我的题库套餐列表录播课
      *
      * common
      * /package/queryVideoCourseList
      *
      * @param map
      * @return
      */
     @Headers("BaseUrl: common")
     @POST("/package/queryVideoCourseList")
     Observable<BaseAck<List<CourseRecordBean>>> queryMyVideoCourseList(@Body Map<String, Object> map);

     /**
      * Has the same header, path and List<CourseRecordBean> return type as queryMyVideoCourseList
      * above. The two methods therefore send identical requests and differ only in their Java
      * names.
      */
     @Headers("BaseUrl: common")
     @POST("/package/queryVideoCourseList")
     Observable<BaseAck<List<CourseRecordBean>>> queryVideoCourseList(@Body Map<String, Object> map);

     /**
      * 查询课程播放详情
      *
      * common
      * /course/queryCoursePlayDetail
      *
      * @param map
      * @return
      */
     @Headers("BaseUrl: common")
     @POST("/course/queryCoursePlayDetail")
     Observable<BaseAck<CoursePlayDetailDataBean>> queryCoursePlayDetail(@Body Map<String, Object> map);

     /**
      * Matches queryChapterPracticeList further down in header, path and return type: both post to
      * /package/queryChapterPracticeList on common and expect a List of ChapterBean.
      */
     @Headers("BaseUrl: common")
     @POST("/package/queryChapterPracticeList")
     Observable<BaseAck<List<ChapterBean>>> queryMyChapterPracticeList(@Body Map<String, Object> map);


     /**
      * 查询错题总数
      *
      * questionbank
      * /errorBook/queryQuestionTotal
      *
      * @param map
      * @return
      */
     @Headers("BaseUrl: questionbank")
     @POST("errorBook/queryQuestionTotal")
     Observable<BaseAck<ErrorBookNumBean>> queryQuestionTotal(@Body Map<String, Object> map);

     /**
      * 查询收藏总数
      *
      * questionbank
      * /collection/queryQuestionTotal
      *
      * @param map
      * @return
      */
     @Headers("BaseUrl: questionbank")
     @POST("collection/queryQuestionTotal")
     Observable<BaseAck<FavoriteNumBean>> queryFavoriteTotal(@Body Map<String, Object> map);

     /**
      * 查询记录总数
      *
      * questionbank
      * /record/queryRecordTotal
      *
      * @param map
      * @return
      */
     @Headers("BaseUrl: questionbank")
     @POST("record/queryRecordTotal")
     Observable<BaseAck<RecordNumBean>> queryRecordTotal(@Body Map<String, Object> map);

     /**
      * 查询试卷列表
      *
      * common
      * /package/queryExaminationPaperList
      *
      * @param map
      * @return
      */
     @Headers("BaseUrl: common")
     @POST("/package/queryExaminationPaperList")
     Observable<BaseAck<List<ExaminationPaperBean>>> queryExaminationPaperList(@Body Map<String, Object> map);


     /**
      * 查询章节练习列表
      *
      * common
      * /package/queryChapterPracticeList
      *
      * @param map
      * @return
      */
     @Headers("BaseUrl: common")
     @POST("/package/queryChapterPracticeList")
     Observable<BaseAck<List<ChapterBean>>> queryChapterPracticeList(@Body Map<String, Object> map);


     /*查询用户信息*/
     @Headers("BaseUrl: users-business")
     @POST("/user/queryUserInfo")
     Observable<BaseAck<UserBean>> getUserInfo(@Body Map<String, Object> map);


     /*上传文件*/
     @Headers("BaseUrl: upload")
     @POST("multimedia/upload")
     Observable<BaseAck<UploadFileUrlBean>> uploadFile(@Body MultipartBody formBody);

    /**
     * Posts to crm-business /order/applyProceedReading. The payload is declared as a
     * StaffTeacherBean rather than a raw BaseAck, so the reply is parsed into that bean in
     * addition to the wrapper.
     */
    @Headers("BaseUrl: crm-business")
    @POST("/order/applyProceedReading")
    Observable<BaseAck<StaffTeacherBean>> applyProceedReading(@Body Map<String, Object> map);

    /**
     * Returns a raw BaseAck with no declared payload. Whatever the caller puts in the map is the
     * whole request, and only the wrapper comes back.
     */
    @Headers("BaseUrl: crm-business")
    @POST("/order/choiceExamArea")
    Observable<BaseAck> choiceExamArea(@Body Map<String, Object> map);

    /**
     * The Java name orderCourse differs from the path /course/liveCourseReservation on common.
     * Match this method to server-side traffic by its path. The raw BaseAck reply declares no
     * data.
     */
    @Headers("BaseUrl: common")
    @POST("/course/liveCourseReservation")
    Observable<BaseAck> orderCourse(@Body Map<String, Object> map);

    /**
     * The Java name is updateStudyProgress, but the method posts to /course/studyRecord on common.
     * queryStudyRecord below reads from /course/queryStudyRecord on the same group and returns a
     * TrajectoryBean, whereas this call returns only a raw BaseAck.
     */
    @Headers("BaseUrl: common")
    @POST("/course/studyRecord")
    Observable<BaseAck> updateStudyProgress(@Body Map<String, Object> map);

    /**
     * Returns a List<MyOrderBean>. queryMyOrderDetail and queryOrderPaymentDetail each return a
     * single MyOrderBean, so list rows, order detail and payment detail are all read into one
     * model type.
     */
    @Headers("BaseUrl:crm-business")
    @POST("/order/queryMyOrderList")
    Observable<BaseAck<List<MyOrderBean>>> queryMyOrderList(@Body Map<String, Object> map);

    /**
     * Uses the same path, /order/queryOrderDetail, as queryOrderDetail above but differs in two
     * ways: the BaseUrl header is crm-business instead of questionbank, and the payload is
     * MyOrderBean instead of OrderBean. Swapping the two methods changes both the target group and
     * the parsed type.
     */
    @Headers("BaseUrl: crm-business")
    @POST("/order/queryOrderDetail")
    Observable<BaseAck<MyOrderBean>> queryMyOrderDetail(@Body Map<String, Object> map);

    /**
     * Raw BaseAck reply, so nothing beyond the wrapper is modelled. To see an order's state after
     * this call, the caller makes a separate read.
     */
    @Headers("BaseUrl: crm-business")
    @POST("/order/cancelOrder")
    Observable<BaseAck> cancelOrder(@Body Map<String, Object> map);

    /**
     * The path has no leading slash, so it resolves under the base URL's path instead of from the
     * host root. queryUserPackageReport posts to learn-business /learnCenter/queryUserReport and
     * expects the same StudyReportBean type.
     */
    @Headers("BaseUrl: common")
    @POST("package/queryUserReport")
    Observable<BaseAck<StudyReportBean>> queryUserReport(@Body Map<String, Object> map);

    /**
     * Reads from /course/getRecentLearnRecord on common. queryRecentCourseLearnRecord returns the
     * same RecentLearnRecordDataBean type from learn-business, so either reply can feed code built
     * on that bean.
     */
    @Headers("BaseUrl: common")
    @POST("/course/getRecentLearnRecord")
    Observable<BaseAck<RecentLearnRecordDataBean>> getRecentLearnRecord(@Body Map<String, Object> map);

    /**
     * Returns a single TrajectoryBean from common. By contrast, batchQueryStudyRecord posts to
     * learn-business /learnCenter/queryStudyRecord and receives a List<TrajectoryBean>.
     */
    @Headers("BaseUrl: common")
    @POST("/course/queryStudyRecord")
    Observable<BaseAck<TrajectoryBean>> queryStudyRecord(@Body Map<String, Object> map);

    /**
     * The payload is a fastjson JSONObject, a map-backed object whose fields are read by key with
     * calls such as getString or getInteger rather than through a bean. This interface fixes none
     * of its field names.
     */
    @Headers("BaseUrl: crm-business")
    @POST("/order/createOrder")
    Observable<BaseAck<JSONObject>> createOrder(@Body Map<String, Object> map);

    /**
     * Also returns a JSONObject, so the same key-based reading applies. requestPayment below
     * returns a JSONObject too, and these three crm-business and common calls are the only ones
     * here with an untyped object payload.
     */
    @Headers("BaseUrl: crm-business")
    @POST("/order/getOrderPaymentFlowCode")
    Observable<BaseAck<JSONObject>> getOrderPaymentFlowCode(@Body Map<String, Object> map);

    /**
     * 查询订单支付详情
     *
     * @param map
     * @return
     */
    @Headers("BaseUrl: crm-business")
    @POST("/order/queryOrderPaymentDetail")
    Observable<BaseAck<MyOrderBean>> queryOrderPaymentDetail(@Body Map<String, Object> map);

    /**
     * queryMySystemPackageDetail returns the same MyPackageCategoryDetailBean from
     * /package/queryMyPackageDetailNew on common. That one model is therefore filled from two
     * different service groups.
     */
    @Headers("BaseUrl: crm-business")
    @POST("/order/queryMyPackageDetail")
    Observable<BaseAck<MyPackageCategoryDetailBean>> queryMyPackageDetail(@Body Map<String, Object> map);

    /**
     * Raw BaseAck reply; only the wrapper comes back from crm-business
     * /order/updatePackageNewStatus.
     */
    @Headers("BaseUrl: crm-business")
    @POST("/order/updatePackageNewStatus")
    Observable<BaseAck> updatePackageNewStatus(@Body Map<String, Object> map);

    /**
     * Shares MyPackageCategoryDetailBean with queryMyPackageDetail. That bean's nested
     * SubjectPackage type is also the element type that getProductPackageList returns.
     */
    @Headers("BaseUrl: common")
    @POST("/package/queryMyPackageDetailNew")
    Observable<BaseAck<MyPackageCategoryDetailBean>> queryMySystemPackageDetail(@Body Map<String, Object> map);

    /**
     * Returns List<MyVideoCourseBean> from crm-business. queryVideoList gets the same element type
     * from /package/queryVideoList on common.
     */
    @Headers("BaseUrl: crm-business")
    @POST("/order/queryProductVideoList")
    Observable<BaseAck<List<MyVideoCourseBean>>> queryProductVideoList(@Body Map<String, Object> map);

    /**
     * Same List<MyVideoCourseBean> reply as queryProductVideoList, but sent with the common header
     * and a /package path.
     */
    @Headers("BaseUrl: common")
    @POST("/package/queryVideoList")
    Observable<BaseAck<List<MyVideoCourseBean>>> queryVideoList(@Body Map<String, Object> map);

    /**
     * 获取有无单层套餐
     *
     * questionbank
     * /package/querySinglePackageDetail
     *
     * @param map
     * @return
     */
    @Headers("BaseUrl: questionbank")
    @POST("/package/querySinglePackageDetail")
    Observable<BaseAck<SingleCourseBean>> querySinglePackageDetail(@Body Map<String, Object> map);

    /**
     * The Java name says audio while the path says sound: the method posts to
     * /course/querySoundCourseDetail on common and expects one AudioCourseDetailBean.
     */
    @Headers("BaseUrl: common")
    @POST("/course/querySoundCourseDetail")
    Observable<BaseAck<AudioCourseDetailBean>> queryAudioCourseDetail(@Body Map<String, Object> map);

    /**
     * Returns List<CourseRecordBean>, the element type also used by both
     * /package/queryVideoCourseList methods. Sound and video lists are therefore parsed into one
     * row type.
     */
    @Headers("BaseUrl: common")
    @POST("/package/querySoundCourseList")
    Observable<BaseAck<List<CourseRecordBean>>> getAudioCourseList(@Body Map<String, Object> map);

    /**
     * Returns a SingleCourseExtendBean object from questionbank. By contrast,
     * queryMySinglePackageList on common returns a plain List<SinglePlanBean>.
     */
    @Headers("BaseUrl: questionbank")
    @POST("/package/querySinglePackageList")
    Observable<BaseAck<SingleCourseExtendBean>> querySinglePackageList(@Body Map<String, Object> map);

    /**
     * Returns a SystemCourseExtendBean object from questionbank, on the same group and /package
     * prefix as querySinglePackageList just above.
     */
    @Headers("BaseUrl: questionbank")
    @POST("/package/querySystemCourseList")
    Observable<BaseAck<SystemCourseExtendBean>> querySystemCourseList(@Body Map<String, Object> map);

    /**
     * Returns a CourseDetailDataBean from common /package/querySystemDetailExtend.
     */
    @Headers("BaseUrl: common")
    @POST("/package/querySystemDetailExtend")
    Observable<BaseAck<CourseDetailDataBean>> querySystemDetailExtend(@Body Map<String, Object> map);

    /**
     * Returns one QuestionListBean object, not a List, from common
     * /course/queryMyQuestionContentList.
     */
    @Headers("BaseUrl: common")
    @POST("/course/queryMyQuestionContentList")
    Observable<BaseAck<QuestionListBean>> queryMyQuestionContentList(@Body Map<String, Object> map);

    /**
     * Identical to queryDataList below: same header, same /package/queryDataList path and same
     * List<CourseDataBean> reply.
     */
    @Headers("BaseUrl: common")
    @POST("/package/queryDataList")
    Observable<BaseAck<List<CourseDataBean>>> queryMyDataList(@Body Map<String, Object> map);

    /**
     * Twin of queryMyDataList. A change to this endpoint's header, path or reply type has to be
     * made in both declarations for them to stay identical.
     */
    @Headers("BaseUrl: common")
    @POST("/package/queryDataList")
    Observable<BaseAck<List<CourseDataBean>>> queryDataList(@Body Map<String, Object> map);


    /**
     * Returns List<SinglePlanBean> from common /package/queryMySinglePackageList.
     */
    @Headers("BaseUrl: common")
    @POST("/package/queryMySinglePackageList")
    Observable<BaseAck<List<SinglePlanBean>>> queryMySinglePackageList(@Body Map<String, Object> map);

    /**
     * 查询题库概览统计
     * @param map
     * @return
     */
    @Headers("BaseUrl: crm-business")
    @POST("/order/queryUserOptionalStatistics")
    Observable<BaseAck<UserOptionalStatisticsBean>> queryUserOptionalStatistics(@Body Map<String, Object> map);

    /**
     * 查询每日学习数据
     * @param map
     * @return
     */
    @Headers("BaseUrl: common")
    @POST("/listStudy/queryDailyStudyData")
    Observable<BaseAck<List<DailyStudyDataBean>>> queryDailyStudyData(@Body Map<String, Object> map);

    /**
     * Returns List<SubjectBean> from common. It belongs to the /listStudy group of calls, all sent
     * with the common header.
     */
    @Headers("BaseUrl: common")
    @POST("/listStudy/queryUserSubjectList")
    Observable<BaseAck<List<SubjectBean>>> queryUserSubjectList(@Body Map<String, Object> map);

    /**
     * 获取当前学习计划
     * @param map
     * @return
     */
    @Headers("BaseUrl: common")
    @POST("/listStudy/queryTodayStudyTask")
    Observable<BaseAck<TaskDataBean>> queryTodayStudyTask(@Body Map<String, Object> map);

    /**
     * 获取本周学习计划
     * @param map
     * @return
     */
    @Headers("BaseUrl: common")
    @POST("/listStudy/queryAllStudyTask")
    Observable<BaseAck<WeekPlanDataBean>> queryAllStudyTask(@Body Map<String, Object> map);

    /**
     * Raw BaseAck reply that declares no task payload. A caller that needs the resulting task list
     * makes a separate query such as queryTodayStudyTask or queryAllStudyTask.
     */
    @Headers("BaseUrl: common")
    @POST("/listStudy/skipTask")
    Observable<BaseAck> skipTask(@Body Map<String, Object> map);

    /**
     * Like skipTask, returns only a raw BaseAck, so any new task has to be fetched through one of
     * the /listStudy query calls.
     */
    @Headers("BaseUrl: common")
    @POST("/listStudy/getNewTask")
    Observable<BaseAck> getNewTask(@Body Map<String, Object> map);

    /**
     * Returns a TaskMaterialDataBean object from common /listStudy/queryTaskMaterialList.
     */
    @Headers("BaseUrl: common")
    @POST("/listStudy/queryTaskMaterialList")
    Observable<BaseAck<TaskMaterialDataBean>> queryTaskMaterialList(@Body Map<String, Object> map);

    /**
     * Reads the StudyDurationConfigBean. setStudyDurationConfig below writes to the same
     * /listStudy group.
     */
    @Headers("BaseUrl: common")
    @POST("/listStudy/queryStudyDurationConfig")
    Observable<BaseAck<StudyDurationConfigBean>> queryStudyDurationConfig(@Body Map<String, Object> map);

    /**
     * Returns a raw BaseAck. To see the stored StudyDurationConfigBean after a write, the caller
     * calls queryStudyDurationConfig again.
     */
    @Headers("BaseUrl: common")
    @POST("/listStudy/setStudyDurationConfig")
    Observable<BaseAck> setStudyDurationConfig(@Body Map<String, Object> map);

    /**
     * 查询往期学习任务列表
     * @param map
     * @return
     */
    @Headers("BaseUrl: common")
    @POST("/listStudy/queryHistoryStudyTask")
    Observable<BaseAck<List<TaskBean>>> queryHistoryStudyTask(@Body Map<String, Object> map);

    /**
     * 查询AI商品是否准备开通
     * @param map
     * @return
     */
    @Headers("BaseUrl: common")
    @POST("/listStudy/queryListStudyInfoByPackageCode")
    Observable<BaseAck<AiOpenStatusBean>> queryListStudyInfoByPackageCode(@Body Map<String, Object> map);

    /**
     * Returns List<TaskBean>, the same element type as queryHistoryStudyTask, so progress rows and
     * history rows share one model.
     */
    @Headers("BaseUrl: common")
    @POST("/listStudy/queryTaskLearnProgress")
    Observable<BaseAck<List<TaskBean>>> queryTaskLearnProgress(@Body Map<String, Object> map);

    /**
     * Returns a WeekPlanDataBean, as queryAllStudyTask does, but from
     * /listStudy/queryAllTaskLearnProgress.
     */
    @Headers("BaseUrl: common")
    @POST("/listStudy/queryAllTaskLearnProgress")
    Observable<BaseAck<WeekPlanDataBean>> queryAllTaskLearnProgress(@Body Map<String, Object> map);

    /**
     * Returns List<TaskLiveBean> from common /listStudy/queryRecentLiveList.
     */
    @Headers("BaseUrl: common")
    @POST("/listStudy/queryRecentLiveList")
    Observable<BaseAck<List<TaskLiveBean>>> queryRecentLiveList(@Body Map<String, Object> map);

    /**
     * 根据订单查询课程到期时间
     * @param map
     * @return
     */
    @Headers("BaseUrl:crm-business")
    @POST("/order/queryUserOptionalProductEffectiveTime")
    Observable<BaseAck<EffectiveTimeBean>> queryUserOptionalProductEffectiveTime(@Body TreeMap<String, Object> map);

    /**
     * Returns List<PackageBean> from common /package/getGeneralPackageList.
     */
    @Headers("BaseUrl: common")
    @POST("/package/getGeneralPackageList")
    Observable<BaseAck<List<PackageBean>>> getGeneralPackageList(@Body Map<String, Object> map);

    /**
     * Reads a UserProductSelectedBean from crm-business. saveUserOptionalProductSelected writes to
     * the same group, and queryUserProductCanSelectedList lists SelectProductBean entries there.
     */
    @Headers("BaseUrl:crm-business")
    @POST("/order/queryUserProductSelectedList")
    Observable<BaseAck<UserProductSelectedBean>> queryUserProductSelectedList(@Body Map<String, Object> map);

    /**
     * Raw BaseAck reply. The saved selection is not echoed back as a typed payload, so
     * queryUserProductSelectedList reads it again.
     */
    @Headers("BaseUrl: crm-business")
    @POST("/order/saveUserOptionalProductSelected")
    Observable<BaseAck> saveUserOptionalProductSelected(@Body Map<String, Object> map);

    /**
     * 根据系统课程获取自增课程
     *
     * crm-business
     * /order/queryUserProductCanSelectedList
     *
     * @param map
     * @return
     */
    @Headers("BaseUrl:crm-business")
    @POST("/order/queryUserProductCanSelectedList")
    Observable<BaseAck<List<SelectProductBean>>> queryUserProductCanSelectedList(@Body Map<String, Object> map);

    /**
     * 获取当前默认地址
     *
     * users-business
     * /userAddress/queryDefaultAddress
     *
     * @param map
     * @return
     */
    @Headers("BaseUrl: users-business")
    @POST("/userAddress/queryDefaultAddress")
    Observable<BaseAck<AddressDetailBean>> getDefaultAddress(@Body Map<String, Object> map);

    /**
     * 批量查询学习记录
     *
     * learn-business
     * /learnCenter/queryStudyRecord
     *
     * @param map
     * @return
     */
    @Headers("BaseUrl: learn-business")
    @POST("/learnCenter/queryStudyRecord")
    Observable<BaseAck<List<TrajectoryBean>>> batchQueryStudyRecord(@Body Map<String, Object> map);

    /**
     * 根据订单code发起支付
     *
     * common
     * /pay/requestPayment
     *
     * @param map
     * @return
     */
    @Headers("BaseUrl: common")
    @POST("/pay/requestPayment")
    Observable<BaseAck<JSONObject>> requestPayment(@Body Map<String, Object> map);

    /**
     * 查询商品学习进度
     *
     * crm-business
     * /order/queryProductLearnProgress
     *
     * @param map
     * @return
     */
    @Headers("BaseUrl: crm-business")
    @POST("/order/queryProductLearnProgress")
    Observable<BaseAck<ProductLearnProgressBean>> queryProductLearnProgress(@Body Map<String, Object> map);

    /**
     * 获取学习进度
     *
     * learn-business
     * /learnCenter/getMyLearnProgress
     *
     * @param map
     * @return
     */
    @Headers("BaseUrl: learn-business")
    @POST("/learnCenter/getMyLearnProgress")
    Observable<BaseAck<CourseLearnProgress>> getCourseLearnProgress(@Body Map<String, Object> map);

    /**
     * 获取当前M日学习报告的数量内容
     *
     * learn-business
     * /learnCenter/queryUserDailyLearnStatistics
     *
     * @param map
     * @return
     */
    @Headers("BaseUrl: learn-business")
    @POST("/learnCenter/queryUserDailyLearnStatistics")
    Observable<BaseAck<LearnStatisticsBean>> queryUserDailyLearnStatistics(@Body Map<String, Object> map);

    /**
     * 获取学习报告详情
     *
     * learn-business
     * /learnCenter/queryUserReport
     *
     * @param map
     * @return
     */
    @Headers("BaseUrl: learn-business")
    @POST("/learnCenter/queryUserReport")
    Observable<BaseAck<StudyReportBean>> queryUserPackageReport(@Body Map<String, Object> map);

    /**
     * 获取最近学习记录
     *
     * learn-business
     * /learnCenter/queryRecentCourseLearnRecord
     *
     * @param map
     * @return
     */
    @Headers("BaseUrl: learn-business")
    @POST("/learnCenter/queryRecentCourseLearnRecord")
    Observable<BaseAck<RecentLearnRecordDataBean>> queryRecentCourseLearnRecord(@Body Map<String, Object> map);

    /**
     * 获取当前直播课表
     *
     * common
     * /package/queryPackageLivingCourseList
     *
     * @param map
     * @return
     */
    @Headers("BaseUrl: common")
    @POST("/package/queryPackageLivingCourseList")
    Observable<BaseAck<Map<String, List<CalendarDataBean>>>> getCalendarLiveList(@Body Map<String, Object> map);

    /**
     * 获取题库统计时间
     *
     * common
     * /package/querySnapshotTime
     *
     * @param map
     * @return
     */
    @Headers("BaseUrl: common")
    @POST("/package/querySnapshotTime")
    Observable<BaseAck<List<Map<String, Object>>>> querySnapshotTime(@Body Map<String, Object> map);
    /**
     * 查询标签版商品分组列表
     *
     * common
     * /product/queryProductGroupList
     *
     * @param map
     * @return
     */
    @Headers("BaseUrl: common")
    @POST("/product/queryProductGroupList")
    Observable<BaseAck<ProductGroupListBean>> queryProductGroupList(@Body Map<String, Object> map);

    /**
     * 查询开通商品分组列表
     *
     * common
     * /product/queryProductListByDirectory
     *
     * @param map
     * @return
     */
    @Headers("BaseUrl: common")
    @POST("/product/queryProductListByDirectory")
    Observable<BaseAck<ProductGroupListBean>> queryProductListByDirectory(@Body Map<String, Object> map);

    /**
     * Returns ProductGroupListBean, the same type as queryProductGroupList and
     * queryProductListByDirectory, so all three product group calls share one model.
     */
    @Headers("BaseUrl: common")
    @POST("/product/queryChapterProductList")
    Observable<BaseAck<ProductGroupListBean>> queryChapterProductList(@Body Map<String, Object> map);

    /**
     * Same header, same path and same List<CourseLiveBean> reply as queryLiveCourseList below, so
     * the two declarations send identical requests.
     */
    @Headers("BaseUrl: common")
    @POST("/package/queryLiveCourseList")
    Observable<BaseAck<List<CourseLiveBean>>> queryMyLiveCourseList(@Body Map<String, Object> map);

    /**
     * The Map<String, String> payload is read by key, as with contractPreview. A key missing from
     * the reply yields null from Map.get.
     */
    @Headers("BaseUrl: crm-business")
    @POST("/signonline/onesign")
    Observable<BaseAck<Map<String, String>>> onesign(@Body Map<String, Object> map);

    /**
     * The payload is a boxed Boolean, as with judgePromoter. A null value throws a
     * NullPointerException if it is auto-unboxed.
     */
    @Headers("BaseUrl: common")
    @POST("/package/queryMaterialPurchase")
    Observable<BaseAck<Boolean>> queryMaterialPurchase(@Body Map<String, Object> map);

    /**
     * Returns List<CourseValidCheckBean> from common /package/courseValidCheck.
     */
    @Headers("BaseUrl: common")
    @POST("/package/courseValidCheck")
    Observable<BaseAck<List<CourseValidCheckBean>>> courseValidCheck(@Body Map<String, Object> map);

    //----------------------------------------------直播课-----------------------------------------
    @Headers("BaseUrl: common")
    @POST("/package/queryLiveCourseList")
    Observable<BaseAck<List<CourseLiveBean>>> queryLiveCourseList(@Body Map<String, Object> map);

    /**
     * Returns a CourseLiveDetailBean from /course/queryLiveCourseDetail. queryHomeLiveCourseDetail
     * below uses a /home path and a different type.
     */
    @Headers("BaseUrl: common")
    @POST("/course/queryLiveCourseDetail")
    Observable<BaseAck<CourseLiveDetailBean>> queryLiveCourseDetail(@Body Map<String, Object> map);

    /**
     * Returns a CourseLiveOpenDetailBean, a different model from queryLiveCourseDetail's
     * CourseLiveDetailBean, even though both are sent with the common header.
     */
    @Headers("BaseUrl: common")
    @POST("/home/queryHomeLiveCourseDetail")
    Observable<BaseAck<CourseLiveOpenDetailBean>> queryHomeLiveCourseDetail(@Body Map<String, Object> map);

    /**
     * Posts to /course/queryDownloadVideoCourse. It returns the same List<ResourceListBean> as
     * getCourseLiveWareList, which uses /course/queryDownloadLiveCourse.
     */
    @Headers("BaseUrl: common")
    @POST("/course/queryDownloadVideoCourse")
    Observable<BaseAck<List<ResourceListBean>>> getCourseRecordedWareList(@Body Map<String, Object> map);

    /**
     * Paired with getCourseRecordedWareList; only the path differs. Both parse their replies into
     * ResourceListBean lists.
     */
    @Headers("BaseUrl: common")
    @POST("/course/queryDownloadLiveCourse")
    Observable<BaseAck<List<ResourceListBean>>> getCourseLiveWareList(@Body Map<String, Object> map);

    /**
     * Returns a StudyRecordDataBean from common /course/getMyLectureRecord.
     */
    @Headers("BaseUrl: common")
    @POST("/course/getMyLectureRecord")
    Observable<BaseAck<StudyRecordDataBean>> getMyLectureRecord(@Body Map<String, Object> map);

    /**
     * Declares the same StudyRecordDataBean payload as getMyLectureRecord, so the delete reply is
     * parsed with the same shape as a read.
     */
    @Headers("BaseUrl: common")
    @POST("/course/lectureRecord/delete")
    Observable<BaseAck<StudyRecordDataBean>> deleteMyLectureRecord(@Body Map<String, Object> map);

    /**
     * The Java name is queryMoreOpenCourse, but the method posts to /course/queryFreeCourseList.
     * The reply is a single OpenCourseExtendBean object.
     */
    @Headers("BaseUrl: common")
    @POST("/course/queryFreeCourseList")
    Observable<BaseAck<OpenCourseExtendBean>> queryMoreOpenCourse(@Body Map<String, Object> map);

    /**
     * The Java name is queryRecordCourseDetail, but the method posts to
     * /course/queryVideoCourseDetail and returns an OpenCourseRecordDetailBean.
     */
    @Headers("BaseUrl: common")
    @POST("/course/queryVideoCourseDetail")
    Observable<BaseAck<OpenCourseRecordDetailBean>> queryRecordCourseDetail(@Body Map<String, Object> map);

    /**
     * Returns a plain List<OpenCourseBean>, not a wrapper object like OpenCourseExtendBean.
     */
    @Headers("BaseUrl: common")
    @POST("/course/queryLiveCourseListNoPage")
    Observable<BaseAck<List<OpenCourseBean>>> queryLiveCourseListNoPage(@Body Map<String, Object> map);

    /**
     * Returns StudyReportBean, the third method to do so after queryUserReport and
     * queryUserPackageReport, here from /package/getGeneralLearnProcess on common.
     */
    @Headers("BaseUrl: common")
    @POST("/package/getGeneralLearnProcess")
    Observable<BaseAck<StudyReportBean>> getGeneralLearnProcess(@Body Map<String, Object> map);

    /**
     * The path is under /learnCenter but the header is common. Other /learnCenter calls such as
     * getCourseLearnProgress use learn-business, so the path prefix alone does not tell which
     * group a call targets.
     */
    @Headers("BaseUrl: common")
    @POST("/learnCenter/queryMyCourseProcessList")
    Observable<BaseAck<List<MyCourseProcessBean>>> queryMyCourseProcessList(@Body Map<String, Object> map);

    /**
     * Returns a LearnProgress from common. getCourseLearnProgress returns a different type,
     * CourseLearnProgress, from learn-business.
     */
    @Headers("BaseUrl: common")
    @POST("/learnCenter/getMyResourceLearnProgress")
    Observable<BaseAck<LearnProgress>> getResourceLearnProgress(@Body Map<String, Object> map);

    /**
     * 查询图谱我的排名
     *
     * common
     * /learnCenter/getMyPackageLearnsRank
     *
     * @param map
     * @return
     */
    @Headers("BaseUrl: common")
    @POST("learnCenter/getMyPackageLearnsRank")
    Observable<BaseAck<ARankBean.ListBean>> getMyPackageLearnsRank(@Body Map<String, Object> map);

    /**
     * 查询图谱整体学习排行榜
     *
     * common
     * /learnCenter/queryPackageLearnsRank
     *
     * @param map
     * @return
     */
    @Headers("BaseUrl: common")
    @POST("learnCenter/queryPackageLearnsRank")
    Observable<BaseAck<ARankBean>> queryPackageLearnsRank(@Body Map<String, Object> map);
}
