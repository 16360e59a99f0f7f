/*
 * Loads a logistics order's tracking record and its detail, and submits a changed delivery
 * address, each through MineBiz. Each method first shows the view's loading dialog. It then
 * subscribes with the request on an IO thread and the callbacks on the main thread, and closes the
 * dialog in every callback. The view is cast to BaseActivity throughout, so it must be one.
 * orderCode is the only state kept between calls. A successful detail load stores it, and
 * logisticsUpdateAddress sends it, so the detail should load before an address change.
 */
package com.pelrelor.mine.logistics.detail;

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

public class LogisticsDetailPresenter extends BasePresenter<MineBiz, ILogisticsDetailView> {
    /**
     * The order code from the last detail load that returned data. It stays null until then.
     */
    private String orderCode;

    public LogisticsDetailPresenter(ILogisticsDetailView view) {
        super(view);
    }

    /**
     * 获取物流订单轨迹
     */
    public void getLogisticsOrderRecord(int logisticsId) {
        ((BaseActivity) view).showLoadingDialog();
        // The base parameters go into a TreeMap, so keys such as userToken and logisticsId stay
        // sorted by name.
        TreeMap<String, Object> paramsTreeMap = getParamsTreeMap();
        paramsTreeMap.put("userToken", userBean.getUserToken());
        paramsTreeMap.put("logisticsId", logisticsId);
        // Dialog and view calls in the callbacks need the main thread, which observeOn provides.
        biz.getLogisticsOrderRecord(paramsTreeMap).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CustomObserver<BaseAck<List<LogisticsBean>>>(this){
                    @Override
                    public void onFailure(int code, String message) {
                        ((BaseActivity) view).dismissLoadingDialog();
                        ((BaseActivity) view).showNoNetwork();
                    }

                    @Override
                    public void onSuccess(BaseAck<List<LogisticsBean>> ack) {
                        ((BaseActivity) view).dismissLoadingDialog();
                        if (ack != null) {
                            // Code 1 is treated as success. Any other code shows the server
                            // message as a warning toast, then the no-data page.
                            if (ack.getCode() == 1) {
                                List<LogisticsBean> data = ack.getData();
                                // A null or empty list shows the no-data page. Otherwise only the
                                // first record is used: a list of three beans displays data.get(0)
                                // and ignores the other two.
                                if (data != null && data.size() > 0) {
                                    LogisticsBean bean = data.get(0);
                                    view.showLogisticsDetail(bean);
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
                });
    }


    /**
     * 获取物流订单详情
     */
    public void getLogisticsOrderDetail(int logisticsId) {
        ((BaseActivity) view).showLoadingDialog();
        TreeMap<String, Object> paramsTreeMap = getParamsTreeMap();
        paramsTreeMap.put("userToken", userBean.getUserToken());
        // A zero or negative id is left out of the request entirely instead of being sent.
        if (logisticsId > 0) {
            paramsTreeMap.put("logisticsId", logisticsId);
        }
        biz.getLogisticsOrderDetail(paramsTreeMap).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CustomObserver<BaseAck<LogisticsBean>>(this){
                    @Override
                    public void onFailure(int code, String message) {
                        ((BaseActivity) view).dismissLoadingDialog();
                        ((BaseActivity) view).showNoNetwork();
                    }

                    @Override
                    public void onSuccess(BaseAck<LogisticsBean> ack) {
                        ((BaseActivity) view).dismissLoadingDialog();
                        if (ack != null) {
                            if (ack.getCode() == 1) {
                                LogisticsBean data = ack.getData();
                                if (data != null) {
                                    // The order code is kept for logisticsUpdateAddress, which
                                    // sends it as orderCode.
                                    orderCode = data.getOrderCode();
                                    view.showLogisticsInfo(data);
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
                });
    }


    /**
     * 修改物流地址信息
     */
    public void logisticsUpdateAddress(AddressDetailBean bean, int logisticsId) {
        ((BaseActivity) view).showLoadingDialog();
        TreeMap<String, Object> paramsTreeMap = getParamsTreeMap();
        paramsTreeMap.put("logisticsId", logisticsId);
        paramsTreeMap.put("userAddressId", bean.getAddressId());
        // This is whatever the last successful detail load stored, or null if none has succeeded.
        paramsTreeMap.put("orderCode", orderCode);

        // The new address is nested as a plain HashMap under logisticsAddressBO. It carries names
        // and ids for the province, city and area, plus the street address, contact name and
        // mobile.
        Map<String, Object> map = new HashMap<>();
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
        biz.logisticsUpdateAddress(paramsTreeMap).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CustomObserver<BaseAck>(this){
                    // A failed update only closes the dialog. Unlike the two loaders, it shows no
                    // network page, so the current screen stays as it is.
                    @Override
                    public void onFailure(int code, String message) {
                        ((BaseActivity) view).dismissLoadingDialog();
                    }

                    @Override
                    public void onSuccess(BaseAck baseAck) {
                        ((BaseActivity) view).dismissLoadingDialog();
                        if (baseAck != null) {
                            if (baseAck.getCode() == 1) {
                                // Success also uses the warning toast style, with a fixed message.
                                Toasty.warning(BaseApplication.getInstance(), "修改成功").show();
                            } else {
                                Toasty.warning(BaseApplication.getInstance(), baseAck.getMessage()).show();
                            }
                        } else {
                            // A null response is reported with a fixed failure message.
                            Toasty.warning(BaseApplication.getInstance(), "修改失败").show();
                        }
                    }
                });
    }
}
