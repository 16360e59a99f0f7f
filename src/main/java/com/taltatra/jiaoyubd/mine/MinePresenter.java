package com.taltatra.jiaoyubd.mine;

import android.view.View;
import android.widget.ImageView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSONObject;
import com.stx.xhb.androidx.XBanner;
import com.taltatra.jiaoyubd.ApiServiceBiz;
import com.taltatra.jiaoyubd.R;
import com.pelrelor.common.ui.lib.Constant;
import com.pelrelor.common.ui.lib.base.BasePresenter;
import com.pelrelor.common.ui.lib.bean.AdBean;
import com.pelrelor.common.ui.lib.http.CustomObserver;
import com.pelrelor.common.ui.lib.http.http.BaseAck;
import com.pelrelor.common.ui.lib.http.http.HttpUrlManager;
import com.pelrelor.common.ui.lib.util.image.ImageLoadUtils;
import com.pelrelor.course.lib.bean.CountBean;
import com.pelrelor.mine.FaceVerifyProBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.eclipse.jetty.util.UrlEncoded;

/**
 * 我的页面：未读消息、待处理订单、物流数量、积分商城链接、转介绍（推广大使）活动与广告位。
 * Requests that need a user send nothing while no user is cached.
 */
public class MinePresenter extends BasePresenter<ApiServiceBiz, MineContract.View>
        implements MineContract.Presenter {

    /**
     * 转介绍活动 id：queryEventList 取第一条活动，之后的推广员查询、详情与跳转都用它。
     */
    private int activityId = -1;

    public MinePresenter(MineContract.View view) {
        super(view);
    }

    /**
     * The user token and identification, or null when no user is logged in.
     */
    private TreeMap<String, Object> userParams() {
        initUser();
        if (userBean == null) {
            return null;
        }
        TreeMap<String, Object> params = getParamsTreeMap();
        params.put("userToken", userBean.getUserToken());
        params.put("userIdentification", userBean.getUserIdentification());
        return params;
    }

    @Override
    public void queryUnreadMsgCount(int frailType) {
        TreeMap<String, Object> params = userParams();
        if (params == null) {
            return;
        }
        // 0 reads every message type, so no type is sent then.
        if (frailType != 0) {
            params.put("stationMsgType", frailType);
        }
        biz.queryUnreadMsgCount(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CustomObserver<BaseAck<JSONObject>>(this) {
                    @Override
                    public void onFailure(int code, String msg) {
                    }

                    @Override
                    public void onSuccess(BaseAck<JSONObject> ack) {
                        if (ack.getCode() == 1 && ack.getData() != null) {
                            Integer totalCount = ack.getData().getInteger("totalCount");
                            view.showUnreadUserMessageNum(totalCount == null ? 0 : totalCount);
                        }
                    }
                });
    }

    @Override
    public void queryStayOrderNum() {
        TreeMap<String, Object> params = userParams();
        if (params == null) {
            return;
        }
        biz.queryStayOrderNum(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CustomObserver<BaseAck<Map<String, Integer>>>(this) {
                    @Override
                    public void onFailure(int code, String msg) {
                    }

                    @Override
                    public void onSuccess(BaseAck<Map<String, Integer>> ack) {
                        if (ack.getCode() != 1) {
                            return;
                        }
                        // The reply counts pending orders by kind; the badge shows their sum.
                        int num = 0;
                        if (ack.getData() != null) {
                            for (Integer count : ack.getData().values()) {
                                num += count == null ? 0 : count;
                            }
                        }
                        view.showNoPayNum(num);
                    }
                });
    }

    @Override
    public void getLogisticsOrderRecordCount() {
        TreeMap<String, Object> params = userParams();
        if (params == null) {
            return;
        }
        // The logistics badge counts the orders waiting on the user: to be confirmed or signed for.
        params.put("logisticsStatusEnumList", Arrays.asList("TO_BE_CONFIRMED", "TO_BE_SIGNED"));
        biz.getLogisticsOrderRecordCount(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CustomObserver<BaseAck<CountBean>>(this) {
                    @Override
                    public void onFailure(int code, String msg) {
                        view.showLogisticsNum(0);
                    }

                    @Override
                    public void onSuccess(BaseAck<CountBean> ack) {
                        int count = 0;
                        if (ack.getCode() == 1 && ack.getData() != null) {
                            count = ack.getData().getRecordCount();
                        }
                        view.showLogisticsNum(count);
                    }
                });
    }

    /**
     * 积分商城：取得链接后在网页中打开。
     */
    @Override
    public void getUri() {
        TreeMap<String, Object> params = userParams();
        if (params == null) {
            ARouter.getInstance().build("/mine/login").navigation();
            return;
        }
        biz.getUri(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CustomObserver<BaseAck<Map<String, String>>>(this) {
                    @Override
                    public void onFailure(int code, String msg) {
                    }

                    @Override
                    public void onSuccess(BaseAck<Map<String, String>> ack) {
                        if (ack.getCode() != 1) {
                            view.showMessage(ack.getMessage());
                            return;
                        }
                        String uri = ack.getData() == null ? null : ack.getData().get("uri");
                        if (uri != null && !uri.isEmpty()) {
                            ARouter.getInstance().build("/base/web")
                                    .withString("url", uri)
                                    .withString("title", "积分商城")
                                    .navigation();
                        }
                    }
                });
    }

    @Override
    public void verifyTwoElements() {
        TreeMap<String, Object> params = userParams();
        if (params == null) {
            return;
        }
        params.put("realName", userBean.getRealName());
        params.put("idNumber", userBean.getIdNumber());
        biz.verifyTwoElements(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CustomObserver<BaseAck>(this) {
                    @Override
                    public void onFailure(int code, String msg) {
                    }

                    @Override
                    public void onSuccess(BaseAck ack) {
                        if (ack.getCode() == 1) {
                            view.showVerifyTwoElements();
                        }
                    }
                });
    }

    @Override
    public void getPromoterDetails() {
        TreeMap<String, Object> params = userParams();
        if (params == null) {
            return;
        }
        params.put("activityId", activityId);
        biz.promoterDetails(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CustomObserver<BaseAck<PromoterdataBean>>(this) {
                    @Override
                    public void onFailure(int code, String msg) {
                        view.showPromoterDetails(null);
                    }

                    @Override
                    public void onSuccess(BaseAck<PromoterdataBean> ack) {
                        view.showPromoterDetails(ack.getCode() == 1 ? ack.getData() : null);
                    }
                });
    }

    @Override
    public void queryAdList() {
        TreeMap<String, Object> params = getParamsTreeMap();
        //广告位id
        params.put("adUniqueToken", "MineCenterOperation");
        biz.queryAds(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CustomObserver<BaseAck<List<AdBean>>>(this) {
                    @Override
                    public void onFailure(int code, String msg) {
                    }

                    @Override
                    public void onSuccess(BaseAck<List<AdBean>> ack) {
                        XBanner banner = view.getIvOperation();
                        List<AdBean> ads = ack.getCode() == 1 ? ack.getData() : null;
                        // The banner stays hidden with no ad; the fragment handles the taps.
                        if (ads == null || ads.isEmpty()) {
                            banner.setVisibility(View.GONE);
                            return;
                        }
                        banner.setVisibility(View.VISIBLE);
                        banner.setBannerData(ads);
                        banner.loadImage(new XBanner.XBannerAdapter() {
                            @Override
                            public void loadBanner(XBanner xBanner, Object model, View itemView, int position) {
                                ImageLoadUtils.getInstance().loadCornerImage(((AdBean) model).adImageUrl,
                                        R.drawable.xt_home_banner, R.drawable.xt_home_banner_default, 0, (ImageView) itemView);
                            }
                        });
                    }
                });
    }

    /**
     * 查询转介绍活动：有活动时判断是否为推广员，是则取推广数据，否则查是否可以成为推广员。
     */
    @Override
    public void queryEventList() {
        TreeMap<String, Object> params = userParams();
        if (params == null) {
            return;
        }
        params.put("pageNum", 1);
        params.put("pageSize", 10);
        params.put("activityType", 2);
        biz.getqueryEventList(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CustomObserver<BaseAck<QueryEventBean>>(this) {
                    @Override
                    public void onFailure(int code, String msg) {
                        view.canBePromoter(false);
                    }

                    @Override
                    public void onSuccess(BaseAck<QueryEventBean> ack) {
                        QueryEventBean data = ack.getData();
                        if (ack.getCode() == 1 && data != null && data.getList() != null && data.getList().size() > 0) {
                            activityId = data.getList().get(0).getActivityId();
                            judgePromoter();
                        } else {
                            // No running activity: the referral entry stays hidden.
                            view.canBePromoter(false);
                        }
                    }
                });
    }

    private void judgePromoter() {
        TreeMap<String, Object> params = userParams();
        if (params == null) {
            return;
        }
        params.put("activityId", activityId);
        biz.judgePromoter(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CustomObserver<BaseAck<Boolean>>(this) {
                    @Override
                    public void onFailure(int code, String msg) {
                    }

                    @Override
                    public void onSuccess(BaseAck<Boolean> ack) {
                        if (ack.getCode() != 1) {
                            return;
                        }
                        if (Boolean.TRUE.equals(ack.getData())) {
                            //是推广员
                            getPromoterDetails();
                        } else {
                            canBePromoter();
                        }
                    }
                });
    }

    private void canBePromoter() {
        TreeMap<String, Object> params = userParams();
        if (params == null) {
            return;
        }
        params.put("activityId", activityId);
        biz.canBePromoter(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CustomObserver<BaseAck<Boolean>>(this) {
                    @Override
                    public void onFailure(int code, String msg) {
                        view.canBePromoter(false);
                    }

                    @Override
                    public void onSuccess(BaseAck<Boolean> ack) {
                        view.canBePromoter(ack.getCode() == 1 && Boolean.TRUE.equals(ack.getData()));
                    }
                });
    }

    /**
     * 转介绍入口：打开本次活动的推广页（需登录）。
     */
    public void toReferral() {
        initUser();
        if (userBean == null) {
            ARouter.getInstance().build("/mine/login").navigation();
            return;
        }
        ARouter.getInstance().build("/base/web")
                .withString("url", HttpUrlManager.getInstance().getBaseUrl(Constant.H5_M_URL_REN_HE)
                        + "activity/transferIntroduction?activityId=" + activityId
                        + "&token=" + UrlEncoded.encodeString(userBean.getUserToken()))
                .navigation();
    }

    @Override
    public void getFaceVerifyDescribe(String id) {
        TreeMap<String, Object> params = userParams();
        if (params == null) {
            return;
        }
        params.put("id", id);
        biz.verifyFaceDescribe(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CustomObserver<BaseAck>(this) {
                    @Override
                    public void onFailure(int code, String msg) {
                    }

                    @Override
                    public void onSuccess(BaseAck ack) {
                        if (ack.getCode() == 1) {
                            view.showFaceVerifyDescribe();
                        } else {
                            view.showMessage(ack.getMessage());
                        }
                    }
                });
    }

    @Override
    public void getFaceVerifyPro(String id) {
        TreeMap<String, Object> params = userParams();
        if (params == null) {
            return;
        }
        params.put("id", id);
        biz.getFaceVerifyPro(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CustomObserver<BaseAck<FaceVerifyProBean>>(this) {
                    @Override
                    public void onFailure(int code, String msg) {
                    }

                    @Override
                    public void onSuccess(BaseAck<FaceVerifyProBean> ack) {
                        if (ack.getCode() == 1) {
                            view.showFaceVerifyPro(ack.getData());
                        } else {
                            view.showMessage(ack.getMessage());
                        }
                    }
                });
    }

    @Override
    public void getFaceVerifyPlus(String id) {
        TreeMap<String, Object> params = userParams();
        if (params == null) {
            return;
        }
        params.put("id", id);
        biz.getFaceVerifyPlus(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CustomObserver<BaseAck<FaceVerifyProBean>>(this) {
                    @Override
                    public void onFailure(int code, String msg) {
                    }

                    @Override
                    public void onSuccess(BaseAck<FaceVerifyProBean> ack) {
                        if (ack.getCode() == 1) {
                            view.showFaceVerifyPlus(ack.getData());
                        } else {
                            view.showMessage(ack.getMessage());
                        }
                    }
                });
    }

    @Override
    public void unBindMobile() {
        TreeMap<String, Object> params = userParams();
        if (params == null) {
            ARouter.getInstance().build("/mine/login").navigation();
            return;
        }
        biz.unbindMobile(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CustomObserver<BaseAck>(this) {
                    @Override
                    public void onFailure(int code, String msg) {
                    }

                    @Override
                    public void onSuccess(BaseAck ack) {
                        view.showMessage(ack.getCode() == 1 ? "解绑成功" : ack.getMessage());
                    }
                });
    }
}
