/*
 * Runs a home screen that shows ad slots, a two-page menu pager, and short lists of open courses,
 * system courses and free-material campaigns for the project code kept in SPUtils. initData reads
 * that code and either sends the user to project selection or calls queryData. queryData asks
 * HomeNewPresenter for ads, clock state and the three lists, and the presenter answers through the
 * HomeNewContract.View callbacks, which fill the adapters and show or hide each section. Taps go
 * through onItemClick, onItemChildClick and onViewClicked, which route with ARouter, start players
 * or request a reservation whose result returns in showOrderCourseSuc or showOrderFail.
 * mOrderOpenCourseBean and mOrderCourseIndex carry the tapped row into those callbacks, and the
 * EventBus registration made in initData is undone in onDestroy.
 */
package com.taltatra.jiaoyubd.home;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.taltatra.jiaoyubd.FragmentViewPageAdapter;
import com.taltatra.jiaoyubd.R;
import com.taltatra.jiaoyubd.RouterMiddlewareUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.stx.xhb.androidx.XBanner;
import com.pelrelor.common.ui.lib.base.BaseApplication;
import com.pelrelor.common.ui.lib.base.BaseNoRefreshFragment;
import com.pelrelor.common.ui.lib.bean.AdBean;
import com.pelrelor.common.ui.lib.bean.AdBeanExtend;
import com.pelrelor.common.ui.lib.bean.QB_CategoryBean;
import com.pelrelor.common.ui.lib.bean.UserBean;
import com.pelrelor.common.ui.lib.click.annotation.ClickLimit;
import com.pelrelor.common.ui.lib.http.util.NetworkUtils;
import com.pelrelor.common.ui.lib.http.util.SPUtils;
import com.pelrelor.common.ui.lib.share.ShareUtils;
import com.pelrelor.common.ui.lib.statistics.AnalysysUtils;
import com.pelrelor.common.ui.lib.statistics.ButtonEventEnum;
import com.pelrelor.common.ui.lib.statistics.StatisticsUtils;
import com.pelrelor.common.ui.lib.util.AppUtils;
import com.pelrelor.common.ui.lib.util.ScreenUtils;
import com.pelrelor.common.ui.lib.util.XtStatisticsUtils;
import com.pelrelor.common.ui.lib.util.image.ImageLoadUtils;
import com.pelrelor.common.ui.lib.util.image.RoundedCornersTransformation;
import com.pelrelor.common.ui.lib.util.update.UpdateBean;
import com.pelrelor.common.ui.lib.util.update.manager.DownloadConfigManagers;
import com.pelrelor.common.ui.lib.widget.BetterGesturesRecyclerView;
import com.pelrelor.common.ui.lib.widget.DividerItemDecoration;
import com.pelrelor.common.ui.lib.widget.XtLoadMoreFooter;
import com.pelrelor.common.ui.lib.widget.XtRefreshHeader;
import com.pelrelor.common.ui.lib.widget.dialog.UpdateDialog;
import com.pelrelor.common.ui.lib.widget.toast.Toasty;
import com.pelrelor.course.lib.PlayerUtil;
import com.pelrelor.course.lib.bean.CcLiveBean;
import com.pelrelor.course.lib.bean.FreeDataBean;
import com.pelrelor.course.lib.bean.OpenCourseBean;
import com.pelrelor.course.lib.bean.ProductGroupBean;
import com.pelrelor.course.lib.list.group.ProductGroupAdapter;
import com.pelrelor.course.lib.open.OpenCourseAdapter;
import com.pelrelor.course.lib.ui.OrderCourseDialog;
import com.pelrelor.player.player.playback.PlayBack;
import com.pelrelor.questionbank.lib.daily_practice.QB_DailyHomeBean;

import java.net.URI;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.relex.circleindicator.CircleIndicator;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * One instance is the click listener for all three list adapters, so the click handlers tell the
 * sources apart with instanceof checks on the adapter.
 */
public class HomeNewFragment extends BaseNoRefreshFragment<HomeNewPresenter>
        implements HomeNewContract.View, BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.OnItemChildClickListener {

    /**
     * Passed with getActivity() to every project-selection navigation, so the result is delivered
     * to the hosting activity rather than to this fragment.
     */
    public static final int REQUEST_CODE = 100;
    public static final int REQUEST_REFRESH_FREEDATA_CODE = 1001;
    @BindView(R.id.menuViewPager)
    ViewPager menuViewPager;
    @BindView(R.id.menuIndicator)
    CircleIndicator menuIndicator;
    @BindView(R.id.xBanner)
    XBanner xBanner;
    @BindView(R.id.ivAdOne)
    AppCompatImageView ivAdOne;
    @BindView(R.id.ivAdTwo)
    AppCompatImageView ivAdTwo;
    @BindView(R.id.ivAdThree)
    AppCompatImageView ivAdThree;
    @BindView(R.id.ivAdFour)
    AppCompatImageView ivAdFour;
    @BindView(R.id.rlProjectSelect)
    RelativeLayout rlProjectSelect;
    @BindView(R.id.tvSelectProject)
    AppCompatTextView tvSelectProject;
    @BindView(R.id.rvOpen)
    BetterGesturesRecyclerView rvOpen;
    @BindView(R.id.tvMoreOpen)
    AppCompatTextView tvMoreOpen;
    @BindView(R.id.rlMoreOpen)
    RelativeLayout rlMoreOpen;
    @BindView(R.id.rlOpen)
    LinearLayout rlOpen;
    @BindView(R.id.rvSystem)
    BetterGesturesRecyclerView rvSystem;
    @BindView(R.id.rlMoreSystem)
    RelativeLayout rlMoreSystem;
    @BindView(R.id.tvMoreSystem)
    AppCompatTextView tvMoreSystem;
    @BindView(R.id.rlSystem)
    LinearLayout rlSystem;
    @BindView(R.id.rvData)
    RecyclerView rvData;
    @BindView(R.id.rlData)
    LinearLayout rlData;
    @BindView(R.id.tvMoreData)
    AppCompatTextView tvMoreData;
    @BindView(R.id.rlMoreData)
    RelativeLayout rlMoreData;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    @BindView(R.id.llEmptyOpen)
    LinearLayout llEmptyOpen;
    @BindView(R.id.ivBottomAd)
    AppCompatImageView ivBottomAd;
    @BindView(R.id.rlAds)
    RelativeLayout rlAds;
    @BindView(R.id.rlButton)
    RelativeLayout rlButton;

    /**
     * Starts as the stored "key_project_code" and changes only through updateProjectCode. It is
     * passed to every presenter query and to both menu pages, and an empty value sends the user to
     * project selection in initData.
     */
    private String mProjectCode;
    private String mProjectName;
    private FragmentViewPageAdapter mViewPagerAdapter;
    private OpenCourseAdapter mOpenCourseAdapter;
    private ProductGroupAdapter mSystemCourseAdapter;
    private FreeDataAdapter mFreeDataAdapter;
    /**
     * The four center-slot ads hold the first ad of their slot's list. They are set only when that
     * list is non-empty, and onViewClicked ignores a tap on a slot whose field is still null.
     */
    private AdBean mCenterFirstAdBen;
    private AdBean mCenterSecondAdBen;
    private AdBean mCenterThirdAdBen;
    private AdBean mCenterForthAdBen;

    /**
     * The open-course row most recently tapped. The reservation callbacks read it after the
     * presenter answers.
     */
    private OpenCourseBean mOrderOpenCourseBean;
    private OrderCourseDialog mOrderCourseDialog;
    /**
     * The ad-slot tokens sent with each getAdList call. queryData adds or removes
     * "HomeDialogOperation" so that the popup slot is requested only on a first load.
     */
    private List<String> mAdUniqueTokens = new ArrayList<>();
    /**
     * The ads of all non-empty center slots in the current ad response. showAd clears it and
     * formatCenterAd adds to it, and its size decides whether rlAds is shown.
     */
    private List<AdBean> mBatchAds = new ArrayList<>();
    private List<AdBean> mBannerAds;
    /**
     * The last bottom-slot list. A bottom-ad tap uses its first element.
     */
    private List<AdBean> mBottomAds;
    /**
     * Index of the row being reserved, so that showOrderCourseSuc can update that row in place. -1
     * means no row is updated.
     */
    private int mOrderCourseIndex = -1;
    boolean isFirst = true;
    DownloadConfigManagers mDownloadConfigManagers;
    UpdateDialog mUpdateDialog;
    /**
     * Non-null only while a popup ad is showing, because the dismiss listener set in showAdDialog
     * resets it to null.
     */
    private AdDialog mAdDialog = null;

    public static HomeNewFragment newInstance() {
        return new HomeNewFragment();
    }

    /**
     * Receives String events on the main thread once initData has registered this fragment. Only
     * "event_choose_project" has an effect; every other string is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(String evt) {
        if ("event_choose_project".equals(evt)) {//重新选择项目
            // Uses the same request code as the other project-selection entries, so the activity
            // handles all of them with one result branch.
            ARouter.getInstance().build("/qb/choose_project").navigation(getActivity(), REQUEST_CODE);
        }
    }

    @Override
    protected HomeNewPresenter initPresenter() {
        return new HomeNewPresenter(this);
    }

    /**
     * Each list callback calls this, so any list that arrives clears both the no-data page and the
     * no-network page.
     */
    @Override
    public void hiddenAllErrorPage() {
        hiddenNoDataPage();
        hiddenNoNetwork();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return setLayoutView(R.layout.fragment_new_home, inflater);
    }

    /**
     * Order matters here. The token list must be filled before the first queryData, and the
     * adapters and menu pages are built after mProjectCode is read and before any data arrives, so
     * the callbacks always find their adapters.
     */
    @Override
    public void initData() {
        //绑定统计用户帐号
        if (!AnalysysUtils.getLogin(getContext())) {
            // When analytics is not yet logged in, the stored user's id is used as the alias if it
            // is positive. For an id of 0 or less the user info is fetched from the presenter
            // instead, and with no stored user nothing happens.
            UserBean userBean = SPUtils.getInstance().getObjFromJsonString("userBean", UserBean.class);
            if (userBean != null) {
                if (userBean.getUserId() > 0) {
                    AnalysysUtils.alias(BaseApplication.getInstance(), userBean.getUserId() + "");
                } else {
                    mPresenter.getUserInfo();
                }
            }
        }
        // The seven slots requested on the first load. queryData(false) later drops the popup
        // token, so later loads send six.
        mAdUniqueTokens.add("HomeDialogOperation");
        mAdUniqueTokens.add("HomeTopOperation");
        mAdUniqueTokens.add("HomeCenterFirstOperation");
        mAdUniqueTokens.add("HomeCenterSecondOperation");
        mAdUniqueTokens.add("HomeCenterThreeOperation");
        mAdUniqueTokens.add("HomeCenterFourOperation");
        mAdUniqueTokens.add("HomeBottomOperation");
        // EventBus rejects a second registration of the same subscriber, so the check keeps a
        // repeated initData from failing.
        if (!EventBus.getDefault().isRegistered(this)) {
            //把fragment注册为EventBus的订阅者
            EventBus.getDefault().register(this);
        }
        mProjectCode = SPUtils.getInstance().getString("key_project_code");
        mProjectName = SPUtils.getInstance().getString("key_project_name");
        initListener();
        initMenuFragment();
        initRefresh();
        // With no project chosen, no data is requested here; only the project-selection screen is
        // opened.
        if (TextUtils.isEmpty(mProjectCode)) {
            ARouter.getInstance().build("/qb/choose_project").navigation(getActivity(), REQUEST_CODE);
        } else {
            tvSelectProject.setText(mProjectName);
            // The loading dialog shown here is dismissed by the list callbacks or by showMessage.
            // Offline, neither the update check nor the data query runs.
            if (NetworkUtils.isConnected()) {
                showLoadingDialog();
                mPresenter.checkUpdateNew(AppUtils.getAppVersionName());
                queryData(true);
            } else {
                showNoNetwork();
            }
        }
    }

    /**
     * Becoming visible again reloads everything with isFirst false, so a show or hide of the
     * fragment never brings up the popup ad again.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            queryData(false);
        }
    }

    /**
     * One divider instance is shared by all three lists. The system-course adapter gets only item
     * clicks, while the open-course and free-data adapters also report child-view clicks.
     */
    private void initListener() {
        DividerItemDecoration divider = new DividerItemDecoration(getContext(), 1);
        divider.setDrawable(ContextCompat.getDrawable(getContext(), R.drawable.bg_home_divider_item));
        //公开课
        mOpenCourseAdapter = new OpenCourseAdapter();
        mOpenCourseAdapter.setOnItemClickListener(this);
        mOpenCourseAdapter.setOnItemChildClickListener(this);
        rvOpen.addItemDecoration(divider);
        rvOpen.setLayoutManager(new LinearLayoutManager(getContext()));
        rvOpen.setAdapter(mOpenCourseAdapter);
        //系统课
        mSystemCourseAdapter = new ProductGroupAdapter();
        mSystemCourseAdapter.setOnItemClickListener(this);
        rvSystem.addItemDecoration(divider);
        rvSystem.setLayoutManager(new LinearLayoutManager(getContext()));
        rvSystem.setAdapter(mSystemCourseAdapter);
        //资料赠送
        mFreeDataAdapter = new FreeDataAdapter();
        mFreeDataAdapter.setOnItemClickListener(this);
        mFreeDataAdapter.setOnItemChildClickListener(this);
        rvData.addItemDecoration(divider);
        rvData.setLayoutManager(new LinearLayoutManager(getContext()));
        rvData.setAdapter(mFreeDataAdapter);
    }

    /**
     * The page order, FirstMenuPageFragment then SecondMenuPageFragment, must stay as it is,
     * because updateProjectCode casts getItem(0) and getItem(1) to these types.
     */
    private void initMenuFragment() {
        List<Fragment> fragmentList = new ArrayList<>();
        FirstMenuPageFragment fp1 = new FirstMenuPageFragment(mProjectCode);
        SecondMenuPageFragment fp2 = new SecondMenuPageFragment(mProjectCode);
        fragmentList.add(fp1);
        fragmentList.add(fp2);
        mViewPagerAdapter = new FragmentViewPageAdapter(getChildFragmentManager(), fragmentList);
        menuViewPager.setAdapter(mViewPagerAdapter);
        menuIndicator.setViewPager(menuViewPager);
    }

    /**
     * Only pull-to-refresh is enabled. The load-more footer is attached but load-more is switched
     * off.
     */
    private void initRefresh() {
        refresh.setEnableRefresh(true);
        refresh.setEnableLoadMore(false);
        refresh.setRefreshHeader(new XtRefreshHeader(getActivity()));
        refresh.setRefreshFooter(new XtLoadMoreFooter(getActivity()));
        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // finishRefresh runs as soon as the requests are sent, without waiting for
                // answers. The callbacks call finishRefreshAndLoadMore again when data arrives.
                queryData(false);
                refresh.finishRefresh();
            }
        });
    }

    /**
     * isFirst decides only whether the popup-ad slot is requested. For example, initData's seven
     * tokens have the popup token at index 0: queryData(true) leaves all seven, while a
     * pull-to-refresh calls queryData(false), which removes index 0, so every later request sends
     * six tokens until a true call adds the popup token back at the end.
     */
    public void queryData(boolean isFirst) {
        int dialogIndex = mAdUniqueTokens.indexOf("HomeDialogOperation");
        if (isFirst) {
            if (dialogIndex < 0) {
                mAdUniqueTokens.add("HomeDialogOperation");
            }
        } else {
            if (dialogIndex >= 0) {
                mAdUniqueTokens.remove(dialogIndex);
            }
        }
        // The presenter is recreated if it is null, so a call from updateProjectCode or
        // onHiddenChanged still has an instance to send requests through.
        if (mPresenter == null) {
            mPresenter = new HomeNewPresenter(this);
        }
        // Five requests follow one after another, and each of them answers through its own view
        // callback.
        mPresenter.getAdList(mProjectCode, mAdUniqueTokens);
        queryClockState();
        mPresenter.getOpenCourseList(mProjectCode, "1008", "1001");
        mPresenter.getSystemCourseList(mProjectCode, "1001");
        mPresenter.getFreeDataList(mProjectCode);
    }

    /**
     * Reloads only the free-data section through showFreeDataList, leaving ads and course lists as
     * they are.
     */
    public void refreshFreeData() {
        mPresenter.getFreeDataList(mProjectCode);
    }

    /**
     * mBatchAds is cleared first so that rlAds reflects only this response. Each entry is then
     * routed by its token, so a slot missing from a non-empty response keeps whatever it showed
     * before. An empty or null response hides the center and bottom areas and puts up the
     * placeholder banner.
     */
    @Override
    public void showAd(List<AdBeanExtend> adList) {
        if (mBatchAds != null) {
            mBatchAds.clear();
        }
        if (adList != null && adList.size() > 0) {
            for (int i = 0; i < adList.size(); i++) {
                formatAdByType(adList.get(i));
            }
        } else {
            rlAds.setVisibility(View.GONE);
            ivBottomAd.setVisibility(View.GONE);
            formatBanner(null);
        }
    }

    @Override
    public void showAdNull(String uniqueToken) {
        rlAds.setVisibility(View.GONE);
        ivBottomAd.setVisibility(View.GONE);
        formatBanner(null);
    }

    @Override
    public void showDailyList(List<QB_DailyHomeBean> dailyBeanList) {
        // Only the first item is posted on EventBus, for other subscribers. An empty or null list
        // posts nothing.
        if (dailyBeanList != null && dailyBeanList.size() > 0) {
            EventBus.getDefault().post(dailyBeanList.get(0));
        }
    }

    @Override
    public void showOpenCourseList(List<OpenCourseBean> openCourseList) {
        hiddenAllErrorPage();
        dismissLoadingDialog();
        finishRefreshAndLoadMore();
        if (openCourseList != null && openCourseList.size() > 0) {
            List<OpenCourseBean> newList = openCourseList;
            if (openCourseList.size() > 4) {
                newList = openCourseList.subList(0, 4);
            }
            mOpenCourseAdapter.replaceData(newList);
            rlOpen.setVisibility(View.VISIBLE);
            rvOpen.setVisibility(View.VISIBLE);
            llEmptyOpen.setVisibility(View.GONE);
        } else {
            rlOpen.setVisibility(View.GONE);
            rvOpen.setVisibility(View.GONE);
            llEmptyOpen.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showSystemCourseList(List<ProductGroupBean> productGroupList) {
        hiddenAllErrorPage();
        dismissLoadingDialog();
        finishRefreshAndLoadMore();
        if (productGroupList != null && productGroupList.size() > 0) {
            rlSystem.setVisibility(View.VISIBLE);
            List<ProductGroupBean> newList = productGroupList;
            if (productGroupList.size() > 3) {
                newList = productGroupList.subList(0, 3);
            }
            mSystemCourseAdapter.replaceData(newList);
        } else {
            rlSystem.setVisibility(View.GONE);
        }
    }

    @Override
    public void showFreeDataList(List<FreeDataBean> freeDataList) {
        hiddenAllErrorPage();
        dismissLoadingDialog();
        finishRefreshAndLoadMore();
        if (freeDataList != null && freeDataList.size() > 0) {
            List<FreeDataBean> newList = freeDataList;
            if (freeDataList.size() > 3) {
                newList = freeDataList.subList(0, 3);
            }
            rlData.setVisibility(View.VISIBLE);
            mFreeDataAdapter.replaceData(newList);
        } else {
            rlData.setVisibility(View.GONE);
        }
    }

    @Override
    public void showUpdateInfo(UpdateBean updateBean) {
        if (updateBean != null) {
            SPUtils.getInstance().putInt("key_current_version_id", updateBean.id);
            if (updateBean.bindMobile == 1) {//需要绑定手机号
                ARouter.getInstance().build("/mine/wx_verify_mobile").navigation();
            } else {
                if (updateBean.newestAppVersion != null) {
                    // checkUpdate reads the update type from the nested newestAppVersion, so the
                    // outer value is copied onto it first.
                    updateBean.newestAppVersion.implementAppUpdateType = updateBean.implementAppUpdateType;
                }
                checkUpdate(updateBean.newestAppVersion);
            }
        }
    }

    private void checkUpdate(UpdateBean updateBean) {
        // The QR-code and download URLs are saved even when no dialog follows. A dialog appears
        // only when the server's sequence is above the installed version code. For example, 120
        // against 118 with type 3 shows the forced dialog; with type 1 or an unknown type nothing
        // is shown.
        if (updateBean != null) {
            SPUtils.getInstance().putString("key_update_qrcode", updateBean.qrCodeUrl);
            SPUtils.getInstance().putString("key_update_download_path", updateBean.downloadUrl);
            if (updateBean.appVersionSequence > AppUtils.getAppVersionCode()) {
                switch (updateBean.implementAppUpdateType) {
                    case 1:
                        break;
                    case 2://可选升级
                        mUpdateDialog = new UpdateDialog.Builder(getContext())
                                .setTitle("发现新版本")
                                .setMessage(updateBean.updateExplain)
                                .setCanceledOnTouchOutside(true)
                                .setCancelable(true)
                                .setNegative("取消", new UpgradeCancelClickListener(this))
                                .setPositive("升级", new OptionalUpgradeClickListener(this, updateBean))
                                .create();
                        mUpdateDialog.show();
                        break;
                    // Cancel on touch outside and the back key are both disabled, and there is a
                    // single button, so the dialog can only be left through
                    // ForcedUpgradeClickListener.
                    case 3://必须升级
                        mUpdateDialog = new UpdateDialog.Builder(getContext())
                                .setTitle("发现新版本")
                                .setMessage(updateBean.updateExplain)
                                .setCanceledOnTouchOutside(false)
                                .setCancelable(false)
                                .setSingleButton(true, "升级", new ForcedUpgradeClickListener(this, updateBean))
                                .create();
                        mUpdateDialog.show();
                        break;
                    default:
                        break;
                }
            }
        }
    }

    @Override
    public void showOrderCourseSuc() {
        if (mOrderOpenCourseBean != null) {
            if (mOrderCourseIndex >= 0) {
                mOpenCourseAdapter.getData().get(mOrderCourseIndex).reserveStatus = 1;
                mOpenCourseAdapter.getData().get(mOrderCourseIndex).reserveNum++;
                mOpenCourseAdapter.notifyItemChanged(mOrderCourseIndex);
            }
            mOrderCourseDialog = new OrderCourseDialog.Builder(getActivity())
                    .setCanceledOnTouchOutside(true)
                    .setCancelable(true)
                    .setTitle(mOrderOpenCourseBean.courseName)
                    .setDesc(mOrderOpenCourseBean.description)
                    .setCourseCode(mOrderOpenCourseBean.courseCode)
                    .create();
            mOrderCourseDialog.show();
        }
        Map<String, Object> props = new HashMap<>();
        props.put("item_id", mOrderOpenCourseBean.courseCode);
        props.put("item_name", mOrderOpenCourseBean.courseName);
        props.put("program_first_category", SPUtils.getInstance().getString("key_category_code"));
        props.put("program_second_category", SPUtils.getInstance().getString("key_project_code"));
        if (mOrderOpenCourseBean.teacherModel != null) {
            props.put("teacher_id", mOrderOpenCourseBean.teacherModel.teacherCode);
            props.put("teacher_name", mOrderOpenCourseBean.teacherModel.teacherName);
        }
        props.put("book_num", mOrderOpenCourseBean.reserveNum);
        props.put("is_success", true);
        AnalysysUtils.track(BaseApplication.getInstance(), "book_course", props);
    }

    @Override
    public void showOrderFail(String errorMsg) {
        showMessage(errorMsg);
        Map<String, Object> props = new HashMap<>();
        props.put("item_id", mOrderOpenCourseBean.courseCode);
        props.put("item_name", mOrderOpenCourseBean.courseName);
        props.put("program_first_category", SPUtils.getInstance().getString("key_category_code"));
        props.put("program_second_category", SPUtils.getInstance().getString("key_project_code"));
        if (mOrderOpenCourseBean.teacherModel != null) {
            props.put("teacher_id", mOrderOpenCourseBean.teacherModel.teacherCode);
            props.put("teacher_name", mOrderOpenCourseBean.teacherModel.teacherName);
        }
        props.put("book_num", mOrderOpenCourseBean.reserveNum);
        props.put("is_success", false);
        props.put("reason", errorMsg);
        AnalysysUtils.track(BaseApplication.getInstance(), "book_course", props);
    }

    @Override
    public void showMessage(String msg) {
        super.showMessage(msg);
        finishRefreshAndLoadMore();
        dismissLoadingDialog();
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        if (adapter instanceof OpenCourseAdapter) {
            mOrderOpenCourseBean = ((OpenCourseAdapter) adapter).getItem(position);
            if (mOrderOpenCourseBean.courseType == 1) {//直播课
                subscribeLive(position);
            } else if (mOrderOpenCourseBean.courseType == 2) {// 视频课
                ARouter.getInstance().build("/course/open_record_detail")
                        .withString("courseCode", mOrderOpenCourseBean.courseCode).navigation();
            }
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        if (adapter instanceof OpenCourseAdapter) {
            mOrderOpenCourseBean = ((OpenCourseAdapter) adapter).getItem(position);
            if (mOrderOpenCourseBean.courseType == 1) {//直播课
                onOpenCourseItemClick(position);
            } else if (mOrderOpenCourseBean.courseType == 2) {// 视频课
                ARouter.getInstance().build("/course/open_record_detail")
                        .withString("courseCode", mOrderOpenCourseBean.courseCode).navigation();
            }
        } else if (adapter instanceof ProductGroupAdapter) {
            ProductGroupBean bean = (ProductGroupBean) adapter.getData().get(position);
            String productGroupCode = bean.getProductGroupCode();
            ARouter.getInstance().build("/course/system_detail")
                    .withInt("saleProductType", bean.getSaleProductType())
                    .withString("productGroupCode", productGroupCode)
                    .withInt("stageType", 2)
                    .navigation();
        } else if (adapter instanceof FreeDataAdapter) {
            FreeDataBean freeDataBean = ((FreeDataAdapter) adapter).getItem(position);
            // Free-material rows require login. Once logged in, the activity id is appended as the
            // "ai" query parameter of the mini-program page path.
            if (!SPUtils.getInstance().getBoolean("sp_is_login")) {
                ARouter.getInstance().build("/mine/login").navigation();
            } else {
                ShareUtils shareUtils = new ShareUtils(getActivity());
                shareUtils.tuneUpWeChatApplet("YOUR_MINI_PROGRAM_ID", "/marketing/pages/spellGroup/activityDetail/index?ai=" + freeDataBean.getActivityId());
            }
        }
    }

    /**
     * The four center slots pass ranks "1" to "4" with the location "中部", and the bottom slot
     * passes rank "1" with "底部". skipAd parses the rank string into an integer for analytics.
     */
    @OnClick({R.id.ivAdOne, R.id.ivAdTwo, R.id.ivAdThree, R.id.ivAdFour, R.id.tvSelectProject, R.id.rlMoreOpen, R.id.rlMoreSystem, R.id.rlMoreData, R.id.ivBottomAd})
    @ClickLimit
    void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivAdOne:
                if (mCenterFirstAdBen != null) {
                    skipAd(mCenterFirstAdBen, "APP首页运营推广位", "APP首页资源位", "资源位", "1", "中部");
                }
                break;
            case R.id.ivAdTwo:
                if (mCenterSecondAdBen != null) {
                    skipAd(mCenterSecondAdBen, "APP首页运营推广位", "APP首页资源位", "资源位", "2", "中部");
                }
                break;
            case R.id.ivAdThree:
                if (mCenterThirdAdBen != null) {
                    skipAd(mCenterThirdAdBen, "APP首页运营推广位", "APP首页资源位", "资源位", "3", "中部");
                }
                break;
            case R.id.ivAdFour:
                if (mCenterForthAdBen != null) {
                    skipAd(mCenterForthAdBen, "APP首页运营推广位", "APP首页资源位", "资源位", "4", "中部");
                }
                break;
            case R.id.tvSelectProject:
                ARouter.getInstance().build("/qb/choose_project")
                        .withString("projectCode", mProjectCode)
                        .navigation(getActivity(), REQUEST_CODE);
                break;
            case R.id.rlMoreOpen:
                ARouter.getInstance().build("/course/open_home")
                        .withString("projectCode", mProjectCode)
                        .navigation();
                break;
            case R.id.rlMoreSystem:
                ARouter.getInstance().build("/course/system_list").navigation();
                break;
            case R.id.rlMoreData:
                ARouter.getInstance().build("/operation/spellgroup_list").navigation();
                break;
            case R.id.ivBottomAd:
                if (mBottomAds != null) {
                    skipAd(mBottomAds.get(0), "APP首页运营推广位", "APP首页资源位", "资源位", "1", "底部");
                }
                break;
            default:
                break;
        }
    }

    private void finishRefreshAndLoadMore() {
        // Does nothing when the refresh view is not bound, so a late callback does not touch a
        // missing view.
        if (refresh != null) {
            refresh.finishRefresh();
            refresh.finishLoadMore();
        }
    }

    /**
     * Dispatches one ad slot by its token. The four center tokens map to slot indexes 0 to 3, and
     * any other token is ignored.
     */
    private void formatAdByType(AdBeanExtend adBeanExtend) {
        if (adBeanExtend != null) {
            String adUniqueToken = adBeanExtend.adUniqueToken;
            if (adUniqueToken.equals("HomeDialogOperation")) {//首次打开app时弹出广告
                // The popup is shown only while the fragment is both visible and resumed. Every
                // branch ends in showAdDialog with the first ad, and an open popup is dismissed
                // first, so at most one popup is on screen.
                if (adBeanExtend.adList != null && adBeanExtend.adList.size() > 0 && isVisible() && isResumed()) {
                    if (mAdDialog == null) {
                        showAdDialog(adBeanExtend.adList.get(0));
                    } else {
                        if (mAdDialog.isShowing()) {
                            mAdDialog.dismiss();
                            showAdDialog(adBeanExtend.adList.get(0));
                        } else {
                            showAdDialog(adBeanExtend.adList.get(0));
                        }
                    }
                }
            } else if (adUniqueToken.equals("HomeTopOperation")) {//banner广告
                mBannerAds = adBeanExtend.adList;
                formatBanner(mBannerAds);
            } else if (adUniqueToken.equals("HomeCenterFirstOperation")) {//中部首页左侧广告
                formatCenterAd(adBeanExtend.adList, 0);
            } else if (adUniqueToken.equals("HomeCenterSecondOperation")) {//中部首页上部广告
                formatCenterAd(adBeanExtend.adList, 1);
            } else if (adUniqueToken.equals("HomeCenterThreeOperation")) {//中部首页右侧广告
                formatCenterAd(adBeanExtend.adList, 2);
            } else if (adUniqueToken.equals("HomeCenterFourOperation")) {//中部首页下部广告
                formatCenterAd(adBeanExtend.adList, 3);
            } else if (adUniqueToken.equals("HomeBottomOperation")) {//底部广告
                mBottomAds = adBeanExtend.adList;
                formatBottomAd(mBottomAds);
            }
        }
    }

    /**
     * The dismiss listener resets mAdDialog to null, which is what formatAdByType checks before it
     * creates the next popup.
     */
    private void showAdDialog(AdBean homeAdBean) {
        mAdDialog = new AdDialog(getContext(), homeAdBean);
        mAdDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                mAdDialog = null;
            }
        });
        mAdDialog.show();
    }

    /**
     * With ads, each page loads its image with no corner radius, and a tap sends the 1-based page
     * as the rank; the third page, for example, reports "3". Without ads, a single empty AdBean
     * gives the banner one page that shows the default drawable with an 8dp corner. This branch
     * sets no new click listener.
     */
    private void formatBanner(List<AdBean> banners) {
        if (banners != null && banners.size() > 0) {
            xBanner.setBannerData(banners);
            xBanner.loadImage(new XBanner.XBannerAdapter() {
                @Override
                public void loadBanner(XBanner banner, Object model, View view, int position) {
                    AdBean bean = (AdBean) model;
                    ImageLoadUtils.getInstance().loadCornerImage(bean.adImageUrl, R.drawable.xt_home_banner,
                            R.drawable.xt_home_banner_default,
                            ScreenUtils.dp2px(0), (ImageView) view, RoundedCornersTransformation.CornerType.TOP);
                }
            });
            xBanner.setOnItemClickListener(new XBanner.OnItemClickListener() {
                @Override
                public void onItemClick(XBanner banner, Object model, View view, int position) {
                    AdBean bannerBean = (AdBean) model;
                    skipAd(bannerBean, "APP首页运营推广位", "APP首页banner", "banner", String.valueOf(position + 1), "顶部");
                }
            });
        } else {
            List<AdBean> xBannerList = new ArrayList<>();
            AdBean adBean = new AdBean();
            xBannerList.add(adBean);
            xBanner.setBannerData(xBannerList);
            xBanner.loadImage(new XBanner.XBannerAdapter() {
                @Override
                public void loadBanner(XBanner banner, Object model, View view, int position) {
                    ImageLoadUtils.getInstance().loadCornerImage("", R.drawable.xt_home_banner,
                            R.drawable.xt_home_banner,
                            ScreenUtils.dp2px(8), (ImageView) view, RoundedCornersTransformation.CornerType.TOP);
                }
            });
        }
    }

    private void formatCenterAd(List<AdBean> adList, int position) {
        // Every ad in the slot's list goes into mBatchAds, but only the first is displayed and
        // remembered for clicks. An empty list loads the slot's default drawable from an empty URL
        // with a 4dp corner instead of 8dp.
        if (adList != null && adList.size() > 0) {
            if (mBatchAds == null) {
                mBatchAds = new ArrayList<>();
            }
            mBatchAds.addAll(adList);
            AdBean adBean = adList.get(0);
            switch (position) {
                case 0:
                    mCenterFirstAdBen = adBean;
                    ImageLoadUtils.getInstance().loadCornerImage(adBean.adImageUrl, R.drawable.xt_home_leftbanner,
                            R.drawable.xt_home_leftbanner, ScreenUtils.dp2px(8), ivAdOne);
                    break;
                case 1:
                    mCenterSecondAdBen = adBean;
                    ImageLoadUtils.getInstance().loadCornerImage(adBean.adImageUrl, R.drawable.xt_home_topbanner,
                            R.drawable.xt_home_topbanner, ScreenUtils.dp2px(8), ivAdTwo);
                    break;
                case 2:
                    mCenterThirdAdBen = adBean;
                    ImageLoadUtils.getInstance().loadCornerImage(adBean.adImageUrl, R.drawable.xt_home_footbanner,
                            R.drawable.xt_home_footbanner, ScreenUtils.dp2px(8), ivAdThree);
                    break;
                case 3:
                    mCenterForthAdBen = adBean;
                    ImageLoadUtils.getInstance().loadCornerImage(adBean.adImageUrl, R.drawable.xt_home_footbanner,
                            R.drawable.xt_home_footbanner, ScreenUtils.dp2px(8), ivAdFour);
                    break;
                default:
                    break;
            }
        } else {
            switch (position) {
                case 0:
                    ImageLoadUtils.getInstance().loadCornerImage("", R.drawable.xt_home_leftbanner,
                            R.drawable.xt_home_leftbanner, ScreenUtils.dp2px(4), ivAdOne);
                    break;
                case 1:
                    ImageLoadUtils.getInstance().loadCornerImage("", R.drawable.xt_home_topbanner,
                            R.drawable.xt_home_topbanner, ScreenUtils.dp2px(4), ivAdTwo);
                    break;
                case 2:
                    ImageLoadUtils.getInstance().loadCornerImage("", R.drawable.xt_home_footbanner,
                            R.drawable.xt_home_footbanner, ScreenUtils.dp2px(4), ivAdThree);
                    break;
                case 3:
                    ImageLoadUtils.getInstance().loadCornerImage("", R.drawable.xt_home_footbanner,
                            R.drawable.xt_home_footbanner, ScreenUtils.dp2px(4), ivAdFour);
                    break;
                default:
                    break;
            }
        }
        // mBatchAds collects ads across the four center calls of one showAd. For example, if only
        // the second slot has two ads the size is 2 and rlAds is shown, while four empty slots
        // leave it at 0 and the area is hidden.
        if (mBatchAds != null && mBatchAds.size() > 0) {
            rlAds.setVisibility(View.VISIBLE);
        } else {
            rlAds.setVisibility(View.GONE);
        }
    }

    /**
     * Only visibility is toggled here. The tap handler reads the first element of mBottomAds.
     */
    private void formatBottomAd(List<AdBean> bottomAds) {
        if (bottomAds != null && bottomAds.size() > 0) {
            ivBottomAd.setVisibility(View.VISIBLE);
        } else {
            ivBottomAd.setVisibility(View.GONE);
        }

    }

    /**
     * Every call tracks a "resource_click" event, whether or not it navigates. The type defaults
     * to "资讯" and is switched to "商品" for product links. rank must be a numeric string, because
     * Integer.valueOf throws on anything else.
     */
    private void skipAd(AdBean bean, String item_name, String module_name, String display_type, String rank, String location) {
        Map<String, Object> props = new HashMap<>();
        props.put("resource_name", bean.name);
        props.put("resource_module_name", bean.pointName);
        props.put("resource_display_type", display_type);
        props.put("resource_rank", Integer.valueOf(rank));
        props.put("resource_location", location);
        props.put("type", "资讯");
        props.put("resource_url", bean.adJumpUrl);
        props.put("$title", "首页");
        props.put("program_second_category", SPUtils.getInstance().getString("key_project_name"));
        // Navigation happens only for a non-empty jump URL with jumpType 2 or 1. Any other
        // jumpType only records the event.
        if (bean != null && !TextUtils.isEmpty(bean.adJumpUrl)) {
            if (bean.jumpType == 2) {//商品链接
                props.put("type", "商品");
                // For a product link routed to "/course/system_detail", the collectionCode query
                // parameter is added as item_id.
                URI uri = RouterMiddlewareUtils.stringToURI(bean.adJumpUrl);
                if (uri != null) {
                    // Parsing errors are swallowed so that processRoute below still runs and the
                    // link opens even when item_id cannot be read.
                    try {
                        //获得统计跳转参数
                        String path = uri.getPath();
                        if (!TextUtils.isEmpty(path)) {
                            String params = RouterMiddlewareUtils.getUrlParamsJsonString(uri);
                            if ("/course/system_detail".equals(path)) {
                                JSONObject jsonObject = JSONObject.parseObject(params);
                                props.put("item_id", jsonObject.getString("collectionCode"));
                            }
                        }
                    } catch (Exception e) {
                        String msg = e.toString();
                    }
                }
                RouterMiddlewareUtils.processRoute(bean.adJumpUrl);
            } else if (bean.jumpType == 1) {//链接
                props.put("type", "资讯");
                props.put("resource_url", bean.adJumpUrl);
                ARouter.getInstance().build("/base/web").withString("url", bean.adJumpUrl).navigation();
            }
        }
        AnalysysUtils.track(BaseApplication.getInstance(), "resource_click", props);
    }

    /**
     * Changes the project for this screen only; nothing is written to SPUtils here. It reloads
     * without the popup ad, then pushes the new code to the two menu pages by their fixed indexes
     * 0 and 1.
     */
    public void updateProjectCode(String projectCode, String projectName) {
        mProjectCode = projectCode;
        mProjectName = projectName;
        // The label is guarded because this public method can run when the view is not bound,
        // while the query still goes out.
        if (tvSelectProject != null) {
            tvSelectProject.setText(projectName);
        }
        queryData(false);
        if (mViewPagerAdapter != null) {
            FirstMenuPageFragment fp1 = (FirstMenuPageFragment) mViewPagerAdapter.getItem(0);
            SecondMenuPageFragment fp2 = (SecondMenuPageFragment) mViewPagerAdapter.getItem(1);
            if (fp1 != null) {
                fp1.setProjectCode(mProjectCode);
            }
            if (fp2 != null) {
                fp2.setProjectCode(mProjectCode);
            }
        }
    }

    /**
     * 预约直播
     *
     * @param orderCourseIndex
     */
    private void subscribeLive(int orderCourseIndex) {
        if (mOrderOpenCourseBean != null) {
            if (mOrderOpenCourseBean.liveStatus != 1) {
                onOpenCourseItemClick(orderCourseIndex);
            } else {
                if (mOrderOpenCourseBean.liveStartTime > 0 && mOrderOpenCourseBean.liveEndTime > 0) {
                    if (mOrderOpenCourseBean.reserveStatus != 1) {
                        if (SPUtils.getInstance().getBoolean("sp_is_login")) {
                            // The index is saved only here, right before the request, so that
                            // showOrderCourseSuc updates the row that was actually reserved.
                            mOrderCourseIndex = orderCourseIndex;
                            mPresenter.orderCourse("1001", mOrderOpenCourseBean.liveDirectoryCode);
                            Map<String, Object> props = new HashMap<>();
                            props.put("projectCode", mProjectCode);
                            props.put("courseCode", mOrderOpenCourseBean.courseCode);
                            StatisticsUtils.onEventClick(this, ButtonEventEnum.公开课预约, props);
                        } else {
                            // The statistics parameters are stored before the login screen opens.
                            // That screen is opened without any callback from this fragment.
                            XtStatisticsUtils.setStatisticsParams(1, "LiveSubscribe", mOrderOpenCourseBean.courseCode);
                            ARouter.getInstance().build("/mine/login").navigation();
                        }
                    } else {//进入直播
                        CcLiveBean mccLive = mOrderOpenCourseBean.courseExtend;
                        if (mccLive != null) {
                            // A logged-in user gets the full player. Otherwise the free-watch
                            // variant starts with the argument 5. A missing courseExtend shows a
                            // toast instead of a player.
                            if (SPUtils.getInstance().getBoolean("sp_is_login", false)) {
                                PlayerUtil.startLivePlayer(mccLive, mOrderOpenCourseBean.courseCode);
                            } else {
                                PlayerUtil.startLivePlayerFreeWatch(mccLive, mOrderOpenCourseBean.courseCode, 5);
                            }
                            Map<String, Object> props = new HashMap<>();
                            props.put("projectCode", mProjectCode);
                            props.put("courseCode", mOrderOpenCourseBean.courseCode);
                            StatisticsUtils.onEventClick(this, ButtonEventEnum.公开课进入直播, props);
                        } else {
                            Toasty.normal(getContext(), "播放资源为空").show();
                        }
                    }
                } else {//进入直播
                    // Same entry path as the reserved case above, taken when the course has no
                    // usable start or end time.
                    CcLiveBean mccLive = mOrderOpenCourseBean.courseExtend;
                    if (mccLive != null) {
                        if (SPUtils.getInstance().getBoolean("sp_is_login", false)) {
                            PlayerUtil.startLivePlayer(mccLive, mOrderOpenCourseBean.courseCode);
                        } else {
                            PlayerUtil.startLivePlayerFreeWatch(mccLive, mOrderOpenCourseBean.courseCode, 5);
                        }
                        Map<String, Object> props = new HashMap<>();
                        props.put("projectCode", mProjectCode);
                        props.put("courseCode", mOrderOpenCourseBean.courseCode);
                        StatisticsUtils.onEventClick(this, ButtonEventEnum.公开课进入直播, props);
                    } else {
                        Toasty.normal(getContext(), "播放资源为空").show();
                    }
                }
            }
        }
    }

    /**
     * 点击item进入直播或回放详情
     *
     * @param orderCourseIndex
     */
    private void onOpenCourseItemClick(int orderCourseIndex) {
        if (mOrderOpenCourseBean != null) {
            if (mOrderOpenCourseBean.isFinish == 1) {
                ARouter.getInstance().build("/course/open_live_detail")
                        .withString("courseCode", mOrderOpenCourseBean.courseCode).navigation();
            } else {
                switch (mOrderOpenCourseBean.liveStatus) {
                    case 1:
                    case 2:
                    case 3:
                        if (mOrderOpenCourseBean.reserveStatus != 1 && mOrderOpenCourseBean.liveStatus == 1) {
                            Toasty.warning(getActivity(), "直播未开始").show();
                            return;
                        }
                        CcLiveBean mccLive = mOrderOpenCourseBean.courseExtend;
                        if (mccLive != null) {
                            if (SPUtils.getInstance().getBoolean("sp_is_login", false)) {
                                PlayerUtil.startLivePlayer(mccLive, mOrderOpenCourseBean.courseCode);
                            } else {
                                PlayerUtil.startLivePlayerFreeWatch(mccLive, mOrderOpenCourseBean.courseCode, 5);
                            }
                            Map<String, Object> props = new HashMap<>();
                            props.put("projectCode", mProjectCode);
                            props.put("courseCode", mOrderOpenCourseBean.courseCode);
                            StatisticsUtils.onEventClick(this, ButtonEventEnum.公开课进入直播, props);
                        } else {
                            Toasty.normal(getContext(), "播放资源为空").show();
                        }
                        break;
                    case 4:
                        showMessage("直播已结束");
                        break;
                    case 5:
                        // The replay is looked up by liveDirectoryCode and not by courseExtend, so
                        // it starts even when courseExtend is null. Two analytics events follow:
                        // the button click and "replay_course" with the visit count.
                        if (SPUtils.getInstance().getBoolean("sp_is_login", false)) {
                            PlayerUtil.startReplayPlayer(null, PlayBack.PlayBackType.直播回放,
                                    mOrderOpenCourseBean.liveDirectoryCode);
                        } else {
                            PlayerUtil.startReplayPlayerFreeWatch(null, PlayBack.PlayBackType.直播回放,
                                    mOrderOpenCourseBean.liveDirectoryCode, 5);
                        }
                        Map<String, Object> props = new HashMap<>();
                        props.put("projectCode", mProjectCode);
                        props.put("courseCode", mOrderOpenCourseBean.courseCode);
                        StatisticsUtils.onEventClick(this, ButtonEventEnum.公开课观看直播回放, props);
                        //埋点
                        Map<String, Object> replay_course = new HashMap<>();
                        replay_course.put("item_id", mOrderOpenCourseBean.courseCode);
                        replay_course.put("item_name", mOrderOpenCourseBean.courseName);
                        replay_course.put("program_first_category", SPUtils.getInstance().getString("key_category_code"));
                        replay_course.put("program_second_category", SPUtils.getInstance().getString("key_project_code"));
                        if (mOrderOpenCourseBean.teacherModel != null) {
                            replay_course.put("teacher_id", mOrderOpenCourseBean.teacherModel.teacherCode);
                            replay_course.put("teacher_name", mOrderOpenCourseBean.teacherModel.teacherName);
                        }
                        replay_course.put("replay_num", mOrderOpenCourseBean.visitNum);
                        AnalysysUtils.track(BaseApplication.getInstance(), "replay_course", replay_course);
                        break;
                    default:
                        break;
                }
            }
        }
    }

    /**
     * The current project code is used as an SPUtils key, and the string stored under it is the
     * code sent to queryClock. If nothing is stored there, the first child of the saved
     * "key_project_bean" category list is used. If that list is also missing or empty, no clock
     * query is made.
     */
    private void queryClockState() {
        if (TextUtils.isEmpty(SPUtils.getInstance().getString(mProjectCode))) {
            QB_CategoryBean.ChildCategoryListBeanX childCategoryListBeanX = SPUtils.getInstance().getObjFromJsonString("key_project_bean", QB_CategoryBean.ChildCategoryListBeanX.class);
            if (childCategoryListBeanX != null) {
                List<QB_CategoryBean.ChildCategoryListBeanX.ChildCategoryListBean> list = childCategoryListBeanX.getChildCategoryList();
                if (list != null && list.size() > 0) {
                    String latelyProjectCode = list.get(0).getCode();
                    mPresenter.queryClock(latelyProjectCode);
                }
            }
        } else {
            mPresenter.queryClock(SPUtils.getInstance().getString(mProjectCode));
        }
    }

    @Override
    public void onDestroy() {
        // Pairs with the registration in initData, so that a destroyed fragment receives no more
        // EventBus posts.
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }


    /**
     * The stored project code is written into the page statistics before super.onPageStart runs.
     * onPageEnd does the same, so the start and end records carry the same code.
     */
    @Override
    protected void onPageStart() {
        StatisticsUtils.getPageStatisticsBean().getEvs().getDataVal().put("projectCode", SPUtils.getInstance().getString("key_project_code"));
        super.onPageStart();
    }

    @Override
    protected void onPageEnd() {
        StatisticsUtils.getPageStatisticsBean().getEvs().getDataVal().put("projectCode", SPUtils.getInstance().getString("key_project_code"));
        super.onPageEnd();
    }
}
