/*
 * Works like BaseFragment for the presenter, EventBus and error panels, but puts the subclass
 * layout into a plain LinearLayout with no pull-to-refresh hooks. setLayoutView must be called
 * before any panel method. onCreate builds the presenter and registers, onActivityCreated runs
 * initData, and onDetach cancels requests and unregisters. Page statistics follow hide/show and
 * resume/pause instead of visibility hints, and are sent only while the fragment is not hidden.
 * Reload clicks go through ClickLimitAspect to reloadClick.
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

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import butterknife.ButterKnife;

import com.pelrelor.common.ui.lib.R;
import com.pelrelor.common.ui.lib.base.ibase.IBaseNoRefreshFragment;
import com.pelrelor.common.ui.lib.bus.EmptyEvent;
import com.pelrelor.common.ui.lib.click.aspectj.ClickLimitAspect;
import com.pelrelor.common.ui.lib.statistics.StatisticsUtils;
import com.pelrelor.common.ui.lib.util.LogUtils;
import com.pelrelor.common.ui.lib.widget.toast.Toasty;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class BaseNoRefreshFragment<P extends BasePresenter> extends Fragment implements IBaseNoRefreshFragment, View.OnClickListener {
    /**
     * Static description of this class's onClick execution, shared by the join point built for
     * every click.
     */
    private static final JoinPoint.StaticPart onClickStaticPart;
    String TAG = "BaseNoRefreshFragment";
    protected LinearLayout llNodata;
    protected View inErro;
    protected TextView tvNodata;
    protected ImageView ivNodata;
    protected TextView btnReload;
    public P mPresenter;
    protected LinearLayout llNotNetwork;
    protected ImageView ivNotNetwork;
    protected TextView tvNotNetwork;
    protected LinearLayout llContent;

    static {
        Factory factory = new Factory("BaseNoRefreshFragment.java", BaseNoRefreshFragment.class);
        onClickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.pelrelor.common.ui.lib.base.BaseNoRefreshFragment",
                        "android.view.View", "view", "", "void"), 214);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mPresenter = initPresenter();
        // Skips a second register, which EventBus would reject with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public View setLayoutView(int layoutResId, LayoutInflater inflater) {
        View baseView = inflater.inflate(R.layout.base_no_refresh_fragment_layout, null);
        // Must run before initBaseListener and the inflate below, which use btnReload and
        // llContent.
        initBaseView(baseView);
        initBaseListener();
        // llContent supplies the child's layout params, and attachToRoot false leaves the adding
        // to the next line.
        View view = inflater.inflate(layoutResId, llContent, false);
        llContent.addView(view);
        // Bindings resolve ids only inside the subclass layout.
        ButterKnife.bind(this, view);
        return baseView;

    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Hiding a shown fragment sends onPageEnd, and showing it again sends onPageStart.
        if (isHidden()) {
            onPageEnd();
        } else {
            onPageStart();
        }
        LogUtils.e(TAG, isHidden() + "==onHiddenChanged==" + this.getClass().getSimpleName());

    }

    @Override
    public void onResume() {
        super.onResume();
        if (mPresenter != null) {
            mPresenter.initUser();
        }
        // A visible fragment sends start on resume and end on pause; a hidden one sends onPageEnd
        // once from onHiddenChanged(true), and later pauses and resumes send nothing.
        if (!isHidden()) {
            onPageStart();
        }
        LogUtils.e(TAG, isHidden() + "==onResume==" + this.getClass().getSimpleName());

    }

    @Override
    public void onPause() {
        super.onPause();
        // Mirrors the check in onResume, so start and end stay paired for a visible fragment.
        if (!isHidden()) {
            onPageEnd();
        }
        LogUtils.e(TAG, isHidden() + "==onPause==" + this.getClass().getSimpleName());

    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // initData runs once the host activity has been created.
        initData();
    }

    private void initBaseView(View view) {
        llContent = (LinearLayout) view.findViewById(R.id.llContent);
        inErro = view.findViewById(R.id.in_erro);
        llNotNetwork = (LinearLayout) view.findViewById(R.id.ll_not_network);
        ivNotNetwork = (ImageView) view.findViewById(R.id.iv_not_network);
        tvNotNetwork = (TextView) view.findViewById(R.id.tv_not_network);
        llNodata = (LinearLayout) view.findViewById(R.id.ll_nodata);
        ivNodata = (ImageView) view.findViewById(R.id.iv_nodata);
        tvNodata = (TextView) view.findViewById(R.id.tv_nodata);
        btnReload = (TextView) view.findViewById(R.id.btn_reload);
    }

    private void initBaseListener() {
        // Only the reload button gets a listener; this layout has no refresh listener.
        btnReload.setOnClickListener(this);
    }

    @Override
    public void showLoadingDialog() {
        Activity activity = getActivity();
        // Does nothing when the host is gone, finishing or not a BaseActivity.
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
        // There is no isFinishing check here, so a finishing BaseActivity is still asked to
        // dismiss.
        if (activity == null) {
            return;
        }
        if (activity instanceof BaseActivity) {
            ((BaseActivity) activity).dismissLoadingDialog();
        }
    }

    @Override
    public void showNoDataPage() {
        // Must run before inErro is made visible, because hiddenReloadBtn sets inErro to GONE.
        hiddenReloadBtn();
        inErro.setVisibility(View.VISIBLE);
        llNodata.setVisibility(View.VISIBLE);
        llNotNetwork.setVisibility(View.GONE);
    }

    @Override
    public void hiddenNoDataPage() {
        // Setting inErro to GONE also undoes the visibility that any other shown panel relied on.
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

    /**
     * 初始化
     */
    protected abstract P initPresenter();

    @Override
    public void showMessage(String msg) {
        // No toast for an empty message or a fragment without a context.
        if (!TextUtils.isEmpty(msg) && getContext() != null) {
            Toasty.normal(getContext(), msg).show();
        }
    }

    /**
     * Runs only if ClickLimitAspect proceeds with the closure, and reacts only to the reload
     * button id.
     */
    static final void handleOnClick(BaseNoRefreshFragment fragment, View view, JoinPoint point) {
        if (view.getId() == R.id.btn_reload) {
            fragment.reloadClick();
        }
    }

    @Override
    public void onClick(View view) {
        // 点击交由 ClickLimitAspect 处理，再执行 handleOnClick
        try {
            JoinPoint point = Factory.makeJP(onClickStaticPart, this, this, view);
            ClickLimitAspect aspect = ClickLimitAspect.aspectOf();
            Object[] state = {this, view, point};
            // The state order (fragment, view, join point) must match the indexes read in
            // BaseNoRefreshFragmentOnClickClosure.run.
            aspect.processJoinPoint(new BaseNoRefreshFragmentOnClickClosure(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // Throwables from the aspect are rethrown unchanged, checked ones included.
            throw rethrow(throwable);
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        if (mPresenter != null) {
            // Disposes pending requests so that no results reach a detached fragment.
            mPresenter.cancelRequest();
        }
        EventBus.getDefault().unregister(this);

    }

    /**
     * Ensures a subscriber method exists, because EventBus register throws without one.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEmptyEvent(EmptyEvent message) {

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
     * T is inferred as RuntimeException, so a checked throwable passes without a throws clause;
     * the method never returns.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
