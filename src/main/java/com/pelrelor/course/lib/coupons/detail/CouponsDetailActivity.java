/*
 * Screen that shows one coupon's details and the product groups it can be used on. initData hides
 * the action views and asks the presenter for the coupon by the injected couponsCode, then
 * attaches the product list fragment. When the coupon arrives, the presenter calls showCoupons,
 * which fills the views and starts a second query for matching product groups. Those results
 * return through showProductGroupList into the fragment. The fragment is attached before either
 * response can be delivered, because both are observed on the main thread, which is still busy
 * running initData.
 */
package com.pelrelor.course.lib.coupons.detail;

import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;

import com.pelrelor.common.ui.lib.base.BaseActivity;
import com.pelrelor.common.ui.lib.util.TimeUtils;
import com.pelrelor.course.lib.R;
import com.pelrelor.course.lib.R2;
import com.pelrelor.course.lib.bean.ProductGroupListBean;
import com.pelrelor.course.lib.coupons.CouponsBean;
import com.pelrelor.course.lib.list.group.ProductGroupListFragment;

import java.util.List;

public class CouponsDetailActivity extends BaseActivity<CouponsDetailPresenter> implements ICouponsDetailView {

    @BindView(R2.id.tvCash)
    TextView tvCash;
    @BindView(R2.id.llCash)
    LinearLayout llCash;
    @BindView(R2.id.tvDiscount)
    TextView tvDiscount;
    @BindView(R2.id.llDiscount)
    LinearLayout llDiscount;
    @BindView(R2.id.tvUseMoneyRestrict)
    TextView tvUseMoneyRestrict;
    @BindView(R2.id.llCouponLeft)
    LinearLayout llCouponLeft;
    @BindView(R2.id.tvCouponsName)
    TextView tvCouponsName;
    @BindView(R2.id.tvLeftCount)
    TextView tvLeftCount;
    @BindView(R2.id.llLeftCount)
    LinearLayout llLeftCount;
    @BindView(R2.id.tvStartTime)
    TextView tvStartTime;
    @BindView(R2.id.tvEndTime)
    TextView tvEndTime;
    @BindView(R2.id.llStartEndTime)
    LinearLayout llStartEndTime;
    @BindView(R2.id.tvLeftTime)
    TextView tvLeftTime;
    @BindView(R2.id.llLeftTime)
    LinearLayout llLeftTime;
    @BindView(R2.id.llTime)
    LinearLayout llTime;
    @BindView(R2.id.vLine)
    View vLine;
    @BindView(R2.id.ivMore)
    CheckBox ivMore;
    @BindView(R2.id.reMore)
    RelativeLayout reMore;
    @BindView(R2.id.llCoupon)
    LinearLayout llCoupon;
    @BindView(R2.id.ivCuponChoosed)
    ImageView ivCuponChoosed;
    @BindView(R2.id.tvDesc)
    TextView tvDesc;
    @BindView(R2.id.tvReceiveProductRange)
    TextView tvReceiveProductRange;
    @BindView(R2.id.tvReduceHighest)
    TextView tvReduceHighest;
    @BindView(R2.id.llMore)
    LinearLayout llMore;
    @BindView(R2.id.tvReceive)
    TextView tvReceive;
    @BindView(R2.id.tvUse)
    TextView tvUse;
    @BindView(R2.id.cbProjectChange)
    CheckBox cbProjectChange;
    @BindView(R2.id.llProduct)
    LinearLayout llProduct;
    @BindView(R2.id.llProductNoData)
    LinearLayout llProductNoData;
    @BindView(R2.id.frameContent)
    FrameLayout frameContent;
    private FragmentTransaction mFragmentTransaction;

    /**
     * Package-private so the generated ARouter injector can assign it; it is read only in
     * initData.
     */
    String couponsCode;

    /**
     * Set once by showProductGroupListFragment; showProductGroupList relies on it being non-null.
     */
    private ProductGroupListFragment productGroupListFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setLayoutView(R.layout.activity_coupons_detail);
    }

    @Override
    protected CouponsDetailPresenter initPresenter() {
        return new CouponsDetailPresenter(this);
    }

    @Override
    public void initData() {
        // Hides the use/receive buttons, the divider and the expand row before any data arrives.
        // showCoupons hides the buttons again after filling the views.
        setTitle("优惠券详情");
        tvUse.setVisibility(View.GONE);
        tvReceive.setVisibility(View.GONE);
        vLine.setVisibility(View.INVISIBLE);
        reMore.setVisibility(View.INVISIBLE);
        // Starts the asynchronous coupon fetch; its result comes back through showCoupons.
        mPresenter.queryUserCouponsDetail(couponsCode);
        showProductGroupListFragment();
    }

    @Override
    public void showCoupons(CouponsBean bean) {
        tvCouponsName.setText(bean.getCouponsName());
        // Type 1 shows the discount layout with the face value as raw text plus the receive count.
        // Type 2 shows the cash layout and a validity period. Any other type leaves those sections
        // as the layout defines them.
        if (bean.getCouponsType() == 1) {
            llDiscount.setVisibility(View.VISIBLE);
            llTime.setVisibility(View.GONE);
            llLeftCount.setVisibility(View.VISIBLE);
            llCash.setVisibility(View.GONE);
            llCoupon.setBackgroundResource(R.drawable.bg_ffedcb_radius_8);
            llCouponLeft.setBackgroundResource(R.drawable.xt_course_cupon_discount);
            tvDiscount.setText(bean.getCouponsFaceValue());
            tvLeftCount.setText(String.valueOf(bean.getReceiveCount()));
        } else if (bean.getCouponsType() == 2) {
            llDiscount.setVisibility(View.GONE);
            llTime.setVisibility(View.VISIBLE);
            llLeftCount.setVisibility(View.GONE);
            llCash.setVisibility(View.VISIBLE);
            llCoupon.setBackgroundResource(R.drawable.bg_white_radius_8);
            llCouponLeft.setBackgroundResource(R.drawable.xt_course_cupon_cash);
            // The face value text is parsed as a float, divided by 100 and truncated by the int
            // cast. For example, "1550" becomes 15.5 and then 15. Non-numeric text throws
            // NumberFormatException, and null throws NullPointerException.
            tvCash.setText(String.valueOf((int) (Float.valueOf(bean.getCouponsFaceValue()) / 100)));
            // Time type 1 shows fixed start and end dates formatted as "yyyy.MM.dd". Time type 2
            // shows only the valid-hour count. Other values leave the time views as set just
            // above.
            if (bean.getUseValidTimeType() == 1) {
                llTime.setVisibility(View.VISIBLE);
                llLeftTime.setVisibility(View.GONE);
                tvStartTime.setText(TimeUtils.timeToString(bean.getValidStartTime(), "yyyy.MM.dd"));
                tvEndTime.setText(TimeUtils.timeToString(bean.getValidEndTime(), "yyyy.MM.dd"));
            } else if (bean.getUseValidTimeType() == 2) {
                llTime.setVisibility(View.GONE);
                llLeftTime.setVisibility(View.VISIBLE);
                tvLeftTime.setText(String.valueOf(bean.getUseValidHour()));
            }
        }

        tvUse.setVisibility(View.GONE);
        tvReceive.setVisibility(View.GONE);

        // Integer division truncates, so 9950 displays as 99.
        tvUseMoneyRestrict.setText(String.valueOf(bean.getUseMoneyRestrict() / 100));
        tvDesc.setText(bean.getDescription());
        tvReceiveProductRange.setText(bean.getUseReceiveProductRangeDesc());
        // Integer.valueOf parses the text, and the int result is then divided by 100: "2000" shows
        // 20. Null or non-numeric text throws NumberFormatException.
        tvReduceHighest.setText("减免上限" + Integer.valueOf(bean.getUseReduceHighest()) / 100 + "元");

        // With no project codes, the project switch is hidden and products are queried without a
        // project. Otherwise only the first project code is passed to the query.
        List<String> productCodes = bean.getProjectCodes();
        if (productCodes == null || productCodes.size() == 0) {
            cbProjectChange.setVisibility(View.GONE);
            mPresenter.queryProductGroupList(bean.getProductCodes(), null);
        } else {
            mPresenter.queryProductGroupList(bean.getProductCodes(), productCodes.get(0));
        }
    }

    @Override
    public LinearLayout getLlProductNoData() {
        return llProductNoData;
    }

    @Override
    public void showProductGroupList(ProductGroupListBean bean) {
        productGroupListFragment.showSystemCourseList(bean.getList());
    }

    public void showProductGroupListFragment() {
        // Reuses a fragment already in frameContent, such as one the fragment manager restored
        // after recreation, so that a second copy is not added. Otherwise it adds a new one.
        // commitAllowingStateLoss lets the commit go through even if the activity state has
        // already been saved.
        mFragmentTransaction = getSupportFragmentManager().beginTransaction();
        if (productGroupListFragment == null) {
            productGroupListFragment = (ProductGroupListFragment) getSupportFragmentManager().findFragmentById(R.id.frameContent);
        }
        if (productGroupListFragment == null) {
            productGroupListFragment = new ProductGroupListFragment();
            mFragmentTransaction.add(R.id.frameContent, productGroupListFragment);
        } else {
            mFragmentTransaction.show(productGroupListFragment);
        }
        mFragmentTransaction.commitAllowingStateLoss();
    }
}
