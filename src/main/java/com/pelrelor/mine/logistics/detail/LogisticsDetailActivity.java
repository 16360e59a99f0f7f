/*
 * Shows one logistics order: its products, the delivery address and a card for each shipped
 * package, and can let the user swap the delivery address. The id and edit flag arrive in
 * logisticsId and isModifyAddress. initData uses them to set up the address controls and sends two
 * presenter requests for that id, whose results come back through showLogisticsDetail and
 * showLogisticsInfo. When editing, tapping the address opens the address list with request 100.
 * onActivityResult keeps the picked AddressDetailBean and redraws the address block, and tvModify
 * passes that bean with logisticsId to the presenter.
 */
package com.pelrelor.mine.logistics.detail;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.pelrelor.common.ui.lib.base.BaseActivity;
import com.pelrelor.common.ui.lib.base.BaseApplication;
import com.pelrelor.common.ui.lib.bean.AddressDetailBean;
import com.pelrelor.common.ui.lib.util.StringUtils;
import com.pelrelor.common.ui.lib.widget.toast.Toasty;
import com.pelrelor.mine.R;
import com.pelrelor.mine.R2;
import com.pelrelor.mine.logistics.LogisticsBean;
import com.pelrelor.mine.logistics.LogisticsPackageBean;
import com.pelrelor.mine.logistics.MaterialObjectNamesBean;
import com.pelrelor.mine.logistics.ProductsBean;

import java.util.List;

public class LogisticsDetailActivity extends BaseActivity<LogisticsDetailPresenter>
        implements ILogisticsDetailView {
    /**
     * Package-private so the generated ARouter injector can assign them from the Intent extras; a
     * missing extra leaves the Java default of 0 or false.
     */
    int logisticsId;
    boolean isModifyAddress;
    @BindView(R2.id.llLogisticsUnSend)
    LinearLayout llLogisticsUnSend;
    @BindView(R2.id.tvDefault)
    TextView tvDefault;
    @BindView(R2.id.tvUserAddress)
    TextView tvUserAddress;
    @BindView(R2.id.tvUserPhone)
    TextView tvUserPhone;
    @BindView(R2.id.tvUserName)
    TextView tvUserName;
    @BindView(R2.id.tvLogisticsState)
    TextView tvLogisticsState;
    @BindView(R2.id.tvPackageType)
    TextView tvPackageType;
    @BindView(R2.id.tvNoAddress)
    TextView tvNoAddress;
    @BindView(R2.id.tvBackLogistics)
    TextView tvBackLogistics;
    @BindView(R2.id.imgAddressArrow)
    ImageView imgAddressArrow;
    @BindView(R2.id.llLogisticsInfo)
    LinearLayout llLogisticsInfo;
    @BindView(R2.id.llUserInfo)
    LinearLayout llUserInfo;
    @BindView(R2.id.llModifyAddress)
    LinearLayout llModifyAddress;
    @BindView(R2.id.rvLogistics)
    RecyclerView rvLogistics;
    @BindView(R2.id.rLHaveAddress)
    RelativeLayout rLHaveAddress;
    @BindView(R2.id.rLNoAddress)
    RelativeLayout rLNoAddress;
    @BindView(R2.id.layoutAddress)
    RelativeLayout layoutAddress;
    @BindView(R2.id.llLogisticsContent)
    LinearLayout llLogisticsContent;
    /**
     * Address picked in the address list; it stays null until a matching result arrives, and
     * tvModify will not submit while it is null.
     */
    private AddressDetailBean addressDetailBean;
    /**
     * Id of the last picked address, sent back to the address list as selectedAddressId; 0 until a
     * pick is made.
     */
    private int selectedAddressId;
    private LogisticsBean logisticsListBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setLayoutView(R.layout.activity_logistics_detail);
    }

    @Override
    protected LogisticsDetailPresenter initPresenter() {
        // The presenter is handed this activity, which implements ILogisticsDetailView.
        return new LogisticsDetailPresenter(this);
    }

    @Override
    public void initData() {
        setTitle("物流详情");
        // The edit panel and the arrow on the address row are shown or hidden together, matching
        // onViewClick, which opens the picker only in edit mode.
        if (isModifyAddress) {
            llModifyAddress.setVisibility(View.VISIBLE);
            imgAddressArrow.setVisibility(View.VISIBLE);
        } else {
            imgAddressArrow.setVisibility(View.GONE);
            llModifyAddress.setVisibility(View.GONE);
        }
        // Both requests use the same id; the screen is filled in by the view callbacks, not here.
        mPresenter.getLogisticsOrderRecord(logisticsId);
        mPresenter.getLogisticsOrderDetail(logisticsId);
    }

    /**
     * The annotation uses R2 ids because ButterKnife needs compile-time constants, while the
     * branches compare view.getId() against R ids, the values views carry at runtime.
     */
    @OnClick({R2.id.tvBackLogistics, R2.id.layoutAddress, R2.id.tvCancelModify, R2.id.tvModify})
    public void onViewClick(View view) {
        //返回
        if (view.getId() == R.id.tvBackLogistics) {
            finish();
        } else if (view.getId() == R.id.layoutAddress) {
            // Ignored when not editing. Request code 100 must match the check in onActivityResult,
            // or the picked address is dropped.
            if (isModifyAddress) {
                ARouter.getInstance().build("/mine/address_list")
                        .withInt("selectedAddressId", selectedAddressId)
                        .navigation(LogisticsDetailActivity.this, 100);
            }
            //取消
        } else if (view.getId() == R.id.tvCancelModify) {
            finish();
            //修改寄送地址
        } else if (view.getId() == R.id.tvModify) {
            // Nothing is sent until an address has been picked; without one the user only gets a
            // warning toast.
            if (addressDetailBean != null) {
                mPresenter.logisticsUpdateAddress(addressDetailBean, logisticsId);
            } else {
                Toasty.warning(BaseApplication.getInstance(), "未选择新的地址").show();
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request 100 with the custom result code 200 is handled; Activity.RESULT_OK is -1,
        // so a picker returning RESULT_OK would be ignored.
        if (requestCode == 100 && resultCode == 200) {
            addressDetailBean = data.getParcelableExtra("SelectedAddress");
            selectedAddressId = addressDetailBean.getAddressId();
            rLNoAddress.setVisibility(View.GONE);
            rLHaveAddress.setVisibility(View.VISIBLE);
            tvUserName.setText(addressDetailBean.getName());
            tvUserPhone.setText(addressDetailBean.getMobile());
            // Parts are joined with no separator, e.g. province "P", city "C", area "A" and
            // address "12 Road" give "PCA12 Road".
            tvUserAddress.setText(addressDetailBean.getProvinceName()
                    + addressDetailBean.getCityName() + addressDetailBean.getAreaName()
                    + addressDetailBean.getAddress());
            // A defaultFlag of 1 shows the default tag; any other value hides it.
            if (addressDetailBean.getDefaultFlag() == 1) {
                tvDefault.setVisibility(View.VISIBLE);
            } else {
                tvDefault.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void showLogisticsDetail(LogisticsBean logisticsListBean) {
        // The record is saved, and the header texts come straight from its descriptions.
        this.logisticsListBean = logisticsListBean;
        tvPackageType.setText(logisticsListBean.getLogisticsTypeDesc());
        tvLogisticsState.setText(logisticsListBean.getLogisticsStatusDesc());
        LayoutInflater inflater = LayoutInflater.from(mContext);
        List<ProductsBean> products = logisticsListBean.getProducts();
        // With no products the whole product section is hidden; rows are appended to
        // llLogisticsContent without removing existing children first.
        if (products == null || products.size() <= 0) {
            llLogisticsContent.setVisibility(View.GONE);
        } else {
            llLogisticsContent.setVisibility(View.VISIBLE);
            for (ProductsBean product : products) {
                // Each row is inflated with attachToRoot false and added explicitly below, so it
                // gets llLogisticsContent's layout params without being attached twice.
                View view = inflater.inflate(R.layout.layout_logistics_content, llLogisticsContent, false);
                TextView tvCourseName = view.findViewById(R.id.tvCourseName);
                TextView tvMaterial = view.findViewById(R.id.tvMaterial);
                tvCourseName.setText(product.getProductName());
                List<MaterialObjectNamesBean> materialObjectNames = product.getMaterialObjectNames();
                if (materialObjectNames == null || materialObjectNames.size() <= 0) {
                    tvMaterial.setVisibility(View.GONE);
                } else {
                    tvMaterial.setVisibility(View.VISIBLE);
                    // Builds the materials line: the prefix, then names separated by "、" with no
                    // separator after the last, e.g. names X, Y, Z give "包含：X、Y、Z". The
                    // last-element test uses indexOf, which compares beans by equals.
                    String materialContent = "包含：";
                    for (MaterialObjectNamesBean objectNamesBean : materialObjectNames) {
                        materialContent = materialContent + objectNamesBean.getMaterialObjectName();
                        if (materialObjectNames.indexOf(objectNamesBean)
                                < materialObjectNames.size() - 1) {
                            materialContent += "、";
                        }
                    }
                    tvMaterial.setText(materialContent);
                }
                llLogisticsContent.addView(view);
            }
        }

    }

    @Override
    public void showLogisticsInfo(LogisticsBean logisticsListBean) {
        // Resets to a starting state before deciding: unsent notice hidden and return button
        // shown; the package handling below may flip both.
        llLogisticsUnSend.setVisibility(View.GONE);
        tvBackLogistics.setVisibility(View.VISIBLE);
        // The receiver name decides which address layout shows; a null or empty name means no
        // address on record. The default tag stays hidden because this record carries no default
        // flag.
        if (StringUtils.isNullOrEmpty(logisticsListBean.getReceivingName())) {
            rLHaveAddress.setVisibility(View.GONE);
            rLNoAddress.setVisibility(View.VISIBLE);
        } else {
            rLHaveAddress.setVisibility(View.VISIBLE);
            rLNoAddress.setVisibility(View.GONE);
            tvUserName.setText(logisticsListBean.getReceivingName());
            tvUserPhone.setText(logisticsListBean.getReceivingMobile());
            tvDefault.setVisibility(View.GONE);
            tvUserAddress.setText(logisticsListBean.getProvince() + logisticsListBean.getCity() +
                    logisticsListBean.getArea() + logisticsListBean.getAddress());
        }
        List<LogisticsPackageBean> packageList = logisticsListBean.getPackageList();
        // With no packages the method stops here, leaving the unsent notice hidden and the return
        // button visible.
        if (packageList == null || packageList.size() <= 0) {
            return;
        }
        final LayoutInflater inflater = LayoutInflater.from(mContext);
        // A single package gets a titled card without the package number, divider or materials
        // line.
        if (packageList.size() == 1) {
            LogisticsPackageBean packageBean = packageList.get(0);
            // Only a package with logisticsPostResult 5 gets a card; any other value shows the
            // unsent notice instead.
            if (packageBean.getLogisticsPostResult() == 5) {
                // The return button is hidden as soon as a package card is shown.
                tvBackLogistics.setVisibility(View.GONE);
                View view = inflater.inflate(R.layout.layout_logistics_info_multi, llLogisticsInfo, false);
                TextView title = view.findViewById(R.id.tvLogisticsTitle);
                View divider = view.findViewById(R.id.tv_multi_divider);
                TextView packageNum = view.findViewById(R.id.tvLogisticsPackageNum);
                TextView material = view.findViewById(R.id.tvMaterial);
                TextView express = view.findViewById(R.id.tvExpressWay);
                TextView time = view.findViewById(R.id.tvCourierTime);
                TextView expressNum = view.findViewById(R.id.tvExpressNum);
                TextView copy = view.findViewById(R.id.tvCopyNum);
                title.setVisibility(View.VISIBLE);
                packageNum.setVisibility(View.GONE);
                divider.setVisibility(View.GONE);
                material.setVisibility(View.GONE);
                express.setText(packageBean.getLogisticsCompanyName());
                time.setText(packageBean.getLogisticsSendTime());
                expressNum.setText(packageBean.getLogisticsExpressNumber());
                // Copies this package's express number to the clipboard as plain text and confirms
                // with a toast; packageBean is effectively final, so the anonymous listener can
                // capture it.
                copy.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                        ClipData clipData = ClipData.newPlainText("Label", packageBean.getLogisticsExpressNumber());
                        cmb.setPrimaryClip(clipData);
                        Toasty.normal(BaseApplication.getInstance(), "已复制").show();
                    }
                });
                llLogisticsInfo.addView(view);
            } else {
                llLogisticsUnSend.setVisibility(View.VISIBLE);
            }
        } else {
            // index counts only carded packages, so numbering has no gaps: results 5, 3, 5 give
            // cards "包裹1" and "包裹2", and the middle package also makes the unsent notice visible.
            int index = 0;
            for (LogisticsPackageBean packageBean : packageList) {
                if (packageBean.getLogisticsPostResult() != 5) {
                    llLogisticsUnSend.setVisibility(View.VISIBLE);
                    continue;
                }
                index++;
                tvBackLogistics.setVisibility(View.GONE);
                View view = inflater.inflate(R.layout.layout_logistics_info_multi, llLogisticsInfo, false);
                TextView title = view.findViewById(R.id.tvLogisticsTitle);
                View divider = view.findViewById(R.id.tv_multi_divider);
                TextView packageNum = view.findViewById(R.id.tvLogisticsPackageNum);
                TextView material = view.findViewById(R.id.tvMaterial);
                TextView express = view.findViewById(R.id.tvExpressWay);
                TextView time = view.findViewById(R.id.tvCourierTime);
                TextView expressNum = view.findViewById(R.id.tvExpressNum);
                TextView copy = view.findViewById(R.id.tvCopyNum);
                // Only the first card carries the section title; each later card shows a divider
                // instead.
                if (index == 1) {
                    title.setVisibility(View.VISIBLE);
                    divider.setVisibility(View.GONE);
                } else {
                    title.setVisibility(View.GONE);
                    divider.setVisibility(View.VISIBLE);
                }
                packageNum.setText("包裹" + index);
                // The materials line is built the same way as in showLogisticsDetail, from this
                // package's own materials.
                List<MaterialObjectNamesBean> materialObjectNames = packageBean.getMaterialObjectNames();
                if (materialObjectNames == null || materialObjectNames.size() <= 0) {
                    material.setVisibility(View.GONE);
                } else {
                    material.setVisibility(View.VISIBLE);
                    String materialContent = "包含：";
                    for (MaterialObjectNamesBean objectNamesBean : materialObjectNames) {
                        materialContent = materialContent + objectNamesBean.getMaterialObjectName();
                        if (materialObjectNames.indexOf(objectNamesBean) < materialObjectNames.size() - 1) {
                            materialContent += "、";
                        }
                    }
                    material.setText(materialContent);
                }
                express.setText(packageBean.getLogisticsCompanyName());
                time.setText(packageBean.getLogisticsSendTime());
                expressNum.setText(packageBean.getLogisticsExpressNumber());
                // Each listener captures the packageBean of its own loop pass, so every card
                // copies its own express number.
                copy.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                        ClipData clipData = ClipData.newPlainText("Label", packageBean.getLogisticsExpressNumber());
                        cmb.setPrimaryClip(clipData);
                        Toasty.normal(BaseApplication.getInstance(), "已复制").show();
                    }
                });
                llLogisticsInfo.addView(view);
            }
        }
    }
}
