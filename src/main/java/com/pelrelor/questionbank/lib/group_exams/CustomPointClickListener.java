/*
 * Opens the knowledge-point picker when the custom-point button is clicked, but only by way of
 * ClickLimitAspect. onClick packs the listener, the view and a join point made from the static
 * part into a closure and hands it to the aspect; proceeding through that closure calls
 * onClickBody. onClickBody reads the activity's current subject code and knowledge codes and
 * starts the picker for a result. The static initializer fills onClickStaticPart when the class
 * loads, so it is set before any click.
 */
package com.pelrelor.questionbank.lib.group_exams;

import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.pelrelor.common.ui.lib.click.aspectj.ClickLimitAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class CustomPointClickListener implements View.OnClickListener {
  private static JoinPoint.StaticPart onClickStaticPart = null;
  final QB_GroupExamsHomeActivity activity;

  CustomPointClickListener(QB_GroupExamsHomeActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    try {
      ClickLimitAspect aspect = ClickLimitAspect.aspectOf();
      // The click passes through ClickLimitAspect, which decides whether onClickBody runs.
      aspect.processJoinPoint(new CustomPointClickListener$AjcClosure1(new Object[]{this, v, Factory.makeJP(onClickStaticPart, this, this, v)}).linkClosureAndJoinPoint(69648));
    } catch (Throwable throwable) {
      // rethrow always throws, so this throw is never reached; it only lets any Throwable from the
      // aspect, checked or not, leave onClick as it is.
      throw rethrow(throwable);
    }
  }

  static final void onClickBody(CustomPointClickListener listener, View v, JoinPoint joinPoint) {
    // Reads mSubjectCode and mKnowledgeCodeList at click time, so the picker gets the list as last
    // reset or returned, and its answer comes back through the activity's onActivityResult under
    // REQUEST_CODE_KNOWLEDGE.
    ARouter.getInstance().build("/qb/group_exams_detail").withString("subjectCode", listener.activity.mSubjectCode).withStringArrayList("knowledgeCodeList", listener.activity.mKnowledgeCodeList).navigation(listener.activity, QB_GroupExamsHomeActivity.REQUEST_CODE_KNOWLEDGE);
  }

  // Rethrows checked exceptions from the aspect without declaring them
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }

  static {
    Factory factory = new Factory("QB_GroupExamsHomeActivity.java", CustomPointClickListener.class);
    onClickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.pelrelor.questionbank.lib.group_exams.QB_GroupExamsHomeActivity$3", "android.view.View", "v", "", "void"), 213);
  }
}
