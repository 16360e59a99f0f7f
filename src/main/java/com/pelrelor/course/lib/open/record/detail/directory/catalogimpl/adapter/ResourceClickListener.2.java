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
 * Leaf row click. It switches the host player to the row's first resource after ClickLimitAspect
 * filters the click.
 */
class ResourceClickListener implements View.OnClickListener {
    final CatalogSecondAdapter adapter;
    final DirectoryListBean item;

    ResourceClickListener(CatalogSecondAdapter adapter, DirectoryListBean item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        try {
            JoinPoint point = Factory.makeJP(ajc$tjp_0, this, this, v);
            ClickLimitAspect aspect = ClickLimitAspect.aspectOf();
            Object[] args = {this, v, point};
            // The closure wraps onClick_aroundBody0. If the aspect does not proceed, the click
            // does nothing.
            aspect.processJoinPoint(new ResourceClickListenerAjcClosure1(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }


    /**
     * This null initializer must stay above the static block so it runs before ajc$preClinit fills
     * it.
     */
    private static JoinPoint.StaticPart ajc$tjp_0 = null;

    static {
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        Factory factory =
                new Factory("CatalogSecondAdapter.java", ResourceClickListener.class);
        // The aspect sees this click under the CatalogSecondAdapter$2 signature.
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.pelrelor.course.lib.open.record.detail.directory.catalogimpl.adapter.CatalogSecondAdapter$2", "android.view.View", "view", "", "void"), 151);
    }

    //点击处理本体,由ClickLimitAspect做点击限制后调用
    static final void onClick_aroundBody0(final ResourceClickListener adapter, View view, JoinPoint joinPoint) {
        // Without resources, a toast reports no record data and the player is left unchanged.
        if (adapter.item.resourceList != null && adapter.item.resourceList.size() > 0) {
            ARouter.getInstance().navigation(MineProvider.class).getUserBean();

            ResourceListBean resourceListBean = adapter.item.resourceList.get(0);
            //按资源类型切换当前播放器的播放内容
            if (resourceListBean.resourceType.equals("6")) {
                if (!(((CatalogSecondAdapter) adapter.adapter).mContext instanceof ReplayMixPlayActivity)) {
                    // In the "6" branch, any host that is not Vod is cast to AliyunPlayerActivity.
                    if (((CatalogSecondAdapter) adapter.adapter).mContext instanceof VodPlayerActivity) {
                        // The Vod host also needs the ccPoint bean and directory code. The other
                        // hosts switch by resource code alone.
                        PlayerUtil.switchVodPlay(((VodPlayerActivity) ((CatalogSecondAdapter) adapter.adapter).mContext), resourceListBean.ccPoint, adapter.item.directoryCode, resourceListBean.resourceCode);
                    } else {
                        ((AliyunPlayerActivity) ((CatalogSecondAdapter) adapter.adapter).mContext).switchPlayByResourceCode(resourceListBean.resourceCode);
                    }
                }
            } else if (resourceListBean.resourceType.equals("5")) {
                // Any host that is neither Vod nor Aliyun is cast to ReplayMixPlayActivity here.
                if (!(((CatalogSecondAdapter) adapter.adapter).mContext instanceof VodPlayerActivity || ((CatalogSecondAdapter) adapter.adapter).mContext instanceof AliyunPlayerActivity)) {
                    ((ReplayMixPlayActivity) ((CatalogSecondAdapter) adapter.adapter).mContext).switchPlayByResourceCode(resourceListBean.resourceCode);
                }
            }
        } else {
            Toasty.normal(((CatalogSecondAdapter) adapter.adapter).mContext, ((CatalogSecondAdapter) adapter.adapter).mContext.getString(R.string.no_record_data)).show();
        }
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
