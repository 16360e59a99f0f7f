/*
 * Renders the personal-centre tab and asks MinePresenter for counts and promoter data, which come
 * back through the MineContract.View callbacks. Data is fetched in initData and again each time
 * the fragment is unhidden. The user header is rebuilt in onStart and after logout from the login
 * flag and user JSON stored in SPUtils. Most clicks route to other screens through ARouter, and
 * logged-out users are sent to the login route where the code checks the flag. Two menu entries
 * share a log file or a zipped metadata folder to WeChat, and the zip is built on a worker thread.
 */
package com.taltatra.jiaoyubd.mine;

import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.taltatra.jiaoyubd.R;
import com.taltatra.jiaoyubd.RouterMiddlewareUtils;
import com.taltatra.jiaoyubd.SmartApplication;
import com.stx.xhb.androidx.XBanner;
import com.pelrelor.common.ui.lib.base.BaseApplication;
import com.pelrelor.common.ui.lib.base.BaseNoRefreshFragment;
import com.pelrelor.common.ui.lib.bean.AdBean;
import com.pelrelor.common.ui.lib.bean.UserBean;
import com.pelrelor.common.ui.lib.click.annotation.ClickLimit;
import com.pelrelor.common.ui.lib.http.http.HttpUrlManager;
import com.pelrelor.common.ui.lib.http.util.SPUtils;
import com.pelrelor.common.ui.lib.provide.interceptor.LoginNavigationCallbackImpl;
import com.pelrelor.common.ui.lib.share.ShareUtils;
import com.pelrelor.common.ui.lib.statistics.AnalysysUtils;
import com.pelrelor.common.ui.lib.statistics.StatisticsUtils;
import com.pelrelor.common.ui.lib.util.FileUtils;
import com.pelrelor.common.ui.lib.util.ScreenUtils;
import com.pelrelor.common.ui.lib.util.ZipUtils;
import com.pelrelor.common.ui.lib.util.image.ImageLoadUtils;
import com.pelrelor.common.ui.lib.widget.DampingLayout;
import com.pelrelor.common.ui.lib.widget.MsgBubbleView;
import com.pelrelor.common.ui.lib.widget.ShadowLayout;
import com.pelrelor.mine.FaceVerifyProBean;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import org.eclipse.jetty.util.UrlEncoded;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MineFragment extends BaseNoRefreshFragment<MinePresenter>
        implements MineContract.View {

    @BindView(R.id.ivSet)
    ImageView ivSet;
    @BindView(R.id.layoutOperate)
    ShadowLayout layoutOperate;
    @BindView(R.id.imgUserHead)
    AppCompatImageView imgUserHead;
    @BindView(R.id.tvUserName)
    TextView tvUserName;
    @BindView(R.id.tvStatus)
    TextView tvStatus;
    @BindView(R.id.layoutUser)
    RelativeLayout layoutUser;
    @BindView(R.id.tvConsulation)
    TextView tvConsulation;
    @BindView(R.id.tvAboutUs)
    TextView tvAboutUs;
    @BindView(R.id.tvAddress)
    TextView tvAddress;
    @BindView(R.id.tvUserInfo)
    TextView tvUserInfo;
    @BindView(R.id.reMyOrder)
    RelativeLayout reMyOrder;
    @BindView(R.id.tvOrderNum)
    TextView tvOrderNum;
    @BindView(R.id.tvNoPayCount)
    AppCompatTextView tvNoPayCount;
    @BindView(R.id.rlNoPay)
    RelativeLayout rlNoPay;
    @BindView(R.id.llHadPay)
    LinearLayout llHadPay;
    @BindView(R.id.tvProtocol)
    TextView tvProtocol;
    @BindView(R.id.tvFeedBack)
    TextView tvFeedBack;
    @BindView(R.id.tvFind)
    TextView tvFind;
    @BindView(R.id.dl)
    DampingLayout dl;
    @BindView(R.id.vStatusBar)
    android.view.View vStatusBar;
    @BindView(R.id.re_toolbar)
    RelativeLayout reToolbar;
    @BindView(R.id.tv_toolbar_left)
    TextView tvToolbarLeft;
    @BindView(R.id.tv_toolbar_title)
    TextView tvToolbarTitle;
    @BindView(R.id.imgMessages)
    ImageView imgMessages;
    @BindView(R.id.tvUnbindMobile)
    TextView tvUnbindMobile;
    @BindView(R.id.msgNum)
    MsgBubbleView msgNum;
    @BindView(R.id.tvLogout)
    TextView tvLogout;
    @BindView(R.id.tvLogOut)
    TextView tvLogOut;
    @BindView(R.id.integration)
    TextView integration;
    @BindView(R.id.tvUnIntegration)
    TextView tvUnIntegration;
    @BindView(R.id.llMyScores)
    LinearLayout llMyScores;
    @BindView(R.id.llUnIntegration)
    LinearLayout llUnIntegration;
    @BindView(R.id.ivP)
    ImageView ivP;
    @BindView(R.id.reTurnToIntroduce)
    RelativeLayout reTurnToIntroduce;
    @BindView(R.id.ivOperation)
    XBanner ivOperation;

    /**
     * Built in initData, though the two share handlers create their own ShareUtils instead of
     * using this one.
     */
    private ShareUtils shareUtils;
    boolean vertifyResult = false;

    /**
     * The base class calls this to build the presenter; queryData falls back to the same
     * constructor if mPresenter is still null.
     */
    @Override
    protected MinePresenter initPresenter() {
        return new MinePresenter(this);
    }

    public static MineFragment newInstance() {
        return new MineFragment();
    }

    @Override
    public android.view.View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return setLayoutView(R.layout.fragment_mine, inflater);
    }

    @Override
    public void initData() {
        //状态栏高度
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) vStatusBar.getLayoutParams();
        layoutParams.height = ScreenUtils.getStatusBarHeight(getActivity());
        vStatusBar.setLayoutParams(layoutParams);
        // The banner starts hidden, and getIvOperation is the only way other code can reach it.
        ivOperation.setVisibility(android.view.View.GONE);
        ivOperation.setOnItemClickListener(new XBanner.OnItemClickListener() {
            @Override
            public void onItemClick(XBanner banner, Object model, android.view.View view, int position) {
                // Each banner item is an AdBean, and an empty jump URL makes the click do nothing.
                // jumpType 2 hands the URL to RouterMiddlewareUtils, jumpType 1 opens it in the
                // web route, and any other value is ignored.
                AdBean adBean = (AdBean) model;
                if (TextUtils.isEmpty(adBean.adJumpUrl)) {
                    return;
                }
                if (adBean.jumpType == 2) {
                    RouterMiddlewareUtils.processRoute(adBean.adJumpUrl);
                } else if (adBean.jumpType == 1) {
                    ARouter
                            .getInstance()
                            .build("/base/web")
                            .withString("url", adBean.adJumpUrl)
                            .navigation();
                }
            }
        });
        shareUtils = new ShareUtils(getActivity());
        // Runs the first load once the views and listener are ready.
        queryData();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // With show/hide switching the fragment is not recreated, so this re-queries each time it
        // becomes visible again.
        if (!isHidden()) {
            queryData();
        }
    }

    /**
     * Ads are requested whatever the login state. The order, message, event and logistics queries
     * run only when the stored login flag is true.
     */
    public void queryData() {
        // Builds a presenter here if none exists yet, so the calls below always have a target.
        if (mPresenter==null){
            mPresenter = new MinePresenter(this);
        }

        mPresenter.queryAdList();
        if (SPUtils.getInstance().getBoolean("sp_is_login")) {
            mPresenter.queryStayOrderNum();
            mPresenter.queryUnreadMsgCount(0);
            mPresenter.queryEventList();
            mPresenter.getLogisticsOrderRecordCount();

        } else {
            // When logged out, the badges are cleared locally instead of being queried: both count
            // labels are hidden, the message bubble is set to 0 and the promoter entry is hidden.
            tvNoPayCount.setVisibility(android.view.View.GONE);
            tvOrderNum.setVisibility(android.view.View.GONE);
            msgNum.setMsg_num(0);
            reTurnToIntroduce.setVisibility(android.view.View.GONE);
        }
    }

    /**
     * Rebuilds the header from SPUtils. If the user is logged in and a stored userBean exists, its
     * name and head image are shown; if the user is logged out, the placeholder text and default
     * head are shown.
     */
    private void updateData() {
        // If the login flag is true but no userBean can be read, the name and head are left as
        // they were and only the logout entry is shown.
        if (SPUtils.getInstance().getBoolean("sp_is_login", false)) {
            UserBean userBean = SPUtils.getInstance().getObjFromJsonString("userBean", UserBean.class);
            if (null != userBean) {

                // The name falls back in order from nick name to user name to the partial mobile.
                // For example, an empty nick name with user name "li" shows "li".
                String userName = userBean.getNickName();
                if (TextUtils.isEmpty(userName)) {
                    userName = userBean.getUserName();
                    if (TextUtils.isEmpty(userName)) {
                        userName = userBean.getIncompleteMobile();
                    }
                }
                tvUserName.setText(userName);
                ImageLoadUtils.getInstance().loadCircle(userBean.getHeadImage(), R.drawable.xt_mine_head, imgUserHead);
            }
            tvLogout.setVisibility(android.view.View.VISIBLE);
        } else {
            tvLogout.setVisibility(android.view.View.GONE);
            tvUserName.setText("登录/注册");
            imgUserHead.setImageResource(R.drawable.xt_mine_head);
        }
        // Runs in both branches.
        mPresenter.initUser();
    }

    @Override
    public void onStart() {
        super.onStart();
        updateData();
    }

    @Override
    public void showUnreadUserMessageNum(int unreadMessageNum) {
        msgNum.setMsg_num(unreadMessageNum);
    }

    /**
     * Shows the unpaid-order count on tvOrderNum. For example, 3 shows "3", while 0 or any
     * negative number hides the label.
     */
    @Override
    public void showNoPayNum(int num) {
        if (num > 0) {
            tvOrderNum.setVisibility(android.view.View.VISIBLE);
            tvOrderNum.setText("" + num);
        } else {
            tvOrderNum.setVisibility(android.view.View.GONE);
        }
    }

    /**
     * Shows the logistics count on tvNoPayCount, using the same rule: the label is shown only for
     * positive numbers.
     */
    @Override
    public void showLogisticsNum(int num) {
        if (num > 0) {
            tvNoPayCount.setVisibility(android.view.View.VISIBLE);
            tvNoPayCount.setText("" + num);
        } else {
            tvNoPayCount.setVisibility(android.view.View.GONE);
        }
    }

    @Override
    public XBanner getIvOperation() {
        return ivOperation;
    }


    @OnClick(R.id.imgMessages)
    @ClickLimit
    public void onMessageClicked(android.view.View view) {
        // Like the other routes that pass LoginNavigationCallbackImpl, this hands the navigation
        // outcome to that callback instead of checking login here.
        ARouter
                .getInstance()
                .build("/mine/message_list")
                .navigation(getContext(), new LoginNavigationCallbackImpl());
    }

    @OnClick(R.id.llFeedBack)
    @ClickLimit
    public void onLlFeedBackClicked(android.view.View view) {
        ARouter
                .getInstance()
                .build("/mine/feedback")
                .navigation(getContext(), new LoginNavigationCallbackImpl());
    }

    @OnClick(R.id.tvIntegralMall)
    @ClickLimit
    public void onTvIntegralMallClicked(android.view.View view) {
        // The button-click event is tracked before the login check, so logged-out taps are counted
        // too.
        Map<String, Object> map = new HashMap<>();
        map.put("btn_name", "积分商城按钮");
        AnalysysUtils.track(BaseApplication.getInstance(), "btn_click", map);
        if (SPUtils.getInstance().getBoolean("sp_is_login")) {
            // When logged in, the presenter fetches the mall link; otherwise the user goes to the
            // login route.
            mPresenter.getUri();
        } else {
            ARouter
                    .getInstance()
                    .build("/mine/login")
                    .navigation();
        }
    }

    @OnClick(R.id.llConsulation)
    @ClickLimit
    public void onLlConsolationClicked(android.view.View view) {
        ARouter
                .getInstance()
                .build("/base/web")
                .withString("url", "https://m.school.example/guide/guidance")
                .withString("title", "客服咨询")
                .navigation();
    }

    @OnClick(R.id.tvCardsSecret)
    @ClickLimit
    public void ontTvCardsSecret(android.view.View view) {
        // Needs both the login flag and a stored userBean. If the flag is set but the bean is
        // missing, the tap does nothing.
        if (SPUtils.getInstance().getBoolean("sp_is_login", false)) {
            UserBean userBean = SPUtils.getInstance().getObjFromJsonString("userBean", UserBean.class);
            if (null != userBean) {

                // The target URL is the "h5m-ren-he" base URL plus the card-activation path and
                // the user's token. The token is URL-encoded so characters such as '+' or '&'
                // cannot split the query string.
                ARouter
                        .getInstance()
                        .build("/base/web")
                        .withString("url", HttpUrlManager.getInstance().getBaseUrl("h5m-ren-he") + "activity/card/active?token=" + UrlEncoded.encodeString(userBean.getUserToken()))
                        .navigation();
            }
        } else {
            ARouter
                    .getInstance()
                    .build("/mine/login")
                    .navigation();
        }

    }

    @OnClick(R.id.llAddressManagement)
    @ClickLimit
    public void onLlAddressManagementClicked(android.view.View view) {
        ARouter
                .getInstance()
                .build("/mine/address_list")
                .withBoolean("isShowOnly", true)
                .navigation(getContext(), new LoginNavigationCallbackImpl());
    }

    @OnClick(R.id.llFind)
    @ClickLimit
    public void onLlFindClicked(android.view.View view) {
        ARouter
                .getInstance()
                .build("/mine/findteacher")
                .navigation();
    }

    @OnClick(R.id.llAboutUs)
    @ClickLimit
    public void onLlAboutUsClicked(android.view.View view) {
        ARouter
                .getInstance()
                .build("/mine/aboutus")
                .navigation();
    }

    @OnClick(R.id.llShareLog)
    @ClickLimit
    public void onLlShareLogClicked(android.view.View view) {

        String logFileName;
        // On Android 10 and later the log is read from the app's private root; on older versions
        // it is read from a folder beside the public root.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            //私有目录
            logFileName = FileUtils.privateRootDir + "Documents/bokecc_log/bokecc_sdk.log";
        } else {
            // Strips "pelrelor/taltatra/" from the public root to reach a folder beside it. Every
            // occurrence is removed. For example "/sdcard/pelrelor/taltatra/" becomes
            // "/sdcard/bokecc_log/bokecc_sdk.log".
            logFileName = FileUtils.publicRootDir.replace("pelrelor/taltatra" + File.separator, "") + "bokecc_log/bokecc_sdk.log";
        }
        new ShareUtils(getActivity()).shareFileToWeiXin(logFileName);
    }

    @OnClick(R.id.llShareHb)
    @ClickLimit
    public void onLlShareHbClicked(android.view.View view) {

        // The loading dialog is shown on the main thread before zipping starts, and only the
        // runnable posted back closes it.
        showLoadingDialog("文件压缩中...");

        new Thread(new Runnable() {
            @Override
            public void run() {

                String metadata;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    metadata = FileUtils.privateRootDir + "Documents/metadata";
                } else {
                    // Follows the same private-versus-public path choice as the log share, but
                    // points at the metadata folder.
                    metadata = FileUtils.publicRootDir.replace("pelrelor/taltatra" + File.separator, "") + "metadata";
                }
                // Derives the archive path by replacing "metadata" with "metadata.zip". For
                // example, ".../Documents/metadata" becomes ".../Documents/metadata.zip". Every
                // occurrence in the path is replaced.
                String zipPath = metadata.replace("metadata", "metadata.zip");

                // Zipping runs on this worker thread so the UI stays responsive while the folder
                // is compressed.
                ZipUtils.zipFolder(metadata, zipPath);

                // Posting through the clicked view runs the dialog dismissal and the share on the
                // main thread, which both need.
                view.post(new Runnable() {
                    @Override
                    public void run() {

                        dismissLoadingDialog();

                        new ShareUtils(getActivity()).shareFileToWeiXin(zipPath);
                        Log.e("Share", "==zipPath==" + zipPath);

                    }
                });

            }
        }).start();
    }

    @OnClick(R.id.llUnbindMobile)
    @ClickLimit
    public void onLlUnbindMobileClicked(android.view.View view) {
        // The presenter handles the whole unbind flow; the fragment does nothing after the call.
        mPresenter.unBindMobile();
    }

    @OnClick({R.id.imgUserHead, R.id.tvUserName})
    @ClickLimit
    public void onBtnLoginClicked(android.view.View view) {
        // A logged-out tap on the head or name goes to login and is tracked as a header login
        // event; a logged-in tap opens the user-info screen.
        if (!SPUtils.getInstance().getBoolean("sp_is_login", false)) {
            ARouter
                    .getInstance()
                    .build("/mine/login")
                    .navigation();
            AnalysysUtils.btnTrack(BaseApplication.getInstance(), "个人中心登录注册");
        } else {
            ARouter
                    .getInstance()
                    .build("/mine/user_info")
                    .navigation();
        }
    }

    /**
     * 课程订单
     *
     * @param view
     */
    @OnClick(R.id.reMyOrder)
    @ClickLimit
    public void onMyOrder(android.view.View view) {
        // type 0 is passed to the order list screen.
        ARouter
                .getInstance()
                .build("/course/my_orders")
                .withInt("type", 0)
                .navigation(getContext(), new LoginNavigationCallbackImpl());
    }

    /**
     * 物流
     *
     * @param view
     */
    @OnClick(R.id.rlNoPay)
    @ClickLimit
    public void onNoPay(android.view.View view) {
        ARouter
                .getInstance()
                .build("/mine/logistics_list")
                .navigation(getContext(), new LoginNavigationCallbackImpl());
    }

    /**
     * 课程优惠券
     * @param view
     */
    @OnClick(R.id.llHadPay)
    @ClickLimit
    public void onHadPay(android.view.View view) {

        ARouter
                .getInstance()
                .build("/curse/coupons_list")
                .navigation(getContext(), new LoginNavigationCallbackImpl());
    }

    @OnClick(R.id.tvProtocol)
    @ClickLimit
    public void onProtocol(android.view.View view) {
        ARouter
                .getInstance()
                .build("/mine/course_contract")
                .navigation(getContext(), new LoginNavigationCallbackImpl());
    }

    @OnClick(R.id.ivSet)
    @ClickLimit
    public void onIvSetClicked(android.view.View view) {
        // The settings route is given no login callback, so it opens without one.
        ARouter
                .getInstance()
                .build("/mine/setting")
                .navigation(getContext());
    }

    /**
     * EventBus delivers this on the main thread, and only the logout string is acted on. It resets
     * the name, head image and promoter entry but leaves the logout buttons as they are.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(String event) {
        if ("event_logout_account".equals(event)) {
            tvUserName.setText("登录/注册");
            imgUserHead.setImageResource(R.drawable.xt_mine_head);
            reTurnToIntroduce.setVisibility(android.view.View.GONE);
        }
    }

    @Override
    protected void onPageEnd() {
        // The page-statistics values are cleared before the base class records the page end.
        StatisticsUtils.getPageStatisticsBean().getEvs().getDataVal().clear();
        super.onPageEnd();
    }

    @Override
    public void showVerifyTwoElements() {
    }

    private void testFaceVerify() {
    }

    /**
     * The Pro and Plus results are passed to the same showFaceVerify handler.
     */
    @Override
    public void showFaceVerifyPro(FaceVerifyProBean bean) {
        showFaceVerify(bean);
    }

    @Override
    public void showFaceVerifyPlus(FaceVerifyProBean bean) {
        showFaceVerify(bean);
    }

    private void showFaceVerify(FaceVerifyProBean bean) {
    }

    @OnClick(R.id.reTurnToIntroduce)
    public void onViewClickedmineBg() {
        // The promoter entry's tap is handed entirely to the presenter.
        mPresenter.toReferral();
    }

    /**
     * Both logout ids share this handler. Both application singletons are logged out, and
     * updateData runs last so the header matches whatever login flag those calls leave.
     */
    @OnClick({R.id.tvLogout, R.id.tvLogOut})
    public void onLogOut() {
        BaseApplication.getInstance().logOut();
        tvLogOut.setVisibility(android.view.View.GONE);
        tvLogout.setVisibility(android.view.View.GONE);
        SmartApplication.getInstance().logOut();
        updateData();
    }

    @Override
    public void hiddenAllErrorPage() {

    }

    @Override
    public void showPromoterDetails(PromoterdataBean data) {
        // A null result hides the promoter entry. Otherwise the entry is shown, with one of two
        // rows: if there are no unclaimed points (0 or less), the total score row is shown; if
        // there are some, the unclaimed row is shown with its icon. For example, 30 unclaimed
        // points show "30积分待领取".
        if (null != data) {
            reTurnToIntroduce.setVisibility(android.view.View.VISIBLE);
            if (data.getUnRecievePoint() <= 0) {
                llMyScores.setVisibility(android.view.View.VISIBLE);
                llUnIntegration.setVisibility(android.view.View.GONE);
                integration.setText(String.valueOf(data.getTotalPoint()));
            } else {
                llMyScores.setVisibility(android.view.View.GONE);
                llUnIntegration.setVisibility(android.view.View.VISIBLE);
                ivP.setVisibility(android.view.View.VISIBLE);
                tvUnIntegration.setText(data.getUnRecievePoint() + "积分待领取");
            }
        } else {
            reTurnToIntroduce.setVisibility(android.view.View.GONE);
        }
    }

    @Override
    public void canBePromoter(boolean res) {
        // True shows the promoter entry as an application prompt: the unclaimed row is shown with
        // its icon hidden, and the text is set to a fixed 100-point offer in the accent colour.
        // False hides the entry.
        if (res) {
            reTurnToIntroduce.setVisibility(android.view.View.VISIBLE);
            llMyScores.setVisibility(android.view.View.GONE);
            ivP.setVisibility(android.view.View.GONE);
            llUnIntegration.setVisibility(android.view.View.VISIBLE);
            tvUnIntegration.setTextColor(getActivity().getResources().getColor(R.color.common_color_A55C2C));
            tvUnIntegration.setText("申请立得100积分");
        } else {
            reTurnToIntroduce.setVisibility(android.view.View.GONE);
        }

    }

    @Override
    public void showFaceVerifyDescribe() {
    }
}
