/*
 * Shows the course screen: a top ad banner for the selected project and a view pager with one
 * product-group page. The project code and name come from stored preferences in initData or from
 * updateProjectCode. Whenever a code is present, queryData asks CoursePresenter for ads, and the
 * presenter calls back showAdList to fill the banner or show a placeholder. Tapping a banner item
 * goes through skipAd, which navigates by the ad's jump type and records a resource_click event.
 * Taps on the project label pass through ClickLimitAspect before onClickBody opens the project
 * chooser for a result.
 */
package com.taltatra.jiaoyubd.course;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSONObject;
import com.taltatra.jiaoyubd.R;
import com.taltatra.jiaoyubd.RouterMiddlewareUtils;
import com.stx.xhb.androidx.XBanner;
import com.pelrelor.common.ui.lib.base.BaseApplication;
import com.pelrelor.common.ui.lib.base.BaseNoRefreshFragment;
import com.pelrelor.common.ui.lib.bean.AdBean;
import com.pelrelor.common.ui.lib.click.annotation.ClickLimit;
import com.pelrelor.common.ui.lib.click.aspectj.ClickLimitAspect;
import com.pelrelor.common.ui.lib.http.util.SPUtils;
import com.pelrelor.common.ui.lib.statistics.AnalysysUtils;
import com.pelrelor.common.ui.lib.statistics.StatisticsUtils;
import com.pelrelor.common.ui.lib.util.image.ImageLoadUtils;
import com.pelrelor.common.ui.lib.widget.tab.SmartTabLayout;
import com.pelrelor.common.ui.lib.widget.tab.page.fragment.FragmentPagerItems;
import com.pelrelor.common.ui.lib.widget.tab.page.fragment.FragmentStatePagerItemAdapter;
import com.pelrelor.course.lib.list.group.ProductGroupListFragment;

import java.net.URI;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class CourseFragment extends BaseNoRefreshFragment<CoursePresenter> implements CourseContract.View, View.OnClickListener {
    /**
     * Built once in initViewPager on the child fragment manager, so the pager's pages belong to
     * this fragment.
     */
    private FragmentStatePagerItemAdapter mAdapter;
    /**
     * Passed as the request code when onClickBody opens the project chooser, so the result of that
     * launch comes back tagged with 100.
     */
    public static final int REQUEST_CODE = 100;
    /**
     * Project whose ads are requested; an empty or null value means queryData sends no request at
     * all.
     */
    private String mProjectCode;
    /**
     * Text for the project label; only shown, never used in requests.
     */
    private String mProjectName;

    @BindView(R.id.tvTitle)
    AppCompatTextView tvTitle;

    @BindView(R.id.tvSelectProjectDes)
    AppCompatTextView tvSelectProjectDes;

    @BindView(R.id.rlTitle)
    RelativeLayout rlTitle;

    @BindView(R.id.xBanner)
    XBanner xBanner;

    @BindView(R.id.smartTab)
    SmartTabLayout smartTab;

    @BindView(R.id.viewPager)
    ViewPager viewPager;

    /**
     * Both fields are replaced even when the new values are empty, but ads are only re-requested
     * for a non-empty code; the old banner then stays until the next successful query.
     */
    public void updateProjectCode(String projectCode, String projectName) {
        mProjectCode = projectCode;
        mProjectName = projectName;
        if (!TextUtils.isEmpty(mProjectCode)){
            queryData();
        }
        // This method can be called while the views are not bound, so the label is guarded here,
        // unlike in initData.
        if (tvSelectProjectDes != null) {
            tvSelectProjectDes.setText(mProjectName);
        }
    }

    public static CourseFragment newInstance() {
        return new CourseFragment();
    }

    @Override
    protected CoursePresenter initPresenter() {
        return new CoursePresenter(this);
    }

    @Override
    public void hiddenAllErrorPage() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return setLayoutView(R.layout.fragment_course, inflater);
    }

    @Override
    public void initData() {
        // Starts from the project last stored under these preference keys; onPageEnd and skipAd
        // also read the same stored keys instead of the fields.
        mProjectCode = SPUtils.getInstance().getString("key_project_code");
        mProjectName = SPUtils.getInstance().getString("key_project_name");
        // An empty stored name leaves the label with whatever text the layout gives it.
        if (!TextUtils.isEmpty(mProjectName)) {
            tvSelectProjectDes.setText(mProjectName);
        }

        // Uses the bound views without null checks, so this must run after binding; the pager is
        // set up before queryData so the page exists whatever the ad request returns.
        tvSelectProjectDes.setOnClickListener(this);
        initViewPager();
        queryData();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Each time the fragment becomes visible again the banner is refreshed for the current
        // project code.
        if (!isHidden()) {
            queryData();
        }
    }

    public void queryData() {
        // Recreates the presenter if it has not been made yet, so callers such as
        // updateProjectCode can query before initPresenter's result is in place.
        if (mPresenter == null) {
            mPresenter = new CoursePresenter(this);
        }
        // With no project code the banner keeps its previous content, or stays empty on first
        // load.
        if (!TextUtils.isEmpty(mProjectCode)) {
            //请求顶部广告条
            mPresenter.getAdList(mProjectCode);
        }
    }

    //初始化ViewPager
    private void initViewPager() {
        // This bundle travels with the single page entry; the value 2 is sent under "stageType" as
        // is.
        Bundle bundle = new Bundle();
        bundle.putInt("stageType", 2);
        mAdapter = new FragmentStatePagerItemAdapter(
                getChildFragmentManager(),
                FragmentPagerItems.with(getActivity())
                        .add("套餐班", ProductGroupListFragment.class, bundle)
                        .create());
        viewPager.setAdapter(mAdapter);
        smartTab.setViewPager(viewPager);
    }

    //切换到指定页
    public void setCurrentIndex(int index) {
        // Skips setCurrentItem when the pager is already on that page, so no page change is
        // triggered for a repeat request.
        if (viewPager.getCurrentItem() != index) {
            viewPager.setCurrentItem(index);
        }
    }

    /**
     * Describes the onClick method to AspectJ; it must be set before any click, which the static
     * block below ensures at class load.
     */
    private static JoinPoint.StaticPart onClickJoinPoint;

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("CourseFragment.java", CourseFragment.class);
        onClickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.taltatra.jiaoyubd.course.CourseFragment", "android.view.View", "view", "", "void"), 157);
    }

    @ClickLimit
    @Override
    public void onClick(View v) {
        // Wraps the real handler in a closure and gives it to ClickLimitAspect, which decides
        // whether it runs. The click work itself lives in onClickBody.
        try {
            // Packs the target, this fragment, and the clicked view into a join point so the
            // aspect can see the call.
            JoinPoint joinPoint = Factory.makeJP(onClickJoinPoint, this, this, v);
            ClickLimitAspect aspect = ClickLimitAspect.aspectOf();
            aspect.processJoinPoint(new CourseFragment$AjcClosure1(
                    new Object[]{this, v, joinPoint}).linkClosureAndJoinPoint(69648));
        } catch (Throwable th) {
            // Any throwable from the aspect or the click body is rethrown unchanged, checked ones
            // included.
            throw rethrow(th);
        }
    }

    //点击事件的实际处理，由ClickLimitAspect调用
    static final void onClickBody(CourseFragment courseFragment, View v, JoinPoint joinPoint) {
        // Only the project label is handled; clicks from any other view id fall to the empty
        // default and do nothing.
        switch (v.getId()) {
            case R.id.tvSelectProjectDes:
                // Opens the project chooser with the current code so it can mark the selection,
                // launched from the host activity for a result under REQUEST_CODE.
                ARouter.getInstance().build("/qb/choose_project").withString("projectCode", courseFragment.mProjectCode).navigation(courseFragment.getActivity(), REQUEST_CODE);
                break;
            default:
        }
    }

    @Override
    protected void onPageEnd() {
        // Records the stored project code, not mProjectCode, in the page statistics, before the
        // base page-end step runs so the value is already present there.
        StatisticsUtils.getPageStatisticsBean().getEvs().getDataVal().put("projectCode", SPUtils.getInstance().getString("key_project_code"));
        super.onPageEnd();
    }

    @Override
    public void showAdList(List<AdBean> list) {
        // A null or empty list is treated the same way: both go to the placeholder branch.
        if (list != null && list.size() > 0) {
            xBanner.setBannerData(list);
            xBanner.loadImage(new XBanner.XBannerAdapter() {
                @Override
                public void loadBanner(XBanner banner, Object model, View view, int position) {
                    AdBean adBean = (AdBean) model;
                    ImageLoadUtils.getInstance().loadCornerImage(adBean.adImageUrl, R.drawable.xt_home_banner, R.drawable.xt_home_banner_default, 0, (ImageView) view);
                }
            });
            xBanner.setOnItemClickListener(new XBanner.OnItemClickListener() {
                @Override
                public void onItemClick(XBanner banner, Object model, View view, int position) {
                    AdBean adBean = (AdBean) model;
                    // Banner positions start at 0 but ranks are reported from 1, so the first
                    // slide gives "1" and the third gives "3".
                    skipAd(adBean, "APP精选课头部banner位", "banner", String.valueOf(position + 1), "顶部");

                }
            });
        } else {
            // One blank AdBean makes the banner show a single slide instead of nothing.
            List<AdBean> placeholderAds = new ArrayList<>();
            placeholderAds.add(new AdBean());
            xBanner.setBannerData(placeholderAds);
            xBanner.loadImage(new XBanner.XBannerAdapter() {
                @Override
                public void loadBanner(XBanner banner, Object model, View view, int position) {
                    // With an empty URL the slide shows only the fixed banner drawables.
                    ImageLoadUtils.getInstance().loadCornerImage("", R.drawable.xt_home_banner, R.drawable.xt_home_banner, 0, (ImageView) view);

                }
            });
        }
    }

    private void skipAd(AdBean adBean, String resourceName, String resourceDisplayType, String resourceRank, String resourceLocation) {

        // Builds the resource_click event properties; the default type and URL are set first and
        // some are overwritten below depending on jumpType.
        Map<String, Object> data = new HashMap();
        data.put("resource_name", adBean.name);
        data.put("resource_module_name", adBean.pointName);
        data.put("resource_display_type", resourceDisplayType);
        // resourceRank is parsed back to a number, so it must be a decimal string; showAdList
        // always passes position + 1.
        data.put("resource_rank", Integer.valueOf(resourceRank));
        data.put("resource_location", resourceLocation);
        data.put("type", "资讯");
        data.put("resource_url", adBean.adJumpUrl);
        data.put("$title", "精选课");
        data.put("program_second_category", SPUtils.getInstance().getString("key_project_name"));
        // An ad with no jump URL does not navigate but is still tracked at the end.
        if (!TextUtils.isEmpty(adBean.adJumpUrl)) {
            // jumpType 2 is a product link handled by RouterMiddlewareUtils; jumpType 1 opens a
            // web page; any other value only records the event.
            if (adBean.jumpType == 2) {//商品
                data.put("type", "商品");
                URI uri = RouterMiddlewareUtils.stringToURI(adBean.adJumpUrl);
                if (uri != null) {
                    // Parsing is only for the item_id property: if the URI, its parameters or the
                    // JSON fail, the exception is caught, item_id is left out, and the route below
                    // still runs.
                    try {
                        String path = uri.getPath();
                        if (!TextUtils.isEmpty(path)) {
                            String param = RouterMiddlewareUtils.getUrlParamsJsonString(uri);
                            // Only a "/course/system_detail" path yields an item_id, read from the
                            // collectionCode parameter.
                            if ("/course/system_detail".equals(path)) {
                                JSONObject jsonObject = JSONObject.parseObject(param);
                                data.put("item_id", jsonObject.getString("collectionCode"));
                            }
                        }
                    } catch (Exception e) {
                        e.toString();
                    }
                }
                RouterMiddlewareUtils.processRoute(adBean.adJumpUrl);
            } else if (adBean.jumpType == 1) {//资讯
                data.put("type", "资讯");
                data.put("resource_url", adBean.adJumpUrl);
                // Opens the ad URL in the "/base/web" route passed as the "url" string.
                ARouter.getInstance()
                        .build("/base/web")
                        .withString("url", adBean.adJumpUrl).navigation();
            }
        }

        // Sent on every banner tap, whether or not navigation happened.
        AnalysysUtils.track(BaseApplication.getInstance(), "resource_click", data);
    }

    /**
     * Rethrows any throwable unchanged, checked ones included, without wrapping it. The return
     * type lets callers write "throw rethrow(th)".
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // At the call in onClick T is inferred as RuntimeException, so onClick needs no throws
        // clause even when a checked throwable passes through here.
        throw (T) thrown;
    }

}
