/*
 * Toggles one course row between expanded and collapsed. Each click passes through
 * ClickLimitAspect, which gets an AroundClosure that calls onClickAround if the aspect proceeds.
 * The listener's fields are the holder, item and nested list bound when the row was last
 * converted.
 */
package com.pelrelor.course.lib.detail.outline;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.pelrelor.common.ui.lib.click.aspectj.ClickLimitAspect;
import com.pelrelor.course.lib.bean.PackageOutlineBean;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class OutlineToggleClickListener implements View.OnClickListener {
    final OutlineTitleAdapter outlineAdapter;
    final PackageOutlineBean.CourseOutline item;
    final RecyclerView rvCourseDetail;
    final BaseViewHolder helper;

    OutlineToggleClickListener(OutlineTitleAdapter adapter, PackageOutlineBean.CourseOutline item, RecyclerView rvCourseDetail, BaseViewHolder helper) {
        this.outlineAdapter = adapter;
        this.item = item;
        this.rvCourseDetail = rvCourseDetail;
        this.helper = helper;
    }

    // 点击经由ClickLimitAspect处理后再执行onClickAround
    @Override
    public void onClick(View view) {
        try {
            // The join point records this listener as both this and target, with the view as its
            // only argument.
            JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, view);
            ClickLimitAspect aspect = ClickLimitAspect.aspectOf();
            Object[] args = {this, view, joinPoint};
            // The listener, view and join point go in the order that OutlineToggleClickClosure.run
            // reads them.
            aspect.processJoinPoint(new OutlineToggleClickClosure(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * 展开／折叠当前课程
     */
    final static void onClickAround(OutlineToggleClickListener outlineClickListener, View view, JoinPoint joinPoint) {
        // isExpanding becomes true only when a nested list is built, so while a detail query is
        // pending another tap still takes the expand branch.
        if (outlineClickListener.item.isExpanding()) {
            outlineClickListener.outlineAdapter.contractItem(outlineClickListener.item, outlineClickListener.rvCourseDetail, outlineClickListener.helper);
        } else {
            outlineClickListener.outlineAdapter.expandItem(outlineClickListener.item, outlineClickListener.helper, outlineClickListener.rvCourseDetail);
        }
    }

    /**
     * Assigned by preClinit from the static block, which runs after this initializer because it
     * appears later in the class.
     */
    private static JoinPoint.StaticPart onClickStaticPart = null;

    private static void preClinit() {
        Factory factory = new Factory("OutlineTitleAdapter.java", OutlineToggleClickListener.class);
        // The signature names onClick on this class, taking one View; it is built once and shared
        // by every join point made in onClick.
        onClickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.pelrelor.course.lib.detail.outline.OutlineToggleClickListener",
                        "android.view.View", "v", "", "void"), 76);
    }

    // 不声明受检异常地重新抛出
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    static {
        preClinit();
    }
}
