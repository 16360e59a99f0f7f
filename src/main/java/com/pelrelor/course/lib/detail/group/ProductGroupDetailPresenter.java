/*
 * Loads one product group's detail, fills the detail screen and its product picker, and prices the
 * cheapest product with the best available coupon. Every request runs on the io scheduler and is
 * handled on the main thread. queryProductGroupDetail stores productGroupBean, and the pricing,
 * buying, contract and analytics methods read it afterwards. It then starts the coupon query,
 * which stores couponsBeans and reprices the bottom bar. getChoosedFinalTotalPrice records
 * currentCouponsBean as a side effect, and goToBuy claims that coupon. queryActivityList chains
 * into judgePromoter, which sets the share tag and the toolbar icon.
 */
package com.pelrelor.course.lib.detail.group;

import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.pelrelor.common.ui.lib.base.BaseActivity;
import com.pelrelor.common.ui.lib.base.BaseApplication;
import com.pelrelor.common.ui.lib.base.BasePresenter;
import com.pelrelor.common.ui.lib.bean.PromoterActivityBean;
import com.pelrelor.common.ui.lib.enu.ShareDataTypeEnum;
import com.pelrelor.common.ui.lib.http.CustomObserver;
import com.pelrelor.common.ui.lib.http.http.BaseAck;
import com.pelrelor.common.ui.lib.http.util.SPUtils;
import com.pelrelor.common.ui.lib.provide.interceptor.LoginNavigationCallbackImpl;
import com.pelrelor.common.ui.lib.statistics.AnalysysUtils;
import com.pelrelor.common.ui.lib.util.ApplicationUtils;
import com.pelrelor.common.ui.lib.util.PriceUtils;
import com.pelrelor.common.ui.lib.util.ScreenUtils;
import com.pelrelor.common.ui.lib.util.StringUtils;
import com.pelrelor.common.ui.lib.util.TimeUtils;
import com.pelrelor.common.ui.lib.util.image.ImageLoadUtils;
import com.pelrelor.common.ui.lib.widget.toast.Toasty;
import com.pelrelor.course.lib.CourseBiz;
import com.pelrelor.course.lib.R;
import com.pelrelor.course.lib.bean.PackageDataAdaptedBean;
import com.pelrelor.course.lib.bean.PackageDataBean;
import com.pelrelor.course.lib.bean.ProductBean;
import com.pelrelor.course.lib.bean.ProductGroupBean;
import com.pelrelor.course.lib.coupons.CouponsBean;
import com.pelrelor.course.lib.detail.ProductUtil;
import com.pelrelor.course.lib.detail.ProductsFinalPriceBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * 课程套餐详情页面
 */
public class ProductGroupDetailPresenter extends BasePresenter<CourseBiz, IProductGroupDetailView> {
    /**
     * Set only by a detail reply with code 1 and kept across later failed loads. goToBuy returns
     * early while it is null, but getLowestSalePriceProduct reads its product list without a
     * check.
     */
    public ProductGroupBean productGroupBean;//套餐详情
    /**
     * Remembered here so that receiveCoupons can refresh the coupon list for the same group after
     * a successful claim.
     */
    String productGroupCode;
    //优惠券信息
    List<CouponsBean> couponsBeans = null;
    private long timeIntervel;
    /**
     * Stays empty until judgePromoter gets a true answer; it then holds the user id and activity
     * id fragment returned by getPromoterShareTag.
     */
    private String promoterShareTag = "";
    /**
     * Holds -1 until queryActivityList finds an activity; judgePromoter sends whatever value this
     * holds when it is called.
     */
    private int activityId = -1;
    /**
     * The best coupon picked by the most recent getChoosedFinalTotalPrice call, so it follows
     * whichever product selection was priced last, not necessarily the one being bought.
     */
    private CouponsBean currentCouponsBean;

    /**
     * Rebuilt from the product codes of the group's product list on each detail load that has
     * products; it keeps its previous contents when the list is empty.
     */
    private List<String> allProductCodes;

    /**
     * view, biz and userBean are not declared in this class; they are inherited along with the
     * view passed up here.
     */
    public ProductGroupDetailPresenter(IProductGroupDetailView productGroupDetailView) {
        super(productGroupDetailView);
    }

    public long getTimeIntervel() {
        return timeIntervel;
    }

    /**
     * 获取分销计划id
     */
    public void queryActivityList() {
        // Reads the stored login flag. Without a login, both the activity lookup and the promoter
        // check it chains into are skipped.
        boolean state = SPUtils.getInstance().getBoolean("sp_is_login");
        if (!state) {
            return;
        }
        // Requests only the first page of up to 10 activities of type 2, and only the first
        // entry's id is used.
        TreeMap<String, Object> params = this.getParamsTreeMap();
        params.put("pageNum", 1);
        params.put("pageSize", 10);
        params.put("activityType", 2);
        biz.queryActivityList(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CustomObserver<BaseAck<PromoterActivityBean>>(this) {
                    @Override
                    public void onFailure(int code, String msg) {
                        view.showMessage(msg);
                    }

                    @Override
                    public void onSuccess(BaseAck<PromoterActivityBean> response) {
                        // Code 1 is the success path. Any other code, or an empty or missing list,
                        // leaves activityId unchanged and skips the promoter check.
                        if (response != null && response.getCode() == 1) {
                            if (response.getData() != null && response.getData().getList() != null && response.getData().getList().size() > 0) {
                                activityId = response.getData().getList().get(0).getActivityId();
                                // Chained from here so that this promoter check runs with the
                                // activity id that was just found rather than the -1 default.
                                judgePromoter();
                            }
                        }
                    }
                });
    }

    /**
     * 课程详情
     */
    public void queryProductGroupDetail(String productGroupCode) {
        // Stored before the request, so coupon refreshes use this code even if the detail request
        // then fails.
        this.productGroupCode = productGroupCode;
        view.showLoadingDialog();
        // Built fresh instead of through getParamsTreeMap. User fields are added only when
        // userBean is present, so the request is still sent without a user.
        TreeMap<String, Object> params = new TreeMap<>();
        params.put("appCode", "RhEduApp");
        params.put("bizType", "1008");
        params.put("productGroupCode", productGroupCode);
        if (userBean != null) {
            params.put("userToken", userBean.getUserToken());
            params.put("userIdentification", userBean.getUserIdentification());
        }
        biz.queryProductGroupDetail(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CustomObserver<BaseAck<ProductGroupBean>>(this) {
                    @Override
                    public void onFailure(int code, String msg) {
                        // On failure the no-network state is shown and the loading dialog is
                        // closed; the earlier productGroupBean stays as it was.
                        view.showNoNetwork();
                        view.dismissLoadingDialog();
                    }

                    @Override
                    public void onSuccess(BaseAck<ProductGroupBean> response) {
                        view.dismissLoadingDialog();
                        view.hiddenNoNetwork();
                        int respCode = response.getCode();
                        // Code 1 renders the page. Any other code shows the server message as a
                        // warning toast and then the no-network state.
                        if (respCode == 1) {
                            productGroupBean = response.getData();
                            if (productGroupBean != null) {
                                // The bean goes to the view first. The bottom price is then
                                // computed with whatever couponsBeans holds now, which is null on
                                // a first load, and queryProductCouponsList recomputes it once
                                // coupons arrive.
                                view.showCourseDetail(productGroupBean);
                                //底部价格
                                bottomCouponPrice();
                                //---------优惠券展示---------start
                                queryProductCouponsList(productGroupCode);
                                //---------优惠券展示---------end

                                /**
                                 * 头部详情
                                 */
                                //banner
                                ImageLoadUtils.getInstance().loadCornerImage(productGroupBean.getImageUrl(), R.drawable.xt_class_bannerdefault, R.drawable.xt_class_detailpic, ScreenUtils.dp2px(0), view.getIvCourseDetailTop());
                                //课程名
                                view.getTvCourseDetailName().setText(productGroupBean.getName());
                                //dialog title
                                view.getChooseProductDialog().setTitle(productGroupBean.getName());
                                //有效期
                                ProductBean productBean = null;
                                // The first product stands for the whole group when the validity
                                // dates, material labels and protocol settings are shown.
                                List<ProductBean> productBeans = productGroupBean.getProductList();
                                if (productBeans != null && productBeans.size() > 0) {
                                    productBean = productBeans.get(0);
                                    //获取产品列表包含的所有产品编码
                                    allProductCodes = new ArrayList<>();
                                    // Collects each product's code in list order; duplicate codes
                                    // are kept.
                                    for (ProductBean item:productBeans) {
                                        allProductCodes.add(item.getProductCode());
                                    }
                                }
                                // The validity is shown as a start-end range formatted yyyy.MM.dd
                                // only when the first product's period type is 2. Otherwise,
                                // including when there is no product, the field is hidden.
                                if (productBean != null && productBean.getExaminationPeriodType() == 2) {
                                    view.getTvCoursePeriodValidity().setText(TimeUtils.timeToString(productBean.getEffectiveStartTime(), "yyyy.MM.dd") + "-" + TimeUtils.timeToString(productBean.getEffectiveEndTime(), "yyyy.MM.dd"));
                                } else {
                                    view.getTvCoursePeriodValidity().setVisibility(View.GONE);
                                }
                                //标签
                                if (productBean != null) {
                                    view.showMaterialLabels(productBean.getElectronicLabels(), productBean.getPaperLabels());
                                    view.showProtocol(productBean.getContinuedReadConfig(), productBean.getRefundConfig(),
                                            productBean.getScholarshipConfig(),productBean.getContractCode());
                                } else {
                                    // With no product, null is passed for every label and protocol
                                    // argument.
                                    view.showMaterialLabels(null, null);
                                    view.showProtocol(null, null, null,null);
                                }
                                view.showFeatureLabels(productGroupBean.getMarkingLabels());
                                view.showServiceLabels(productGroupBean.getServiceLabels());
                                // The audition flag is passed both here and to the outline
                                // fragment further down.
                                view.showHasAudition(productGroupBean.getHasAudition());
                                /**
                                 * 课程介绍等 fragment内容
                                 */
                                //简介
                                view.getIntroduceFragment().setIntroduce(productGroupBean.getDescription());

                                //老师
                                if (view.getTeacherListFragment() != null)
                                    view.getTeacherListFragment().setTeachers(productGroupBean.getTeacherModel());

                                List<PackageDataBean> packageBeans = productGroupBean.getPackageList();
                                // Runs before convertProductList. Both toggle the outline
                                // fragment's no-data state, so the product list, converted second,
                                // decides the final state.
                                convertPackageList(packageBeans);

                                //产品弹窗
                                List<ProductBean> productBeans2 = productGroupBean.getProductList();
                                // This reads the same product list as above, now to split it for
                                // the choose-product dialog.
                                convertProductList(productBeans2);
                                //大纲
                                view.getOutLineFragment().setPackageOutlineList(productGroupBean.getPackageOutlineList());
                                view.getOutLineFragment().showHasAudition(productGroupBean.getHasAudition());
                            }
                        } else {
                            Toasty.warning(ApplicationUtils.getApp(), response.getMessage()).show();
                            view.showNoNetwork();
                        }
                    }
                });
    }

    /**
     * 优惠券展示列表
     */
    public void queryProductCouponsList(String productGroupCode) {
        // initUser runs before userBean is checked. Without a user, no request is made and
        // showCoupons is not called.
        initUser();
        if (userBean == null) {
            return;
        }
        Map<String, Object> params = getParamsTreeMap();
        params.put("bizType", "1008");
        params.put("appType", "1001");
        params.put("appCode", "RhEduApp");
        params.put("productGroupCode", productGroupCode);
        params.put("userToken", userBean.getUserToken());
        biz.queryProductCouponsList(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CustomObserver<BaseAck<List<CouponsBean>>>(this) {
                    @Override
                    public void onFailure(int code, String msg) {
                        // On failure the view gets null, and couponsBeans keeps its earlier value
                        // for later pricing.
                        view.showCoupons(null);
                    }

                    @Override
                    public void onSuccess(BaseAck<List<CouponsBean>> response) {
                        if (response != null) {
                            int respCode = response.getCode();
                            if (respCode == 1) {
                                couponsBeans = response.getData();
                                // Only a non-empty list reprices the bottom bar and relabels both
                                // the buy button and the dialog's confirm button as claim-and-buy.
                                if (couponsBeans != null && couponsBeans.size() > 0) {
                                    bottomCouponPrice();
                                    view.getTvBuyNow().setText("领券购买");
                                    view.getChooseProductDialog().setTvSureDesc("领券购买");
                                }
                            } else {
                                Toasty.warning(BaseApplication.getInstance(), response.getMessage()).show();
                            }
                        }
                        // Reached for any reply, including a null one. On a code other than 1,
                        // couponsBeans is not replaced, so the previously stored list is shown
                        // again.
                        view.showCoupons(couponsBeans);
                    }
                });
    }

    /**
     * 优惠券领取
     **/
    public void receiveCoupons(CouponsBean couponsBean) {
        // Because of this check, goToBuy passing an already claimed best coupon sends no request.
        if (couponsBean.getReceiveStatus() == 1) {//领取完成 直接返回
            return;
        }
        TreeMap<String, Object> params = getParamsTreeMap();
        params.put("bizType", "1008");
        params.put("appType", "1001");
        params.put("appCode", "RhEduApp");
        params.put("couponsTemplateId", couponsBean.getCouponsTemplateId());
        params.put("issueCouponsId", couponsBean.getIssueCouponsId());
        params.put("userToken", userBean.getUserToken());
        biz.receiveCoupons(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CustomObserver<BaseAck>(this) {
                    // Failures do nothing. Only a code 1 reply triggers the refresh below.
                    @Override
                    public void onFailure(int code, String msg) {
                    }

                    @Override
                    public void onSuccess(BaseAck response) {
                        if (response != null) {
                            int respCode = response.getCode();
                            if (respCode == 1) {
                                // The refresh re-runs queryProductCouponsList, which recomputes
                                // the bottom price and the best coupon with the updated claim
                                // status.
                                queryProductCouponsList(productGroupCode);
                            }
                        }
                    }
                });
    }

    /**
     * Removes duplicate packages by package code and keeps the first one in order. For example,
     * codes A, B, A give the two adapted packages for A and B. The check uses List.contains, so
     * its cost grows with the square of the list size.
     */
    private void convertPackageList(List<PackageDataBean> packageBeans) {
        List<PackageDataAdaptedBean> packs = new ArrayList<>();
        List<String> packageCodes = new ArrayList<>();
        if (packageBeans != null && packageBeans.size() > 0) {
            view.getOutLineFragment().hidenNoData();
            packs.clear();
            for (PackageDataBean item : packageBeans) {
                if (!packageCodes.contains(item.getPackageCode())) {
                    packs.add(item.getAdaptedPackage());
                    packageCodes.add(item.getPackageCode());
                }
            }
            view.getOutLineFragment().setAdaptedPackages(packs);
        } else {
            // A null or empty package list shows the outline fragment's no-data state and does not
            // update the adapted packages.
            view.getOutLineFragment().showNoData();
        }
    }

    /**
     * Products with null package codes or exactly one code go to singleProducts, and all others go
     * to multiProducts. For example, [A] is single, [A, B] is multi, and an empty list of codes is
     * multi.
     */
    private void convertProductList(List<ProductBean> productBeans) {
        List<ProductBean> singleProducts = new ArrayList<>();
        List<ProductBean> multiProducts = new ArrayList<>();
        if (productBeans != null && productBeans.size() > 0) {
            view.getOutLineFragment().hidenNoData();
            for (ProductBean bean : productBeans) {
                if (bean.getPackageCodes() == null || bean.getPackageCodes().size() == 1) {
                    singleProducts.add(bean);
                } else {
                    multiProducts.add(bean);
                }
            }
        } else {
            view.getOutLineFragment().showNoData();
        }
        // Called even for a null or empty input, in which case the dialog receives two empty
        // lists.
        view.getChooseProductDialog().setPackageList(singleProducts,multiProducts);
    }

    /**
     * 推广员验证
     */
    public void judgePromoter() {
        // initUser runs first. The request is made only when userBean is non-null afterwards, and
        // it sends the current activityId, which may still be -1.
        initUser();
        TreeMap<String, Object> params = this.getParamsTreeMap();
        if (userBean != null) {
            params.put("userToken", userBean.getUserToken());
            params.put("activityId", activityId);
            biz.judgePromoter(params)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new CustomObserver<BaseAck<Boolean>>(this) {
                        @Override
                        public void onFailure(int code, String msg) {
                            view.showMessage(msg);
                        }

                        @Override
                        public void onSuccess(BaseAck<Boolean> response) {
                            // A code other than 1 or a false answer leaves the share tag and the
                            // icon unchanged.
                            if (response != null && response.getCode() == 1) {
                                //是推广员
                                if (response.getData().booleanValue()) {
                                    // For example, user id 42 with activity id 7 gives
                                    // &pi=42&ai=7. The toolbar icon then switches to the promoter
                                    // share image.
                                    promoterShareTag = "&pi=" + userBean.getUserId() + "&ai=" + activityId;
                                    view.getImgToolbarRight().setImageResource(R.drawable.xt_promoter_share);
                                }
                            }
                        }
                    });
        }
    }

    public String getPromoterShareTag() {
        return promoterShareTag;
    }

    /**
     * 立即购买
     */
    public void goToBuy(List<ProductBean> list) {
        if (productGroupBean == null) {
            return;
        }
        // A null or empty selection shows a prompt to choose a package and neither claims a coupon
        // nor navigates.
        if (list == null || (list != null && list.size() == 0)) {
            Toasty.info(ApplicationUtils.getApp(),"请选择要购买的套餐").show();
            return;
        }

        // Claims the best coupon from the last pricing in a separate request. Navigation below
        // does not wait for its reply.
        if (currentCouponsBean != null) {
            receiveCoupons(currentCouponsBean);
        }

        // The selection is copied into an ArrayList because ARouter's withParcelableArrayList
        // takes an ArrayList.
        ArrayList<ProductBean> buyList = new ArrayList<>();
        buyList.addAll(list);
        // Opens order confirmation with request code 100 through LoginNavigationCallbackImpl. The
        // view is cast to BaseActivity, so it must be one.
        ARouter.getInstance().build("/course/order_confirm")
                .withParcelableArrayList("productList", buyList)
                .navigation((BaseActivity) view, 100, new LoginNavigationCallbackImpl());
    }

    /**
     * 合同预览
     */
    public void contractPreview() {
        initUser();
        if (userBean == null) {
            return;
        }
        // The contract is previewed for the cheapest product of the loaded group, not for the
        // user's selection.
        ProductBean product = getLowestSalePriceProduct();
        TreeMap<String, Object> params = this.getParamsTreeMap();
        params.put("isNeedPdf", true);
        params.put("productCode", product.getProductCode());
        // Sends the raw sale price truncated to int, without the division by 100 used in
        // analytics. For example, 12900.0 becomes 12900.
        params.put("shouldPayAmount", (int) product.getSalePrice());
        params.put("userToken", userBean.getUserToken());
        biz.contractPreview(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CustomObserver<BaseAck<Map<String, String>>>(this) {
                    @Override
                    public void onFailure(int code, String msg) {
                        view.showMessage(msg);
                    }

                    @Override
                    public void onSuccess(BaseAck<Map<String, String>> response) {
                        if (response != null) {
                            if (response.getCode() == 1) {
                                Map<String, String> data = response.getData();
                                if (data != null) {
                                    String contractUrl = data.get("contractUrl");
                                    // Only a non-empty contractUrl opens the contract page, passed
                                    // as pdfUrl. Each missing level (response, data, URL) shows
                                    // its own warning toast.
                                    if (!StringUtils.isNullOrEmpty(contractUrl)) {
                                        ARouter.getInstance().build("/mine/course_contract_detail")
                                                .withString("pdfUrl",contractUrl)
                                                .navigation();
                                    } else {
                                        Toasty.warning(BaseApplication.getInstance(), "合同地址空").show();
                                    }
                                } else {
                                    Toasty.warning(BaseApplication.getInstance(), "data空").show();
                                }
                            } else {
                                Toasty.warning(BaseApplication.getInstance(), response.getMessage()).show();
                            }
                        } else {
                            Toasty.warning(BaseApplication.getInstance(), "返回数据空").show();
                        }

                    }
                });
    }

    /**
     * 底部优惠券价格
     */
    private void bottomCouponPrice() {
        // Prices only the cheapest product, wrapped in a one-item list, so the bar shows the
        // lowest price after the best coupon. As a side effect, currentCouponsBean becomes that
        // product's best coupon. If no product is found, nothing is shown.
        ProductBean productBean = getLowestSalePriceProduct();
        if (productBean != null) {
            List<ProductBean> productBeans = new ArrayList<>();
            productBeans.add(productBean);
            String finalPrice = PriceUtils.removeFormatZeroAndDot(getChoosedFinalTotalPrice(productBeans));
            view.showPrice(finalPrice);
        }
    }

    /**
     * 获取最小价格套餐
     */
    public ProductBean getLowestSalePriceProduct() {
        // Passes the loaded group's product list to ProductUtil, so productGroupBean must already
        // be set.
        return ProductUtil.getLowestSalePriceProduct(productGroupBean.getProductList());
    }

    /**
     * 所选套餐总价格
     */
    public float getSaleTotalPrice(List<ProductBean> allProductBeans) {
        // Adds up the given products' sale prices through ProductUtil. It does not look at coupons
        // or change currentCouponsBean.
        return ProductUtil.getSaleTotalPrice(allProductBeans);
    }

    /**
     * 所选套餐总最终价格
     */
    public float getChoosedFinalTotalPrice(List<ProductBean> choosedProductBeans) {
        // Combines the chosen products with the current couponsBeans, which are null before
        // coupons load. Each call overwrites currentCouponsBean, and goToBuy later claims that
        // coupon.
        ProductsFinalPriceBean finalPriceBean = ProductUtil.getProductsFinalPrice(choosedProductBeans, couponsBeans);
        currentCouponsBean = finalPriceBean.getBestCoupons();
        return finalPriceBean.getFinalPrice();
    }

    //确认设置事件
    public void confirmSetPoint(String itemId, String itemName) {
        // Sends a single confirm_set event with just the id and name given.
        Map<String, Object> pointData = new HashMap<>();
        pointData.put("item_id", itemId);
        pointData.put("item_name", itemName);
        AnalysysUtils.track(BaseApplication.getInstance(), "confirm_set", pointData);
    }

    //确认设置事件存储集合
    public void confirmSetListPoint(ProductGroupBean groupBean, List<ProductBean> productBeans) {
        Map<String, Object> pointData = new HashMap<>();
        if (groupBean != null && productBeans != null && productBeans.size() > 0) {
            // Sends one confirm_set_detail event per product using one shared map. Each pass
            // rewrites the group keys, and for a non-null product its product keys, before
            // tracking.
            for (int i = 0, size = productBeans.size(); i < size; i++) {
                pointData.put("item_id", groupBean.getId() + "");
                pointData.put("item_name", groupBean.getName());

                // Both category values come from stored preferences, not from the group bean.
                pointData.put("program_first_category", SPUtils.getInstance().getString("key_category_code"));
                pointData.put("program_second_category", SPUtils.getInstance().getString("key_project_code"));

                pointData.put("set_start_date", TimeUtils.pointTimeToString(groupBean.getSaleStartTime()));
                pointData.put("set_end_date", TimeUtils.pointTimeToString(groupBean.getSaleEndTime()));
                ProductBean productBean = productBeans.get(i);
                if (productBean != null) {
                    pointData.put("set_id", productBean.getProductCode());
                    pointData.put("set_name", productBean.getProductName());

                    pointData.put("single_or_all", productBean.getExaminationPeriodTypeDesc());
                    // Scales the sale price by 1/100. For example, 12900 becomes 129.0.
                    pointData.put("set_original_cost", productBean.getSalePrice() / 100.0f);
                    float finalPrice = getPackageFinalPrice(productBean);
                    pointData.put("set_current_price", finalPrice);

                    // The discount is the original cost minus getPackageFinalPrice. Since both are
                    // salePrice / 100, 12900 gives 129.0 - 129.0 = 0.
                    pointData.put("set_discount_price", productBean.getSalePrice() / 100.0f - finalPrice);
                }

                AnalysysUtils.track(BaseApplication.getInstance(), "confirm_set_detail", pointData);
            }
        }
    }

    //分享事件
    public void sharePoint(ProductGroupBean productGroupBean) {
        // Uses the parameter, which shadows the field of the same name. A null group sends no
        // event.
        if (productGroupBean != null) {
            Map<String, Object> pointData = new HashMap<>();
            pointData.put("share_method", "微信");
            pointData.put("type", "商品");

            pointData.put("item_id", productGroupBean.getId() + "");
            pointData.put("item_name", productGroupBean.getName());

            pointData.put("program_first_category", SPUtils.getInstance().getString("key_category_code"));
            pointData.put("program_second_category", SPUtils.getInstance().getString("key_project_code"));

            AnalysysUtils.track(BaseApplication.getInstance(), "$share", pointData);
        }
    }

    //课程页面访问-点击购买-和-课程咨询-按钮
    //type :1.浏览 2.立即购买 3.课程咨询
    public void coursePagePoint(ProductGroupBean groupBean, int type) {
        Map<String, Object> pointData = new HashMap<>();
        // The map is filled only for a non-null group. Product fields come from the presenter's
        // own productGroupBean through getLowestSalePriceProduct, not from groupBean.
        if (groupBean != null) {

            pointData.put("item_id", groupBean.getId() + "");
            pointData.put("item_name", groupBean.getName());

            pointData.put("program_first_category", SPUtils.getInstance().getString("key_category_code"));
            pointData.put("program_second_category", SPUtils.getInstance().getString("key_project_code"));

            pointData.put("set_start_date", TimeUtils.pointTimeToString(groupBean.getSaleStartTime()));
            pointData.put("set_end_date", TimeUtils.pointTimeToString(groupBean.getSaleEndTime()));
            ProductBean productBean = getLowestSalePriceProduct();
            if (productBean != null) {
                pointData.put("set_id", productBean.getProductCode());
                pointData.put("set_name", productBean.getProductName());

                pointData.put("single_or_all", productBean.getExaminationPeriodTypeDesc());
                pointData.put("set_original_cost", productBean.getSalePrice() / 100.0f);
                float finalPrice = getPackageFinalPrice(productBean);
                pointData.put("set_current_price", finalPrice);

                pointData.put("set_discount_price", productBean.getSalePrice() / 100.0f - finalPrice);
            }
        }
        // Types 2 and 3 share one event name and differ only by btn_name. Any other type sends
        // nothing, and a null group still sends an event with a sparse map.
        switch (type) {
            case 1:
                AnalysysUtils.track(BaseApplication.getInstance(), "view_item_detail", pointData);
                break;
            case 2:
                pointData.put("btn_name", "立即购买");
                AnalysysUtils.track(BaseApplication.getInstance(), "click_consultation_btn", pointData);
                break;
            case 3:
                pointData.put("btn_name", "课程咨询");
                AnalysysUtils.track(BaseApplication.getInstance(), "click_consultation_btn", pointData);
                break;
        }
    }

    //计算套餐实际售价
    public float getPackageFinalPrice(ProductBean productBean) {
        // Returns the sale price scaled by 1/100 with no coupon applied. For example, 9900 becomes
        // 99.0.
        return productBean.getSalePrice() / 100.0f;
    }

    /**
     * 记录分享
     */
    public void queryShareRecord(String shareDataId, String shareDataName, ShareDataTypeEnum shareDataType, String sharePageName, String sharePageUrl) {
        // The loading dialog opened here is closed on both the success and the failure path.
        view.showLoadingDialog();
        TreeMap<String, Object> params = this.getParamsTreeMap();
        params.put("shareAppCode", "RhEduApp");
        params.put("shareDataId", shareDataId);
        params.put("shareDataType", 7);
        params.put("shareDataName", shareDataName);
        params.put("sharePageName", sharePageName);
        params.put("sharePageUrl", sharePageUrl);
        // userToken is added only when userBean is set. No initUser call precedes this check.
        if (userBean != null) {
            params.put("userToken", userBean.getUserToken());
        }
        biz.queryShareRecord(params).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CustomObserver<BaseAck<Map<String, Object>>>(this) {
                    @Override
                    public void onFailure(int code, String msg) {
                        view.dismissLoadingDialog();
                    }

                    @Override
                    public void onSuccess(BaseAck<Map<String, Object>> baseAck) {
                        view.dismissLoadingDialog();
                        if (baseAck != null) {
                            if (baseAck.getCode() == 1) {
                                Map<String, Object> map = baseAck.getData();
                                if (map != null) {
                                    // The id can arrive as a decimal number such as 123.0, so it
                                    // is parsed through Double and truncated to 123 before being
                                    // passed on as a string.
                                    int shareId = Double.valueOf(String.valueOf(map.get("shareId"))).intValue();
                                    view.startShare(String.valueOf(shareId));
                                } else {
                                    // A code 1 reply without data shows a warning and does not
                                    // start sharing.
                                    Toasty.warning(BaseApplication.getInstance(), "数据空").show();
                                }
                            } else {
                                Toasty.warning(BaseApplication.getInstance(), baseAck.getMessage()).show();
                            }
                        } else {
                            Toasty.warning(BaseApplication.getInstance(), "返回数据空").show();
                        }
                    }
                });
    }
}
