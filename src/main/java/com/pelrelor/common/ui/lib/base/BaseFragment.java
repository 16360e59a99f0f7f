/*
 * Base for presenter-backed fragments that places a subclass layout inside a SmartRefreshLayout,
 * with a shared error area for no-data, no-network and reload panels. onCreate builds the
 * presenter from initPresenter and registers on EventBus. A subclass must call setLayoutView
 * before any panel method, because the panel fields are only set there. After that,
 * onActivityCreated runs initData, onResume asks the presenter to reload the user, and onDetach
 * cancels pending requests and unregisters. Reload clicks reach reloadClick only through
 * ClickLimitAspect, and visibility hints report page start and end to StatisticsUtils.
 */
package com.pelrelor.common.ui.lib.base;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import butterknife.ButterKnife;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.pelrelor.common.ui.lib.R;
import com.pelrelor.common.ui.lib.base.ibase.IBaseFragment;
import com.pelrelor.common.ui.lib.bus.EmptyEvent;
import com.pelrelor.common.ui.lib.click.aspectj.ClickLimitAspect;
import com.pelrelor.common.ui.lib.statistics.StatisticsUtils;
import com.pelrelor.common.ui.lib.util.LogUtils;
import com.pelrelor.common.ui.lib.widget.XtLoadMoreFooter;
import com.pelrelor.common.ui.lib.widget.XtRefreshHeader;
import com.pelrelor.common.ui.lib.widget.toast.Toasty;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class BaseFragment<P extends BasePresenter> extends Fragment implements IBaseFragment, View.OnClickListener, OnRefreshLoadMoreListener {
    /**
     * Static description of this class's onClick execution, built once and shared by the join
     * point made for every click.
     */
    private static final JoinPoint.StaticPart onClickStaticPart;
    String TAG = "BaseFragment";
    protected LinearLayout llNodata;
    protected View inErro;
    protected TextView tvNodata;
    protected ImageView ivNodata;
    protected TextView btnReload;
    public P mPresenter;
    protected SmartRefreshLayout srlContent;
    protected LinearLayout llNotNetwork;
    protected ImageView ivNotNetwork;
    protected TextView tvNotNetwork;

    static {
        Factory factory = new Factory("BaseFragment.java", BaseFragment.class);
        onClickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.pelrelor.common.ui.lib.base.BaseFragment",
                        "android.view.View", "view", "", "void"), 224);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mPresenter = initPresenter();
        // The check skips a second register of the same fragment, which EventBus would reject with
        // an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public View setLayoutView(int layoutResId, LayoutInflater inflater) {
        // The base layout is inflated without a parent and becomes the returned root view; the
        // subclass layout goes inside srlContent.
        View baseView = inflater.inflate(R.layout.base_fragment_layout, null);
        // initBaseView must run first, because initBaseData, initBaseListener and the inflate
        // below all use srlContent or btnReload, which stay null until it has run.
        initBaseView(baseView);
        initBaseData();
        initBaseListener();
        // Passing srlContent gives the child layout params from the refresh layout, while
        // attachToRoot false leaves the adding to the next line.
        View view = inflater.inflate(layoutResId, srlContent, false);
        srlContent.addView(view);
        // ButterKnife binds against the subclass view only, so its bindings resolve ids inside
        // that layout; the base panels come from initBaseView.
        ButterKnife.bind(this, view);
        return baseView;

    }

    @Override
    public void onResume() {
        super.onResume();
        if (mPresenter != null) {
            // initUser reads storage only when the presenter's cached user is null, for example
            // after a logout event has cleared it.
            mPresenter.initUser();
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // initData runs here, once the host activity has been created.
        initData();
    }

    private void initBaseView(View view) {
        srlContent = (SmartRefreshLayout) view.findViewById(R.id.srl_content);
        inErro = view.findViewById(R.id.in_erro);
        llNotNetwork = (LinearLayout) view.findViewById(R.id.ll_not_network);
        ivNotNetwork = (ImageView) view.findViewById(R.id.iv_not_network);
        tvNotNetwork = (TextView) view.findViewById(R.id.tv_not_network);
        llNodata = (LinearLayout) view.findViewById(R.id.ll_nodata);
        ivNodata = (ImageView) view.findViewById(R.id.iv_nodata);
        tvNodata = (TextView) view.findViewById(R.id.tv_nodata);
        btnReload = (TextView) view.findViewById(R.id.btn_reload);
    }

    private void initBaseData() {
        // Refresh and load-more start disabled; a subclass turns them on through getSrlcontent,
        // and only then do onRefresh and onLoadMore fire.
        srlContent.setEnableRefresh(false);
        srlContent.setEnableLoadMore(false);
        srlContent.setRefreshHeader(new XtRefreshHeader(getActivity()));
        srlContent.setRefreshFooter(new XtLoadMoreFooter(getActivity()));
    }

    private void initBaseListener() {
        btnReload.setOnClickListener(this);
        srlContent.setOnRefreshLoadMoreListener(this);
    }

    @Override
    public void showLoadingDialog() {
        Activity activity = getActivity();
        // Does nothing when the host is gone, finishing or not a BaseActivity, since the host
        // activity is what shows the dialog.
        if (activity != null && !activity.isFinishing()) {
            if (activity instanceof BaseActivity) {
                ((BaseActivity) activity).showLoadingDialog();
            }
        }

    }

    @Override
    public void showLoadingDialog(String msg) {
        Activity activity = getActivity();
        if (activity != null && !activity.isFinishing()) {
            if (activity instanceof BaseActivity) {
                ((BaseActivity) activity).showLoadingDialog(msg);
            }
        }

    }

    @Override
    public void dismissLoadingDialog() {
        FragmentActivity activity = getActivity();
        // Unlike the show methods, there is no isFinishing check here, so a finishing BaseActivity
        // is still asked to dismiss.
        if (activity == null) {
            return;
        }
        if (activity instanceof BaseActivity) {
            ((BaseActivity) activity).dismissLoadingDialog();
        }
    }

    @Override
    public void showNoDataPage() {
        // hiddenReloadBtn also sets inErro to GONE, so it has to run before inErro is made visible
        // below; in the other order the no-data page would stay hidden.
        hiddenReloadBtn();
        inErro.setVisibility(View.VISIBLE);
        llNodata.setVisibility(View.VISIBLE);
        llNotNetwork.setVisibility(View.GONE);
    }

    @Override
    public void hiddenNoDataPage() {
        // Every show method makes inErro visible and every hide method sets it to GONE, so hiding
        // one panel also undoes the inErro visibility that another shown panel relied on.
        inErro.setVisibility(View.GONE);
        llNodata.setVisibility(View.GONE);
    }

    @Override
    public void showReloadBtn() {
        inErro.setVisibility(View.VISIBLE);
        btnReload.setVisibility(View.VISIBLE);
    }

    @Override
    public void hiddenReloadBtn() {
        inErro.setVisibility(View.GONE);
        btnReload.setVisibility(View.GONE);
    }

    @Override
    public void reloadClick() {

    }

    @Override
    public void showNoNetwork() {
        inErro.setVisibility(View.VISIBLE);
        llNotNetwork.setVisibility(View.VISIBLE);
        llNodata.setVisibility(View.GONE);
    }

    @Override
    public void hiddenNoNetwork() {
        inErro.setVisibility(View.GONE);
        llNotNetwork.setVisibility(View.GONE);
    }

    @Override
    public SmartRefreshLayout getSrlcontent() {
        return srlContent;
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {

    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {

    }


    /**
     * 初始化
     */
    protected abstract P initPresenter();

    @Override
    public void showMessage(String msg) {
        // Empty messages, and a detached fragment with no context, show no toast.
        if (!TextUtils.isEmpty(msg) && getContext() != null) {
            Toasty.normal(getContext(), msg).show();
        }
    }

    /**
     * Reached only through the closure that onClick hands to ClickLimitAspect, so whether it runs
     * for a click is up to the aspect; only the reload button id is handled.
     */
    static final void handleOnClick(BaseFragment fragment, View view, JoinPoint point) {
        if (view.getId() == R.id.btn_reload) {
            fragment.reloadClick();
        }
    }

    @Override
    public void onClick(View view) {
        // 点击交由 ClickLimitAspect 处理，再执行 handleOnClick
        try {
            // The join point pairs the shared static part with this fragment and the clicked view.
            JoinPoint point = Factory.makeJP(onClickStaticPart, this, this, view);
            ClickLimitAspect aspect = ClickLimitAspect.aspectOf();
            Object[] state = {this, view, point};
            // The closure carries the fragment, the view and the join point in that order, and
            // BaseFragmentOnClickClosure.run reads them back by index.
            aspect.processJoinPoint(new BaseFragmentOnClickClosure(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // rethrow passes any throwable from the aspect on unchanged, checked ones included,
            // without wrapping it.
            throw rethrow(throwable);
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        if (mPresenter != null) {
            // Clearing the presenter's CompositeDisposable disposes pending requests, so they no
            // longer deliver results to a detached fragment.
            mPresenter.cancelRequest();
        }
        EventBus.getDefault().unregister(this);

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEmptyEvent(EmptyEvent message) {

    }

    private boolean isUserShow;
    /**
     * Starts true, so the first false hint only clears it and sends no onPageEnd; hints false,
     * true, false send nothing, then onPageStart, then onPageEnd.
     */
    boolean isFirst = true;

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {// 界面可见时
            onPageStart();
        } else {
            if (!isFirst)
                onPageEnd();
            isFirst = false;
        }

        LogUtils.e(TAG, isVisibleToUser + "===setUserVisibleHint===" + this.getClass().getSimpleName());
    }

    protected void onPageStart() {
        LogUtils.e(TAG, "=send==onPageStart===" + this.getClass().getSimpleName());
        StatisticsUtils.onPageStart(this);
        StatisticsUtils.pageViewStartYg(this);
    }

    protected void onPageEnd() {
        LogUtils.e(TAG, "=send==onPageEnd===" + this.getClass().getSimpleName());
        StatisticsUtils.onPageEnd(this);
    }

    /**
     * T is inferred as RuntimeException at the call site, so a checked throwable can leave without
     * a throws clause; the method never returns, and its return type only lets callers write throw
     * rethrow(...).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
