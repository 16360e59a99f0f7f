/*
 * Callbacks the presenter invokes on the main thread: three region-list results, each with the id
 * to preselect, plus add and edit success.
 */
package com.pelrelor.mine.address.edit;

import com.pelrelor.common.ui.lib.base.ibase.IBaseActivity;

import java.util.List;

public interface AddressEditView extends IBaseActivity {

    void onGetProvinceListSuccess(List<ProvinceCityAreaBean> provinceList, int selectProvinceId);

    void onGetCityListSuccess(List<ProvinceCityAreaBean> cityList, int selectCityId);

    void onGetAreaListSuccess(List<ProvinceCityAreaBean> areaList, int selectAreaId);

    void onAddSuccess();

    void onEditSuccess();
}
