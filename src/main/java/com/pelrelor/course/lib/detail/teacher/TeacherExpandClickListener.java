/*
 * Handles taps on the expand label of a teacher row by handing a closure over this listener, the
 * view and a join point to ClickLimitAspect. When onClickBody runs, it swaps the truncated
 * description for the full one and records the row's mData index in the adapter's expandIndexs,
 * which the adapter's posted layout task checks so the row stays expanded on later binds. The
 * static initializer builds the static part that onClick reads, so it is in place before any
 * click.
 */
package com.pelrelor.course.lib.detail.teacher;

import android.view.View;

import com.chad.library.adapter.base.BaseViewHolder;
import com.pelrelor.common.ui.lib.bean.TeacherModelBean;
import com.pelrelor.common.ui.lib.click.aspectj.ClickLimitAspect;
import com.pelrelor.course.lib.R;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Listener for tvExpand. The work sits in onClickBody and only runs when ClickLimitAspect
 * proceeds.
 */
class TeacherExpandClickListener implements View.OnClickListener {
    /**
     * Adapter, holder and bean captured at bind time; onClickBody reaches the views and
     * expandIndexs only through these.
     */
    final TeacherListAdapter adapter;
    final BaseViewHolder helper;
    final TeacherModelBean item;

    TeacherExpandClickListener(TeacherListAdapter teacherListAdapter, BaseViewHolder baseViewHolder, TeacherModelBean teacherModelBean) {
        this.adapter = teacherListAdapter;
        this.helper = baseViewHolder;
        this.item = teacherModelBean;
    }
    
    private static JoinPoint.StaticPart clickJoinPoint = null;

    static {
        preClinit();
    }

    private static void preClinit() {
        Factory factory = new Factory("TeacherListAdapter.java", TeacherExpandClickListener.class);
        clickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.pelrelor.course.lib.detail.teacher.TeacherListAdapter$2", "android.view.View", "v", "", "void"), 83);
    }
    static final void onClickBody(TeacherExpandClickListener listener, View v, JoinPoint point) {
        // setGone's flag means visible, so these three calls hide the truncated block and the
        // expand label and show the full description.
        listener.helper.setGone(R.id.reTeacherDesc2, false);
        listener.helper.setGone(R.id.tvExpand, false);
        listener.helper.setGone(R.id.tvTeacherDesc, true);
        // indexOf yields -1 if the bean has left mData, and a repeated tap adds the same index
        // again because expandIndexs is a list.
        listener.adapter.expandIndexs.add(Integer.valueOf(listener.adapter.mData.indexOf(listener.item)));
    }
    // Routes the click through ClickLimitAspect, which decides whether the body runs
    @Override
    public void onClick(View v) {
        try {
            JoinPoint point = Factory.makeJP(clickJoinPoint, this, this, v);
            ClickLimitAspect clickLimitAspect = ClickLimitAspect.aspectOf();
            // The order must match the casts in TeacherExpandClickListener$AjcClosure1.run: listener,
            // view, join point.
            Object[] args = {this,v,point};
            // The closure's state carries everything onClickBody needs, so the aspect can run the
            // body later without holding this call's locals.
            clickLimitAspect.processJoinPoint(new TeacherExpandClickListener$AjcClosure1(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            // The throw keeps control from falling through; rethrow itself never returns normally.
            throw rethrow(thrown);
        }
    }

    // Rethrows any Throwable unchecked
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to the type variable is unchecked, so the original Throwable leaves unchanged,
        // checked or not, with no wrapping.
        throw (T) thrown;
    }
}
