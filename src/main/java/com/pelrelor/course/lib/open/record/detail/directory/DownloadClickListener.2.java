package com.pelrelor.course.lib.open.record.detail.directory;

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
 * Download click for one leaf row. It goes through ClickLimitAspect before handleClick runs.
 */
class DownloadClickListener implements View.OnClickListener {
    final CcRecordBean ccRecordBean;
    final DirectoryListBean item;
    final CategorySecondAdapter adapter;
    final CcPointBean ccPointBean;

    DownloadClickListener(CategorySecondAdapter adapter, CcRecordBean ccRecordBean, DirectoryListBean item, CcPointBean ccPointBean) {
        this.adapter = adapter;
        this.ccRecordBean = ccRecordBean;
        this.item = item;
        this.ccPointBean = ccPointBean;

    }

    /**
     * Prefers the ccRecord playback id and falls back to the ccPoint video record id. With neither
     * it only shows a toast. The detail bean and effective end are read from the adapter at click
     * time.
     */
    static final void handleClick(final DownloadClickListener listener, View view, JoinPoint point) {
        if (listener.ccRecordBean != null) {
            VideoDownloadUtil.load(listener.item.courseCode, listener.ccRecordBean.ccPlayBackId,
                    listener.adapter.mOpenCourseRecordDetailBean, listener.adapter.mEffectiveEnd
            );
        } else {
            if (listener.ccPointBean != null) {
                VideoDownloadUtil.load(listener.item.courseCode, listener.ccPointBean.ccVideoRecordId,
                        listener.adapter.mOpenCourseRecordDetailBean, listener.adapter.mEffectiveEnd
                );
            } else {
                Toasty.normal(listener.adapter.mContext, "暂无资源~").show();
            }
        }
    }

    /**
     * Built once at class load and attached to every join point this listener creates.
     */
    private static JoinPoint.StaticPart clickJoinPoint;
    static {
        initJoinPoints();
    }
    private static  void initJoinPoints() {
        Factory factory = new Factory("CategorySecondAdapter.java", DownloadClickListener.class);
        clickJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick",
                        "com.pelrelor.course.lib.open.record.detail.directory" +
                        ".CategorySecondAdapter$1", "android.view.View", "view", "",
                        "void"), 85);
    }
    /**
     * handleClick runs only if ClickLimitAspect proceeds with the closure. The array order must
     * match what DownloadClickClosure unpacks.
     */
    public void onClick(View view) {
        try {
            JoinPoint point = Factory.makeJP(clickJoinPoint, this, this, view);
            ClickLimitAspect aspect = ClickLimitAspect.aspectOf();
            Object[] args = new Object[]{this, view, point};
            aspect.processJoinPoint(
                    (new DownloadClickClosure(args)).linkClosureAndJoinPoint(69648)
            );
        } catch (Throwable throwable) {
            // Any Throwable, checked ones included, propagates as is without being wrapped.
            throw rethrow(throwable);
        }
    }

    // Rethrows a checked throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
