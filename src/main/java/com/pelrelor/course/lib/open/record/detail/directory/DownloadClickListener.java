/*
 * Starts a video download for a directory row, choosing between a recorded playback id and a point
 * video id. onClick builds a join point from the static part chosen by the constructor. It wraps
 * the listener, view and join point in a DownloadClickClosure and hands that to ClickLimitAspect.
 * The closure then calls onClickBody or handleClick, depending on which adapter is set. Both
 * bodies read the course detail and effective end from the adapter at click time, so changes made
 * to the adapter after the listener was built still reach the download.
 */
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
 * Download button handler of a CategoryFirstAdapter or a CategorySecondAdapter row (exactly one of
 * adapter and secondAdapter is set). Its body runs only if ClickLimitAspect lets the closure proceed.
 */
class DownloadClickListener implements View.OnClickListener {

    /**
     * Either bean may be null; the click bodies prefer this one and fall back to ccPointBean.
     */
    final CcRecordBean ccRecordBean;
    final DirectoryListBean item;
    final CcPointBean ccPointBean;
    final CategoryFirstAdapter adapter;
    final CategorySecondAdapter secondAdapter;
    /**
     * Set by the constructor to match the adapter kind, and used as the static part of each
     * click's join point.
     */
    private final JoinPoint.StaticPart staticPart;

    DownloadClickListener(CategoryFirstAdapter adapter, CcRecordBean ccRecordBean, DirectoryListBean item, CcPointBean ccPointBean) {
        this.adapter = adapter;
        this.secondAdapter = null;
        // Class initialization, including the static block, finishes before any constructor runs,
        // so this field already holds its value here.
        this.staticPart = joinPoint;
        this.ccRecordBean = ccRecordBean;
        this.item = item;
        this.ccPointBean = ccPointBean;
    }

    DownloadClickListener(CategorySecondAdapter adapter, CcRecordBean ccRecordBean, DirectoryListBean item, CcPointBean ccPointBean) {
        this.adapter = null;
        this.secondAdapter = adapter;
        this.staticPart = clickJoinPoint;
        this.ccRecordBean = ccRecordBean;
        this.item = item;
        this.ccPointBean = ccPointBean;
    }

    @Override
    public void onClick(View v) {
        try {
            // The static parts are set by the static initializer, so they are already set when any
            // click arrives. The array order must match what DownloadClickClosure unpacks.
            JoinPoint jp = Factory.makeJP(staticPart, this, this, v);
            ClickLimitAspect aspect = ClickLimitAspect.aspectOf();
            // The aspect decides whether the closure runs, so a click it holds back starts no
            // download and shows no toast.
            aspect.processJoinPoint(new DownloadClickClosure(new Object[]{this, v, jp}).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // Anything thrown by the aspect or the click body reaches the caller as is, not
            // wrapped.
            throw rethrow(throwable);
        }
    }

    /**
     * The cast to T is unchecked and T is inferred as RuntimeException at the call site, so any
     * Throwable, checked or not, is thrown unchanged; the return type only lets callers write
     * throw.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Static field initializers and static blocks run in source order, so this null is assigned
     * before the block below runs; moving that block above this line would let this assignment
     * erase what initJoinPoints sets.
     */
    private static JoinPoint.StaticPart joinPoint = null;
    private static JoinPoint.StaticPart clickJoinPoint;

    /**
     * Both static parts describe the execution of an onClick method that takes one View, each
     * tagged with its own adapter's source name.
     */
    private static void initJoinPoints() {
        Factory factory = new Factory("CategoryFirstAdapter.java", DownloadClickListener.class);
        joinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.pelrelor.course.lib.open.record.detail.directory.CategoryFirstAdapter$1", "android.view.View", "view", "", "void"), 91);
        Factory secondFactory = new Factory("CategorySecondAdapter.java", DownloadClickListener.class);
        clickJoinPoint = secondFactory.makeSJP("method-execution",
                secondFactory.makeMethodSig("1", "onClick",
                        "com.pelrelor.course.lib.open.record.detail.directory" +
                        ".CategorySecondAdapter$1", "android.view.View", "view", "",
                        "void"), 85);
    }

    static {
        initJoinPoints();
    }

    /**
     * The course code comes from the row item, and the detail and effective end come from the
     * first-level adapter as they stand at click time.
     */
    static final void onClickBody(DownloadClickListener downloadClickListener, View v, JoinPoint jp) {
        //判断CC回播 CC录播 是否为空
        if (downloadClickListener.ccRecordBean != null) {
            VideoDownloadUtil.load(downloadClickListener.item.courseCode, downloadClickListener.ccRecordBean.ccPlayBackId, downloadClickListener.adapter.mOpenCourseRecordDetailBean, downloadClickListener.adapter.mEffectiveEnd);
        } else if (downloadClickListener.ccPointBean != null) {
            VideoDownloadUtil.load(downloadClickListener.item.courseCode, downloadClickListener.ccPointBean.ccVideoRecordId, downloadClickListener.adapter.mOpenCourseRecordDetailBean, downloadClickListener.adapter.mEffectiveEnd);
        } else {
            // Reached when the row's first resource carries neither a ccRecord nor a ccPoint.
            Toasty.normal(downloadClickListener.adapter.getAdapterContext(), "暂无资源~").show();
        }
    }

    /**
     * The same rule for a CategorySecondAdapter row: prefers the ccRecord playback id and falls
     * back to the ccPoint video record id; with neither it only shows a toast.
     */
    static final void handleClick(final DownloadClickListener listener, View view, JoinPoint point) {
        if (listener.ccRecordBean != null) {
            VideoDownloadUtil.load(listener.item.courseCode, listener.ccRecordBean.ccPlayBackId,
                    listener.secondAdapter.mOpenCourseRecordDetailBean, listener.secondAdapter.mEffectiveEnd
            );
        } else {
            if (listener.ccPointBean != null) {
                VideoDownloadUtil.load(listener.item.courseCode, listener.ccPointBean.ccVideoRecordId,
                        listener.secondAdapter.mOpenCourseRecordDetailBean, listener.secondAdapter.mEffectiveEnd
                );
            } else {
                // The toast takes its context from the second-level adapter's own context field.
                Toasty.normal(listener.secondAdapter.mContext, "暂无资源~").show();
            }
        }
    }

}
