package com.pelrelor.course.lib.open.record.detail.directory.catalogimpl.adapter;

import android.view.View;

import com.pelrelor.common.ui.lib.click.aspectj.ClickLimitAspect;
import com.pelrelor.common.ui.lib.widget.toast.Toasty;
import com.pelrelor.course.lib.VideoDownloadUtil;
import com.pelrelor.course.lib.bean.CcPointBean;
import com.pelrelor.course.lib.bean.CcRecordBean;
import com.pelrelor.course.lib.bean.DirectoryListBean;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Download button of a leaf row. The beans are captured at bind time. The body runs only when
 * ClickLimitAspect lets the click through.
 */
class DownloadClickListener implements View.OnClickListener {
    final CcPointBean ccPointBean;
    final DirectoryListBean item;
    final CcRecordBean ccRecordBean;
    final CatalogSecondAdapter adapter;

    DownloadClickListener(CatalogSecondAdapter adapter, CcRecordBean ccRecordBean, DirectoryListBean item, CcPointBean ccPointBean) {
        this.adapter = adapter;
        this.ccRecordBean = ccRecordBean;
        this.item = item;
        this.ccPointBean = ccPointBean;
    }

    @Override
    public void onClick(View view) {
        try {
            JoinPoint point = Factory.makeJP(ajc$tjp_0, this, this, view);
            ClickLimitAspect aspect = ClickLimitAspect.aspectOf();
            Object[] args = {this, view, point};
            // The closure wraps onClick_aroundBody0. If the aspect does not proceed, the click
            // does nothing.
            aspect.processJoinPoint(new DownloadClickListenerAjcClosure1(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // rethrow lets any Throwable, checked ones included, leave onClick without being
            // wrapped.
            throw rethrow(throwable);
        }
    }


    /**
     * This null initializer must stay above the static block. Otherwise it would run after
     * ajc$preClinit and clear the static part.
     */
    private static JoinPoint.StaticPart ajc$tjp_0 = null;

    static {
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        Factory factory =
                new Factory("CatalogSecondAdapter.java", DownloadClickListener.class);
        // The aspect sees this click under the CatalogSecondAdapter$1 signature and the
        // CatalogSecondAdapter.java file name.
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.pelrelor.course.lib.open.record.detail.directory.catalogimpl.adapter.CatalogSecondAdapter$1", "android.view.View", "view", "", "void"), 136);
    }

    //点击处理本体,由ClickLimitAspect做点击限制后调用
    static final void onClick_aroundBody0(final DownloadClickListener adapter, View view, JoinPoint joinPoint) {
        // The playback id comes from ccRecord first, then ccVideoRecordId from ccPoint. With
        // neither, only a toast is shown.
        if (adapter.ccRecordBean != null) {
            //录播
            VideoDownloadUtil.load(adapter.item.courseCode, adapter.ccRecordBean.ccPlayBackId, ((CatalogSecondAdapter) adapter.adapter).mOpenCourseRecordDetailBean, ((CatalogSecondAdapter) adapter.adapter).mEffectiveEnd);
        } else if (adapter.ccPointBean != null) {
            //点播
            VideoDownloadUtil.load(adapter.item.courseCode, adapter.ccPointBean.ccVideoRecordId, ((CatalogSecondAdapter) adapter.adapter).mOpenCourseRecordDetailBean, ((CatalogSecondAdapter) adapter.adapter).mEffectiveEnd);
        } else {
            Toasty.normal(((CatalogSecondAdapter) adapter.adapter).mContext, "暂无资源~").show();
        }
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
