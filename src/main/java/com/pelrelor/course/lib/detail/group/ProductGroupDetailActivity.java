/*
 * Shows one product group's detail page: a pager with introduction, outline and, unless the sale
 * type is 2, teacher tabs, together with labels, rights, price, coupons and buy, consult and share
 * actions. onCreate builds the tabs and dialogs, and initData settles the group code and asks
 * ProductGroupDetailPresenter for the detail. The IProductGroupDetailView methods then fill the
 * views and dialogs. Buying goes through ChooseProductDialog, which calls back goBuy, and the
 * coupon list is split between an inline summary and ReceiveCouponsDialog. Sharing runs ShareTask
 * to capture the header as a bitmap and request a share record, and startShare sends a
 * mini-program share with that bitmap.
 */
package com.pelrelor.course.lib.detail.group;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.android.material.appbar.AppBarLayout;
import com.pelrelor.common.ui.lib.base.BaseActivity;
import com.pelrelor.common.ui.lib.base.BaseApplication;
import com.pelrelor.common.ui.lib.bean.CourseDiscountBean;
import com.pelrelor.common.ui.lib.click.annotation.ClickLimit;
import com.pelrelor.common.ui.lib.enu.ShareDataTypeEnum;
import com.pelrelor.common.ui.lib.http.util.SPUtils;
import com.pelrelor.common.ui.lib.provide.MineProvider;
import com.pelrelor.common.ui.lib.share.ShareUtils;
import com.pelrelor.common.ui.lib.statistics.AnalysysUtils;
import com.pelrelor.common.ui.lib.statistics.ButtonEventEnum;
import com.pelrelor.common.ui.lib.statistics.StatisticsUtils;
import com.pelrelor.common.ui.lib.util.StringUtils;
import com.pelrelor.common.ui.lib.util.XtStatisticsUtils;
import com.pelrelor.common.ui.lib.util.image.ImageLoadUtils;
import com.pelrelor.common.ui.lib.widget.tab.SmartTabLayout;
import com.pelrelor.common.ui.lib.widget.tab.page.fragment.FragmentPagerItemAdapter;
import com.pelrelor.common.ui.lib.widget.tab.page.fragment.FragmentPagerItems;
import com.pelrelor.course.lib.R;
import com.pelrelor.course.lib.bean.ContinuedReadConfigBean;
import com.pelrelor.course.lib.bean.ProductBean;
import com.pelrelor.course.lib.bean.ProductGroupBean;
import com.pelrelor.course.lib.bean.RefundConfigBean;
import com.pelrelor.course.lib.bean.ScholarshipConfigBean;
import com.pelrelor.course.lib.coupons.CouponsBean;
import com.pelrelor.course.lib.coupons.ReceiveCouponsDialog;
import com.pelrelor.course.lib.detail.ProductUtil;
import com.pelrelor.course.lib.detail.introduce.IntroduceFragment;
import com.pelrelor.course.lib.detail.outline.CourseMaterialsDialog;
import com.pelrelor.course.lib.detail.outline.CourseServiceDialog;
import com.pelrelor.course.lib.detail.outline.OutLineSystemFragment;
import com.pelrelor.course.lib.detail.teacher.TeacherListFragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ProductGroupDetailActivity extends BaseActivity<ProductGroupDetailPresenter> implements IProductGroupDetailView, ProductBuyListener {

    /**
     * Tab titles in pager order; initTabs uses all three or only the first two.
     */
    private String[] tabArr = {"课程介绍", "课程大纲", "教师介绍"};
    private FragmentPagerItemAdapter mAdapter;

    /**
     * Written from the "productGroupCode" extra by the generated injector, which is why it is
     * package-private; initData may replace it with collectionCode.
     */
    String productGroupCode;

    String collectionCode;

    @BindView(R.id.app_bar) AppBarLayout appBarLayout;
    @BindView(R.id.view_pager) ViewPager viewPager;
    @BindView(R.id.smart_tab) SmartTabLayout smartTab;

    /**
     * Share image that ShareTask captures on a background thread and startShare reads; it stays
     * null until a share has been started.
     */
    Bitmap bitmap;

    @BindView(R.id.iv_atag) AppCompatImageView ivAtag;
    @BindView(R.id.iv_course_detail_top) ImageView ivCourseDetailTop;
    @BindView(R.id.ll_share_img) LinearLayout llShareImg;
    @BindView(R.id.tv_course_detail_name) TextView tvCourseDetailName;
    @BindView(R.id.tv_huodong_title) TextView tvHuodongTitle;
    @BindView(R.id.tv_d) TextView tvD;
    @BindView(R.id.tv_h) TextView tvH;
    @BindView(R.id.tv_m) TextView tvM;
    @BindView(R.id.tv_s) TextView tvS;
    @BindView(R.id.tv_course_period_validity) TextView tvCoursePeriodValidity;

    @BindView(R.id.ll_feature_labels) LinearLayout llFeatureLabels;

    @BindView(R.id.ll_protocol) LinearLayout llProtocol;
    @BindView(R.id.tv_protocol_type) TextView tvProtocolType;
    @BindView(R.id.tv_protocol) TextView tvProtocol;
    @BindView(R.id.ll_refund) LinearLayout llRefund;
    @BindView(R.id.tv_refund_type) TextView tvRefundType;
    @BindView(R.id.tv_refund) TextView tvRefund;
    @BindView(R.id.ll_scholarship) LinearLayout llScholarship;
    @BindView(R.id.tv_scholarship_type) TextView tvScholarshipType;
    @BindView(R.id.tv_scholarship) TextView tvScholarship;
    @BindView(R.id.tv_contract) TextView tvContract;
    /**
     * Wraps the protocol, refund, scholarship and contract rows; showProtocol hides it only when
     * all four are hidden.
     */
    @BindView(R.id.ll_rights) LinearLayout llRights;

    @BindView(R.id.ll_materials) LinearLayout llMaterials;
    @BindView(R.id.tv_materials) TextView tvMaterials;
    private CourseMaterialsDialog mCourseMaterialsDialog;

    @BindView(R.id.ll_services) LinearLayout llServices;
    @BindView(R.id.ll_service_content) LinearLayout llServiceContent;
    private CourseServiceDialog mCourseServiceDialog;

    @BindView(R.id.tv_price_main) TextView tvPriceMain;
    @BindView(R.id.tv_price_follow) TextView tvPriceFollow;

    @BindView(R.id.tv_buy_now) TextView tvBuyNow;
    @BindView(R.id.tv_consult) TextView tvConsult;
    @BindView(R.id.ll_limited_time_offers) LinearLayout llLimitedTimeOffers;

    @BindView(R.id.ll_protections) LinearLayout llProtections;


    /**
     * Created in initDialogs and exposed through getChooseProductDialog; buyNow shows it through
     * showChoosePackageDialog.
     */
    private ChooseProductDialog mChooseProductDialog;

    @BindView(R.id.tv_coupon_first)
    TextView tvCouponFirst;
    @BindView(R.id.tv_coupon_second)
    TextView tvCouponSecond;
    @BindView(R.id.tv_coupon_third)
    TextView tvCouponThird;
    @BindView(R.id.tv_coupons)
    TextView tvCoupons;
    @BindView(R.id.re_coupons)
    RelativeLayout reCoupons;
    private ReceiveCouponsDialog receiveCouponsDialog;
    private LayoutInflater inflater;
    /**
     * Stored by showProtocol; onProtocolClicked does nothing while it is null or empty.
     */
    private String contractCode;

    /**
     * Set only by showCourseDetail. buyNow, the consult click and goBuy pass it to analytics
     * calls, and goBuy skips its confirm points while it is null.
     */
    private ProductGroupBean mProductGroupBean;
    /**
     * Filled from the "stageType" and "saleProductType" extras, with 0 when the field was never
     * set; saleProductType 2 selects the two-tab layout.
     */
    int mStageType,saleProductType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be in place before initTabs and the toolbar calls, because they use its
        // views.
        setLayoutView(R.layout.activity_product_group_detail);
        setTitle("课程详情");
        initTabs();

       initDialogs();

        // Turns the toolbar's right slot into a share button; its click arrives in rightClick.
        imgToolbarRight.setImageResource(R.drawable.xt_class_share);
        tvToolbarRight.setVisibility(View.GONE);
        reToolbarRight.setVisibility(View.VISIBLE);
    }

    private void initDialogs() {
        // Registers this activity as the buy listener, so confirming a package comes back through
        // goBuy; the dialog also gets the page presenter.
        mChooseProductDialog=new ChooseProductDialog(this);
        mChooseProductDialog.setBuyListener(this);
        mChooseProductDialog.setProductGroupDetailPresenter(mPresenter);

        mCourseServiceDialog=new CourseServiceDialog(this);
        mCourseMaterialsDialog=new CourseMaterialsDialog(this);
        receiveCouponsDialog=new ReceiveCouponsDialog(this);
        // The coupon list adapter works with the same presenter as the page.
        receiveCouponsDialog.getCouponsListAdapter().setmProductGroupDetailPresenter(mPresenter);

    }

    @Override
    protected ProductGroupDetailPresenter initPresenter() {
        return new ProductGroupDetailPresenter(this);
    }

    @Override
    public void initData() {
        // collectionCode is used only when no productGroupCode was passed; if both are present,
        // productGroupCode wins.
        if (!StringUtils.isNullOrEmpty(collectionCode) && StringUtils.isNullOrEmpty(productGroupCode))
            productGroupCode = collectionCode;
        // Created before the detail query because showFeatureLabels and showServiceLabels inflate
        // their rows with it.
        inflater=LayoutInflater.from(this);
        mPresenter.queryProductGroupDetail(productGroupCode);
    }

    /**
     * The tab set is chosen once, from saleProductType as it stands when this runs. Type 2 drops
     * the teacher tab and leaves two pages.
     */
    public void initTabs() {
        if (saleProductType == 2) {
            // The offscreen limit equals the page count, so each page stays alive once it has been
            // created.
            viewPager.setOffscreenPageLimit(2);
            mAdapter = new FragmentPagerItemAdapter(getSupportFragmentManager(), FragmentPagerItems.with(this)
                    .add(tabArr[0], IntroduceFragment.class)
                    .add(tabArr[1], OutLineSystemFragment.class)
                    .create());
        } else {
            viewPager.setOffscreenPageLimit(3);
            mAdapter = new FragmentPagerItemAdapter(getSupportFragmentManager(), FragmentPagerItems.with(this)
                    .add(tabArr[0], IntroduceFragment.class)
                    .add(tabArr[1], OutLineSystemFragment.class)
                    .add(tabArr[2], TeacherListFragment.class)
                    .create());
        }

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {

                // Each selected position sends one tracking event; position 2 occurs only in the
                // three-tab layout.
                switch (position) {
                    case 0:
                        AnalysysUtils.btnTrack(BaseApplication.getInstance(), "商品详情页课程咨询");
                        break;
                    case 1:
                        AnalysysUtils.btnTrack(BaseApplication.getInstance(), "商品详情页课程大纲");
                        break;
                    case 2:
                        AnalysysUtils.btnTrack(BaseApplication.getInstance(), "商品详情页教师介绍");
                        break;
                    default:
                        break;
                }

            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        viewPager.setAdapter(mAdapter);
        viewPager.setCurrentItem(0);
        smartTab.setViewPager(viewPager);
    }

    @Override
    public FragmentPagerItemAdapter getFragmentPagerItemAdapter() {
        return mAdapter;
    }

    @Override
    public IntroduceFragment getIntroduceFragment() {
        // Pages are looked up by position, in the order initTabs built them: 0 introduction, 1
        // outline, 2 teacher.
        return ((IntroduceFragment) mAdapter.getPage(0));
    }

    @Override
    public TeacherListFragment getTeacherListFragment() {
        // Index 2 exists only when initTabs took the three-tab branch, that is, when
        // saleProductType was not 2.
        return ((TeacherListFragment) mAdapter.getPage(2));
    }

    @Override
    public OutLineSystemFragment getOutLineFragment() {
        return ((OutLineSystemFragment) mAdapter.getPage(1));
    }

    @Override
    public ImageView getIvCourseDetailTop() {
        return ivCourseDetailTop;
    }

    @Override
    public TextView getTvCourseDetailName() {
        return tvCourseDetailName;
    }

    @Override
    public TextView getTvCoursePeriodValidity() {
        return tvCoursePeriodValidity;
    }

    @Override
    public ChooseProductDialog getChooseProductDialog() {
        return mChooseProductDialog;
    }

    @OnClick(R.id.tv_buy_now)
    public void buyNow(View view) {
        // For a user who is not logged in, stage types 1 and 2 record a statistics parameter
        // before the dialog opens; other stage types record nothing.
        if (!SPUtils.getInstance().getBoolean("sp_is_login")) {
            if (mStageType == 1) {

                XtStatisticsUtils.setStatisticsParams(5,"CourseBuy",productGroupCode);
            } else if (mStageType == 2) {
                XtStatisticsUtils.setStatisticsParams(5,"CourseBuy",productGroupCode);
            }
        }
        showChoosePackageDialog(mPresenter.getTimeIntervel());
        // Page point 2 marks the buy click; showCourseDetail uses 1 and the consult click uses 3.
        mPresenter.coursePagePoint(mProductGroupBean, 2);
        AnalysysUtils.btnTrack(BaseApplication.getInstance(), "商品详情页立即购买");
    }

    @OnClick(R.id.tv_coupons)
    public void receiveCoupons(View view){
        // The dialog opens at once and the coupon query runs afterwards; showCoupons and
        // showReceivedCoupons fill the dialog's lists.
        receiveCouponsDialog.show();
        mPresenter.queryProductCouponsList(productGroupCode);

    }

    @Override
    public void rightClick() {

        // Reads the presenter's bean, not mProductGroupBean, so sharing depends on the presenter's
        // copy rather than on whether showCourseDetail has run; the local name shadows the field.
        ProductGroupBean mProductGroupBean = mPresenter.productGroupBean;
        if (mProductGroupBean != null) {
            // ShareTask captures the share image in the background and then requests a share
            // record on the UI thread.
            new ShareTask().execute(mProductGroupBean);

            mPresenter.sharePoint(mProductGroupBean);

        }

    }

    public void showChoosePackageDialog(long timeIntervel) {

        // The guard avoids a second show while the dialog is open; refreshPrice runs only when the
        // dialog is newly shown.
        if (mChooseProductDialog != null && !mChooseProductDialog.isShowing()) {
            mChooseProductDialog.show();
            mChooseProductDialog.refreshPrice();
        }
    }

    @OnClick(R.id.tv_consult)
    @ClickLimit
    public void onTvConsultClicked(View view) {
        // Opens the customer service screen through the MineProvider service that ARouter looks
        // up.
        ARouter.getInstance().navigation(MineProvider.class).openUnicornServiceActivity(ProductGroupDetailActivity.this);
        mPresenter.coursePagePoint(mProductGroupBean,3);
    }

    @Override
    public void goBuy(List<ProductBean> productBeans) {
        // Called back by ChooseProductDialog as its ProductBuyListener. The order is started
        // first, then the click is tracked with the dialog's final price.
        mPresenter.goToBuy(productBeans);

        // Sized for the three entries put below.
        Map<String, Object> paramsMap = new HashMap<>(4);
        paramsMap.put("projectCode", SPUtils.getInstance().getString("key_project_code"));
        paramsMap.put("code", productGroupCode);
        paramsMap.put("cash", mChooseProductDialog.getFinalPrice());
        StatisticsUtils.onEventClick(this, ButtonEventEnum.立即购买确定, paramsMap);

        AnalysysUtils.btnTrack(BaseApplication.getInstance(), "确定商品");

        if (mProductGroupBean != null) {
            //确定购买埋点
            mPresenter.confirmSetPoint(mProductGroupBean.getId() + "", mProductGroupBean.getName());

            mPresenter.confirmSetListPoint(mProductGroupBean, productBeans);
        }


    }

    @OnClick({R.id.img_more_materials, R.id.tv_materials})
    public void onImgMoreMaterialsClicked(View view) {

        mCourseMaterialsDialog.show();
    }

    @OnClick({R.id.img_more_services, R.id.ll_service_content})
    public void onImgMoreServicesClicked(View view) {

        mCourseServiceDialog.show();
    }

    @OnClick(R.id.tv_contract)
    public void onProtocolClicked(View view) {

        // Without a contract code the click does nothing. A logged-in user gets the presenter's
        // contract preview, and anyone else is routed to the login page.
        if (!TextUtils.isEmpty(contractCode)) {
            if (SPUtils.getInstance().getBoolean("sp_is_login")) {
                mPresenter.contractPreview();
            } else {
                ARouter.getInstance().build("/mine/login").navigation();
            }
        }
    }


    @Override
    public void showFeatureLabels(List<String> featureLabelList) {
        if (featureLabelList != null && featureLabelList.size() > 0) {
            // At most 10 labels are shown; subList is a view over the caller's list, not a copy.
            List<String> tempList = featureLabelList.size() > 10 ? featureLabelList.subList(0, 10) : featureLabelList;
            for (String label : tempList) {
                TextView textView =
                        (TextView) inflater.inflate(R.layout.item_feature_label, llFeatureLabels, false);
                textView.setText(label);
                llFeatureLabels.addView(textView);
            }
            llFeatureLabels.setVisibility(View.VISIBLE);
        } else {
            llFeatureLabels.setVisibility(View.GONE);
        }
    }

    @Override
    public void showMaterialLabels(List<String> courseMaterialsList, List<String> freeMaterialsList) {
        mCourseMaterialsDialog.setMaterialLabels(courseMaterialsList, freeMaterialsList);

        // In the joined text, free materials come first and course materials after them.
        List<String> labelList=new ArrayList<>();
        if(freeMaterialsList!=null&&freeMaterialsList.size()>0)
            labelList.addAll(freeMaterialsList);
        if(courseMaterialsList!=null&&courseMaterialsList.size()>0)
            labelList.addAll(courseMaterialsList);

        if(labelList.size()>0) {
            // Each label is followed by " · ", and the last three characters are then cut to drop
            // the trailing separator. For example, ["Book","Notes"] builds "Book · Notes · " and
            // becomes "Book · Notes".
            String materialText = "";
            for (String label : labelList) {
                materialText += label + " · ";
            }
            materialText = materialText.substring(0, materialText.length() - 3);
            tvMaterials.setText(materialText);
            llMaterials.setVisibility(View.VISIBLE);
        }else{
            llMaterials.setVisibility(View.GONE);
        }
    }

    @Override
    public void showServiceLabels(List<String> serviceList) {
        if (serviceList != null && serviceList.size() > 0) {
            llServices.setVisibility(View.VISIBLE);
            // The dialog gets the full list, while the inline row shows at most the first three
            // items.
            mCourseServiceDialog.setServiceList(serviceList);
            List<String> tempList = serviceList.size() > 3 ? serviceList.subList(0, 3) : serviceList;
            for (String label : tempList) {
                TextView textView = (TextView) inflater.inflate(R.layout.item_service_label, llServiceContent, false);
                textView.setText(label);
                llServiceContent.addView(textView);
            }
        } else {
            llServices.setVisibility(View.GONE);
        }

    }

    @Override
    public void showProtocol(ContinuedReadConfigBean continuedReadConfig, RefundConfigBean refundConfig,
                             ScholarshipConfigBean scholarshipConfig, String contractCode) {

        this.contractCode = contractCode;

        // Counts how many of the four rights rows are hidden; the whole rights block is hidden
        // only when the count reaches 4.
        int hideCount = 0;
        if (continuedReadConfig != null) {
            llProtocol.setVisibility(View.VISIBLE);
            tvProtocolType.setText("免");
            // A count of 3, for example, renders "免费重学3次".
            final String text = "免费重学" + continuedReadConfig.getContinuedReadCount() + "次";
            tvProtocol.setText(text);
        } else {
            llProtocol.setVisibility(View.GONE);
            hideCount++;
        }
        if (refundConfig != null) {
            llRefund.setVisibility(View.VISIBLE);
            tvRefundType.setText("退");
            tvRefund.setText("不过退费");
        } else {
            llRefund.setVisibility(View.GONE);
            hideCount++;
        }
        if (scholarshipConfig != null) {
            llScholarship.setVisibility(View.VISIBLE);
            tvScholarshipType.setText("奖");
            tvScholarship.setText("赠高额奖学金");
        } else {
            llScholarship.setVisibility(View.GONE);
            hideCount++;
        }
        if (StringUtils.isNullOrEmpty(contractCode)) {
            tvContract.setVisibility(View.GONE);
            hideCount++;
        } else {
            tvContract.setVisibility(View.VISIBLE);
        }

        if (hideCount == 4) { //均无数据，隐藏
            llRights.setVisibility(View.GONE);
        } else {
            llRights.setVisibility(View.VISIBLE);
        }


    }

    @Override
    public void showPrice(String price) {
        // A null price leaves both price views as they were.
        if (price == null) {
            return;
        }
        // Splits at the first dot, and the fractional part keeps its dot. For example, "199.50"
        // shows "199" in the main view and ".50" in the follow view, while "199" hides the follow
        // view.
        if (price.contains(".")) {
            tvPriceMain.setText(price.substring(0, price.indexOf(".")));
            tvPriceFollow.setVisibility(View.VISIBLE);
            tvPriceFollow.setText(price.substring(price.indexOf(".")));
        } else {
            tvPriceMain.setText(price);
            tvPriceFollow.setVisibility(View.GONE);
        }
    }

    @Override
    public void showHasAudition(int audition) {
        // Only the value 1 changes the icon on tab 1, the outline tab; other values leave it
        // unchanged.
        if (audition == 1) {
            ((ImageView) smartTab.getTabAt(1).findViewById(R.id.imgTabInfo)).setImageResource(R.drawable.xt_class_try);
        }
    }

    @Override
    protected void onStatisticsPause() {
        // Added before super so the base class's pause statistics include the product code.
        StatisticsUtils.getPageStatisticsBean().getEvs().getDataVal().put("productCode", productGroupCode);
        super.onStatisticsPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Undoes the entry that onStatisticsPause put into the page statistics data.
        StatisticsUtils.getPageStatisticsBean().getEvs().getDataVal().remove("productCode");
    }

    @Override
    public void showCourseDetail(ProductGroupBean mProductGroupBean) {
        this.mProductGroupBean=mProductGroupBean;
        // Stores the bean for later analytics and records page point 1 for the detail view.
        mPresenter.coursePagePoint(mProductGroupBean,1);
    }

    @Override
    public ImageView getImgToolbarRight() {
        return imgToolbarRight;
    }

    @Override
    public void showCoupons(List<CouponsBean> couponsBeans) {

        // Up to three coupon summaries are shown inline. With one coupon the second and third
        // lines are hidden; with two, only the third is hidden.
        if(couponsBeans==null||couponsBeans.size()==0) {
            reCoupons.setVisibility(View.GONE);
        }else{
            reCoupons.setVisibility(View.VISIBLE);

            tvCouponFirst.setText(ProductUtil.getCouponsDesc(couponsBeans.get(0)));

            if(couponsBeans.size()>1) {
                tvCouponSecond.setText(ProductUtil.getCouponsDesc(couponsBeans.get(1)));
            }else{
                tvCouponSecond.setVisibility(View.GONE);
                tvCouponThird.setVisibility(View.GONE);
            }
            if(couponsBeans.size()>2) {
                tvCouponThird.setText(ProductUtil.getCouponsDesc(couponsBeans.get(2)));
            }else{
                tvCouponThird.setVisibility(View.GONE);
            }
        }

        List<CouponsBean> couponsList=new ArrayList<>();
        List<CouponsBean> receivedList=new ArrayList<>();

        // Coupons with receiveStatus 1 go to the received list and all others to the claimable
        // list; a null list leaves the dialog with two empty lists.
        if(couponsBeans!=null) {
            for(CouponsBean couponsBean:couponsBeans){
                if(couponsBean.getReceiveStatus()==1){
                    receivedList.add(couponsBean);
                }else
                    couponsList.add(couponsBean);
            }
        }
        receiveCouponsDialog.setCouponsBeans(couponsList);
        receiveCouponsDialog.setReceivedCoupons(receivedList);

    }

    @Override
    public void showReceivedCoupons(List<CouponsBean> couponsBeans) {
        receiveCouponsDialog.setReceivedCoupons(couponsBeans);
    }

    @Override
    public TextView getTvBuyNow() {
        return tvBuyNow;
    }

    @Override
    public void startShare(String shareId) {
        ShareUtils mShareUtils=new ShareUtils(mContext);
        // Unlike the path built in ShareTask, this one carries the shareId; promote params, when
        // present, are appended after "&".
        String path = "course/pages/productGroupDetail/index?code=" + productGroupCode+"&shareId="+shareId;

        String promoteParams = mShareUtils.getPromoteParams();

        path += (StringUtils.isNullOrEmpty(promoteParams) ? "" : "&" + promoteParams);
        // Shares as a mini program, using the bitmap ShareTask captured as the cover image.
        mShareUtils.shareWXMiniProgram("YOUR_MINI_PROGRAM_ID", path, "http://www.course.example/",
                "这个班真的很值了，可以先试听看看效果~",
                "这个班真的很值了，可以先试听看看效果~", bitmap);

        Map<String, Object> params = new HashMap<>();
        params.put("projectCode", SPUtils.getInstance().getString("key_project_code"));
        params.put("productCode", productGroupCode);
        StatisticsUtils.onEventClick(mContext, ButtonEventEnum.课程分享, params);
    }

    @Override
    public void showDiscountCountdownTime(CourseDiscountBean courseDiscountBean) {
    }

    /**
     * 分享
     */
    class ShareTask extends AsyncTask<ProductGroupBean, Integer, Boolean> {
        /**
         * Renders llShareImg into the bitmap field. Any exception falls back to the default
         * drawable, so the task always returns true.
         */
        @Override
        protected Boolean doInBackground(ProductGroupBean... params) {

            try {
                bitmap = ImageLoadUtils.getInstance().loadBitmapFromView(llShareImg);
            } catch (Exception e) {
                bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.xt_class_defalult);
                e.printStackTrace();
            }
            return true;
        }

        @Override
        protected void onPostExecute(Boolean aBoolean) {
            // Runs on the UI thread after the capture. It builds the share path without a shareId
            // and passes it, with the displayed course name, to queryShareRecord.
            ShareUtils mShareUtils=new ShareUtils(mContext);


            String path = "course/pages/productGroupDetail/index?code=" + productGroupCode;

            String promoteParams = mShareUtils.getPromoteParams();

            path += (StringUtils.isNullOrEmpty(promoteParams) ? "" : "&" + promoteParams);

            mPresenter.queryShareRecord(productGroupCode, tvCourseDetailName.getText().toString(), ShareDataTypeEnum.商品, "商品详情", path);

        }
    }

}
