/*
 * Shows one course collection's detail page: a header, three swipeable tabs for introduction,
 * outline and teachers, label rows, a price, a limited-time offer countdown, and buttons to buy,
 * consult and share. onCreate sets up the layout, tabs and dialogs, and initData asks
 * SystemCourseDetailPresenter to load the course and the activity list. The presenter answers
 * through the SystemCourseDetailView callbacks, which fill the views and store mCourseDetail and
 * mProtocol. Buying goes through ChoosePackageDialog, which reports the chosen packages back
 * through goBuy. Most user actions also send tracking events, and the page statistics carry
 * collectionCode as productCode from pause until destroy.
 */
package com.pelrelor.course.lib.detail;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.google.android.material.appbar.AppBarLayout;
import com.pelrelor.common.ui.lib.base.BaseActivity;
import com.pelrelor.common.ui.lib.base.BaseApplication;
import com.pelrelor.common.ui.lib.bean.CourseDiscountBean;
import com.pelrelor.common.ui.lib.click.annotation.ClickLimit;
import com.pelrelor.common.ui.lib.countdown.CountdownTimeListener;
import com.pelrelor.common.ui.lib.countdown.CountdownTimeUtil;
import com.pelrelor.common.ui.lib.http.util.SPUtils;
import com.pelrelor.common.ui.lib.provide.MineProvider;
import com.pelrelor.common.ui.lib.share.ShareUtils;
import com.pelrelor.common.ui.lib.statistics.AnalysysUtils;
import com.pelrelor.common.ui.lib.statistics.ButtonEventEnum;
import com.pelrelor.common.ui.lib.statistics.StatisticsUtils;
import com.pelrelor.common.ui.lib.util.HtmlUtils;
import com.pelrelor.common.ui.lib.util.PriceUtils;
import com.pelrelor.common.ui.lib.util.XtStatisticsUtils;
import com.pelrelor.common.ui.lib.util.image.ImageLoadUtils;
import com.pelrelor.common.ui.lib.widget.tab.SmartTabLayout;
import com.pelrelor.common.ui.lib.widget.tab.page.fragment.FragmentPagerItemAdapter;
import com.pelrelor.common.ui.lib.widget.tab.page.fragment.FragmentPagerItems;
import com.pelrelor.course.lib.R;
import com.pelrelor.course.lib.R2;
import com.pelrelor.course.lib.bean.CourseDetailDataBean;
import com.pelrelor.course.lib.bean.PackageDataBean;
import com.pelrelor.course.lib.detail.introduce.IntroduceFragment;
import com.pelrelor.course.lib.detail.outline.ChoosePackageDialog;
import com.pelrelor.course.lib.detail.outline.CourseBuyListener;
import com.pelrelor.course.lib.detail.outline.CourseMaterialsDialog;
import com.pelrelor.course.lib.detail.outline.CourseServiceDialog;
import com.pelrelor.course.lib.detail.outline.OutLineSystemFragment;
import com.pelrelor.course.lib.detail.teacher.TeacherListFragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 系统课程详情
 */
public class SystemCourseDetailActivity extends BaseActivity<SystemCourseDetailPresenter> implements SystemCourseDetailView, CourseBuyListener {


    @BindView(R2.id.app_bar_layout)
    AppBarLayout appBarLayout;
    @BindView(R2.id.iv_course_detail_top)
    ImageView ivCourseDetailTop;//课程图片
    @BindView(R2.id.tv_course_detail_name)
    TextView tvCourseDetailName; //课程名称
    @BindView(R2.id.tv_course_period_validity)
    TextView tvCoursePeriodValidity; //课程有效期
    @BindView(R2.id.tv_huodong_title)
    TextView tvHuodongTitle; //活动标题
    @BindView(R2.id.smart_tab)
    SmartTabLayout smartTab;
    @BindView(R2.id.view_pager)
    ViewPager viewPager;
    @BindView(R2.id.ll_feature_labels)
    LinearLayout llFeatureLabels;//特色标签容器
    @BindView(R2.id.tv_materials)
    TextView tvMaterials; //资料列表
    @BindView(R2.id.ll_service_content)
    LinearLayout llServiceContent; //服务标签容器
    @BindView(R2.id.ll_materials)
    LinearLayout llMaterials; //资料容器
    @BindView(R2.id.ll_services)
    LinearLayout llServices; //服务
    @BindView(R2.id.ll_protections)
    LinearLayout llProtections; //课程保障
    @BindView(R2.id.ll_protocol)
    LinearLayout llProtocol; //课程保障点击
    @BindView(R2.id.tv_protocol_type)
    TextView tvProtocolType; //课程保障类别
    @BindView(R2.id.tv_protocol)
    TextView tvProtocol; //课程保障协议
    @BindView(R2.id.ll_limited_time_offers)
    LinearLayout llLimitedTimeOffers; //限时优惠
    @BindView(R2.id.tv_d)
    TextView tvD;
    @BindView(R2.id.tv_h)
    TextView tvH;
    @BindView(R2.id.tv_m)
    TextView tvM;
    @BindView(R2.id.tv_s)
    TextView tvS;
    @BindView(R2.id.tv_price_main)
    TextView tvPriceMain; //价格
    @BindView(R2.id.tv_price_follow)
    TextView tvPriceFollow; //小数部分
    @BindView(R2.id.tv_buy_now)
    TextView tvBuyNow; //立即购买
    @BindView(R2.id.iv_a_tag)
    AppCompatImageView ivAtag;
    @BindView(R2.id.tv_consult)
    TextView tvConsult;//咨询
    @BindView(R2.id.ll_share_img)
    LinearLayout llShareImg; //分享图片
    /**
     * Tab titles in page order. Indices 0, 1 and 2 here match the fragment order in initTabs and
     * the getPage indices used by the three fragment getters, so all three places must change
     * together.
     */
    private String[] tabArr = new String[]{"课程介绍", "课程大纲", "教师介绍"};
    private FragmentPagerItemAdapter mAdapter;
    /**
     * Set only by showCourseDetail, so it is null until the detail query has answered; the buy,
     * consult and confirm tracking calls read it.
     */
    private CourseDetailDataBean mCourseDetail;
    /**
     * The three dialogs are built once in initDialogs and reused for every tap, so their contents
     * persist between openings.
     */
    private ChoosePackageDialog mChoosePackageDialog;
    private CourseServiceDialog mCourseServiceDialog;
    private CourseMaterialsDialog mCourseMaterialsDialog;
    private LayoutInflater inflater;
    private String mProtocol; //课程协议内容
    private CountdownTimeUtil mCountdownTimeUtil; //限时优惠倒计时
    /**
     * Course collection code read from the "collectionCode" Intent extra. It keys the detail
     * query, the share path, the purchase and share events, and the page statistics.
     */
    @Autowired
    String collectionCode;
    //阶段类型
    @Autowired(name = "stageType")
    int mStageType;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is set before initTabs runs, because initTabs works on the viewPager and
        // smartTab fields that belong to this layout.
        setLayoutView(R.layout.activity_system_course_detail);
        setTitle("课程详情");
        initTabs();
        initDialogs();
        // Shows the toolbar's right slot as an icon only: the share image is set and the text view
        // is hidden.
        imgToolbarRight.setImageResource(R.drawable.xt_class_share);
        tvToolbarRight.setVisibility(View.GONE);
        reToolbarRight.setVisibility(View.VISIBLE);
    }

    private void initDialogs() {
        // Registering this activity as the buy listener routes the confirmed package choice from
        // the dialog back into goBuy.
        mChoosePackageDialog = new ChoosePackageDialog(this);
        mChoosePackageDialog.setBuyListener(this);
        mCourseServiceDialog = new CourseServiceDialog(this);
        mCourseMaterialsDialog = new CourseMaterialsDialog(this);
    }

    @Override
    protected SystemCourseDetailPresenter initPresenter() {
        return new SystemCourseDetailPresenter(this);
    }

    @Override
    public void initData() {
        // The inflater is assigned before the queries start, because showFeatureLabels and
        // showServiceLabels inflate their label views through it once the presenter answers.
        inflater = LayoutInflater.from(this);
        mPresenter.querySystemCourseDetail(collectionCode);
        mPresenter.queryActivityList();
    }

    /**
     * 初始化Tab
     */
    public void initTabs() {
        // A limit of 3 covers every page, so all three fragments returned by the getters below
        // stay attached while another tab is shown.
        viewPager.setOffscreenPageLimit(3);
        mAdapter = new FragmentPagerItemAdapter(getSupportFragmentManager(),
                FragmentPagerItems.with(this)
                        .add(tabArr[0], IntroduceFragment.class)
                        .add(tabArr[1], OutLineSystemFragment.class)
                        .add(tabArr[2], TeacherListFragment.class)
                        .create());
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Each selected tab sends one click-tracking event: position 0 for the
                // introduction, 1 for the outline, 2 for the teachers. Any other position sends
                // nothing.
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
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // The adapter is set before the tab strip is attached, because smartTab.setViewPager
        // builds its tabs from the pager's adapter.
        viewPager.setAdapter(mAdapter);
        viewPager.setCurrentItem(0);
        smartTab.setViewPager(viewPager);
    }


    @Override
    public FragmentPagerItemAdapter getFragmentPagerItemAdapter() {
        return mAdapter;
    }

    /**
     * Returns page 0 cast to the introduction fragment. The casts in these getters rely on the
     * page order built in initTabs.
     */
    @Override
    public IntroduceFragment getIntroduceFragment() {
        return (IntroduceFragment) mAdapter.getPage(0);
    }

    @Override
    public TeacherListFragment getTeacherListFragment() {
        return (TeacherListFragment) mAdapter.getPage(2);
    }

    @Override
    public OutLineSystemFragment getOutLineFragment() {
        return (OutLineSystemFragment) mAdapter.getPage(1);
    }

    /**
     * The header views are handed out through the view interface rather than filled by this
     * activity itself.
     */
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
    public ChoosePackageDialog getChoosePackageDialog() {
        return mChoosePackageDialog;
    }

    /**
     * When the "sp_is_login" flag is false, stage types 1 and 2 record a "CourseBuy" statistics
     * entry with code 5 and the collection code; other stage types record nothing. The package
     * dialog then opens, and the tap is logged as course page point 2. Point 1 marks the detail
     * load and point 3 marks a consult.
     */
    @OnClick(R2.id.tv_buy_now)
    public void buyNow(View view) {
        if (!SPUtils.getInstance().getBoolean("sp_is_login")) {
            if (mStageType == 1) {
                XtStatisticsUtils.setStatisticsParams(5, "CourseBuy", collectionCode);
            } else if (mStageType == 2) {
                XtStatisticsUtils.setStatisticsParams(5, "CourseBuy", collectionCode);
            }
        }
        showChoosePackageDialog(mPresenter.getTimeIntervel());
        //课程详情页购买点
        mPresenter.coursePagePoint(mCourseDetail, 2);
        AnalysysUtils.btnTrack(BaseApplication.getInstance(), "商品详情页立即购买");
    }


    //打开分享
    @Override
    public void rightClick() {
        // Reads the detail from the presenter rather than from mCourseDetail. Until that detail
        // has loaded, tapping the share icon does nothing.
        CourseDetailDataBean courseDetailDataBean = mPresenter.courseDetailDataBean;
        if (courseDetailDataBean != null) {
            // The share image is captured on a background task, while the share statistics call
            // goes out at once without waiting for that task.
            new SystemCourseDetailActivity.ShareTask().execute(courseDetailDataBean);
            //分享接口统计
            mPresenter.sharePoint(courseDetailDataBean);
        }
    }


    /**
     * 展示购买dialog
     *
     * @param timeIntervel 时间间隔
     */
    public void showChoosePackageDialog(long timeIntervel) {
        // Returning while the dialog is already showing keeps repeated taps from calling show and
        // refreshPrice again. A null dialog can only occur before initDialogs has run.
        if (mChoosePackageDialog == null || mChoosePackageDialog.isShowing())
            return;
        mChoosePackageDialog.show();
        // The price is refreshed after show, using the interval that buyNow takes from the
        // presenter.
        mChoosePackageDialog.refreshPrice(timeIntervel);

    }

    @OnClick(R2.id.tv_consult)
    @ClickLimit
    public void onTvConsultClicked(View v) {
        //课程咨询
        MineProvider mineProvider = ARouter.getInstance().navigation(MineProvider.class);
        // The consult screen is opened through a MineProvider looked up from ARouter, and the tap
        // is then recorded as course page point 3.
        mineProvider.openUnicornServiceActivity(this);
        mPresenter.coursePagePoint(mCourseDetail, 3);
    }

    /**
     * Called by ChoosePackageDialog once packages are confirmed. The presenter starts the purchase
     * first. The click event then carries the stored project code, collectionCode and the dialog's
     * final price as "cash". The two confirm points are sent only when the detail has loaded,
     * because they read its id and name.
     */
    @Override
    public void goBuy(List<PackageDataBean> choosePackageList) {
        mPresenter.goToBuy(choosePackageList);
        Map<String, Object> map = new HashMap<>();
        map.put("projectCode", SPUtils.getInstance().getString("key_project_code"));
        map.put("code", collectionCode);
        map.put("cash", mChoosePackageDialog.getFinalPrice());
        StatisticsUtils.onEventClick(this, ButtonEventEnum.立即购买确定, map);
        AnalysysUtils.btnTrack(BaseApplication.getInstance(), "确定商品");
        if (mCourseDetail != null) {
            mPresenter.confirmSetPoint(mCourseDetail.getId() + "", mCourseDetail.getName());
            mPresenter.confirmSetListPoint(mCourseDetail, choosePackageList);
        }
    }

    /**
     * The materials dialog already holds both lists from showMaterialLabels, so tapping the row or
     * its arrow only shows it.
     */
    @OnClick({R2.id.img_more_materials, R2.id.tv_materials})// 资料
    public void onImgMoreMaterialsClicked(View v) {
        mCourseMaterialsDialog.show();
    }

    /**
     * The service dialog holds the complete list set in showServiceLabels, while the row itself
     * shows at most three entries.
     */
    @OnClick({R2.id.img_more_services, R2.id.ll_service_content})// 套餐服务
    public void onImgMoreServicesClicked(View v) {
        mCourseServiceDialog.show();
    }

    @OnClick(R2.id.ll_protocol)// 课程保障
    public void onProtocolClicked(View v) {
        // mProtocol is set only by showProtocol, so the web page opens only after a protection
        // with non-empty text has been shown. The text is passed through HtmlUtils.formatHtml with
        // fixed arguments and sent as "richText".
        if (!TextUtils.isEmpty(mProtocol)) {
            ARouter.getInstance().build("/base/web").withString("richText", HtmlUtils.formatHtml(mProtocol, "1.5", "45", "#333333"))
                    .withString("title", "课程协议")
                    .navigation();
        }

    }

    /**
     * Inflates one new label view per feature into llFeatureLabels on each call, using at most the
     * first three features: ["a","b","c","d"] shows a, b and c. A null or empty list hides the
     * row.
     */
    @Override
    public void showFeatureLabels(List<String> features) {
        if (features != null && features.size() > 0) {
            //防止出现过多
            List<String> tempArr;
            if (features.size() > 3) {
                tempArr = features.subList(0, 3);
            } else {
                tempArr = features;
            }
            for (String item : tempArr) {
                TextView tvLabel = (TextView) inflater.inflate(R.layout.item_feature_label,
                        llFeatureLabels, false);
                tvLabel.setText(item);
                llFeatureLabels.addView(tvLabel);
            }
            llFeatureLabels.setVisibility(View.VISIBLE);
        } else {
            llFeatureLabels.setVisibility(View.GONE);
        }
    }

    @Override
    public void showMaterialLabels(List<String> materials, List<String> otherMaterials) {
        // The dialog receives both lists as given, including null ones. The inline row joins
        // otherMaterials first and then materials.
        mCourseMaterialsDialog.setMaterialLabels(materials, otherMaterials);
        List<String> materialsArr = new ArrayList<>();
        if (otherMaterials != null && otherMaterials.size() > 0) {
            materialsArr.addAll(otherMaterials);
        }
        if (materials != null && materials.size() > 0) {
            materialsArr.addAll(materials);
        }
        if (materialsArr.size() > 0) {
            String listStr = "";
            for (String item : materialsArr) {
                listStr = listStr + item + " · ";
            }
            // Every item is followed by " · ", so dropping three characters removes the final one.
            // For example, ["A","B"] builds "A · B · " and shows "A · B".
            listStr = listStr.substring(0, listStr.length() - 3);
            tvMaterials.setText(listStr);
            llMaterials.setVisibility(View.VISIBLE);
        } else {
            llMaterials.setVisibility(View.GONE);
        }
    }

    /**
     * The dialog receives the full list, while the row gets inflated labels for only the first
     * three entries. A null or empty list hides the whole services block.
     */
    @Override
    public void showServiceLabels(List<String> serviceList) {
        if (serviceList != null && serviceList.size() > 0) {
            //至多显示三个，弹窗中显示所有
            llServices.setVisibility(View.VISIBLE);
            mCourseServiceDialog.setServiceList(serviceList);
            List<String> tempArr = null;
            if (serviceList.size() > 3) {
                tempArr = serviceList.subList(0, 3);
            } else {
                tempArr = serviceList;
            }
            for (String item : tempArr) {
                TextView tvLabel = (TextView) inflater.inflate(R.layout.item_service_label,
                        llServiceContent, false);
                tvLabel.setText(item);
                llServiceContent.addView(tvLabel);
            }

        } else {
            llServices.setVisibility(View.GONE);
        }
    }

    @Override
    public void showProtocol(int protectionType, int freeRepeatCount, String protectionContent, int protectionOrder) {
        // A protectionType of 1 hides the block and leaves mProtocol unchanged. Otherwise
        // protectionOrder picks the badge and text: 1 shows the free-relearn text with
        // freeRepeatCount, 2 the refund text, and 3 the scholarship text. Any other order hides
        // the block again. The content is still stored for every type other than 1.
        if (protectionType == 1) {
            llProtections.setVisibility(View.GONE);
        } else {
            llProtections.setVisibility(View.VISIBLE);
            if (protectionOrder == 1) {
                tvProtocolType.setText("免");
                tvProtocol.setText("免费重学" + freeRepeatCount + "次");
            }else if (protectionOrder == 2){
                tvProtocolType.setText("退");
                tvProtocol.setText("不过退费");
            }else if (protectionOrder == 3){
                tvProtocolType.setText("奖");
                tvProtocol.setText("赠高额奖学金");
            }else{
                llProtections.setVisibility(View.GONE);
            }
            this.mProtocol = protectionContent;
        }
    }

    @Override
    public void showDiscountCountdownTime(CourseDiscountBean discountModel) {
        // Cancelling first means a repeated call, including the one made from onFinish, does not
        // leave the previous timer updating the same views.
        if (mCountdownTimeUtil != null) {
            mCountdownTimeUtil.cancel();
        }
        if (discountModel != null) {
            long endTime = discountModel.getEndTime();
            long beginTime = discountModel.getBeginTime();
            long currTime = System.currentTimeMillis();
            //判断时间是不是在开始和结束时间内
            if (currTime >= beginTime && currTime <= endTime) {
                llLimitedTimeOffers.setVisibility(View.VISIBLE);
                mCountdownTimeUtil = new CountdownTimeUtil(mContext, null, endTime - currTime, new CountdownTimeListener() {
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onTick(long millisUntilFinished) {
                        // Each unit is the total in that unit minus the larger units already
                        // shown. For 90061000 ms, days = 1, hours = 25 − 24 = 1, minutes = 1501 −
                        // 1440 − 60 = 1 and seconds = 90061 − 86400 − 3600 − 60 = 1, shown as 1,
                        // 01, 01, 01. Values under ten get a leading zero, but days do not.
                        long days = millisUntilFinished / (1000 * 60 * 60 * 24);
                        tvD.setText(days + "");
                        long hours = (millisUntilFinished / (1000 * 60 * 60)) - (days * 24);
                        String strHours = hours >= 10 ? String.valueOf(hours) : "0" + hours;
                        tvH.setText(strHours);
                        long minutes = (millisUntilFinished / (1000 * 60)) - (days * 24 * 60) - (hours * 60);
                        String strMinutes = minutes >= 10 ? String.valueOf(minutes) : "0" + minutes;
                        tvM.setText(strMinutes);
                        long seconds = (millisUntilFinished / 1000) - (days * 24 * 60 * 60) - (hours * 60 * 60)
                                - (minutes * 60);
                        String strSeconds = seconds >= 10 ? String.valueOf(seconds) : "0" + seconds;
                        tvS.setText(strSeconds);
                    }

                    @Override
                    public void onFinish() { //优惠倒计时结束
                        // When the offer ends, the row is hidden and the price is recomputed from
                        // the presenter's lowest-price package with trailing zeros removed. That
                        // package's own discount model is then passed back into
                        // showDiscountCountdownTime, which starts a new countdown only if the
                        // current time falls within its window. If no package comes back, the
                        // shown price stays as it was.
                        llLimitedTimeOffers.setVisibility(View.GONE);
                        PackageDataBean packageDataBean = mPresenter.getLowestPricePackage();
                        if (packageDataBean != null) {//价格
                            String finalPrice = String.valueOf(mPresenter.getPackageFinalPrice(packageDataBean));
                            //去掉数字里面的小数点低位多余的0
                            finalPrice = PriceUtils.removeFormatZeroAndDot(finalPrice);
                            showPrice(finalPrice);
                            showDiscountCountdownTime(packageDataBean.getDiscountModel());
                        }
                    }
                });
                mCountdownTimeUtil.startCountDown();
            } else { //当前时间内没有优惠时段
                llLimitedTimeOffers.setVisibility(View.GONE);
            }

        } else {
            llLimitedTimeOffers.setVisibility(View.GONE);
        }
    }

    @Override
    public void showPrice(String finalPrice) {
        // A null price leaves both price views unchanged.
        if (finalPrice == null)
            return;
        // The text is split at the first dot, and the dot stays in the follow part: "199.5" shows
        // "199" and ".5", while "200" shows "200" and hides the decimal view.
        if (finalPrice.contains(".")) {
            tvPriceMain.setText(finalPrice.substring(0, finalPrice.indexOf(".")));
            tvPriceFollow.setVisibility(View.VISIBLE);
            tvPriceFollow.setText(finalPrice.substring(finalPrice.indexOf(".")));
        } else {
            tvPriceMain.setText(finalPrice);
            tvPriceFollow.setVisibility(View.GONE);
        }
    }

    @Override
    public void showHasAudition(int hasAudition) {
        // Only the value 1 changes anything: the outline tab at index 1 gets the trial icon, which
        // requires that tab's view to contain imgTabInfo.
        if (hasAudition == 1) {
            View tabInfo = smartTab.getTabAt(1);
            ImageView imgTabInfo = tabInfo.findViewById(R.id.imgTabInfo);
            imgTabInfo.setImageResource(R.drawable.xt_class_try);
        }

    }

    @Override
    protected void onStatisticsPause() {
        // productCode is added to the shared page statistics before super runs, so the pause
        // report includes it.
        StatisticsUtils.getPageStatisticsBean().getEvs().getDataVal().put("productCode", collectionCode);
        super.onStatisticsPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removing the key keeps this course's code out of the shared page statistics afterwards.
        // Cancelling the countdown stops further ticks from reaching this page's views.
        StatisticsUtils.getPageStatisticsBean().getEvs().getDataVal().remove("productCode");
        if (mCountdownTimeUtil != null) {
            mCountdownTimeUtil.cancel();
        }
    }

    @Override
    public void showCourseDetail(CourseDetailDataBean courseDetailDataBean) {
        this.mCourseDetail = courseDetailDataBean;
        // A packageKind of 2 shows the tag image and any other kind hides it. Storing the detail
        // here lets the later buy, consult and confirm tracking calls read it, and the load itself
        // is logged as page point 1.
        if (mCourseDetail.getPackageKind() == 2) {
            ivAtag.setVisibility(View.VISIBLE);
        } else {
            ivAtag.setVisibility(View.GONE);
        }
        mPresenter.coursePagePoint(mCourseDetail, 1);
    }

    @Override
    public ImageView getImgToolbarRight() {
        return imgToolbarRight;
    }

    /**
     * Captures the llShareImg view as a bitmap off the main thread, then shares it and records the
     * share event in onPostExecute on the main thread.
     */
    class ShareTask extends AsyncTask<CourseDetailDataBean, Integer, Boolean> {

        Bitmap bitmap;

        @Override
        protected Boolean doInBackground(CourseDetailDataBean... courseDetailDataBeans) {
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
            // The shared page path is built from collectionCode with the presenter's promoter tag
            // appended directly after it. The share click is then recorded with the project and
            // product codes.
            new ShareUtils(mContext).shareWXMiniProgram("YOUR_MINI_PROGRAM_ID",
                    "course/pages/productGroupDetail/index?code=" + SystemCourseDetailActivity.this.collectionCode + mPresenter.getPromoterShareTag(),
                    "http://www.course-site.example/",
                    "这个班真的很值了，可以先试听看看效果~",
                    "这个班真的很值了，可以先试听看看效果~",
                    bitmap);
            Map<String, Object> map = new HashMap<>();
            map.put("projectCode", SPUtils.getInstance().getString("key_project_code"));
            map.put("productCode", SystemCourseDetailActivity.this.collectionCode);
            StatisticsUtils.onEventClick(SystemCourseDetailActivity.this.mContext, ButtonEventEnum.课程分享, map);
        }
    }


}
