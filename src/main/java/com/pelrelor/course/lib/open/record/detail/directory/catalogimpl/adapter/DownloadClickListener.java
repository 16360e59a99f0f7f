/*
 * Handles download-button clicks for first- and second-level catalog rows. onClick packs itself,
 * the view and a per-click join point into a closure and hands it to ClickLimitAspect; when the
 * aspect proceeds, onClickBody runs. onClickBody sends second-level listeners to
 * onSecondClickBody. Both bodies prefer the ccRecord's ccPlayBackId, fall back to the ccPoint's
 * ccVideoRecordId, and pass the course code plus the owning adapter's detail and effective end to
 * VideoDownloadUtil.load; with neither bean they show a toast.
 */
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
 * Handles a resource row's download button in a CatalogFirstAdapter or a CatalogSecondAdapter
 * (exactly one of adapter and secondAdapter is set). It stores both possible sources, either of
 * which may be null.
 */
class DownloadClickListener implements View.OnClickListener {
    /**
     * Built once in the static initializer, then used on every click to make a per-click join
     * point; there is one per adapter kind, so the aspect sees a different signature for each.
     */
    private static JoinPoint.StaticPart clickJoinPoint = null;
    private static JoinPoint.StaticPart secondClickJoinPoint = null;
    /**
     * The constructor used decides which one of these two is non-null, and the bodies branch on
     * secondAdapter to choose the adapter they read.
     */
    final CatalogFirstAdapter adapter;
    final CatalogSecondAdapter secondAdapter;
    final CcRecordBean ccRecordBean;
    final DirectoryListBean item;
    final CcPointBean ccPointBean;

    static {
        // Running in the static initializer guarantees both static parts exist before any onClick
        // can use them.
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("CatalogFirstAdapter.java", DownloadClickListener.class);
        clickJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick",
                        "com.pelrelor.course.lib.open.record.detail.directory.catalogimpl.adapter.DownloadClickListener",
                        "android.view.View", "view", "", "void"), 140);
        // The aspect sees a CatalogSecondAdapter click under the CatalogSecondAdapter$1 signature
        // and the CatalogSecondAdapter.java file name.
        Factory secondFactory = new Factory("CatalogSecondAdapter.java", DownloadClickListener.class);
        secondClickJoinPoint = secondFactory.makeSJP("method-execution", secondFactory.makeMethodSig("1", "onClick", "com.pelrelor.course.lib.open.record.detail.directory.catalogimpl.adapter.CatalogSecondAdapter$1", "android.view.View", "view", "", "void"), 136);
    }

    /**
     * Sets secondAdapter to null, which routes clicks from this listener through the first-level
     * body.
     */
    DownloadClickListener(CatalogFirstAdapter adapter, CcRecordBean ccRecordBean, DirectoryListBean item,
                          CcPointBean ccPointBean) {
        this.adapter = adapter;
        this.secondAdapter = null;
        this.ccRecordBean = ccRecordBean;
        this.item = item;
        this.ccPointBean = ccPointBean;
    }

    DownloadClickListener(CatalogSecondAdapter adapter, CcRecordBean ccRecordBean, DirectoryListBean item, CcPointBean ccPointBean) {
        this.adapter = null;
        this.secondAdapter = adapter;
        this.ccRecordBean = ccRecordBean;
        this.item = item;
        this.ccPointBean = ccPointBean;
    }

    /**
     * Adapter fields are read at click time, so setter calls made after binding still apply.
     * Example: ccRecordBean null and ccPointBean holding id X gives load(courseCode, X, detail,
     * end).
     */
    static final void onClickBody(DownloadClickListener listener, View v, JoinPoint joinPoint) {
        if (listener.secondAdapter != null) {
            onSecondClickBody(listener, v, joinPoint);
        } else if (listener.ccRecordBean != null) {
            VideoDownloadUtil.load(listener.item.courseCode, listener.ccRecordBean.ccPlayBackId,
                    listener.adapter.mOpenCourseRecordDetailBean, listener.adapter.mEffectiveEnd);
        } else if (listener.ccPointBean != null) {
            VideoDownloadUtil.load(listener.item.courseCode, listener.ccPointBean.ccVideoRecordId,
                    listener.adapter.mOpenCourseRecordDetailBean, listener.adapter.mEffectiveEnd);
        } else {
            // Reached only when both beans are null; the toast uses the first-level adapter's
            // context.
            Toasty.normal(listener.adapter.mContext, "暂无资源~").show();
        }
    }

    //CatalogSecondAdapter 行的点击处理本体,由ClickLimitAspect做点击限制后调用
    static final void onSecondClickBody(final DownloadClickListener listener, View view, JoinPoint joinPoint) {
        // Same precedence as the first-level body, but the detail, effective end and context come
        // from the second-level adapter.
        if (listener.ccRecordBean != null) {
            //录播
            VideoDownloadUtil.load(listener.item.courseCode, listener.ccRecordBean.ccPlayBackId, listener.secondAdapter.mOpenCourseRecordDetailBean, listener.secondAdapter.mEffectiveEnd);
        } else if (listener.ccPointBean != null) {
            //点播
            VideoDownloadUtil.load(listener.item.courseCode, listener.ccPointBean.ccVideoRecordId, listener.secondAdapter.mOpenCourseRecordDetailBean, listener.secondAdapter.mEffectiveEnd);
        } else {
            Toasty.normal(listener.secondAdapter.mContext, "暂无资源~").show();
        }
    }

    // The click is passed through ClickLimitAspect, which decides whether onClickBody runs
    public void onClick(View v) {
        try {
            ClickLimitAspect aspect = ClickLimitAspect.aspectOf();
            if (secondAdapter != null) {
                Object[] args = {this, v, Factory.makeJP(secondClickJoinPoint, this, this, v)};
                // The argument order (listener, view, join point) must match the order in which
                // the closure's run method unpacks its state.
                aspect.processJoinPoint(new DownloadClickListenerAjcClosure1(args).linkClosureAndJoinPoint(69648));
            } else {
                Object[] args = {this, v, Factory.makeJP(clickJoinPoint, this, this, v)};
                aspect.processJoinPoint(new DownloadClickListener$AjcClosure1(args).linkClosureAndJoinPoint(69648));
            }
        } catch (Throwable throwable) {
            // rethrow passes any throwable on unchanged, checked ones included; its return type
            // lets this line be written as a throw.
            throw rethrow(throwable);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Because T is erased, this cast is not checked when it runs, so the original throwable
        // propagates as is.
        throw (T) thrown;
    }
}
