/*
 * Shows a list of exam rooms, filtered by a chosen province and ordered by one of two sort types.
 * It also offers pull-to-refresh, two banners about device location and location permission, and
 * an app-update prompt. The chosen province and sort type live in fields, are saved to SPUtils,
 * and are passed to ExamSignUpPresenter on each queryExamRoomList call. The IExamSignUpView
 * callbacks (showExamRoom, showProvince, showCurrentLocation, showLocation, showUpdateInfo) take
 * in data and refresh the views. initData restores the saved choices, builds the list and the sort
 * popup, and handles location permission before calling queryProvince. The province popup is built
 * only when showProvince supplies data, so code that uses provinceAdapter or popupWindowProvince
 * must allow for null.
 */
package com.taltatra.jiaoyubd.exam;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.taltatra.jiaoyubd.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.pelrelor.common.ui.lib.base.BaseNoRefreshFragment;
import com.pelrelor.common.ui.lib.http.util.JsonUtil;
import com.pelrelor.common.ui.lib.http.util.SPUtils;
import com.pelrelor.common.ui.lib.share.ShareUtils;
import com.pelrelor.common.ui.lib.util.AppUtils;
import com.pelrelor.common.ui.lib.util.StringUtils;
import com.pelrelor.common.ui.lib.util.TimeUtils;
import com.pelrelor.common.ui.lib.util.permission.PermissionUtil;
import com.pelrelor.common.ui.lib.util.update.UpdateBean;
import com.pelrelor.common.ui.lib.util.update.config.UpdateConfiguration;
import com.pelrelor.common.ui.lib.util.update.listener.OnDownloadListener;
import com.pelrelor.common.ui.lib.util.update.manager.DownloadConfigManagers;
import com.pelrelor.common.ui.lib.widget.XtLoadMoreFooter;
import com.pelrelor.common.ui.lib.widget.XtRefreshHeader;
import com.pelrelor.common.ui.lib.widget.dialog.UpdateDialog;
import com.pelrelor.common.ui.lib.widget.pop.CommonPopup;
import com.pelrelor.course.lib.bean.ExamRoomBean;
import com.pelrelor.course.lib.enu.SortTypeEnum;
import com.pelrelor.mine.address.edit.ProvinceCityAreaBean;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class ExamSignUpFragment extends BaseNoRefreshFragment<ExamSignUpPresenter> implements IExamSignUpView {
    //顶部状态栏View
    @BindView(R.id.vStatusBar)
    View vStatusBar;
    /**
     * Banner offering to switch to the province from the device location; showLocation() shows it
     * only when that province differs from the selected one.
     */
    @BindView(R.id.llLocation)
    LinearLayout llLocation;
    /**
     * Banner about location permission; tapping tvLocationPermission inside it asks for the
     * permission again.
     */
    @BindView(R.id.llLocationPermission)
    LinearLayout llLocationPermission;
    /**
     * Closes llLocation and stores today's date, so showLocation() leaves the banner alone for the
     * rest of that day.
     */
    @BindView(R.id.ivClose)
    ImageView ivClose;
    /**
     * Closes llLocationPermission and stores today's date under a separate key, which initData
     * checks.
     */
    @BindView(R.id.ivClosePermission)
    ImageView ivClosePermission;
    @BindView(R.id.tvLocationPermission)
    TextView tvLocationPermission;
    @BindView(R.id.tvVip)
    TextView tvVip;
    //地址位置相关
    @BindView(R.id.tvLocation)
    TextView tvLocation;
    @BindView(R.id.tvChangeLocation)
    TextView tvChangeLocation;
    @BindView(R.id.llArea)
    LinearLayout llArea;
    @BindView(R.id.tvArea)
    TextView tvArea;
    @BindView(R.id.llDistance)
    LinearLayout llDistance;
    @BindView(R.id.tvDistance)
    TextView tvDistance;
    /**
     * Province used to filter queries; null means the whole country. It is restored from and saved
     * to "xt_last_sign_up_location" as JSON.
     */
    private ProvinceCityAreaBean currentProvince;
    /**
     * Province from the device location, set only through showLocation(ProvinceCityAreaBean); it
     * may stay null.
     */
    private ProvinceCityAreaBean locationProvince;

    @BindView(R.id.ivAreaState)
    ImageView ivAreaState;
    @BindView(R.id.ivDistanceState)
    ImageView ivDistanceState;
    /**
     * Anchor view for both popups; they open at its window centered and fill the screen, so the
     * offsets are 0.
     */
    @BindView(R.id.llBottom)
    LinearLayout llBottom;
    //考场相关
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    @BindView(R.id.rvExams)
    RecyclerView rvExams;
    /**
     * Holds the exam rooms; item clicks open the detail route and child clicks toggle the top
     * status.
     */
    private ExamRoomAdapter examRoomAdapter;
    //省份选择弹窗
    CommonPopup popupWindowProvince;
    /**
     * Exists only after createProvincePop has run; it marks currentProvince as selected.
     */
    private ProvinceAdapter provinceAdapter;
    //排序弹窗
    CommonPopup popupWindowSortType;
    /**
     * Marks the active sortType among the two offered entries.
     */
    private SortTypeAdapter sortTypeAdapter;
    @BindView(R.id.tvZx)
    TextView tvZx;
    /**
     * Kept as a field so the update dialog's click handler can attach a listener configuration
     * after starting the download.
     */
    DownloadConfigManagers mDownloadConfigManagers;
    /**
     * Kept as a field because the dialog's own button handlers and the download listener refer to
     * it after creation.
     */
    UpdateDialog mUpdateDialog;
    /**
     * Default sort; initData may replace it with the value saved under
     * "xt_last_sign_up_sort_type".
     */
    private SortTypeEnum sortType = SortTypeEnum.距离从近到远;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // setLayoutView inflates fragment_exam_sign_up through the base fragment, which the
        // @BindView fields rely on before initData reads them.
        return setLayoutView(R.layout.fragment_exam_sign_up , inflater);
    }

    public ExamSignUpFragment() {
    }

    public static ExamSignUpFragment newInstance() {
        return new ExamSignUpFragment();
    }

    @Override
    protected ExamSignUpPresenter initPresenter() {
        // Supplies mPresenter; the presenter gets this fragment as its IExamSignUpView.
        return new ExamSignUpPresenter(this);
    }

    /**
     * The order matters here: the saved province and sort type are restored before the list, the
     * sort popup and any query use them. The permission step is last because both of its branches
     * start queryProvince. A saved code of 1 or 2 picks a sort type; any other stored value,
     * including the default 0, keeps the field's initial 距离从近到远.
     */
    @Override
    public void initData() {
        initRefresh();
        String locationJson = SPUtils.getInstance().getString("xt_last_sign_up_location");
        if (!StringUtils.isNullOrEmpty(locationJson)) {
            currentProvince = JsonUtil.parseJsonToBean(locationJson, ProvinceCityAreaBean.class);
        }
        int sortTypeInt = SPUtils.getInstance().getInt("xt_last_sign_up_sort_type", 0);
        if (sortTypeInt == 1) {
            sortType = SortTypeEnum.距离从近到远;
        } else if (sortTypeInt == 2) {
            sortType = SortTypeEnum.排队时长从短到长;
        }
        // Shows the restored sort type's label on the sort button before any popup is opened.
        tvDistance.setText(sortType.getDesc());
        // Both banners start hidden; the permission result or showLocation() decides later which
        // one appears.
        llLocation.setVisibility(View.GONE);
        llLocationPermission.setVisibility(View.GONE);
        // The sort popup can be built now because its two entries are fixed, unlike the province
        // popup, which waits for server data.
        createSortTypePop();
        examRoomAdapter = new ExamRoomAdapter();
        rvExams.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Shown by the adapter whenever the exam room list is empty.
        View emptyView = LayoutInflater.from(getContext()).inflate(R.layout.qb_empty_layout, null);
        examRoomAdapter.setEmptyView(emptyView);
        rvExams.setAdapter(examRoomAdapter);
        examRoomAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Opens the detail route, passing the tapped room's id as "examRoomId".
                ExamRoomBean examRoomBean = examRoomAdapter.getItem(position);
                ARouter.getInstance().build("/curse/exam_sign_up_detail")
                        .withString("examRoomId", examRoomBean.getExamRoomId())
                        .navigation();
            }
        });
        examRoomAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                ExamRoomBean examRoomBean = examRoomAdapter.getItem(position);
                // Sends the room's current top status; after success, updateTopStatusSuc reloads
                // the list with the same filter.
                mPresenter.updateTopStatus(examRoomBean.getExamRoomId(), examRoomBean.getTopStatus());
            }
        });
        // Request code 101 identifies the location permission in both isNotHavePermision and
        // showPermissionDialog.
        PermissionUtil permissionUtil = new PermissionUtil(getActivity());
        if (permissionUtil.isNotHavePermision(101)) {
            permissionUtil.setPermissionListener(new PermissionUtil.PermissionListener() {
                // On grant, the location banner becomes eligible and the permission banner is
                // hidden; provinces are queried either way.
                @Override
                public void allowPermission() {
                    llLocation.setVisibility(View.VISIBLE);
                    llLocationPermission.setVisibility(View.GONE);
                    mPresenter.queryProvince(sortType);
                }

                @Override
                public void refusePermission() {
                    llLocation.setVisibility(View.GONE);
                    llLocationPermission.setVisibility(View.VISIBLE);
                    mPresenter.queryProvince(sortType);
                }
            });
            permissionUtil.showPermissionDialog("根据距离、位置查询考场数据，需要您的当前位置信息，我们需要申请您的位置权限。", 101);
        } else {
            // Dates are compared as "yyyy-MM-dd" strings, so a banner closed yesterday shows again
            // today.
            String lastDate = TimeUtils.timeToString(System.currentTimeMillis(), "yyyy-MM-dd");
            String lastDateSp = SPUtils.getInstance().getString("xt_last_close_sign_up_location_tip_permission");
            if (lastDate.equals(lastDateSp)) {
                llLocation.setVisibility(View.GONE);
                llLocationPermission.setVisibility(View.GONE);
            } else {
                llLocation.setVisibility(View.GONE);
                llLocationPermission.setVisibility(View.VISIBLE);
            }
            // In this branch provinces are queried without showing the permission dialog.
            mPresenter.queryProvince(sortType);
        }
        // Passes the running app's version name; the answer arrives in showUpdateInfo.
        mPresenter.checkUpdateNew(AppUtils.getAppVersionName());
    }

    /**
     * Only pull-to-refresh is enabled; load-more stays off, so the footer never triggers.
     */
    private void initRefresh() {
        refresh.setEnableRefresh(true);
        refresh.setEnableLoadMore(false);
        refresh.setRefreshHeader(new XtRefreshHeader(getActivity()));
        refresh.setRefreshFooter(new XtLoadMoreFooter(getActivity()));
        refresh.setOnRefreshListener(refreshLayout -> {
            // Reuses the current filter: currentProvince's area id as a string, or null for the
            // whole country, plus sortType.
            mPresenter.queryExamRoomList(currentProvince != null ? String.valueOf(currentProvince.getAreaId()) : null, sortType);
            // The refresh animation is ended straight after issuing the query, not when the
            // results arrive.
            refresh.finishRefresh();
        });
    }


    /**
     * Left empty, so no error page is hidden or shown by this fragment.
     */
    @Override
    public void hiddenAllErrorPage() {

    }

    /**
     * One ButterKnife handler for all eight clickable views; each case is picked by view id.
     */
    @OnClick({R.id.tvZx, R.id.tvVip, R.id.llArea, R.id.llDistance, R.id.ivClose,
            R.id.ivClosePermission, R.id.tvChangeLocation, R.id.tvLocationPermission})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivClose:
               SPUtils.getInstance().putString("xt_last_close_sign_up_location_tip",
                       TimeUtils.timeToString(System.currentTimeMillis(), "yyyy-MM-dd"));
                llLocation.setVisibility(View.GONE);
                break;
            case R.id.ivClosePermission:
                SPUtils.getInstance().putString("xt_last_close_sign_up_location_tip_permission",
                        TimeUtils.timeToString(System.currentTimeMillis(), "yyyy-MM-dd"));
                llLocationPermission.setVisibility(View.GONE);
                break;
            case R.id.tvLocationPermission:
                PermissionUtil permissionUtil = new PermissionUtil(getActivity());
                if (permissionUtil.isNotHavePermision(101)) {
                    // Stores 0 under the request code's key (String.valueOf(101) is "101") before
                    // the permission dialog is shown again.
                    SPUtils.getInstance().putLong(String.valueOf(101), 0);
                    permissionUtil.setPermissionListener(new PermissionUtil.PermissionListener() {
                        @Override
                        public void allowPermission() {
                            llLocationPermission.setVisibility(View.GONE);
                            mPresenter.queryProvince(sortType);
                        }

                        @Override
                        public void refusePermission() {
                            llLocation.setVisibility(View.GONE);
                            llLocationPermission.setVisibility(View.VISIBLE);
                        }
                    });
                    permissionUtil.showPermissionDialog("根据距离、位置查询考场数据，需要您的当前位置信息，我们需要申请您的位置权限。", 101);
                }
                break;
            case R.id.tvChangeLocation:
                llLocation.setVisibility(View.GONE);
                // Nothing is switched until showLocation(ProvinceCityAreaBean) has supplied a
                // location.
                if (locationProvince == null) {
                    break;
                }
                currentProvince = locationProvince;
                // provinceAdapter exists only after createProvincePop has run. Until then the
                // popup picks up currentProvince when it is built.
                if (provinceAdapter != null) {
                    provinceAdapter.setCurrentProvince(currentProvince);
                    provinceAdapter.notifyDataSetChanged();
                }
                tvArea.setText(locationProvince.getName());
                SPUtils.getInstance().putString("xt_last_sign_up_location", JsonUtil.objToJson(currentProvince));
                mPresenter.queryExamRoomList(String.valueOf(locationProvince.getAreaId()), sortType);
                break;
            case R.id.llArea:
                // Does nothing until showProvince has built the popup.
                showProvincePop();
                break;
            case R.id.llDistance:
                showSortTypePop();
                break;
            case R.id.tvVip:
                ARouter.getInstance().build("/curse/product_group_list")
                        .navigation();
                break;
            case R.id.tvZx:
                // Opens a mini-program page through ShareUtils with a fixed account id and page
                // path.
                new ShareUtils(getActivity()).tuneUpWeChatApplet("gh_placeholder","/examRoom/pages/inspectorTeacherQr/index");
                break;
        }
    }

    /**
     * 展示省份选择弹窗
     */
    private void showProvincePop() {
        // A null check is needed because the province popup exists only after showProvince; until
        // then a tap on llArea has no effect.
        if (popupWindowProvince != null) {
            // Highlights the button and flips the arrow while the popup is open; the popup's
            // dismiss listener restores both.
            llArea.setBackgroundResource(R.drawable.background_color_ffb81b_radius_8);
            ivAreaState.setImageResource(R.drawable.xt_exam_sign_up_state_top);
            popupWindowProvince.showAtLocation(llBottom, Gravity.CENTER, 0, 0);
        }
    }

    /**
     * 展示排序选择弹窗
     */
    private void showSortTypePop() {
        // Built in initData, so in practice this is non-null once initData has run.
        if (popupWindowSortType != null) {
            llDistance.setBackgroundResource(R.drawable.background_color_ffb81b_radius_8);
            ivDistanceState.setImageResource(R.drawable.xt_exam_sign_up_state_top);
            popupWindowSortType.showAtLocation(llBottom, Gravity.CENTER, 0, 0);
        }
    }

    /**
     * 创建省份选择弹窗
     */
    private void createProvincePop(List<ProvinceCityAreaBean> provinceCityAreaBeans) {
        // Built once: later calls, and the province lists passed with them, are ignored, so the
        // popup keeps its first data.
        if (popupWindowProvince == null) {
            View popView = LayoutInflater.from(getActivity()).inflate(R.layout.layout_pop_province, null);
            LinearLayout llPop = popView.findViewById(R.id.llPop);
            LinearLayout llPopProvince = popView.findViewById(R.id.llPopProvince);
            RecyclerView rvProvince = popView.findViewById(R.id.rvProvince);
            // Provinces are laid out four per row.
            rvProvince.setLayoutManager(new GridLayoutManager(getActivity(), 4));
            provinceAdapter = new ProvinceAdapter();
            rvProvince.setAdapter(provinceAdapter);
            // Set before replaceData so the first binding already marks the restored province.
            provinceAdapter.setCurrentProvince(currentProvince);
            provinceAdapter.replaceData(provinceCityAreaBeans);
            //整个弹窗的点击
            llPop.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    popupWindowProvince.dismiss();
                }
            });
            // The empty listener makes the content panel clickable, so taps inside it are consumed
            // and do not reach llPop's dismiss handler.
            llPopProvince.setOnClickListener(v -> {
            });
            provinceAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // Selecting a province updates the adapter mark and the label, saves the
                    // choice, and re-checks the location banner. It then reloads rooms for that
                    // area and closes the popup.
                    currentProvince = provinceAdapter.getItem(position);
                    provinceAdapter.setCurrentProvince(currentProvince);
                    provinceAdapter.notifyDataSetChanged();
                    tvArea.setText(currentProvince.getName());
                    SPUtils.getInstance().putString("xt_last_sign_up_location", JsonUtil.objToJson(currentProvince));
                    // The location banner depends on currentProvince, so it is re-checked after
                    // every change.
                    showLocation();
                    mPresenter.queryExamRoomList(String.valueOf(currentProvince.getAreaId()), sortType);
                    popupWindowProvince.dismiss();
                }
            });
            // Full-screen, focusable and outside-touchable, so a tap outside the content or the
            // back key also dismisses it and runs the listener below.
            popupWindowProvince = new CommonPopup.Builder(getActivity())
                    .setView(popView)
                    .setFocusable(true)
                    .setTouchable(true)
                    .setClippingEnable(false)
                    .setOutsideTouchable(true)
                    .setSize(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                    .setOnDissmissListener(new PopupWindow.OnDismissListener() {
                        @Override
                        public void onDismiss() {
                            // Restores the idle background and downward arrow set in
                            // showProvincePop.
                            llArea.setBackgroundResource(R.drawable.background_color_e1dcd8_radius_8);
                            ivAreaState.setImageResource(R.drawable.xt_exam_sign_up_state_bottom);
                        }
                    })
                    .create();
        }
    }

    /**
     * 创建排序选择弹窗
     */
    private void createSortTypePop() {
        // Built once; the list always holds exactly the two SortTypeEnum entries below, in that
        // order.
        if (popupWindowSortType == null) {
            List<SortTypeEnum> sortTypeEnums = new ArrayList<>();
            sortTypeEnums.add(SortTypeEnum.距离从近到远);
            sortTypeEnums.add(SortTypeEnum.排队时长从短到长);
            View popView = LayoutInflater.from(getActivity()).inflate(R.layout.layout_pop_sort_type, null);
            LinearLayout llPop = popView.findViewById(R.id.llPop);
            LinearLayout llPopProvince = popView.findViewById(R.id.llPopProvince);
            RecyclerView rvProvince = popView.findViewById(R.id.rvProvince);
            rvProvince.setLayoutManager(new LinearLayoutManager(getActivity()));
            sortTypeAdapter = new SortTypeAdapter();
            // Set before the data is supplied so the first binding marks the current sort type.
            sortTypeAdapter.setSortType(sortType);
            rvProvince.setAdapter(sortTypeAdapter);
            sortTypeAdapter.replaceData(sortTypeEnums);
            //整个弹窗的点击
            llPop.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    popupWindowSortType.dismiss();
                }
            });
            // Keeps taps on the content panel from reaching llPop, which would dismiss the popup.
            llPopProvince.setOnClickListener(v -> {
            });
            sortTypeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // Saves the new sort type by its code, which initData maps back on the next
                    // start. The rooms are then reloaded with the unchanged province filter, null
                    // meaning the whole country.
                    sortType = sortTypeAdapter.getItem(position);
                    sortTypeAdapter.setSortType(sortType);
                    sortTypeAdapter.notifyDataSetChanged();
                    tvDistance.setText(sortType.getDesc());
                    SPUtils.getInstance().putInt("xt_last_sign_up_sort_type", sortType.getCode());
                    mPresenter.queryExamRoomList(currentProvince == null ? null : String.valueOf(currentProvince.getAreaId()), sortType);
                    popupWindowSortType.dismiss();
                }
            });
            // Same popup settings as the province popup; its dismiss listener resets the sort
            // button's look.
            popupWindowSortType = new CommonPopup.Builder(getActivity())
                    .setView(popView)
                    .setFocusable(true)
                    .setTouchable(true)
                    .setClippingEnable(false)
                    .setOutsideTouchable(true)
                    .setSize(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                    .setOnDissmissListener(new PopupWindow.OnDismissListener() {
                        @Override
                        public void onDismiss() {
                            llDistance.setBackgroundResource(R.drawable.background_color_e1dcd8_radius_8);
                            ivDistanceState.setImageResource(R.drawable.xt_exam_sign_up_state_bottom);
                        }
                    })
                    .create();
        }
    }

    //展示当前所在位置
    @Override
    public void showCurrentLocation(ProvinceCityAreaBean currentProvince) {
        // The parameter shadows the field. A province restored in initData or chosen earlier wins
        // over the one supplied here, which is then only used when nothing was chosen before.
        if (this.currentProvince == null) {
            if (currentProvince != null) {
                this.currentProvince = currentProvince;
                // The supplied province becomes the saved choice, so later starts restore it.
                SPUtils.getInstance().putString("xt_last_sign_up_location", JsonUtil.objToJson(this.currentProvince));
                tvArea.setText(currentProvince.getName());
                mPresenter.queryExamRoomList(String.valueOf(currentProvince.getAreaId()), sortType);
            } else {
                //全国
                tvArea.setText("全国");
                mPresenter.queryExamRoomList(null, sortType);
            }
        } else {
            //有默认选择的位置
            mPresenter.queryExamRoomList(String.valueOf(this.currentProvince.getAreaId()), sortType);
            tvArea.setText(this.currentProvince.getName());
        }
        // Re-evaluates the location banner after the filter is settled.
        showLocation();
    }

    @Override
    public void showLocation(ProvinceCityAreaBean locationProvince) {
        // Stored even when null, which makes tvChangeLocation do nothing and showLocation() hide
        // the banner; the texts are updated only for a non-null province.
        this.locationProvince = locationProvince;
        if (locationProvince != null) {
            tvLocation.setText("当前定位显示你在“" + locationProvince.getName() + "”");
            tvChangeLocation.setText("切换到" + locationProvince.getName());
        }
    }

    /**
     * Shows llLocation only when both provinces are known and their area ids differ. For example,
     * current area 11, located area 31, banner not closed today: the banner shows and the
     * permission banner hides. If the banner was closed today, neither view is changed here.
     */
    private void showLocation() {
        String lastDate = TimeUtils.timeToString(System.currentTimeMillis(), "yyyy-MM-dd");
        String lastDateSp = SPUtils.getInstance().getString("xt_last_close_sign_up_location_tip");
        if (!lastDate.equals(lastDateSp)) {
            if (currentProvince != null && locationProvince != null && currentProvince.getAreaId() != locationProvince.getAreaId()) {
                llLocation.setVisibility(View.VISIBLE);
                llLocationPermission.setVisibility(View.GONE);
            } else {
                llLocation.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void showExamRoom(List<ExamRoomBean> examRoomBeans) {
        // Replaces the whole list; an empty list shows the empty view set in initData.
        examRoomAdapter.replaceData(examRoomBeans);
    }

    @Override
    public void showProvince(List<ProvinceCityAreaBean> provinceCityAreaBeans) {
        // Only the first call builds the popup with data; see createProvincePop.
        createProvincePop(provinceCityAreaBeans);
    }

    @Override
    public void updateTopStatusSuc() {
        // Called after a top-status change so the list reflects the new order with the current
        // filter.
        mPresenter.queryExamRoomList(currentProvince != null ? String.valueOf(currentProvince.getAreaId()) : null, sortType);
    }

    @Override
    public ProvinceCityAreaBean getCurrentProvince() {
        // Exposes the current filter, which may be null for the whole country.
        return currentProvince;
    }

    @Override
    public void showUpdateInfo(UpdateBean bean) {
        // A null answer is ignored.
        if (bean != null) {
            //保存下最新的版本ID
            SPUtils.getInstance().putInt("key_current_version_id", bean.id);
            // When bindMobile is 1, the mobile verification route is opened and the update check
            // is skipped entirely.
            if (bean.bindMobile == 1) {
                ARouter.getInstance().build("/mine/wx_verify_mobile").navigation();
            } else {
                if (bean.newestAppVersion != null) {
                    // The update type arrives on the outer bean but checkUpdate reads it from
                    // newestAppVersion, so it is copied across.
                    bean.newestAppVersion.implementAppUpdateType = bean.implementAppUpdateType;
                }
                checkUpdate(bean.newestAppVersion);
            }
        }
    }

    /**
     * Saves the QR code and download URLs even when no update is needed. A dialog appears only
     * when appVersionSequence is greater than the installed version code. Type 1 shows nothing,
     * type 2 an optional dialog and type 3 a dialog that cannot be dismissed; other values do
     * nothing.
     */
    private void checkUpdate(UpdateBean bean) {
        if (bean != null) {
            SPUtils.getInstance().putString("key_update_qrcode", bean.qrCodeUrl);
            SPUtils.getInstance().putString("key_update_download_path", bean.downloadUrl);
            if (bean.appVersionSequence > AppUtils.getAppVersionCode()) {
                switch (bean.implementAppUpdateType) {
                    case 1:
                        break;
                    case 2:
                        // The optional dialog can be cancelled; "升级" closes it and starts the
                        // download with no progress display.
                        mUpdateDialog = new UpdateDialog.Builder(getContext())
                                .setTitle("发现新版本")
                                .setMessage(bean.updateExplain)
                                .setCanceledOnTouchOutside(true)
                                .setCancelable(true)
                                .setNegative("取消", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        mUpdateDialog.dismiss();
                                    }
                                })
                                .setPositive("升级", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        mUpdateDialog.dismiss();
                                        mDownloadConfigManagers = DownloadConfigManagers.getInstance(getContext());
                                        mDownloadConfigManagers
                                                .setApkName(bean.appName + ".apk")
                                                .setApkUrl(bean.downloadUrl)
                                                .setAuthorities(getActivity().getPackageName() + ".fileprovider")
                                                .setSmallIcon(R.mipmap.ic_launcher)
                                                .download();
                                    }
                                }).create();
                        mUpdateDialog.show();
                        break;
                    case 3:
                        // Not cancelable by back or outside touch, so the user can only start the
                        // upgrade; the dialog stays open to show progress.
                        mUpdateDialog = new UpdateDialog.Builder(getContext())
                                .setTitle("发现新版本")
                                .setMessage(bean.updateExplain)
                                .setCanceledOnTouchOutside(false)
                                .setCancelable(false)
                                .setSingleButton(true, "升级", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        mDownloadConfigManagers = DownloadConfigManagers.getInstance(getContext());
                                        mDownloadConfigManagers
                                                .setApkName(bean.appName + ".apk")
                                                .setApkUrl(bean.downloadUrl)
                                                .setAuthorities(getActivity().getPackageName() + ".fileprovider")
                                                .setSmallIcon(R.mipmap.ic_launcher)
                                                .download();
                                        UpdateConfiguration configuration = new UpdateConfiguration();
                                        configuration.setOnDownloadListener(new OnDownloadListener() {
                                            @Override
                                            public void start() {
                                                // Swaps the button row for the progress area when
                                                // the download begins.
                                                mUpdateDialog.llPN.setVisibility(View.GONE);
                                                mUpdateDialog.reProgress.setVisibility(View.VISIBLE);
                                            }

                                            @Override
                                            public void downloading(int max, int progress) {
                                                // Guards against dividing by a zero or negative
                                                // size.
                                                if (max <= 0) {
                                                    return;
                                                }
                                                mUpdateDialog.pb.setMax(max);
                                                // Percentage of bytes done, truncated: progress 512
                                                // of max 2048 gives 25, shown as "25%". The views
                                                // are updated only when this text changes, which
                                                // limits redraws to about once per percent.
                                                int curr = (int) ((double) progress / (double) max * 100d);
                                                String tempStr = curr < 0 ? "" : curr + "%";
                                                if (!tempStr.equals(mUpdateDialog.tvProgress.getText().toString())){
                                                    mUpdateDialog.pb.setProgress(progress);
                                                    mUpdateDialog.tvProgress.setText(tempStr);
                                                }
                                            }

                                            @Override
                                            public void done(File apk) {
                                                // After 500 ms the progress area turns into an
                                                // install button that installs the downloaded apk
                                                // through the file provider.
                                                mUpdateDialog.tvProgress.postDelayed(() -> {
                                                    mUpdateDialog.tvProgress.setText("点击安装");
                                                    mUpdateDialog.reProgress.setOnClickListener(v -> AppUtils.installApk(getActivity(),
                                                            getActivity().getPackageName() + ".fileprovider", apk));
                                                }, 500);
                                            }

                                            @Override
                                            public void cancel() {
                                            }

                                            @Override
                                            public void error(Exception e) {
                                                // On failure the progress area is hidden and the
                                                // button row shown again, so the user can tap "升级"
                                                // once more.
                                                mUpdateDialog.reProgress.setVisibility(View.GONE);
                                                mUpdateDialog.llPN.setVisibility(View.VISIBLE);
                                            }
                                        });
                                        // The listener takes effect only through this
                                        // configuration handed to the shared download manager.
                                        mDownloadConfigManagers.setConfiguration(configuration);
                                    }
                                }).create();
                        mUpdateDialog.show();
                        break;
                    default:
                }
            }
        }
    }


}
