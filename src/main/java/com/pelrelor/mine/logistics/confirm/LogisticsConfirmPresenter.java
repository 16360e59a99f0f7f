/*
 * Runs the network calls for the logistics confirm screen through biz, doing the work on the io
 * scheduler and handling results on the main thread. It reports back through ILogisticsConfirmView
 * or the BaseActivity it casts the view to. getLogisticsOrderRecord loads the record and stores
 * its orderCode, which logisticsUpdateAddress later sends, so the record must load before an
 * update carries a real order code. logisticsUpdateAddress closes the screen with result 200 on
 * success, and getDefaultAddress passes a default address to the view without a loading dialog.
 */
package com.pelrelor.mine.logistics.confirm;

import com.pelrelor.common.ui.lib.base.BaseActivity;
import com.pelrelor.common.ui.lib.base.BaseApplication;
import com.pelrelor.common.ui.lib.base.BasePresenter;
import com.pelrelor.common.ui.lib.bean.AddressDetailBean;
import com.pelrelor.common.ui.lib.http.CustomObserver;
import com.pelrelor.common.ui.lib.http.http.BaseAck;
import com.pelrelor.common.ui.lib.widget.toast.Toasty;
import com.pelrelor.mine.MineBiz;
import com.pelrelor.mine.logistics.LogisticsBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class LogisticsConfirmPresenter extends BasePresenter<MineBiz, ILogisticsConfirmView> {
    /**
     * Taken from the first record of the last successful load; null until then.
     */
    private String orderCode;

    public LogisticsConfirmPresenter(ILogisticsConfirmView view) {
        super(view);
    }


    /**
     * Shows the loading dialog, requests the records for logisticsId with the user token and
     * displays only the first record.
     */
    public void getLogisticsOrderRecord(int logisticsId) {
        ((BaseActivity) view).showLoadingDialog();
        TreeMap<String, Object> paramsTreeMap = getParamsTreeMap();
        paramsTreeMap.put("userToken", userBean.getUserToken());
        paramsTreeMap.put("logisticsId", logisticsId);

        biz.getLogisticsOrderRecord(paramsTreeMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CustomObserver<BaseAck<List<LogisticsBean>>>(this) {
                    @Override
                    public void onSuccess(BaseAck<List<LogisticsBean>> ack) {
                        ((BaseActivity) view).dismissLoadingDialog();
                        // Every path dismisses the dialog first; a null ack, an empty list or a
                        // code other than 1 ends on the no-data page, and the last case also shows
                        // the server message.
                        if (ack != null) {
                            if (ack.getCode() == 1) {
                                List<LogisticsBean> data = ack.getData();
                                if (data != null && data.size() > 0) {
                                    LogisticsBean bean = data.get(0);
                                    view.showLogisticsDetail(bean);
                                    orderCode = bean.getOrderCode();
                                } else {
                                    ((BaseActivity) view).showNoDataPage();
                                }
                            } else {
                                Toasty.warning(BaseApplication.getInstance(), ack.getMessage()).show();
                                ((BaseActivity) view).showNoDataPage();
                            }
                        } else {
                            ((BaseActivity) view).showNoDataPage();
                        }
                    }

                    // Transport failures show the no-network page instead of the no-data page.
                    @Override
                    public void onFailure(int code, String message) {
                        ((BaseActivity) view).dismissLoadingDialog();
                        ((BaseActivity) view).showNoNetwork();
                    }
                });
    }

    /**
     * Sends the chosen address both by id and as a nested logisticsAddressBO map holding its name,
     * mobile, street text, and province, city and area names and ids.
     */
    public void logisticsUpdateAddress(AddressDetailBean bean, int logisticsId) {
        ((BaseActivity) view).showLoadingDialog();
        TreeMap<String, Object> paramsTreeMap = getParamsTreeMap();
        paramsTreeMap.put("logisticsId", logisticsId); //物流id
        paramsTreeMap.put("userAddressId", bean.getAddressId());  //用户地址id
        // orderCode comes from getLogisticsOrderRecord and is null before that load succeeds.
        paramsTreeMap.put("orderCode", orderCode);  //订单码
        Map map = new HashMap();
        map.put("address", bean.getAddress());
        map.put("area", bean.getAreaName());
        map.put("areaId", bean.getAreaId());
        map.put("city", bean.getCityName());
        map.put("cityId", bean.getCityId());
        map.put("mobile", bean.getMobile());
        map.put("name", bean.getName());
        map.put("province", bean.getProvinceName());
        map.put("provinceId", bean.getProvinceId());
        paramsTreeMap.put("logisticsAddressBO", map);
        paramsTreeMap.put("userToken", userBean.getUserToken());

        biz.logisticsUpdateAddress(paramsTreeMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CustomObserver<BaseAck>(this) {
                    @Override
                    public void onSuccess(BaseAck ack) {
                        ((BaseActivity) view).dismissLoadingDialog();
                        if (ack != null) {
                            // Code 1 means success: result 200 tells the caller the address was
                            // saved, then the screen finishes; other codes show the server message
                            // and keep the screen open.
                            if (ack.getCode() == 1) {
                                Toasty.warning(BaseApplication.getInstance(), "收货地址提交成功").show();
                                ((BaseActivity) view).setResult(200);
                                ((BaseActivity) view).finish();
                            } else {
                                Toasty.warning(BaseApplication.getInstance(), ack.getMessage()).show();
                            }
                        } else {
                            Toasty.warning(BaseApplication.getInstance(), "修改失败").show();
                        }
                    }

                    // A failure dismisses the dialog and shows a message, and the screen stays
                    // open.
                    @Override
                    public void onFailure(int code, String message) {
                        ((BaseActivity) view).dismissLoadingDialog();
                        Toasty.warning(BaseApplication.getInstance(), "修改失败").show();
                    }
                });
    }

    /**
     * Unlike the other calls, this one allows a missing userBean by leaving out the token, and it
     * shows no loading dialog.
     */
    public void getDefaultAddress() {
        TreeMap<String, Object> paramsTreeMap = getParamsTreeMap();
        if (userBean != null) {
            paramsTreeMap.put("userToken", userBean.getUserToken());
        }

        biz.getDefaultAddress(paramsTreeMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CustomObserver<BaseAck<AddressDetailBean>>(this) {
                    @Override
                    public void onSuccess(BaseAck<AddressDetailBean> ack) {
                        // Only code 1 reaches the view; the data may be null, and
                        // showDefaultAddress ignores a null bean.
                        if (ack.getCode() == 1) {
                            view.showDefaultAddress(ack.getData());
                        }
                    }

                    // Failures are ignored, leaving the address card as it was.
                    @Override
                    public void onFailure(int code, String message) {

                    }
                });
    }
}
