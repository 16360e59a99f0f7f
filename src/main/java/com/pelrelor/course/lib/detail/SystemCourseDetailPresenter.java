/*
 * Drives a system course detail screen: it loads the course detail over the network, fills the
 * view with it, works out package prices, and builds the order bean when the user buys.
 * querySystemCourseDetail has to succeed first. getLowestPricePackage, getBuyPackageList and
 * goToBuy read the courseDetailDataBean field it stores, and goToBuy also uses the server clock
 * offset it records. A separate chain, queryActivityList followed by judgePromoter, fetches the
 * first promoter activity and, if the user is a promoter, fills the share tag returned by
 * getPromoterShareTag. Requests run on the IO scheduler and their results are handled on the
 * Android main thread. The remaining methods send analytics events built from the detail and the
 * package prices.
 */
package com.pelrelor.course.lib.detail;

import com.alibaba.android.arouter.launcher.ARouter;
import com.pelrelor.common.ui.lib.base.BaseActivity;
import com.pelrelor.common.ui.lib.base.BaseApplication;
import com.pelrelor.common.ui.lib.base.BasePresenter;
import com.pelrelor.common.ui.lib.bean.CourseDiscountBean;
import com.pelrelor.common.ui.lib.bean.PromoterActivityBean;
import com.pelrelor.common.ui.lib.http.CustomObserver;
import com.pelrelor.common.ui.lib.http.http.BaseAck;
import com.pelrelor.common.ui.lib.http.util.SPUtils;
import com.pelrelor.common.ui.lib.provide.interceptor.LoginNavigationCallbackImpl;
import com.pelrelor.common.ui.lib.statistics.AnalysysUtils;
import com.pelrelor.common.ui.lib.util.ApplicationUtils;
import com.pelrelor.common.ui.lib.util.PriceUtils;
import com.pelrelor.common.ui.lib.util.ScreenUtils;
import com.pelrelor.common.ui.lib.util.TimeUtils;
import com.pelrelor.common.ui.lib.util.image.ImageLoadUtils;
import com.pelrelor.common.ui.lib.widget.toast.Toasty;
import com.pelrelor.course.lib.CourseBiz;
import com.pelrelor.course.lib.R;
import com.pelrelor.course.lib.bean.ChildPackageDataBean;
import com.pelrelor.course.lib.bean.CourseDetailDataBean;
import com.pelrelor.course.lib.bean.PackageDataAdaptedBean;
import com.pelrelor.course.lib.bean.PackageDataBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class SystemCourseDetailPresenter extends BasePresenter<CourseBiz, SystemCourseDetailView> {
    /**
     * Holds the last detail returned with code 1 and stays null until then, or when that data was
     * null; getLowestPricePackage and getBuyPackageList dereference it without a null check, while
     * goToBuy returns early when it is null.
     */
    public CourseDetailDataBean courseDetailDataBean;
    /**
     * Server clock minus device clock in milliseconds; adding it to System.currentTimeMillis()
     * estimates the server's current time. Example: server nowTime 1,005,000 with device time
     * 1,000,000 gives 5,000, so a later device time of 1,060,000 becomes 1,065,000 in goToBuy.
     */
    private long timeIntervel;
    /**
     * Empty until judgePromoter confirms the user is a promoter, so getPromoterShareTag returns an
     * empty string for everyone else.
     */
    private String promoterShareTag = "";
    /**
     * Stays -1 until queryActivityList finds an activity; judgePromoter sends whatever value is
     * current, so calling it directly before that sends -1.
     */
    private int activityId = -1;

    public SystemCourseDetailPresenter(SystemCourseDetailView view) {
        super(view);
    }

    /**
     * Returns 0 until a detail has loaded successfully.
     */
    public long getTimeIntervel() {
        return timeIntervel;
    }

    /**
     * 查看体系课详情
     */
    public void querySystemCourseDetail(String collectionCode) {
        // Both onFailure and onSuccess dismiss the loading dialog, so every finished request
        // closes it.
        view.showLoadingDialog();
        TreeMap<String, Object> mapParams = new TreeMap<>();
        mapParams.put("collectionCode", collectionCode);
        // The token and identification are added only for a known user; otherwise the request
        // carries just collectionCode.
        if (userBean != null) {
            mapParams.put("userToken", userBean.getUserToken());
            mapParams.put("userIdentification", userBean.getUserIdentification());
        }

        biz.querySystemDetailExtend(mapParams)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CustomObserver<BaseAck<CourseDetailDataBean>>(this) {
                    @Override
                    public void onFailure(int what, String e) {
                        view.showNoNetwork();
                        view.dismissLoadingDialog();
                    }

                    @Override
                    public void onSuccess(BaseAck<CourseDetailDataBean> responseBody) {
                        view.dismissLoadingDialog();
                        view.hiddenNoNetwork();
                        // Only code 1 counts as success; any other code shows the server message
                        // as a toast plus the no-network state. With code 1 but null data, the
                        // field becomes null and nothing is rendered, although the no-network view
                        // has already been hidden.
                        if (responseBody.getCode() == 1) {
                            // This must be assigned before getLowestPricePackage runs, because
                            // that method reads the field rather than taking the response as an
                            // argument.
                            courseDetailDataBean = responseBody.getData();
                            if (courseDetailDataBean != null) {
                                //显示详情
                                view.showCourseDetail(courseDetailDataBean);
                                //设置价格
                                PackageDataBean packageBean = getLowestPricePackage();
                                // A null or empty package list gives null here, so neither the
                                // price nor the countdown is shown. Otherwise both come from the
                                // same cheapest package, whose discount model may itself be null.
                                if (packageBean != null) {
                                    String price = PriceUtils.removeFormatZeroAndDot(getPackageFinalPrice(packageBean));
                                    view.showPrice(price);
                                    //显示倒计时
                                    view.showDiscountCountdownTime(packageBean.getDiscountModel());
                                }
                                //计算时间差
                                timeIntervel = courseDetailDataBean.getNowTime() - System.currentTimeMillis();
                                //显示详情图片
                                ImageLoadUtils.getInstance().loadCornerImage(courseDetailDataBean.getImageUrl(), R.drawable.xt_class_bannerdefault, R.drawable.xt_class_detailpic, ScreenUtils.dp2px(0), view.getIvCourseDetailTop());
                                //显示课程名称
                                view.getTvCourseDetailName().setText(courseDetailDataBean.getName());
                                //选套餐标题显示课程名称
                                view.getChoosePackageDialog().setTitle(courseDetailDataBean.getName());
                                //课程有效期
                                if (courseDetailDataBean.getValidType() == 0) {
                                    view.getTvCoursePeriodValidity().setText(TimeUtils.timeToString(courseDetailDataBean.getEffectiveStart(), "yyyy.MM.dd") + "-" + TimeUtils.timeToString(courseDetailDataBean.getEffectiveEnd(), "yyyy.MM.dd"));
                                } else {
                                    view.getTvCoursePeriodValidity().setText("开课后" + courseDetailDataBean.getValidDay() + "天");
                                }
                                //特性标签
                                view.showFeatureLabels(courseDetailDataBean.getFeatureLabels());
                                //学习资料
                                view.showMaterialLabels(courseDetailDataBean.getElectronicDataLabels(), courseDetailDataBean.getPaperDataLabels());
                                //服务
                                view.showServiceLabels(courseDetailDataBean.getServiceLabels());
                                //显示协议
                                view.showProtocol(courseDetailDataBean.getValidType(), courseDetailDataBean.getFreeTimes(), courseDetailDataBean.getRelearningTreaty(), courseDetailDataBean.getCourseServicesType());
                                //是否显示试听
                                view.showHasAudition(courseDetailDataBean.getHasAudition());
                                //加载详情
                                view.getIntroduceFragment().setIntroduce(courseDetailDataBean.getDescription());
                                //老师
                                view.getTeacherListFragment().setTeachers(courseDetailDataBean.getTeacherModel());
                                //转换课程信息数据
                                convertPackageList(courseDetailDataBean.getPackageList());
                                //大纲
                                view.getOutLineFragment().setPackageOutlineList(courseDetailDataBean.getPackageOutlineList());
                                view.getOutLineFragment().showHasAudition(courseDetailDataBean.getHasAudition());
                            }
                        } else {
                            Toasty.warning(ApplicationUtils.getApp(), responseBody.getMessage()).show();
                            view.showNoNetwork();
                        }
                    }
                });
    }

    /**
     * 查询活动列表
     */
    public void queryActivityList() {
        // Login state comes from the shared preferences flag; when it is false no request is sent,
        // and activityId and the share tag keep their current values.
        if (!SPUtils.getInstance().getBoolean("sp_is_login")) {
            //未登录
            return;
        }

        // Asks for the first page of up to 10 activities of type 2; only the first entry's id is
        // used.
        TreeMap<String, Object> mapParams = getParamsTreeMap();
        mapParams.put("pageNum", 1);
        mapParams.put("pageSize", 10);
        mapParams.put("activityType", 2);
        biz.queryActivityList(mapParams)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CustomObserver<BaseAck<PromoterActivityBean>>(this) {
                    @Override
                    public void onFailure(int what, String e) {
                        view.showMessage(e);
                    }

                    @Override
                    public void onSuccess(BaseAck<PromoterActivityBean> responseBody) {
                        // Each link in the chain is null-checked, so an empty or incomplete
                        // response leaves activityId and the share tag unchanged.
                        if (responseBody != null && responseBody.getCode() == 1 && responseBody.getData() != null && responseBody.getData().getList() != null && responseBody.getData().getList().size() > 0) {
                            activityId = responseBody.getData().getList().get(0).getActivityId();

                            // Runs only after an activity id has been found, which chains the two
                            // requests.
                            judgePromoter();
                        }
                    }
                });
    }

    /**
     * 判断是否是推广人
     */
    public void judgePromoter() {
        // userBean is read after initUser(); if it is still null, no request is made and the share
        // tag stays as it was.
        initUser();
        TreeMap<String, Object> mapParams = getParamsTreeMap();
        if (userBean != null) {
            mapParams.put("userToken", userBean.getUserToken());
            mapParams.put("activityId", activityId);
            biz.judgePromoter(mapParams)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new CustomObserver<BaseAck<Boolean>>(this) {
                        @Override
                        public void onFailure(int what, String e) {
                            view.showMessage(e);
                        }

                        @Override
                        public void onSuccess(BaseAck<Boolean> responseBody) {
                            // Only a code 1 response whose data is true marks the user as a
                            // promoter; a false result does not reset a tag or icon set earlier.
                            if (responseBody != null && responseBody.getCode() == 1 && responseBody.getData()) {
                                //是推广人
                                promoterShareTag = "&pi=" + userBean.getUserId() + "&ai=" + activityId;

                                //设置图标
                                view.getImgToolbarRight().setImageResource(R.drawable.xt_promoter_share);
                            }
                        }
                    });
        }
    }

    public String getPromoterShareTag() {
        return promoterShareTag;
    }

    /**
     * 转换包数据
     *
     * @param packageList
     */
    public void convertPackageList(List<PackageDataBean> packageList) {
        // Types 1 and 3 go to the choose list and type 2 to the combo list; packages of any other
        // type reach neither. The outline entries are deduplicated by package code across
        // standalone packages and combo children, while the dialog lists keep every package.
        // Example: A (type 1) and B (type 2 with children A and C) give outline [A, C], choose [A]
        // and combo [B].
        List<PackageDataBean> choosePackageList = new ArrayList<>();
        List<PackageDataBean> comboPackageList = new ArrayList<>();
        List<PackageDataAdaptedBean> packageDataAdaptedBeans = new ArrayList<>();
        List<String> packageCodes = new ArrayList<>();
        // For a null or empty list the outline shows its no-data state, and the dialog still
        // receives two empty lists.
        if (packageList != null && packageList.size() > 0) {
            view.getOutLineFragment().hidenNoData();
            packageDataAdaptedBeans.clear();
            for (PackageDataBean packageDataBean : packageList) {
                if (packageDataBean.getPackageType() == 1 || packageDataBean.getPackageType() == 3) {
                    if (!packageCodes.contains(packageDataBean.getPackageCode())) {
                        packageDataAdaptedBeans.add(packageDataBean.getAdaptedPackage());
                        packageCodes.add(packageDataBean.getPackageCode());
                    }
                    choosePackageList.add(packageDataBean);
                } else if (packageDataBean.getPackageType() == 2) {
                    // Combo children only feed the outline list. The combo itself is added to
                    // comboPackageList even when it has no children.
                    List<ChildPackageDataBean> childPackageList = packageDataBean.getChildPackageList();
                    if (childPackageList != null && childPackageList.size() > 0) {
                        for (ChildPackageDataBean childPackageDataBean : childPackageList) {
                            if (!packageCodes.contains(childPackageDataBean.getPackageCode())) {
                                packageDataAdaptedBeans.add(childPackageDataBean.getAdaptedPackage());
                                packageCodes.add(childPackageDataBean.getPackageCode());
                            }
                        }
                    }
                    comboPackageList.add(packageDataBean);
                }
            }
            //加载大纲套餐数据
            view.getOutLineFragment().setAdaptedPackages(packageDataAdaptedBeans);
        } else {
            //显示暂无数据
            view.getOutLineFragment().showNoData();
        }

        //设置套餐数据 两种类型
        view.getChoosePackageDialog().setPackageList(choosePackageList, comboPackageList);
    }

    /**
     * 立即购买
     */
    public void goToBuy(List<PackageDataBean> buyPackageList) {
        // Does nothing before a detail has loaded; an empty selection only shows a toast asking
        // the user to pick a package.
        if (courseDetailDataBean == null) {
            return;
        }

        if (buyPackageList == null || buyPackageList.size() == 0) {
            Toasty.info(ApplicationUtils.getApp(), "请选择要购买的套餐").show();
            return;
        }

        // Writes the estimated server time onto the stored detail, where it persists, and then
        // copies it into the order bean, so the order carries server-relative time instead of the
        // raw device clock.
        courseDetailDataBean.setNowTime(System.currentTimeMillis() + timeIntervel);
        // Only the id, validity dates, name, nowTime, validDay, validType and the selected
        // packages go to the order page; every other detail field is left unset on the new bean.
        CourseDetailDataBean orderDetail = new CourseDetailDataBean();
        orderDetail.setId(courseDetailDataBean.getId());
        orderDetail.setEffectiveStart(courseDetailDataBean.getEffectiveStart());
        orderDetail.setEffectiveEnd(courseDetailDataBean.getEffectiveEnd());
        orderDetail.setName(courseDetailDataBean.getName());
        orderDetail.setNowTime(courseDetailDataBean.getNowTime());
        orderDetail.setValidDay(courseDetailDataBean.getValidDay());
        orderDetail.setValidType(courseDetailDataBean.getValidType());
        // The order bean gets its own list, not the caller's list object.
        ArrayList<PackageDataBean> packageListCopy = new ArrayList<>();
        packageListCopy.addAll(buyPackageList);
        orderDetail.setPackageList(packageListCopy);
        // Opens route /course/order_confirm with request code 100 and a login navigation callback;
        // the cast requires the view to be a BaseActivity.
        ARouter.getInstance().build("/course/order_confirm").withParcelable("CourseDetailDataBean", orderDetail).navigation((BaseActivity) view, 100, new LoginNavigationCallbackImpl());
    }

    /**
     * 获取选中的套餐
     */
    private ArrayList<PackageDataBean> getBuyPackageList(List<PackageDataAdaptedBean> packageDataAdaptedBeans) {
        // For each chosen adapted entry, collects every package in the loaded detail with a
        // matching code, following the order of the adapted list. Unchosen entries or a null
        // package list add nothing, and a code present twice in the detail is added twice.
        // courseDetailDataBean must be non-null.
        ArrayList<PackageDataBean> buyPackageList = new ArrayList<>();
        for (PackageDataAdaptedBean packageDataAdaptedBean : packageDataAdaptedBeans) {
            if (courseDetailDataBean.getPackageList() != null) {
                for (PackageDataBean packageDataBeanAll : courseDetailDataBean.getPackageList()) {
                    if (packageDataAdaptedBean.isChoose() && packageDataAdaptedBean.getPackageCode().equals(packageDataBeanAll.getPackageCode())) {
                        buyPackageList.add(packageDataBeanAll);
                    }
                }
            }
        }
        return buyPackageList;
    }

    /**
     * 获取最低价的套餐，用于显示最低价
     *
     * @return
     */
    public PackageDataBean getLowestPricePackage() {
        // The first package seeds the minimum and only a strictly lower price replaces it, so ties
        // keep the earlier package. Example: final prices 99, 79, 79 pick the second. Returns null
        // for a null or empty list; the field itself must be non-null.
        PackageDataBean finalPackage = null;
        List<PackageDataBean> packageList = courseDetailDataBean.getPackageList();
        if (packageList != null && packageList.size() > 0) {
            PackageDataBean addPackage = packageList.get(0);
            finalPackage = addPackage;
            float finalPrice = getPackageFinalPrice(addPackage);
            for (PackageDataBean packageDataBean : packageList) {
                float newPrice = getPackageFinalPrice(packageDataBean);
                if (newPrice < finalPrice) {
                    finalPrice = newPrice;
                    finalPackage = packageDataBean;
                }
            }
        }

        return finalPackage;
    }

    /**
     * 获取套餐最终价格
     *
     * @param packageBean
     * @return
     */
    public float getPackageFinalPrice(PackageDataBean packageBean) {
        // Returns the stored amount divided by 100. A discount applies only while the device time
        // lies within beginTime to endTime, both ends inclusive. This check uses the plain device
        // clock, not timeIntervel.
        float finalPrice;
        if (packageBean.getDiscountModel() != null) {
            CourseDiscountBean discountModelBean = packageBean.getDiscountModel();
            long endTime = discountModelBean.getEndTime();
            long startTime = discountModelBean.getBeginTime();
            long dangqianTime = System.currentTimeMillis();
            if (dangqianTime < startTime || dangqianTime > endTime) {
                //没有活动
                finalPrice = packageBean.getOriginalPrice();
            } else {
                finalPrice = packageBean.getOriginalPrice();
                // Type 1 multiplies by discount/10: original 19900 with discount 8 gives 15920,
                // returned as 159.2. Type 2 subtracts discountPrice: 19900 minus 5000 returns
                // 149.0. Any other type inside the window keeps the original price.
                if (discountModelBean.getType() == 1) {
                    //折扣
                    float discount = discountModelBean.getDiscount();
                    finalPrice = packageBean.getOriginalPrice() * discount / 10;
                } else if (discountModelBean.getType() == 2) {
                    //减免
                    float discountPrice = discountModelBean.getDiscountPrice();
                    finalPrice = packageBean.getOriginalPrice() - discountPrice;
                }

                // The active-discount branch divides here and returns early, so the shared
                // division below is not applied a second time. Only this branch floors at 0: 3000
                // minus 5000 returns 0.
                finalPrice = finalPrice / 100;

                //优惠后价格不低于0
                return !(finalPrice <= 0) ? finalPrice : 0;
            }
        } else {
            // Without a discount model the original price is only scaled by 100.
            finalPrice = packageBean.getOriginalPrice();
        }

        finalPrice = finalPrice / 100;
        return finalPrice;
    }

    /**
     * 商品详情页埋点
     */
    public void coursePagePoint(CourseDetailDataBean courseDetailDataBean, int clickType) {
        // Course fields come from the passed detail, but the package and prices come from
        // getLowestPricePackage, which reads the field. A null detail still sends the event, with
        // only btn_name for types 2 and 3.
        Map<String, Object> pointMap = new HashMap<>();
        if (courseDetailDataBean != null) {
            pointMap.put("item_id", "" + courseDetailDataBean.getId());
            pointMap.put("item_name", courseDetailDataBean.getName());
            pointMap.put("program_first_category", SPUtils.getInstance().getString("key_category_code"));
            pointMap.put("program_second_category", SPUtils.getInstance().getString("key_project_code"));
            pointMap.put("set_start_date", TimeUtils.pointTimeToString(courseDetailDataBean.getEffectiveStart()));
            pointMap.put("set_end_date", TimeUtils.pointTimeToString(courseDetailDataBean.getEffectiveEnd()));
            PackageDataBean packageDataBean = getLowestPricePackage();
            if (packageDataBean != null) {
                pointMap.put("set_id", packageDataBean.getPackageCode());
                pointMap.put("set_name", packageDataBean.getPackageName());
                pointMap.put("single_or_all", packageDataBean.getPackageTypeDesc());
                // Dividing by 100f puts the original price on the same scale as
                // getPackageFinalPrice. Example: 19900 with discount 8 gives 199.0 minus 159.2, so
                // 39.8 is sent as set_discount_price.
                float originalPrice = packageDataBean.getOriginalPrice() / 100f;
                float finalPrice = getPackageFinalPrice(packageDataBean);
                float discountPrice = originalPrice - finalPrice;
                pointMap.put("set_original_cost", originalPrice);
                pointMap.put("set_current_price", finalPrice);
                pointMap.put("set_discount_price", discountPrice);
            }
        }

        // Types 2 and 3 send the same event name and are told apart only by btn_name; any other
        // clickType tracks nothing.
        switch (clickType) {
            case 1:
                //浏览商品详情页
                AnalysysUtils.track(BaseApplication.getInstance(), "view_item_detail", pointMap);
                break;
            case 2:
                //立即购买点击
                pointMap.put("btn_name", "立即购买");
                AnalysysUtils.track(BaseApplication.getInstance(), "click_consultation_btn", pointMap);
                break;
            case 3:
                //课程咨询点击
                pointMap.put("btn_name", "课程咨询");
                AnalysysUtils.track(BaseApplication.getInstance(), "click_consultation_btn", pointMap);
                break;
        }
    }

    /**
     * 确认设置
     *
     * @param courseObjectCode
     * @param courseObjectName
     */
    public void confirmSetPoint(String courseObjectCode, String courseObjectName) {
        // Sends one confirm_set event with the given code and name, without checking either for
        // null.
        Map<String, Object> pointMap = new HashMap<>();
        pointMap.put("item_id", courseObjectCode);
        pointMap.put("item_name", courseObjectName);
        AnalysysUtils.track(BaseApplication.getInstance(), "confirm_set", pointMap);
    }

    /**
     * 确认设置列表
     */
    public void confirmSetListPoint(CourseDetailDataBean courseDetailDataBean, List<PackageDataBean> buyPackageList) {
        // Sends one confirm_set_detail event per selected package and nothing when the detail is
        // null or the list is empty.
        Map<String, Object> pointMap = new HashMap<>();
        if (courseDetailDataBean != null && buyPackageList != null && buyPackageList.size() > 0) {
            int size = buyPackageList.size();
            // The same map is reused on every pass and the course fields are rewritten each time,
            // so a null entry is tracked with the set_ values left from the previous package.
            for (int i = 0; i < size; i++) {
                pointMap.put("item_id", "" + courseDetailDataBean.getId());
                pointMap.put("item_name", courseDetailDataBean.getName());
                pointMap.put("program_first_category", SPUtils.getInstance().getString("key_category_code"));
                pointMap.put("program_second_category", SPUtils.getInstance().getString("key_project_code"));
                pointMap.put("set_start_date", TimeUtils.pointTimeToString(courseDetailDataBean.getEffectiveStart()));
                pointMap.put("set_end_date", TimeUtils.pointTimeToString(courseDetailDataBean.getEffectiveEnd()));
                PackageDataBean packageDataBean = buyPackageList.get(i);
                if (packageDataBean != null) {
                    pointMap.put("set_id", packageDataBean.getPackageCode());
                    pointMap.put("set_name", packageDataBean.getPackageName());
                    pointMap.put("single_or_all", packageDataBean.getPackageTypeDesc());
                    float originalPrice = packageDataBean.getOriginalPrice() / 100f;
                    float finalPrice = getPackageFinalPrice(packageDataBean);
                    float discountPrice = originalPrice - finalPrice;
                    pointMap.put("set_original_cost", originalPrice);
                    pointMap.put("set_current_price", finalPrice);
                    pointMap.put("set_discount_price", discountPrice);
                }

                //确认设置列表
                AnalysysUtils.track(BaseApplication.getInstance(), "confirm_set_detail", pointMap);
            }
        }
    }

    /**
     * 课程详情页分享
     *
     * @param courseDetailDataBean
     */
    public void sharePoint(CourseDetailDataBean courseDetailDataBean) {
        // Nothing is sent for a null detail; the share method and the content type are fixed
        // values.
        if (courseDetailDataBean != null) {
            Map<String, Object> pointMap = new HashMap<>();
            pointMap.put("share_method", "微信");//分享方式
            pointMap.put("type", "商品");//分享的类型（商品，直播，点播）
            pointMap.put("item_id", "" + courseDetailDataBean.getId());
            pointMap.put("item_name", courseDetailDataBean.getName());
            pointMap.put("program_first_category", SPUtils.getInstance().getString("key_category_code"));
            pointMap.put("program_second_category", SPUtils.getInstance().getString("key_project_code"));
            AnalysysUtils.track(BaseApplication.getInstance(), "$share", pointMap);
        }
    }
}
