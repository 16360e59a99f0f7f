/*
 * Loads one logistics record, lists its products with their included materials, and lets the user
 * set and submit the delivery address for it. initData asks the presenter for the record by
 * logisticsId, and the presenter calls back showLogisticsDetail. The address comes either from
 * showDefaultAddress or from the address list screen through onActivityResult. Both address paths
 * fill addressDetailBean and selectedAddressId and switch the address card from its empty layout
 * to its filled one. Tapping confirm passes addressDetailBean to the presenter, which on success
 * sets result 200 and closes the screen.
 */
package com.pelrelor.mine.logistics.confirm;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.pelrelor.common.ui.lib.base.BaseActivity;
import com.pelrelor.common.ui.lib.base.BaseApplication;
import com.pelrelor.common.ui.lib.bean.AddressDetailBean;
import com.pelrelor.common.ui.lib.widget.toast.Toasty;
import com.pelrelor.mine.R;
import com.pelrelor.mine.R2;
import com.pelrelor.mine.logistics.LogisticsBean;
import com.pelrelor.mine.logistics.MaterialObjectNamesBean;
import com.pelrelor.mine.logistics.ProductsBean;

import java.util.List;

/**
 * 确认物流信息
 */
public class LogisticsConfirmActivity extends BaseActivity<LogisticsConfirmPresenter> implements ILogisticsConfirmView {
    @BindView(R2.id.tvNoAddress)
    TextView tvNoAddress;
    @BindView(R2.id.rLNoAddress)
    RelativeLayout rLNoAddress;
    @BindView(R2.id.tvUserName)
    TextView tvUserName;
    @BindView(R2.id.tvUserPhone)
    TextView tvUserPhone;
    @BindView(R2.id.tvDefault)
    TextView tvDefault;
    @BindView(R2.id.llUserInfo)
    LinearLayout llUserInfo;
    @BindView(R2.id.tvUserAddress)
    TextView tvUserAddress;
    @BindView(R2.id.imgAddressArrow)
    ImageView imgAddressArrow;
    @BindView(R2.id.rLHaveAddress)
    RelativeLayout rLHaveAddress;
    @BindView(R2.id.layoutAddress)
    RelativeLayout layoutAddress;
    @BindView(R2.id.tvPackageType)
    TextView tvPackageType;
    @BindView(R2.id.tvLogisticsType)
    TextView tvLogisticsType;
    @BindView(R2.id.llLogisticsContent)
    LinearLayout llLogisticsContent;
    @BindView(R2.id.tvConfirm)
    TextView tvConfirm;

    /**
     * Logistics record id, package-private so the ARouter injector in this package can write it
     * from the intent. It is sent with both the record load and the address update.
     */
    int logisticsId;

    /**
     * Set by the default address or by an address picked on the list screen. Confirming requires
     * it to be non-null.
     */
    private AddressDetailBean addressDetailBean;
    /**
     * Id of the address now shown, passed as "selectedAddressId" when the address list screen
     * opens; 0 until an address is set.
     */
    private int selectedAddressId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setLayoutView(R.layout.activity_logistics_confirm);
    }


    @Override
    protected LogisticsConfirmPresenter initPresenter() {
        return new LogisticsConfirmPresenter(this);
    }

    @Override
    public void initData() {
        setTitle("确认收货地址");
        // Only the record is requested here; the address card keeps its empty layout until
        // showDefaultAddress or a pick from the list fills it.
        mPresenter.getLogisticsOrderRecord(logisticsId);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 100 matches the navigation in onConfirmClick, and result 200 must carry a
        // "SelectedAddress" parcelable; any other result leaves the current address untouched.
        if (requestCode == 100 && resultCode == 200) {
            addressDetailBean = data.getParcelableExtra("SelectedAddress");
            selectedAddressId = addressDetailBean.getAddressId();
            rLNoAddress.setVisibility(View.GONE);
            rLHaveAddress.setVisibility(View.VISIBLE);
            tvUserName.setText(addressDetailBean.getName());
            tvUserPhone.setText(addressDetailBean.getMobile());
            // Parts are joined with no separator, e.g. province "A", city "B", area "C" and street
            // "D" show as "ABCD".
            tvUserAddress.setText(addressDetailBean.getProvinceName()
                    + addressDetailBean.getCityName()
                    + addressDetailBean.getAreaName()
                    + addressDetailBean.getAddress());
            // The default badge shows only when getDefaultFlag() is 1; any other value hides it.
            if (addressDetailBean.getDefaultFlag() == 1) {
                tvDefault.setVisibility(View.VISIBLE);
            } else {
                tvDefault.setVisibility(View.GONE);
            }
        }
    }


    /**
     * Fills the package and status texts, then inflates one row per product into
     * llLogisticsContent; a null or empty product list hides the container.
     */
    @Override
    public void showLogisticsDetail(LogisticsBean bean) {
        tvPackageType.setText(bean.getLogisticsTypeDesc());
        tvLogisticsType.setText(bean.getLogisticsStatusDesc());

        LayoutInflater inflater = LayoutInflater.from(mContext);
        List<ProductsBean> products = bean.getProducts();
        if (products != null && products.size() > 0) {
            llLogisticsContent.setVisibility(View.VISIBLE);
            for (ProductsBean product : products) {
                // attachToRoot is false so the row gets the container's layout params but joins it
                // only through addView below.
                View view = inflater.inflate(R.layout.layout_logistics_content,
                        llLogisticsContent, false);
                TextView tvCourseName = view.findViewById(R.id.tvCourseName);
                TextView tvMaterial = view.findViewById(R.id.tvMaterial);

                tvCourseName.setText(product.getProductName());
                List<MaterialObjectNamesBean> materialObjectNames = product.getMaterialObjectNames();
                if (materialObjectNames != null && materialObjectNames.size() > 0) {
                    tvMaterial.setVisibility(View.VISIBLE);
                    // Builds "包含：" followed by the material names joined with "、", e.g. names A, B
                    // and C give "包含：A、B、C".
                    String content = "包含：";
                    for (MaterialObjectNamesBean materialObjectNameBean : materialObjectNames) {
                        content += materialObjectNameBean.getMaterialObjectName();
                        // A separator follows every name except the one found at the last index.
                        if (materialObjectNames.indexOf(materialObjectNameBean) < materialObjectNames.size() - 1) {
                            content += "、";
                        }
                    }
                    tvMaterial.setText(content);
                } else {
                    tvMaterial.setVisibility(View.GONE);
                }
                llLogisticsContent.addView(view);
            }
        } else {
            llLogisticsContent.setVisibility(View.GONE);
        }
    }

    @Override
    public void showDefaultAddress(AddressDetailBean bean) {
        // A null bean leaves the empty-address layout, or any address already chosen, as it is.
        if (bean != null) {
            addressDetailBean = bean;
            selectedAddressId = bean.getAddressId();
            rLNoAddress.setVisibility(View.GONE);
            rLHaveAddress.setVisibility(View.VISIBLE);
            tvUserName.setText(bean.getName());
            tvUserPhone.setText(bean.getMobile());
            tvUserAddress.setText(bean.getProvinceName()
                    + bean.getCityName()
                    + bean.getAreaName()
                    + bean.getAddress());
            if (bean.getDefaultFlag() == 1) {
                tvDefault.setVisibility(View.VISIBLE);
            } else {
                tvDefault.setVisibility(View.GONE);
            }
        }
    }

    /**
     * The confirm button and the address card both route here, and the clicked view's id selects
     * the action.
     */
    @OnClick({R2.id.tvConfirm, R2.id.layoutAddress})
    public void onConfirmClick(View view) {
        if (R.id.tvConfirm == view.getId()) {
            // Confirming needs an address, either the default or one chosen on the list screen;
            // otherwise only a warning is shown.
            if (addressDetailBean != null) {
                mPresenter.logisticsUpdateAddress(addressDetailBean, logisticsId);
            } else {
                Toasty.warning(BaseApplication.getInstance(), "未选择地址").show();
            }
        } else if (R.id.layoutAddress == view.getId()) {
            // Opens the address list for a result with request code 100, which onActivityResult
            // checks for.
            ARouter.getInstance()
                    .build("/mine/address_list")
                    .withInt("selectedAddressId", selectedAddressId)
                    .navigation(this, 100);
        }
    }

}
