/*
 * Handles clicks inside the collect dialog of ExamSignUpDetailActivity and routes each click
 * through ClickLimitAspect before the real handler runs. onClick builds a JoinPoint from the
 * static part prepared in the static initializer. It packs this listener, the view and that
 * JoinPoint into a CollectDialogClickClosure and hands the resulting ProceedingJoinPoint to the
 * aspect. Whether handleClick runs is up to processJoinPoint. handleClick reads the activity's
 * package-private fields to either change the favourite status or share the exam room.
 */
package com.pelrelor.course.lib.exam.detail;

import android.view.View;

import com.pelrelor.common.ui.lib.click.aspectj.ClickLimitAspect;
import com.pelrelor.common.ui.lib.share.ShareUtils;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

class CollectDialogClickListener implements View.OnClickListener {
    final ExamSignUpDetailActivity activity;

    CollectDialogClickListener(ExamSignUpDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        try {
            JoinPoint jp = Factory.makeJP(joinPointStaticPart, this, this, v);
            ClickLimitAspect aspect = ClickLimitAspect.aspectOf();
            // The state array order (listener, view, JoinPoint) must match the casts in
            // CollectDialogClickClosure.run, or the closure fails with a ClassCastException.
            ProceedingJoinPoint pjp = new CollectDialogClickClosure(new Object[]{this, v, jp}).linkClosureAndJoinPoint(69648);
            aspect.processJoinPoint(pjp);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    static final void handleClick(CollectDialogClickListener listener, View v, JoinPoint jp) {
        // The clicked view is matched by id against the dialog's current children, and a click on
        // any other view does nothing. The favourite request sends the checkbox's checked state as
        // it is at click time.
        if (v.getId() == listener.activity.collectDialog.getLlCollect().getId()) {
            //收藏
            listener.activity.mPresenter.updateFavoriteStatus(listener.activity.examRoomId, listener.activity.collectDialog.getCbCollect().isChecked());
        } else if (v.getId() == listener.activity.collectDialog.getTvShare().getId()) {
            //分享
            new ShareUtils(listener.activity).shareWXMiniProgram("YOUR_MINI_PROGRAM_ID", "/examRoom/pages/examRoomDetail/index?examRoomId=" + listener.activity.examRoomId, "https://www.exam-site.example/", listener.activity.examRoomBean.getExamRoomName(), listener.activity.examRoomBean.getExamRoomName(), listener.activity.examRoomBean.getCoverImageUrl());
        }
    }

    // rethrows a checked throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    private static JoinPoint.StaticPart joinPointStaticPart;

    static {
        // Runs once when the class loads, so joinPointStaticPart is set before the first onClick
        // passes it to makeJP.
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("ExamSignUpDetailActivity.java", CollectDialogClickListener.class);
        joinPointStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.pelrelor.course.lib.exam.detail.ExamSignUpDetailActivity$2", "android.view.View", "v", "", "void"), 137);
    }
}
