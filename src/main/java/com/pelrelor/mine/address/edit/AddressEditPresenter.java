/*
 * Sends address saves and region lookups for the edit screen. Each is an RxJava request built from
 * a base parameter map, run on the io scheduler and delivered on the Android main thread. A reply
 * counts as success only when its code is 1; other codes and transport failures both go to
 * view.showMessage. The three lookups form the chain the view drives: province results go to
 * onGetProvinceListSuccess, which calls getCity, whose callback in turn calls getArea. Each
 * lookup's preselect id is passed unchanged to the callback and is not sent to the server.
 */
package com.pelrelor.mine.address.edit;

import com.pelrelor.common.ui.lib.base.BasePresenter;
import com.pelrelor.common.ui.lib.http.CustomObserver;
import com.pelrelor.common.ui.lib.http.http.BaseAck;
import com.pelrelor.mine.MineBiz;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.TreeMap;

public class AddressEditPresenter extends BasePresenter<MineBiz, AddressEditView> {
    public AddressEditPresenter(AddressEditView view) {
        super(view);
    }

    /**
     * Parameters go into a TreeMap, so they iterate in key-sorted order whatever the order of the
     * put calls.
     */
    public void addAddress(String name, String mobile, int provinceId, int cityId, int areaId, String address, int default_flag) {
        TreeMap<String, Object> paramsTreeMap = getParamsTreeMap();
        paramsTreeMap.put("name", name);
        paramsTreeMap.put("mobile", mobile);
        paramsTreeMap.put("provinceId", provinceId);
        paramsTreeMap.put("cityId", cityId);
        paramsTreeMap.put("areaId", areaId);
        paramsTreeMap.put("defaultFlag", default_flag);
        paramsTreeMap.put("address", address);
        // Token and identification are added only when a user is known; otherwise the request is
        // sent without them.
        if (userBean != null) {
            paramsTreeMap.put("userToken", userBean.getUserToken());
            paramsTreeMap.put("userIdentification", userBean.getUserIdentification());
        }
        // Runs on the io scheduler and delivers on the main thread, so the callbacks can touch
        // views directly.
        biz.addAddress(paramsTreeMap).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CustomObserver<BaseAck>(this) {
                    @Override
                    public void onFailure(int errorCode, String message) {
                        view.showMessage(message);
                    }

                    @Override
                    public void onSuccess(BaseAck bean) {
                        // Code 1 leads to onAddSuccess, which closes the screen; any other code
                        // shows the server's message and leaves the form open.
                        if (bean.getCode() == 1) {
                            view.onAddSuccess();
                        } else {
                            view.showMessage(bean.getMessage());
                        }
                    }
                });
    }

    /**
     * Same parameters as addAddress plus addressId, and success leads to onEditSuccess instead.
     */
    public void updateAddress(int addressId, String name, String mobile, int provinceId, int cityId, int areaId, String address, int default_flag) {
        TreeMap<String, Object> paramsTreeMap = getParamsTreeMap();
        paramsTreeMap.put("addressId", addressId);
        paramsTreeMap.put("name", name);
        paramsTreeMap.put("mobile", mobile);
        paramsTreeMap.put("provinceId", provinceId);
        paramsTreeMap.put("cityId", cityId);
        paramsTreeMap.put("areaId", areaId);
        paramsTreeMap.put("defaultFlag", default_flag);
        paramsTreeMap.put("address", address);
        if (userBean != null) {
            paramsTreeMap.put("userToken", userBean.getUserToken());
            paramsTreeMap.put("userIdentification", userBean.getUserIdentification());
        }
        biz.updateAddress(paramsTreeMap).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CustomObserver<BaseAck>(this) {
                    @Override
                    public void onFailure(int errorCode, String message) {
                        view.showMessage(message);
                    }

                    @Override
                    public void onSuccess(BaseAck bean) {
                        if (bean.getCode() == 1) {
                            view.onEditSuccess();
                        } else {
                            view.showMessage(bean.getMessage());
                        }
                    }
                });
    }

    /**
     * Sends only the base parameters; selectProvinceId is simply handed back to the view with the
     * result.
     */
    public void getProvince(int selectProvinceId) {  //获取省级数据
        TreeMap<String, Object> paramsTreeMap = getParamsTreeMap();
        biz.getProvince(paramsTreeMap).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CustomObserver<BaseAck<List<ProvinceCityAreaBean>>>(this) {
                    @Override
                    public void onFailure(int errorCode, String message) {
                        view.showMessage(message);
                    }

                    @Override
                    public void onSuccess(BaseAck<List<ProvinceCityAreaBean>> bean) {
                        if (bean.getCode() == 1) {
                            ((AddressEditView) view).onGetProvinceListSuccess(bean.getData(), selectProvinceId);
                        } else {
                            view.showMessage(bean.getMessage());
                        }
                    }
                });
    }

    public void getCity(int provinceId, int selectCityId) {  //获取市级数据
        TreeMap<String, Object> paramsTreeMap = getParamsTreeMap();
        // The parent province is the only added parameter, while selectCityId is just forwarded to
        // the callback.
        paramsTreeMap.put("provinceId", provinceId);
        biz.getCity(paramsTreeMap).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CustomObserver<BaseAck<List<ProvinceCityAreaBean>>>(this) {
                    @Override
                    public void onFailure(int errorCode, String message) {
                        view.showMessage(message);
                    }

                    @Override
                    public void onSuccess(BaseAck<List<ProvinceCityAreaBean>> bean) {
                        if (bean.getCode() == 1) {
                            ((AddressEditView) view).onGetCityListSuccess(bean.getData(), selectCityId);
                        } else {
                            view.showMessage(bean.getMessage());
                        }
                    }
                });
    }

    public void getArea(int cityId, int selectAreaId) {  //获取区级数据
        TreeMap<String, Object> paramsTreeMap = getParamsTreeMap();
        // The parent city is the only added parameter, while selectAreaId is just forwarded to the
        // callback.
        paramsTreeMap.put("cityId", cityId);
        biz.getArea(paramsTreeMap).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CustomObserver<BaseAck<List<ProvinceCityAreaBean>>>(this) {
                    @Override
                    public void onFailure(int errorCode, String message) {
                        view.showMessage(message);
                    }

                    @Override
                    public void onSuccess(BaseAck<List<ProvinceCityAreaBean>> bean) {
                        if (bean.getCode() == 1) {
                            ((AddressEditView) view).onGetAreaListSuccess(bean.getData(), selectAreaId);
                        } else {
                            view.showMessage(bean.getMessage());
                        }
                    }
                });
    }
}
