/*
 * Abstract base for screens that pairs each activity with a presenter and wraps the subclass
 * layout in a shared frame. The frame holds a toolbar, a SmartRefreshLayout and error panels, and
 * routes toolbar and reload clicks to overridable hooks. onCreate injects ARouter fields, builds
 * the presenter and registers with EventBus. The subclass then calls setLayoutView or
 * setTranslateLayoutView, which inflate, bind views, style the status bar and call initBaseData,
 * initBaseListener and initData in that order. Resume and pause report statistics, stop cancels
 * presenter requests, and destroy dismisses the loading dialog and unregisters from EventBus.
 */
package com.pelrelor.common.ui.lib.base;

import android.app.Activity;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;

import butterknife.ButterKnife;

import com.alibaba.android.arouter.launcher.ARouter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.trello.rxlifecycle3.components.support.RxAppCompatActivity;
import com.umeng.analytics.MobclickAgent;
import com.pelrelor.common.ui.lib.R;
import com.pelrelor.common.ui.lib.base.ibase.IBaseActivity;
import com.pelrelor.common.ui.lib.bus.EmptyEvent;
import com.pelrelor.common.ui.lib.click.aspectj.ClickLimitAspect;
import com.pelrelor.common.ui.lib.statistics.StatisticsUtils;
import com.pelrelor.common.ui.lib.widget.MsgBubbleView;
import com.pelrelor.common.ui.lib.widget.XtLoadMoreFooter;
import com.pelrelor.common.ui.lib.widget.XtRefreshHeader;
import com.pelrelor.common.ui.lib.widget.dialog.LoadingDialog;
import com.pelrelor.common.ui.lib.widget.toast.Toasty;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.reflect.Factory;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import qiu.niorgai.StatusBarCompat;

public abstract  class BaseActivity<P extends BasePresenter> extends RxAppCompatActivity implements IBaseActivity, View.OnClickListener, OnRefreshLoadMoreListener {
    /**
     * Set to this in onCreate and null before that.
     */
    public Activity mContext;
    /**
     * May be null if initPresenter returns null; the lifecycle methods check for this before using
     * it.
     */
    public P mPresenter;
    /* Toolbar box 工具条 */
    public RelativeLayout reToolbar;
    public RelativeLayout reToolbarLeft;
    public RelativeLayout reToolbarTitle;
    public RelativeLayout reToolbarRight;
    public RelativeLayout rlRootLayout;//layout根元素
    protected TextView tvToolbarLeft;//toolbar文字
    public TextView tvToolbarTitle; //toolbar文字
    protected ImageView imgToolbarRight;
    protected SmartRefreshLayout srlContent;
    protected ImageView ivToolbarMsg; // 消息按钮
    protected MsgBubbleView tvToolbarMsgNum;//显示消息数的样式
    protected TextView tvToolbarRight; // 右侧按钮
    /* 异常页面 */
    protected View inErro;
    protected LinearLayout llNotNetwork;
    protected ImageView ivNotNetwork;
    protected TextView tvNotNetwork;
    protected LinearLayout llNodata;
    protected ImageView ivNodata;
    protected TextView tvNodata;
    protected TextView btnReload;
    protected View dividerLine;
    /**
     * Created lazily by showLoadingDialog and set to null after each successful dismiss, so the
     * next show builds a new dialog.
     */
    protected LoadingDialog mLoadingDialog;
    /**
     * Built once in the static initializer and passed to the aspect on every click.
     */
    private static JoinPoint.StaticPart clickJoinPoint = null;
    protected View inToolbarRightNum;

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        // Describes onClick(View) on this class as a method-execution join point for
        // ClickLimitAspect.
        Factory factory = new Factory("BaseActivity.java", BaseActivity.class);
        clickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.pelrelor.common.ui.lib.base.BaseActivity", "android.view.View", "view", "", "void"), 309);
    }

    /**
     * Created in initBaseData, so they stay null until a layout is set and setRefreshHeaderColor
     * does nothing before then.
     */
    private XtRefreshHeader xtRefreshHeader;
    private XtLoadMoreFooter xtLoadMoreFooter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        // Runs before initPresenter, so the injected fields are already filled in when the
        // presenter is built.
        ARouter.getInstance().inject(this);
        mPresenter = initPresenter();
        // EventBus throws if the same subscriber registers twice, hence the check.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void executeMethod(String method) {
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Called on every resume, including returns from other screens.
        if (mPresenter != null) {
            mPresenter.initUser();
        }
        onStatisticsResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        onStatisticsPause();
    }

    protected abstract P initPresenter();

    @Override
    public void setLayoutView(int layoutResID) {
        LayoutInflater mInflater = LayoutInflater.from(this);
        // initBaseView must run before the child layout is inflated, because it looks up
        // srlContent, the parent the child layout is attached to.
        View layout = mInflater.inflate(R.layout.base_activity_layout, null);
        initBaseView(layout);
        // 添加子View
        mInflater.inflate(layoutResID, srlContent, true);
        setContentView(layout);
        // Binds after setContentView so the views in the subclass layout can be found.
        ButterKnife.bind(this);
        // Below API 23 the status bar cannot switch to dark icons, so these versions get a white
        // bar colour instead.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.common_white), 0x70);
        } else {
            StatusBarCompat.changeToLightStatusBar(this);
        }
        // initData, the subclass hook, runs last, so the base views, refresh header and click
        // listeners are ready when it runs.
        initBaseData();
        initBaseListener();
        initData();
    }

    public void setTranslateLayoutView(int layoutId) {
        LayoutInflater mInflater = LayoutInflater.from(this);
        View layout = mInflater.inflate(R.layout.base_activity_layout, null);
        initBaseView(layout);
        // 添加子View
        mInflater.inflate(layoutId, srlContent, true);
        setContentView(layout);
        ButterKnife.bind(this);
        //透明状态栏
        StatusBarCompat.translucentStatusBar(this, true);
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.common_white), 0x70);
        } else {
            StatusBarCompat.changeToLightStatusBar(this);
        }
        initBaseData();
        initBaseListener();
        initData();
    }

    private void initBaseView(View layout) {
        /* rlRootLayout 根控件 */
        rlRootLayout = layout.findViewById(R.id.rlRootLayout);

        /* Toolbar box 工具条 */
        reToolbar = layout.findViewById(R.id.re_toolbar);
        reToolbarLeft = layout.findViewById(R.id.re_toolbar_left);
        tvToolbarLeft = layout.findViewById(R.id.tv_toolbar_left);
        reToolbarTitle = layout.findViewById(R.id.re_toolbar_title);
        tvToolbarTitle = layout.findViewById(R.id.tv_toolbar_title);
        reToolbarRight = layout.findViewById(R.id.re_toolbar_right);
        imgToolbarRight = layout.findViewById(R.id.img_toolbar_right);
        srlContent = layout.findViewById(R.id.srl_content);
        inToolbarRightNum = layout.findViewById(R.id.in_toolbar_right_num);
        //toolbar下面的分隔线
        dividerLine = layout.findViewById(R.id.dividerLine);
        /* 消息按钮 */
        ivToolbarMsg = layout.findViewById(R.id.ivToolbarMsg);
        tvToolbarMsgNum = layout.findViewById(R.id.tvToolbarMsgNum);

        /* 异常页面 */
        inErro = layout.findViewById(R.id.in_erro);
        // 异常页面 无网络
        llNotNetwork = layout.findViewById(R.id.ll_not_network);
        ivNotNetwork = layout.findViewById(R.id.iv_not_network);
        tvNotNetwork = layout.findViewById(R.id.tv_not_network);
        // 异常页面 未找到数据
        llNodata = layout.findViewById(R.id.ll_nodata);
        ivNodata = layout.findViewById(R.id.iv_nodata);
        tvNodata = layout.findViewById(R.id.tv_nodata);
        // 异常页面 重新加载
        btnReload = layout.findViewById(R.id.btn_reload);
        tvToolbarRight = (TextView) layout.findViewById(R.id.tv_toolbar_right);
    }

    private void initBaseData() {
        /* SmartRefreshLayout */
        srlContent.setEnableRefresh(false); //是否启用下拉刷新功能
        srlContent.setEnableLoadMore(false); // 加载更多
        xtRefreshHeader = new XtRefreshHeader(this);
        xtLoadMoreFooter = new XtLoadMoreFooter(this);
        srlContent.setRefreshHeader(xtRefreshHeader);
        srlContent.setRefreshFooter(xtLoadMoreFooter);
    }

    /**
     * BaseActivity 中初始化监听
     */
    public void initBaseListener() {
        // toolbar 左侧按钮事件监听
        reToolbarLeft.setOnClickListener(this);
        // toolbar 标题按钮事件监听
        reToolbarTitle.setOnClickListener(this);
        // toolbar 右侧按钮事件监听
        reToolbarRight.setOnClickListener(this);
        // 重新加载按钮 事件监听
        btnReload.setOnClickListener(this);
        // smartRefreshLayout Listener
        srlContent.setOnRefreshLoadMoreListener(this);
    }

    /***
     * toolbar 左侧点击事件
     */
    public void leftClick() {
        // By default the left toolbar button closes the screen.
        finish();
    }

    /***
     * toolbar 中间点击事件
     */
    public void centerClick() {
    }

    /***
     * toolbar 右侧点击事件
     */
    public void rightClick() {
    }

    /***
     * 重新加载点击事件
     */
    public void reloadClick() {
    }

    // ================= utils ===================//
    /***
     * 设置Toolbar 中间文字
     * @param title 标题
     */
    public void setTitle(String title) {
        tvToolbarTitle.setText(title);
    }

    public void showLoadingDialog() {
        // Any hide call also dismisses a showing dialog, so an already-showing dialog is
        // dismissed, set to null and replaced with a new one here.
        hiddenAllErrorPage();
        if (mLoadingDialog == null) {
            mLoadingDialog = new LoadingDialog(mContext);
        }
        if (!mLoadingDialog.isShowing()) {
            if (!mContext.isFinishing()) {
                mLoadingDialog.show();
            }
        }
    }

    public void showLoadingDialog(String msg) {
        hiddenAllErrorPage();
        // Because hiddenAllErrorPage has already dropped a showing dialog, msg takes effect. A
        // dialog that is held but not showing is reused with its old text.
        if (mLoadingDialog == null) {
            mLoadingDialog = new LoadingDialog(mContext, msg);
        }
        if (!mLoadingDialog.isShowing()) {
            if (!mContext.isFinishing() && !isDestroyed()) {
                mLoadingDialog.show();
            }
        }
    }

    public void dismissLoadingDialog() {
        if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
            // While the activity is finishing or destroyed the dialog is neither dismissed nor
            // released; onDestroy handles it.
            if (!isFinishing() && !isDestroyed()) {
                mLoadingDialog.dismiss();
                mLoadingDialog = null;
            }
        }
    }

    public void showNoDataPage() {
        // These hides set inErro to GONE, so it must be shown again after them, not before.
        hiddenNoNetwork();
        hiddenReloadBtn();
        if (inErro != null) {
            inErro.setVisibility(View.VISIBLE);
        }
        if (llNodata != null) {
            llNodata.setVisibility(View.VISIBLE);
        }
        dismissLoadingDialog();
    }

    public void hiddenNoDataPage() {
        if (inErro != null) {
            inErro.setVisibility(View.GONE);
        }
        if (llNodata != null) {
            llNodata.setVisibility(View.GONE);
        }
        dismissLoadingDialog();
    }

    /**
     * Hides no other panel, so the reload button can appear together with the no-data or
     * no-network panel.
     */
    public void showReloadBtn() {
        if (inErro != null) {
            inErro.setVisibility(View.VISIBLE);
        }
        if (btnReload != null) {
            btnReload.setVisibility(View.VISIBLE);
        }
        dismissLoadingDialog();
    }

    public void hiddenReloadBtn() {
        if (inErro != null) {
            inErro.setVisibility(View.GONE);
        }
        if (btnReload != null) {
            btnReload.setVisibility(View.GONE);
        }
        dismissLoadingDialog();
    }

    /**
     * Hides the no-data panel but not the reload button.
     */
    public void showNoNetwork() {
        hiddenNoDataPage();
        if (inErro != null) {
            inErro.setVisibility(View.VISIBLE);
        }
        if (llNotNetwork != null) {
            llNotNetwork.setVisibility(View.VISIBLE);
        }
        dismissLoadingDialog();
    }

    public void hiddenNoNetwork() {
        if (inErro != null) {
            inErro.setVisibility(View.GONE);
        }
        if (llNotNetwork != null) {
            llNotNetwork.setVisibility(View.GONE);
        }
        dismissLoadingDialog();
    }

    public void hiddenAllErrorPage() {
        // Each hide also tries to dismiss the loading dialog, so calling this alone is enough to
        // remove it.
        hiddenNoNetwork();
        hiddenReloadBtn();
        hiddenNoDataPage();
        dismissLoadingDialog();
    }

    @Override
    public void showMessage(String msg) {
        // Null or empty messages are ignored without showing a toast.
        if (!TextUtils.isEmpty(msg)) {
            Toasty.normal(this, msg).show();
        }
    }

    public SmartRefreshLayout getSrlcontent() {
        return srlContent;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEmptyEvent(EmptyEvent event) {

    }

    @Override
    public void onClick(View view) {
        try {
            // The activity, the view and the join point become the closure state. handleClick runs
            // only if ClickLimitAspect lets the join point proceed.
            Object[] args = new Object[3];
            args[0] = this;
            args[1] = view;
            args[2] = Factory.makeJP(clickJoinPoint, this, this, view);
            ClickLimitAspect aspect = ClickLimitAspect.aspectOf();
            aspect.processJoinPoint(new AroundClosure(args) {
                @Override
                public Object run(Object[] args) {
                    Object[] state = this.state;
                    handleClick(((BaseActivity) state[0]), ((View) state[1]), ((JoinPoint) state[2]));
                    return null;
                }
            }.linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // Rethrows any failure unchanged, checked exceptions included, without declaring them.
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Dispatches by view id; any other id is ignored, so other views using this listener need
     * their own onClick override.
     */
    final static void handleClick(BaseActivity activity, View v, JoinPoint joinPoint) {
        int id = v.getId();
        if (id == R.id.re_toolbar_left) {
            activity.leftClick();
        } else if (id == R.id.re_toolbar_title) {
            activity.centerClick();
        } else if (id == R.id.re_toolbar_right) {
            activity.rightClick();
        } else if (id == R.id.btn_reload) {
            activity.reloadClick();
        }
    }

    /**
     * 不声明地重新抛出受检异常
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        throw (T) throwable;
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
    }

    @Override
    public void onLoadMore(RefreshLayout refreshlayout) {

    }

    public boolean isPortrait() {
        // Any orientation other than landscape, including undefined, counts as portrait.
        return (getApplicationContext().getResources().getConfiguration().orientation != Configuration.ORIENTATION_LANDSCAPE);
    }

    /**
     * Check if the code is running on the UI thread.
     *
     * @return True if on UI, false otherwise.
     */
    protected boolean checkOnMainThread() {
        return (Looper.myLooper() == Looper.getMainLooper());
    }

    /**
     * 设置全屏属性 ,隐藏标题窗口
     */
    public void requestFullScreenFeature() {
        // requestWindowFeature must be called before setContentView, so this must run before
        // setLayoutView.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,//
                                  WindowManager.LayoutParams.FLAG_FULLSCREEN);
        hideActionBar();
    }

    /**
     * 隐藏ActionBar
     */
    public void hideActionBar() {
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.hide();
        }
    }

    public void setRootBackGroundColor(int colorId) {
        if (rlRootLayout != null) {
            // colorId is a colour resource id, resolved here. Does nothing before a layout is set.
            rlRootLayout.setBackgroundColor(getResources().getColor(colorId));
        }
    }

    public void setRefreshHeaderColor(int colorId) {
        if (xtRefreshHeader != null) {
            // The id goes to setBackgroundResource, so a colour or drawable resource both work.
            xtRefreshHeader.setBackgroundResource(colorId);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (mPresenter != null) {
            // Runs on every stop, including when the app goes to the background; onResume does not
            // restart the cancelled requests.
            mPresenter.cancelRequest();
        }
    }

    @Override
    protected void onDestroy() {
        // Dismisses even while finishing, which dismissLoadingDialog skips. The
        // dismissLoadingDialog call at the end then finds null and does nothing.
        if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
            mLoadingDialog.dismiss();
        }
        mLoadingDialog = null;
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        dismissLoadingDialog();
    }

    /* ========================================================================== */
    /* 统计 start */
    /* ========================================================================== */

    /**
     * 页面统计 Resume
     * BaseActivity 方法 onResume()回调方法中调用
     */
    protected void onStatisticsResume() {
        // Paired with onStatisticsPause; the page-view event is sent on resume only.
        MobclickAgent.onResume(this);
        StatisticsUtils.onResume(this);
        StatisticsUtils.pageViewResumeYg(this);
    }

    /**
     * 页面统计 Pause
     * BaseActivity 方法 onPause()回调方法中调用
     */
    protected void onStatisticsPause() {
        MobclickAgent.onPause(this);
        StatisticsUtils.onPause(this);
    }
    /* ========================================================================== */
    /* 统计 end */
    /* ========================================================================== */
}
