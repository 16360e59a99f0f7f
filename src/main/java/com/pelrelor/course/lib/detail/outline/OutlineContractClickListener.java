/*
 * Collapses one course row on click, but first routes the click through ClickLimitAspect. onClick
 * builds a join point and a closure, and the aspect decides whether the closure runs
 * onClickAround. The static part that the join point needs is built once, in the static
 * initializer.
 */
package com.pelrelor.course.lib.detail.outline;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.pelrelor.common.ui.lib.click.aspectj.ClickLimitAspect;
import com.pelrelor.course.lib.bean.PackageOutlineBean;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class OutlineContractClickListener implements View.OnClickListener {
    final OutlineTitleAdapter outlineAdapter;
    final PackageOutlineBean.CourseOutline item;
    final RecyclerView rvCourseDetail;
    final BaseViewHolder helper;

    OutlineContractClickListener(OutlineTitleAdapter adapter, PackageOutlineBean.CourseOutline item, RecyclerView rvCourseDetail, BaseViewHolder helper) {
        this.outlineAdapter = adapter;
        this.item = item;
        this.rvCourseDetail = rvCourseDetail;
        this.helper = helper;
    }

    // 点击经由ClickLimitAspect处理后再执行onClickAround
    @Override
    public void onClick(View view) {
        try {
            JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, view);
            ClickLimitAspect aspect = ClickLimitAspect.aspectOf();
            // The element order must match the indices that OutlineContractClickClosure.run casts:
            // listener, view, join point.
            Object[] args = {this, view, joinPoint};
            aspect.processJoinPoint(new OutlineContractClickClosure(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // Rethrows whatever the aspect or the closure threw, checked or not, without wrapping
            // it.
            throw rethrow(throwable);
        }
    }

    final static void onClickAround(OutlineContractClickListener outlineClickListener, View view, JoinPoint joinPoint) {
        /**
         * 收起某课的二级菜单
         */
        outlineClickListener.outlineAdapter.contractItem(outlineClickListener.item, outlineClickListener.rvCourseDetail, outlineClickListener.helper);
    }

    /**
     * This field is declared before the static block, so its null initializer runs first and the
     * value set by preClinit is not overwritten.
     */
    private static JoinPoint.StaticPart onClickStaticPart = null;

    private static void preClinit() {
        Factory factory = new Factory("OutlineTitleAdapter.java", OutlineContractClickListener.class);
        onClickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.pelrelor.course.lib.detail.outline.OutlineContractClickListener",
                        "android.view.View", "v", "", "void"), 87);
    }

    // 不声明受检异常地重新抛出
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked cast to T lets a checked Throwable escape without a throws clause; the
        // declared return type only lets callers write throw rethrow(...).
        throw (T) thrown;
    }

    static {
        preClinit();
    }
}
