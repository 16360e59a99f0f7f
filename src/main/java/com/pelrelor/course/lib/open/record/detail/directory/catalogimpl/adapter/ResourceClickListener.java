/*
 * Handles taps on resource rows of first- and second-level catalog adapters by switching what the
 * hosting player plays. Each tap is wrapped in a closure and passed to ClickLimitAspect, which
 * decides whether onClickBody runs; second-level listeners are forwarded to onSecondClickBody.
 * Both bodies take the first resource of the entry. Type "6" switches a VodPlayerActivity through
 * PlayerUtil.switchVodPlay, is ignored by ReplayMixPlayActivity, and otherwise casts the host to
 * AliyunPlayerActivity. Type "5" switches a ReplayMixPlayActivity unless the host is Vod or
 * Aliyun. Any other type does nothing, and an entry without resources shows a no-record toast.
 */
package com.pelrelor.course.lib.open.record.detail.directory.catalogimpl.adapter;

import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.pelrelor.common.ui.lib.click.aspectj.ClickLimitAspect;
import com.pelrelor.common.ui.lib.provide.MineProvider;
import com.pelrelor.common.ui.lib.widget.toast.Toasty;
import com.pelrelor.course.lib.PlayerUtil;
import com.pelrelor.course.lib.R;
import com.pelrelor.course.lib.bean.DirectoryListBean;
import com.pelrelor.course.lib.bean.ResourceListBean;
import com.pelrelor.player.player.aliyun.AliyunPlayerActivity;
import com.pelrelor.player.player.playback.ReplayMixPlayActivity;
import com.pelrelor.player.player.vod.VodPlayerActivity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Handles a tap on a resource row of a CatalogFirstAdapter or a CatalogSecondAdapter (exactly one
 * of adapter and secondAdapter is set). It switches playback in the hosting activity.
 */
class ResourceClickListener implements View.OnClickListener {
    /**
     * Created once by initJoinPoints; each click builds its own join point from one of these two.
     */
    private static JoinPoint.StaticPart clickJoinPoint = null;
    private static JoinPoint.StaticPart secondClickJoinPoint = null;
    /**
     * The constructor sets exactly one of these two, and the bodies branch on secondAdapter to
     * pick the context they read.
     */
    final CatalogFirstAdapter adapter;
    final CatalogSecondAdapter secondAdapter;
    final DirectoryListBean item;

    static {
        // Running here guarantees the static parts exist before the first onClick.
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("CatalogFirstAdapter.java", ResourceClickListener.class);
        clickJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick",
                        "com.pelrelor.course.lib.open.record.detail.directory.catalogimpl.adapter.ResourceClickListener",
                        "android.view.View", "view", "", "void"), 156);
        // The aspect sees a CatalogSecondAdapter click under the CatalogSecondAdapter$2 signature.
        Factory secondFactory = new Factory("CatalogSecondAdapter.java", ResourceClickListener.class);
        secondClickJoinPoint = secondFactory.makeSJP("method-execution", secondFactory.makeMethodSig("1", "onClick", "com.pelrelor.course.lib.open.record.detail.directory.catalogimpl.adapter.CatalogSecondAdapter$2", "android.view.View", "view", "", "void"), 151);
    }

    /**
     * Sets secondAdapter to null, so clicks take the first-level path.
     */
    ResourceClickListener(CatalogFirstAdapter adapter, DirectoryListBean item) {
        this.adapter = adapter;
        this.secondAdapter = null;
        this.item = item;
    }

    ResourceClickListener(CatalogSecondAdapter adapter, DirectoryListBean item) {
        this.adapter = null;
        this.secondAdapter = adapter;
        this.item = item;
    }

    /**
     * Example: a first resource of type "6" in a VodPlayerActivity calls switchVodPlay with its
     * ccPoint, the entry's directoryCode and its resourceCode.
     */
    static final void onClickBody(ResourceClickListener listener, View v, JoinPoint joinPoint) {
        if (listener.secondAdapter != null) {
            onSecondClickBody(listener, v, joinPoint);
        } else if (listener.item.resourceList != null && listener.item.resourceList.size() > 0) {
            ARouter.getInstance().navigation(MineProvider.class).getUserBean();
            ResourceListBean resourceListBean = listener.item.resourceList.get(0);
            // A null resourceType throws here, because equals is called on it.
            if (resourceListBean.resourceType.equals("6")) {
                // A ReplayMixPlayActivity host ignores type "6"; any host other than Vod or
                // ReplayMix is cast to AliyunPlayerActivity and fails if it is not one.
                if (!(listener.adapter.mContext instanceof ReplayMixPlayActivity)) {
                    if (listener.adapter.mContext instanceof VodPlayerActivity) {
                        PlayerUtil.switchVodPlay(((VodPlayerActivity) listener.adapter.mContext), resourceListBean.ccPoint, listener.item.directoryCode, resourceListBean.resourceCode);
                    } else {
                        ((AliyunPlayerActivity) listener.adapter.mContext).switchPlayByResourceCode(resourceListBean.resourceCode);
                    }
                }

            } else if (resourceListBean.resourceType.equals("5")) {
                // Any host that is neither Vod nor Aliyun is cast to ReplayMixPlayActivity, so
                // another host type throws ClassCastException.
                if (!(listener.adapter.mContext instanceof VodPlayerActivity) && !(listener.adapter.mContext instanceof AliyunPlayerActivity)) {
                    ((ReplayMixPlayActivity) listener.adapter.mContext).switchPlayByResourceCode(resourceListBean.resourceCode);
                }
            }
        } else {
            // Reached when resourceList is null or empty.
            Toasty.normal(listener.adapter.mContext, listener.adapter.mContext.getString(R.string.no_record_data)).show();
        }

    }

    //CatalogSecondAdapter 行的点击处理本体,由ClickLimitAspect做点击限制后调用
    static final void onSecondClickBody(final ResourceClickListener listener, View view, JoinPoint joinPoint) {
        // Mirrors the first-level body, but reads the second-level adapter's context.
        if (listener.item.resourceList != null && listener.item.resourceList.size() > 0) {
            ARouter.getInstance().navigation(MineProvider.class).getUserBean();

            ResourceListBean resourceListBean = listener.item.resourceList.get(0);
            //按资源类型切换当前播放器的播放内容
            if (resourceListBean.resourceType.equals("6")) {
                if (!(listener.secondAdapter.mContext instanceof ReplayMixPlayActivity)) {
                    if (listener.secondAdapter.mContext instanceof VodPlayerActivity) {
                        PlayerUtil.switchVodPlay(((VodPlayerActivity) listener.secondAdapter.mContext), resourceListBean.ccPoint, listener.item.directoryCode, resourceListBean.resourceCode);
                    } else {
                        ((AliyunPlayerActivity) listener.secondAdapter.mContext).switchPlayByResourceCode(resourceListBean.resourceCode);
                    }
                }
            } else if (resourceListBean.resourceType.equals("5")) {
                // Equivalent to the first-level check: neither Vod nor Aliyun.
                if (!(listener.secondAdapter.mContext instanceof VodPlayerActivity || listener.secondAdapter.mContext instanceof AliyunPlayerActivity)) {
                    ((ReplayMixPlayActivity) listener.secondAdapter.mContext).switchPlayByResourceCode(resourceListBean.resourceCode);
                }
            }
        } else {
            // Reached when resourceList is null or empty.
            Toasty.normal(listener.secondAdapter.mContext, listener.secondAdapter.mContext.getString(R.string.no_record_data)).show();
        }
    }

    // The click is passed through ClickLimitAspect, which decides whether onClickBody runs
    public void onClick(View v) {
        try {
            ClickLimitAspect aspect = ClickLimitAspect.aspectOf();
            if (secondAdapter != null) {
                // If the aspect does not proceed, the click does nothing.
                Object[] args = {this, v, Factory.makeJP(secondClickJoinPoint, this, this, v)};
                aspect.processJoinPoint(new ResourceClickListenerAjcClosure1(args).linkClosureAndJoinPoint(69648));
                // Without this return, a second-level click would also go through the first-level
                // closure and could run its body twice.
                return;
            }
            // The first-level join point uses the signature built for CatalogFirstAdapter.
            JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, v);
            Object[] args = {this, v, joinPoint};
            aspect.processJoinPoint(new ResourceClickListener$AjcClosure1(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // rethrow passes any throwable on unchanged, checked ones included; its return type
            // lets this line be written as a throw.
            throw rethrow(throwable);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Because T is erased, the unchecked cast lets a checked throwable leave onClick without
        // being declared.
        throw (T) thrown;
    }
}
