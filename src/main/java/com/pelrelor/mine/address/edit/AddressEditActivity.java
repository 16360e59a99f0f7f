/*
 * Screen for adding or editing a delivery address. When editing, it fills the form from the passed
 * bean; the user can pick province, city and area, and the input is validated before the presenter
 * is asked to add or update, with the screen finishing on success. Region lists load as a chain:
 * initData asks for provinces, and each success callback asks the presenter for the next level,
 * passing along the stored city or area id to keep selected. mProvinceId, mCityId and mAeraId are
 * shared by the edit prefill, the picker callback and the save check, and zero in any of them
 * means "not chosen".
 */
package com.pelrelor.mine.address.edit;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.pelrelor.common.ui.lib.base.BaseActivity;
import com.pelrelor.common.ui.lib.bean.AddressDetailBean;
import com.pelrelor.common.ui.lib.click.annotation.ClickLimit;
import com.pelrelor.common.ui.lib.util.LogUtils;
import com.pelrelor.common.ui.lib.util.StringUtils;
import com.pelrelor.common.ui.lib.widget.toast.Toasty;
import com.pelrelor.mine.R;
import com.pelrelor.mine.R2;
import com.pelrelor.mine.widget.JDAddressSelect;

import java.util.ArrayList;
import java.util.List;

public class AddressEditActivity extends BaseActivity<AddressEditPresenter> implements AddressEditView {
    @BindView(R2.id.etName)
    EditText etName;
    @BindView(R2.id.etPhone)
    EditText etPhone;
    @BindView(R2.id.tvArea)
    TextView tvArea;
    @BindView(R2.id.etAddress)
    TextView etAddress;
    @BindView(R2.id.layoutAddress)
    LinearLayout layoutAddress;
    @BindView(R2.id.cbSelectDefault)
    CheckBox cbSelectDefault;
    @BindView(R2.id.tvSaveAddress)
    TextView tvSaveAddress;
    /**
     * Injected from the "newAddress" extra; true makes save call addAddress, false makes it call
     * updateAddress.
     */
    @Autowired(name = "newAddress")
    boolean newAddress;
    /**
     * Address being edited; it is read only when newAddress is false.
     */
    @Autowired(name = "AddressDetailBean")
    AddressDetailBean addressDetailBean;

    private String mName, mMobile, mProCityArea, mAddress;
    /**
     * 1 while the default checkbox is checked, 0 otherwise; it is sent to the server as
     * defaultFlag.
     */
    private int mDefaultFlag;
    private int mProvinceId; //省id
    private int mCityId; //市id
    private int mAeraId; //区id
    /**
     * Used only by updateAddress; it stays 0 for a new address.
     */
    private int mAddressId;
    private List<ProvinceCityAreaBean> mProvinceList, mCityList, mAreaList;
    private ChooseProvinceDialog mPickerView;
    private ChooseProvinceDialog.Builder builder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setLayoutView(R.layout.activity_address_edit);
        setTitle("填写地址");

        // Keeps mDefaultFlag in step with the checkbox, including changes made by setChecked
        // during prefill.
        cbSelectDefault.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                mDefaultFlag = isChecked ? 1 : 0;
            }
        });
    }

    @Override
    protected AddressEditPresenter initPresenter() {
        return new AddressEditPresenter(this);
    }

    @Override
    public void initData() {
        builder = new ChooseProvinceDialog.Builder(this);
        // Prefill runs only when editing and a bean arrived; otherwise the three region ids stay
        // 0, so save will ask for a region until one is picked.
        if (!newAddress && addressDetailBean != null) {
            etName.setText(addressDetailBean.getName());
            etPhone.setText(addressDetailBean.getMobile());
            // Joins the three names with single spaces, e.g. "A" "B" "C" gives "A B C", which is
            // the same format the picker callback writes.
            mProCityArea = addressDetailBean.getProvinceName() + " " + addressDetailBean.getCityName() + " " + addressDetailBean.getAreaName();
            tvArea.setText(mProCityArea);
            etAddress.setText(addressDetailBean.getAddress());
            mDefaultFlag = addressDetailBean.getDefaultFlag();

            mAddressId = addressDetailBean.getAddressId();
            mProvinceId = addressDetailBean.getProvinceId();
            mCityId = addressDetailBean.getCityId();
            mAeraId = addressDetailBean.getAreaId();
            LogUtils.d("Retrofit", mProvinceId + " " + mCityId + " " + mAeraId);
            if (mDefaultFlag == 1) {
                cbSelectDefault.setChecked(true);
            } else {
                cbSelectDefault.setChecked(false);
            }
        }
        // Runs in both modes; with mProvinceId still 0, onGetProvinceListSuccess falls back to the
        // first province returned.
        getProvinceData();
    }

    private void getProvinceData() {
        // The lists start empty, and each one is replaced when the request for its level succeeds.
        mProvinceList = new ArrayList<>();
        mCityList = new ArrayList<>();
        mAreaList = new ArrayList<>();
        mPresenter.getProvince(mProvinceId);

    }

    @OnClick(R2.id.tvArea)
    @ClickLimit
    public void chooseAddress(View view) {
        // Closes any open soft keyboard before the picker appears.
        hiddenKeyboard();
        JDAddressSelect jdAddressSelect = new JDAddressSelect();
        // The picker gets the presenter so it can load its own lists; when it finishes, all three
        // ids and the area label are overwritten together.
        jdAddressSelect.init(mContext, mPresenter, new JDAddressSelect.SelectListener() {
            @Override
            public void onSelectFinish(ProvinceCityAreaBean provinceBean, ProvinceCityAreaBean cityBean, ProvinceCityAreaBean areaBean) {
                mProvinceId = provinceBean.getAreaId();
                mCityId = cityBean.getAreaId();
                mAeraId = areaBean.getAreaId();
                mProCityArea = provinceBean.getName() + " " + cityBean.getName() + " " + areaBean.getName();
                tvArea.setText(mProCityArea);

                // The dismiss waits 500 ms after the selection and is posted through a Handler
                // created on the current thread.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        jdAddressSelect.dismiss();
                    }
                }, 500);
            }
        });
        jdAddressSelect.show();
    }

    private void hiddenKeyboard() {
        //隐藏键盘
        InputMethodManager im = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (im != null) {
            // Does nothing when no view has focus, because there is then no window token to hide
            // the keyboard from.
            View view = getCurrentFocus();
            if (view != null) {
                im.hideSoftInputFromWindow(view.getApplicationWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }

    @OnClick(R2.id.tvSaveAddress)
    @ClickLimit
    public void onViewClicked(View view) {
        // The values are trimmed, so text made only of whitespace counts as empty in the checks
        // below.
        mName = etName.getText().toString().trim();
        mMobile = etPhone.getText().toString().trim();
        mAddress = etAddress.getText().toString().trim();
        // Checks run in order, and the first failure shows its warning and returns without
        // sending; e.g. a filled name with a phone that fails is11Num stops at the format warning.
        if (TextUtils.isEmpty(mName)) {
            Toasty.warning(mContext, "收货人不能为空").show();
            return;
        }
        if (TextUtils.isEmpty(mMobile)) {
            Toasty.warning(mContext, "手机号不能为空").show();
            return;
        }
        if (!StringUtils.is11Num(mMobile)) {
            Toasty.warning(mContext, "手机号格式不对").show();
            return;
        }
        // Any zero id means no complete province, city and area selection has been made yet.
        if (mProvinceId == 0 || mCityId == 0 || mAeraId == 0) {
            Toasty.warning(mContext, "请选择地区").show();
            return;
        }
        if (TextUtils.isEmpty(mAddress)) {
            Toasty.warning(mContext, "请填写详细地址").show();
            return;
        }

        if (newAddress) {
            addAddress();
        } else {
            updateAddress();
        }
    }

    private void updateAddress() {
        LogUtils.d("Retrofit", mProvinceId + " " + mCityId + " " + mAeraId);
        mPresenter.updateAddress(mAddressId, mName, mMobile, mProvinceId, mCityId, mAeraId, mAddress, mDefaultFlag);
    }

    private void addAddress() {
        LogUtils.d("Retrofit", mProvinceId + " " + mCityId + " " + mAeraId);
        mPresenter.addAddress(mName, mMobile, mProvinceId, mCityId, mAeraId, mAddress, mDefaultFlag);
    }

    @Override
    public void onAddSuccess() {
        Toasty.success(mContext, "新增地址成功").show();
        finish();
    }

    @Override
    public void onEditSuccess() {
        Toasty.success(mContext, "修改地址成功").show();
        finish();
    }

    @Override
    public void onGetProvinceListSuccess(List<ProvinceCityAreaBean> provinceList, int selectProvinceId) {
        // A null or empty list ends the chain here, so city and area are never requested.
        if (provinceList == null || provinceList.size() <= 0) {
            return;
        }
        mProvinceList = provinceList;
        // With no id to preselect, the first province's id is used; e.g. if the first entry has id
        // 11, the next call is getCity(11, mCityId).
        if (selectProvinceId == 0) {
            ProvinceCityAreaBean provinceCityAreaBean = provinceList.get(0);
            selectProvinceId = provinceCityAreaBean.getAreaId();
        }
        if (mPickerView != null) {
            builder.updateChoicesProvince(provinceList, selectProvinceId);
        }
        // Passes mCityId so that, when editing, the saved city stays selected.
        mPresenter.getCity(selectProvinceId, mCityId);
    }

    @Override
    public void onGetCityListSuccess(List<ProvinceCityAreaBean> cityList, int selectCityId) {
        if (cityList == null || cityList.size() <= 0) {
            return;
        }
        mCityList = cityList;
        // Same fallback as for provinces: a zero id takes the first city's id, which is then sent
        // to getArea.
        if (selectCityId == 0) {
            ProvinceCityAreaBean cityCityAreaBean = cityList.get(0);
            selectCityId = cityCityAreaBean.getAreaId();
        }
        if (mPickerView != null) {
            builder.updateChoicesCity(cityList, selectCityId);
        }
        mPresenter.getArea(selectCityId, mAeraId);
    }

    /**
     * Last link of the chain; no further request follows.
     */
    @Override
    public void onGetAreaListSuccess(List<ProvinceCityAreaBean> areaList, int selectAreaId) {
        if (areaList == null || areaList.size() <= 0) {
            return;
        }
        mAreaList = areaList;
        if (selectAreaId == 0) {
            ProvinceCityAreaBean provinceCityAreaBean = areaList.get(0);
            selectAreaId = provinceCityAreaBean.getAreaId();
        }
        if (mPickerView != null) {
            builder.updateChoicesArea(areaList, selectAreaId);
        }
    }
}
