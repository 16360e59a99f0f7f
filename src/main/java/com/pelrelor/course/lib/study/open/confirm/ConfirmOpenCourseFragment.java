/*
 * Shows the confirmation step for opening a course inside OpenCoursesActivity. On every resume it
 * reads the chosen product and the optional exam province and city from that activity, then fills
 * in the course image, name, material labels, region and time. The delivery address panel appears
 * only when the product has physical material. An address arrives either from the presenter's
 * default-address lookup or from the address list opened for a result; both paths go through
 * showDefaultAddress, which records mAddress. The confirm button passes the product code, right id
 * and region ids to the presenter, which opens the course and moves the activity to its next step.
 */
package com.pelrelor.course.lib.study.open.confirm;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.pelrelor.common.ui.lib.base.BaseNoRefreshFragment;
import com.pelrelor.common.ui.lib.bean.AddressDetailBean;
import com.pelrelor.common.ui.lib.widget.image.RoundImageView;
import com.pelrelor.course.lib.R;
import com.pelrelor.course.lib.R2;
import com.pelrelor.course.lib.bean.AreaCityBean;
import com.pelrelor.course.lib.bean.AreaProvinceBean;
import com.pelrelor.course.lib.bean.SubProductDetailBean;
import com.pelrelor.course.lib.study.open.OpenCourseTypeEnum;
import com.pelrelor.course.lib.study.open.OpenCoursesActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 学习中心 / 确认开通
 */
public class ConfirmOpenCourseFragment extends BaseNoRefreshFragment<ConfirmOpenCoursePresenter> implements IConfirmOpenCourseView {
    /**
     * Request code for the address list; onActivityResult accepts a result only when it carries
     * this code, so both address click handlers start the list with it.
     */
    private static final int REQUEST_CODE_ADDRESS = 100;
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
    @BindView(R2.id.ivCourseImg)
    RoundImageView ivCourseImg;
    @BindView(R2.id.tvCourseName)
    TextView tvCourseName;
    @BindView(R2.id.tvCourseData)
    TextView tvCourseData;
    @BindView(R2.id.tvCourseContent)
    TextView tvCourseContent;
    @BindView(R2.id.ivCourseContentMore)
    ImageView ivCourseContentMore;
    @BindView(R2.id.reCourseContent)
    RelativeLayout reCourseContent;
    @BindView(R2.id.tvTestRegion)
    TextView tvTestRegion;
    @BindView(R2.id.tvCourseTime)
    TextView tvCourseTime;
    @BindView(R2.id.tvLast)
    TextView tvLast;
    @BindView(R2.id.tvSureOpen)
    TextView tvSureOpen;
    @BindView(R2.id.llTestRegion)
    LinearLayout llTestRegion;
    @BindView(R2.id.tvCourseTimeDesc)
    TextView tvCourseTimeDesc;

    /**
     * 当前收货地址
     */
    private AddressDetailBean mAddress;
    private SubProductDetailBean productDetailBean;

    /**
     * Copies of the shown address's name, phone and joined address text, written by
     * showDefaultAddress each time a non-null address is shown.
     */
    private String name;
    private String mobile;
    private String addressDetail;

    /**
     * Read from the fragment arguments in initData and passed to the presenter when it asks for
     * the course validity period.
     */
    private String productCode;
    private int userProductRightId;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return setLayoutView(R.layout.fragment_confirm_open_course, inflater);
    }

    @Override
    protected ConfirmOpenCoursePresenter initPresenter() {
        return new ConfirmOpenCoursePresenter(this);
    }

    @Override
    public void initData() {
        // The arguments bundle must be set by whoever creates this fragment; a missing
        // userProductRightId reads as 0 and a missing productCode as null, which are Bundle's
        // defaults.
        Bundle arguments = getArguments();
        userProductRightId = arguments.getInt("userProductRightId");
        productCode = arguments.getString("productCode");
    }

    @OnClick({R2.id.rLNoAddress, R2.id.tvLast, R2.id.tvSureOpen})
    public void onViewClick(View v) {
        // No action here; clicks on this view also reach onRLNoAddressClicked, which opens the
        // address list.
        if (v.getId() == R.id.rLNoAddress) {
        } else if (v.getId() == R.id.tvLast) {
            // Back button: the earlier step it shows depends on the activity's open type, and any
            // other type leaves the click with no effect.
            if (getActivity() instanceof OpenCoursesActivity) {
                OpenCoursesActivity activity = (OpenCoursesActivity) getActivity();
                if (activity.getOpenCourseType() == OpenCourseTypeEnum.FIXED_TEST_REGION_OPEN.getCode()) {
                    //固定考试区域-选择考试区域
                    activity.showRegionFragment();
                } else if (activity.getOpenCourseType() == OpenCourseTypeEnum.NOT_FIXED_TEST_REGION_OPEN.getCode()) {
                    //非固定考试区域-确认开课
                    activity.showConfirmCourseFragment();
                }
            }
        } else if (v.getId() == R.id.tvSureOpen) {
            if (getActivity() instanceof OpenCoursesActivity) {
                OpenCoursesActivity activity = (OpenCoursesActivity) getActivity();
                // The region is taken from the activity, so it reflects the latest choice on the
                // region step; a missing province or city is sent as 0, which the presenter leaves
                // out of the request.
                SubProductDetailBean productDetailBean = activity.getProductDetailBean();
                AreaProvinceBean provinceBean = activity.getProvinceBean();
                AreaCityBean cityBean = activity.getCityBean();
                Bundle arguments = getArguments();
                // Re-reads the right id from the arguments instead of using the field; both come
                // from the same key.
                int userProductRightId = arguments.getInt("userProductRightId");
                int provinceId = provinceBean != null ? provinceBean.getProvinceId() : 0;
                int cityId = cityBean != null ? cityBean.getCityId() : 0;
                // The activity's product must already be set, because its product code is read
                // without a null check.
                mPresenter.saveUserOptionalProductSelected(productDetailBean.getProductCode(), userProductRightId, provinceId, cityId);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Because this runs on every resume, returning from the address list or from another step
        // redraws the screen from the activity's current product and region.
        if (getActivity() instanceof OpenCoursesActivity) {
            OpenCoursesActivity activity = (OpenCoursesActivity) getActivity();
            SubProductDetailBean productDetailBean = activity.getProductDetailBean();
            Glide.with(getActivity()).asBitmap()
                    .load(productDetailBean.getImageUrl())
                    .error(R.drawable.xt_class_defalult)
                    .into(ivCourseImg);
            tvCourseName.setText(productDetailBean.getProductName());
            showMaterialLabels(productDetailBean.getElectronicLabels(), productDetailBean.getPaperLabels());
            AreaProvinceBean provinceBean = activity.getProvinceBean();
            AreaCityBean cityBean = activity.getCityBean();
            // With a province chosen, the region reads "ProvinceName-CityName", or just the
            // province when there is no city, and the time row shows the province's remaining days
            // to the exam in red.
            if (provinceBean != null) {
                llTestRegion.setVisibility(View.VISIBLE);
                String detail = provinceBean.getProvinceName();
                if (cityBean != null) {
                    detail += "-" + cityBean.getCityName();
                }
                tvTestRegion.setText(detail);
                tvCourseTimeDesc.setText("距预计考试日期还剩：");
                tvCourseTime.setText(provinceBean.getRemainingExaminationDays() + "天");
                tvCourseTime.setTextColor(getActivity().getResources().getColor(R.color.common_color_FB4747));
            } else {
                // Without a region the time row shows the validity period; passing provinceId 0
                // makes the presenter write a start-end date range into tvCourseTime.
                llTestRegion.setVisibility(View.GONE);
                tvCourseTimeDesc.setText("课程有效期：");
                mPresenter.queryUserOptionalProductEffectiveTime(userProductRightId, productCode, 0);
            }
            if (productDetailBean.isHaveMaterialGood()) {
                //有实物学习资料就作地址相关处理
                layoutAddress.setVisibility(View.VISIBLE);
                // The default is fetched only when no address is held yet, so an address the user
                // picked from the list is not replaced by the default on a later resume.
                if (mAddress == null) {
                    mPresenter.getDefaultAddress();
                }
            } else {
                //没有实物学习资料就隐藏地址相关的
                layoutAddress.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //选择地址回调
        if (requestCode == REQUEST_CODE_ADDRESS) {
            // The address list reports a pick with result code 200 and the address as the
            // "SelectedAddress" parcelable; any other code or a null intent leaves the panel
            // unchanged.
            if (resultCode == 200) {
                if (null != data) {
                    AddressDetailBean address = data.getParcelableExtra("SelectedAddress");
                    showDefaultAddress(address);
                }
            }
        }
    }

    @Override
    public void showDefaultAddress(AddressDetailBean addressDetailBean) {
        // A null address shows the empty-address prompt but keeps any earlier mAddress.
        if (addressDetailBean == null) {
            rLNoAddress.setVisibility(View.VISIBLE);
            rLHaveAddress.setVisibility(View.GONE);
        } else {
            rLNoAddress.setVisibility(View.GONE);
            rLHaveAddress.setVisibility(View.VISIBLE);

            this.name = addressDetailBean.getName();
            tvUserName.setText(name);

            this.mobile = addressDetailBean.getMobile();
            tvUserPhone.setText(mobile);

            // The parts are joined with no separator; for example province "P", city "C", area "A"
            // and street "12 Road" give "PCA12 Road".
            this.addressDetail = addressDetailBean.getProvinceName() + addressDetailBean.getCityName() + addressDetailBean.getAreaName() + addressDetailBean.getAddress();
            tvUserAddress.setText(addressDetail);

            //判段是否是默认收货地址
            if (addressDetailBean.getDefaultFlag() != 1) {
                // INVISIBLE rather than GONE keeps the tag's space in the layout.
                tvDefault.setVisibility(View.INVISIBLE);
            } else {
                tvDefault.setVisibility(View.VISIBLE);
            }
            // The shown address becomes the current address.
            this.mAddress = addressDetailBean;
        }
    }

    @Override
    public TextView getTvCourseTime() {
        return tvCourseTime;
    }

    /**
     * Joins paper labels first, then electronic ones, with " · " between them; a null or empty
     * list adds nothing.
     */
    public void showMaterialLabels(List<String> electronicLabels, List<String> paperLabels) {
        List<String> lablesStrings = new ArrayList<>();
        if (paperLabels != null && paperLabels.size() > 0) {
            lablesStrings.addAll(paperLabels);
        }
        if (electronicLabels != null && electronicLabels.size() > 0) {
            lablesStrings.addAll(electronicLabels);
        }
        if (lablesStrings.size() > 0) {
            String labelStr = "";
            for (String label : lablesStrings) {
                labelStr += label + " · ";
            }
            // This removes the trailing separator. For example, ["A","B"] gives "A · B · ", which
            // becomes "A · B".
            labelStr = labelStr.substring(0, labelStr.length() - 3);
            tvCourseContent.setText(labelStr);
            tvCourseContent.setVisibility(View.VISIBLE);
        } else {
            // With no labels the text is cleared, but the view's visibility is left as it was.
            tvCourseContent.setText("");
        }
    }


    /**
     * 无地址时点击，进入地址列表
     */
    @OnClick(R2.id.rLNoAddress)
    public void onRLNoAddressClicked(View view) {
        // LogisticsCenter.completion resolves the route to its destination class and extras, so an
        // explicit Intent can be built and started with this fragment as the result target, which
        // sends the result back to onActivityResult here.
        Postcard postcard = ARouter.getInstance()
                .build("/mine/address_list");
        LogisticsCenter.completion(postcard);
        Intent intent = new Intent(getActivity(), postcard.getDestination());
        intent.putExtras(postcard.getExtras());
        getActivity().startActivityFromFragment(this, intent, REQUEST_CODE_ADDRESS);
    }

    /**
     * 有地址时点击，带上当前地址进入地址列表
     */
    @OnClick(R2.id.rLHaveAddress)
    public void onRLHaveAddressClicked(View view) {
        // Passes the current address id so the list can mark it; mAddress is set whenever
        // showDefaultAddress makes this panel visible.
        Postcard postcard = ARouter.getInstance()
                .build("/mine/address_list")
                .withInt("selectedAddressId", mAddress.getAddressId());
        LogisticsCenter.completion(postcard);
        Intent intent = new Intent(getActivity(), postcard.getDestination());
        intent.putExtras(postcard.getExtras());
        getActivity().startActivityFromFragment(this, intent, REQUEST_CODE_ADDRESS);
    }


    @Override
    public void hiddenAllErrorPage() {

    }
}
