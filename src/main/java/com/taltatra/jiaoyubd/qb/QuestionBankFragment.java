/*
 * Drives the question-bank home screen. It reads the selected project code and name from SPUtils,
 * asks QuestionBankPresenter for banners, an operation course and daily-practice data, and renders
 * the replies through the QuestionBankContract.View callbacks. Everything is requeried on
 * initData, on pull-to-refresh and whenever the fragment is shown again; updateProjectCode
 * requests banners alone. Daily-practice replies are reposted on EventBus and applied to the
 * clock-in labels by onUpdateClockEvent. Entry clicks pass through ClickLimitAspect via
 * QuestionBankFragmentOnClickClosure before onClickBody routes them with ARouter, all carrying
 * mProjectCode.
 */
package com.taltatra.jiaoyubd.qb;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.taltatra.jiaoyubd.R;
import com.taltatra.jiaoyubd.RouterMiddlewareUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.stx.xhb.androidx.XBanner;
import com.pelrelor.common.ui.lib.base.BaseApplication;
import com.pelrelor.common.ui.lib.base.BaseNoRefreshFragment;
import com.pelrelor.common.ui.lib.bean.AdBean;
import com.pelrelor.common.ui.lib.bean.QB_CategoryBean;
import com.pelrelor.common.ui.lib.click.annotation.ClickLimit;
import com.pelrelor.common.ui.lib.click.aspectj.ClickLimitAspect;
import com.pelrelor.common.ui.lib.http.util.SPUtils;
import com.pelrelor.common.ui.lib.provide.interceptor.LoginNavigationCallbackImpl;
import com.pelrelor.common.ui.lib.statistics.AnalysysUtils;
import com.pelrelor.common.ui.lib.statistics.StatisticsUtils;
import com.pelrelor.common.ui.lib.util.LogUtils;
import com.pelrelor.common.ui.lib.util.image.ImageLoadUtils;
import com.pelrelor.common.ui.lib.widget.XtLoadMoreFooter;
import com.pelrelor.common.ui.lib.widget.XtRefreshHeader;
import com.pelrelor.course.lib.bean.SystemCourseBean;
import com.pelrelor.course.lib.list.SystemCourseAdapter;
import com.pelrelor.course.lib.open.OperationCourseListBean;
import com.pelrelor.questionbank.lib.daily_practice.QB_DailyHomeBean;

import java.net.URI;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 题库首页
 */
public class QuestionBankFragment extends BaseNoRefreshFragment<QuestionBankPresenter> implements QuestionBankContract.View, View.OnClickListener {
    /**
     * Request code for the project-chooser navigation started from the tvSelectProjectDes click;
     * ARouter starts it for a result on the host activity passed in.
     */
    public static final int REQUEST_CODE = 100;
    /**
     * tvSelectProjectDes 选择项目
     */
    @BindView(R.id.tvSelectProjectDes)
    AppCompatTextView tvSelectProjectDes;
    @BindView(R.id.xBanner)
    XBanner xBanner;
    @BindView(R.id.rlChapter)
    RelativeLayout rlChapter;
    @BindView(R.id.rlTrue)
    RelativeLayout rlTrue;
    @BindView(R.id.rlSimulation)
    RelativeLayout rlSimulation;
    @BindView(R.id.rlDaily)
    RelativeLayout rlDaily;

    @BindView(R.id.rlAutoTest)
    RelativeLayout rlAutoTest;
    @BindView(R.id.rlHighError)
    RelativeLayout rlHighError;
    /**
     * 错题本
     */
    @BindView(R.id.tvErrorBook)
    TextView tvErrorBook;
    /**
     * 收藏夹
     */
    @BindView(R.id.tvFavorites)
    TextView tvFavorites;
    /**
     * 做题记录
     */
    @BindView(R.id.tvDoRecord)
    TextView tvDoRecord;
    /**
     * Shows at most one recommended course, since setOperationCourseList fills it from the first
     * operation course only.
     */
    @BindView(R.id.rvCourse)
    RecyclerView rvRecommendCourse;
    /**
     * Clock-in badge: hidden once the day's clock-in status is 1, shown for any other status.
     */
    @BindView(R.id.tvIsClockIn)
    AppCompatTextView tvIsClockIn;

    /**
     * 标题
     */
    @BindView(R.id.tvTitle)
    AppCompatTextView tvTitle;
    @BindView(R.id.tvAutoTestDes)
    AppCompatTextView tvAutoTestDes;
    @BindView(R.id.tvChapterDes)
    AppCompatTextView tvChapterDes;
    @BindView(R.id.tvDailyDes)
    AppCompatTextView tvDailyDes;
    @BindView(R.id.tvHighErrorDes)
    AppCompatTextView tvHighErrorDes;
    @BindView(R.id.tvSimulationDes)
    AppCompatTextView tvSimulationDes;
    @BindView(R.id.tvTrueDes)
    AppCompatTextView tvTrueDes;
    @BindView(R.id.tvCourseDesc)
    TextView tvCourseDesc;
    @BindView(R.id.rlTitle)
    RelativeLayout rlTitle;
    private static final int DEFAULT_RADIUS = 5;
    /**
     * Current project, loaded from preferences by queryData or set by updateProjectCode; an empty
     * code makes onClickBody refuse every tap.
     */
    private String mProjectCode, mProjectName;

    private SystemCourseAdapter mAdapter;
    /**
     * Mirror of the adapter's rows, indexed by the item-click handler, so it has to be refilled
     * together with the adapter data.
     */
    private List<SystemCourseBean> mCourseList;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;

    /**
     * 点击切面用的 onClick 连接点
     */
    private static JoinPoint.StaticPart onClickStaticPart = null;

    static {
        // Has to run before any click, because onClick builds each join point from
        // onClickStaticPart.
        initStaticParts();
    }

    /**
     * Describes onClick's signature (name, owning class, View parameter named view, void return)
     * once, so each click reuses it when creating its join point.
     */
    private static void initStaticParts() {
        Factory factory = new Factory("QuestionBankFragment.java", QuestionBankFragment.class);
        onClickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.taltatra.jiaoyubd.qb.QuestionBankFragment", "android.view.View",
                        "view", "", "void"), 265);
    }

    /**
     * Receives the item showDailyList posts on the default EventBus, delivered on the main thread
     * while this fragment is registered; status 1 hides the badge and shows the success text, any
     * other value shows the badge and the not-clocked-in text.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateClockEvent(QB_DailyHomeBean bean) {
        if (bean.getClockInStatus() == 1) {
            tvIsClockIn.setVisibility(View.GONE);
            tvDailyDes.setText("今日打卡成功");
        } else {
            tvIsClockIn.setVisibility(View.VISIBLE);
            tvDailyDes.setText("今日未打卡");
        }
    }


    /**
     * Switches the project from outside and re-requests only the banner list; courses and daily
     * practice stay as they were until the next queryData. The label null check and the lazy
     * presenter let this run before views or the presenter exist.
     */
    public void updateProjectCode(String projectCode, String projectName) {
        mProjectCode = projectCode;
        mProjectName = projectName;
        if (tvSelectProjectDes != null) {
            tvSelectProjectDes.setText(projectName);
        }
        if (mPresenter == null) {
            mPresenter = new QuestionBankPresenter(this);
        }
        mPresenter.getBannerList(mProjectCode);
    }

    /**
     * The preference stored under the project code itself holds a child-category code for the
     * daily query. When that entry is empty it falls back to the first child category of the
     * stored key_project_bean, and when neither exists no daily query is sent at all.
     */
    private void updateDailyPractice() {
        if (TextUtils.isEmpty(SPUtils.getInstance().getString(mProjectCode))) {
            QB_CategoryBean.ChildCategoryListBeanX childCategoryListBeanX = SPUtils.getInstance().getObjFromJsonString("key_project_bean", QB_CategoryBean.ChildCategoryListBeanX.class);
            if (childCategoryListBeanX != null) {
                List<QB_CategoryBean.ChildCategoryListBeanX.ChildCategoryListBean> childCategoryList = childCategoryListBeanX.getChildCategoryList();
                if (childCategoryList != null && childCategoryList.size() > 0) {
                    mPresenter.queryHome(childCategoryList.get(0).getCode());
                }
            }
        } else {
            mPresenter.queryHome(SPUtils.getInstance().getString(mProjectCode));
        }
    }

    public static QuestionBankFragment newInstance() {
        return new QuestionBankFragment();
    }

    /**
     * Presenter the base class uses; queryData and updateProjectCode still create one themselves
     * if it is null.
     */
    @Override
    protected QuestionBankPresenter initPresenter() {
        return new QuestionBankPresenter(this);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LogUtils.e("===onCreateView===");
        return setLayoutView(R.layout.fragment_qb, inflater);
    }

    /**
     * Order matters: listeners, the adapter and mCourseList must exist before queryData, because
     * the presenter replies write into mAdapter and mCourseList.
     */
    @Override
    public void initData() {
        //初始化Click
        initClickListeners();
        //课程展示
        initRecyclerView();
        //下拉刷新
        initRefresh();
        //查询数据
        queryData();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Re-queries each time the fragment becomes visible again, so a project chosen elsewhere
        // is read fresh from preferences.
        if (!hidden) {
            queryData();
        }

    }

    /**
     * 查询数据
     */
    public void queryData() {
        if (mPresenter == null) {
            mPresenter = new QuestionBankPresenter(this);
        }
        // Preferences win here: a project set earlier through updateProjectCode is overwritten by
        // whatever is stored.
        mProjectCode = SPUtils.getInstance().getString("key_project_code");
        mProjectName = SPUtils.getInstance().getString("key_project_name");
        // Without a project code, banners and courses are not requested, but the daily-practice
        // lookup below still runs.
        if (!TextUtils.isEmpty(mProjectCode)) {
            tvSelectProjectDes.setText(mProjectName);
            mPresenter.getBannerList(mProjectCode);
            mPresenter.queryOperationCourseList(mProjectCode);
        }
        updateDailyPractice();
    }

    private void initRefresh() {
        refresh.setEnableRefresh(true);
        // Only pull-down refresh is active; the footer is set but load-more stays disabled.
        refresh.setEnableLoadMore(false);
        refresh.setRefreshHeader(new XtRefreshHeader(getActivity()));
        refresh.setRefreshFooter(new XtLoadMoreFooter(getActivity()));
        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                queryData();
                // Closes the header as soon as queryData returns, without waiting for the View
                // callbacks.
                refresh.finishRefresh();
            }
        });
    }

    private void initRecyclerView() {
        // Starts empty; setOperationCourseList refills it.
        mCourseList = new ArrayList<>();
        rvRecommendCourse.setLayoutManager(new LinearLayoutManager(getContext()));
        mAdapter = new SystemCourseAdapter();
        rvRecommendCourse.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position maps straight into mCourseList, which holds the same items as the
                // adapter.
                SystemCourseBean systemCourse = mCourseList.get(position);
                ARouter.getInstance().build("/course/system_detail")
                        .withString("collectionCode", systemCourse.getCollectionCode())
                        .withInt("stageType", systemCourse.getStageType())
                        .navigation();
            }
        });
    }

    /**
     * Every entry here goes through onClick, so all share the click limit and the project-code
     * check.
     */
    private void initClickListeners() {
        tvSelectProjectDes.setOnClickListener(this);
        rlChapter.setOnClickListener(this);
        rlTrue.setOnClickListener(this);
        rlSimulation.setOnClickListener(this);
        rlDaily.setOnClickListener(this);
        rlAutoTest.setOnClickListener(this);
        rlHighError.setOnClickListener(this);
        tvErrorBook.setOnClickListener(this);
        tvFavorites.setOnClickListener(this);
        tvDoRecord.setOnClickListener(this);
    }

    /**
     * Static so the closure can call it with the fragment passed in. Every tap, the project
     * selector included, is refused with a message while mProjectCode is empty; otherwise the view
     * id picks a route and the project code travels along.
     */
    static final void onClickBody(QuestionBankFragment fragment, View view, JoinPoint joinPoint) {
        final int id = view.getId();
        if (TextUtils.isEmpty(fragment.mProjectCode)) {
            fragment.showMessage("请先选择项目");
            return;
        }
        if (id == R.id.tvSelectProjectDes) {
            // Started for a result with REQUEST_CODE, unlike the other routes.
            ARouter.getInstance().build("/qb/choose_project")
                    .withString("projectCode", fragment.mProjectCode).navigation(fragment.getActivity(), REQUEST_CODE);
        } else if (id == R.id.rlChapter) {
            // This and each remaining route pass LoginNavigationCallbackImpl to navigation; the
            // two /qb/exams routes below differ only in questionBankConst.
            ARouter.getInstance().build("/qb/chapter_exercises")
                    .withString("projectCode", fragment.mProjectCode)
                    .navigation(fragment.getActivity(), new LoginNavigationCallbackImpl());
        } else if (id == R.id.rlTrue) {
            //真题
            ARouter.getInstance().build("/qb/exams")
                    .withString("projectCode", fragment.mProjectCode)
                    .withInt("questionBankConst", 3)
                    .navigation(fragment.getActivity(), new LoginNavigationCallbackImpl());
        } else if (id == R.id.rlSimulation) {
            //模拟题
            ARouter.getInstance().build("/qb/exams")
                    .withString("projectCode", fragment.mProjectCode)
                    .withInt("questionBankConst", 4)
                    .navigation(fragment.getActivity(), new LoginNavigationCallbackImpl());
        } else if (id == R.id.rlDaily) {
            //每日一练
            ARouter.getInstance().build("/qb/daily_practice ")
                    .withString("projectCode", fragment.mProjectCode)
                    .navigation(fragment.getActivity(), new LoginNavigationCallbackImpl());
        } else if (id == R.id.rlAutoTest) {
            ARouter.getInstance().build("/qb/group_exams")
                    .withString("projectCode", fragment.mProjectCode)
                    .navigation(fragment.getActivity(), new LoginNavigationCallbackImpl());
        } else if (id == R.id.rlHighError) {
            ARouter.getInstance().build("/qb/high_error")
                    .withString("projectCode", fragment.mProjectCode)
                    .navigation(fragment.getActivity(), new LoginNavigationCallbackImpl());
        } else if (id == R.id.tvErrorBook) {
            ARouter.getInstance().build("/qb/error_book")
                    .withString("projectCode", fragment.mProjectCode)
                    .navigation(fragment.getActivity(), new LoginNavigationCallbackImpl());
        } else if (id == R.id.tvFavorites) {
            ARouter.getInstance().build("/qb/favorites")
                    .withString("projectCode", fragment.mProjectCode)
                    .navigation(fragment.getActivity(), new LoginNavigationCallbackImpl());
        } else if (id == R.id.tvDoRecord) {
            ARouter.getInstance().build("/qb/do_record")
                    .withString("projectCode", fragment.mProjectCode)
                    .navigation(fragment.getActivity(), new LoginNavigationCallbackImpl());
        }
    }

    /**
     * Hands the click to ClickLimitAspect instead of handling it directly. The args array is
     * packed as fragment, view, join point, the order QuestionBankFragmentOnClickClosure unpacks,
     * and the aspect decides whether the closure runs onClickBody.
     */
    @Override
    @ClickLimit
    public void onClick(View view) {
        // 经 ClickLimitAspect 防重复点击后再执行 onClickBody
        try {
            JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, view);
            ClickLimitAspect aspect = ClickLimitAspect.aspectOf();
            Object[] args = {this, view, joinPoint};
            aspect.processJoinPoint(new QuestionBankFragmentOnClickClosure(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // Throwables from the aspect chain leave unwrapped, checked ones included, through
            // rethrow.
            throw rethrow(throwable);
        }
    }

    @Override
    public void showDailyList(List<QB_DailyHomeBean> data) {
        // Only the first item is forwarded; a null or empty reply leaves the clock-in labels
        // unchanged.
        if (data != null && data.size() > 0) {
            EventBus.getDefault().post(data.get(0));
        }

    }

    @Override
    public void showBannerList(List<AdBean> data) {
        // Closes the loading dialog in both branches below.
        dismissLoadingDialog();
        if (data != null && data.size() > 0) {
            xBanner.setBannerData(data);
            //加载广告图片
            xBanner.loadImage(new XBanner.XBannerAdapter() {
                @Override
                public void loadBanner(XBanner banner, Object model, View view, int position) {
                    // Each slide's model is the AdBean given to setBannerData.
                    AdBean adBean = (AdBean) model;
                    ImageLoadUtils.getInstance().loadCornerImage(adBean.adImageUrl, R.drawable.xt_home_banner, R.drawable.xt_home_banner_default, 0, (ImageView) view);
                }
            });
            xBanner.setOnItemClickListener(new XBanner.OnItemClickListener() {
                @Override
                public void onItemClick(XBanner banner, Object model, View view, int position) {
                    AdBean adBean = (AdBean) model;
                    // Ranks are 1-based: the first slide, position 0, is reported as "1" and
                    // stored by skipAd as the integer 1.
                    skipAd(adBean, "APP题库头部banner位", "banner", String.valueOf(position + 1), "顶部");
                }
            });
        } else {
            // With no banners, one blank AdBean keeps a single slide, whose image request uses an
            // empty URL and the home-banner drawables.
            List<AdBean> adList = new ArrayList<>();
            adList.add(new AdBean());
            xBanner.setBannerData(adList);
            xBanner.loadImage(new XBanner.XBannerAdapter() {
                @Override
                public void loadBanner(XBanner banner, Object model, View view, int position) {
                    ImageLoadUtils.getInstance().loadCornerImage("", R.drawable.xt_home_banner, R.drawable.xt_home_banner, 0, (ImageView) view);
                }
            });
        }
    }

    @Override
    public void showBannerError(String msg) {
        // Shows the same single placeholder slide as the empty-list branch of showBannerList.
        List<AdBean> adList = new ArrayList<>();
        adList.add(new AdBean());
        xBanner.setBannerData(adList);
        xBanner.loadImage(new XBanner.XBannerAdapter() {
            @Override
            public void loadBanner(XBanner banner, Object model, View view, int position) {
                ImageLoadUtils.getInstance().loadCornerImage("", R.drawable.xt_home_banner, R.drawable.xt_home_banner, 0, (ImageView) view);
            }
        });
    }

    @Override
    public void setOperationCourseList(List<OperationCourseListBean.OperationCourseBean> data) {
        // Cleared first so an earlier course disappears in every branch.
        mCourseList.clear();
        if (data == null || data.size() == 0) {
            // A fresh empty list, not mCourseList, goes to the adapter when nothing is shown.
            mAdapter.replaceData(new ArrayList<SystemCourseBean>());
            rvRecommendCourse.setVisibility(View.GONE);
            tvCourseDesc.setVisibility(View.GONE);
            return;
        }
        if (data.get(0) != null) {
            rvRecommendCourse.setVisibility(View.VISIBLE);
            tvCourseDesc.setVisibility(View.VISIBLE);
            // Only the first operation course's system product becomes a row; a reply of three
            // courses still yields one row.
            SystemCourseBean systemCourse = data.get(0).getSystemProduct();
            mCourseList.add(systemCourse);
            mAdapter.replaceData(mCourseList);
        } else {
            mAdapter.replaceData(new ArrayList<SystemCourseBean>());
            rvRecommendCourse.setVisibility(View.GONE);
            tvCourseDesc.setVisibility(View.GONE);
        }


    }

    @Override
    public void hiddenAllErrorPage() {

    }

    /**
     * 统计
     */
    private void skipAd(AdBean bean, String des, String type, String orderNumber, String location) {
        // Collects the resource_click fields; type and resource_url start at the news values and
        // change only for product links.
        Map<String, Object> params = new HashMap<>();
        params.put("resource_module_name", "APP题库banner");
        params.put("resource_name", des);
        params.put("resource_display_type", type);
        // orderNumber has to be a decimal string, since Integer.valueOf parses it.
        params.put("resource_rank", Integer.valueOf(orderNumber));
        params.put("resource_location", location);

        params.put("type", "资讯");
        params.put("resource_url", bean.adJumpUrl);
        params.put("$title", "智能题库");
        params.put("program_second_category", SPUtils.getInstance().getString("key_project_name"));
        // An empty jump URL, or a jumpType other than 1 or 2, navigates nowhere, yet the click is
        // still tracked at the end.
        if (!TextUtils.isEmpty(bean.adJumpUrl)) {
            if (bean.jumpType == 2) {
                params.put("type", "商品");
                // For product links, item_id is added only when the URL path is
                // /course/system_detail, taken from its collectionCode query parameter.
                URI uri = RouterMiddlewareUtils.stringToURI(bean.adJumpUrl);
                if (uri != null) {
                    try {
                        String path = uri.getPath();
                        if (!TextUtils.isEmpty(path)) {
                            String paramsJson = RouterMiddlewareUtils.getUrlParamsJsonString(uri);
                            switch (path) {
                                case "/course/system_detail":
                                    JSONObject jsonObject = JSONObject.parseObject(paramsJson);
                                    String collectionCode = jsonObject.getString("collectionCode");
                                    params.put("item_id", collectionCode);
                                    break;
                                default:
                                    break;
                            }
                        }
                    } catch (Exception e) {
                        // Parse failures are swallowed, so the route below and the tracking still
                        // happen.
                        e.toString();
                    }
                }
                // Routing uses the raw URL even when no URI could be built.
                RouterMiddlewareUtils.processRoute(bean.adJumpUrl);
            } else if (bean.jumpType == 1) {
                params.put("type", "资讯");
                params.put("resource_url", bean.adJumpUrl);
                // jumpType 1 opens the URL through the in-app web route.
                ARouter.getInstance().build("/base/web")
                        .withString("url", bean.adJumpUrl)
                        .navigation();
            }
        }
        AnalysysUtils.track(BaseApplication.getInstance(), "resource_click", params);
    }

    /**
     * 统计用
     */
    @Override
    protected void onPageStart() {
        // Writes the stored project code into the shared page-statistics data before the base
        // implementation runs.
        StatisticsUtils.getPageStatisticsBean().getEvs().getDataVal()
                .put("projectCode", SPUtils.getInstance().getString("key_project_code"));
        super.onPageStart();
    }

    @Override
    protected void onPageEnd() {
        // Read again at page end, so a project changed while the page was shown is what gets
        // recorded.
        StatisticsUtils.getPageStatisticsBean().getEvs().getDataVal()
                .put("projectCode", SPUtils.getInstance().getString("key_project_code"));
        super.onPageEnd();
    }

    /**
     * T is erased, so the cast is unchecked and the original Throwable is thrown unchanged; the
     * RuntimeException return type only lets callers write throw rethrow(...).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
