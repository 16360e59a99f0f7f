package com.pelrelor.questionbank.lib.group_exams;

import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.pelrelor.common.ui.lib.click.aspectj.ClickLimitAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Click listener for rbCustomPoint. It opens the knowledge picker for the current subject.
 */
class CustomPointClickListener implements View.OnClickListener {
  private static JoinPoint.StaticPart tjp = null;
  final QB_GroupExamsHomeActivity this$0;

  CustomPointClickListener(QB_GroupExamsHomeActivity this$0) {
    this.this$0 = this$0;
  }

  @Override
  public void onClick(View v) {
    try {
      ClickLimitAspect aspectOf = ClickLimitAspect.aspectOf();
      // The click passes through ClickLimitAspect, which decides whether onClick_aroundBody0 runs.
      aspectOf.processJoinPoint(new CustomPointClickListener$AjcClosure1(new Object[]{this, v, Factory.makeJP(tjp, this, this, v)}).linkClosureAndJoinPoint(69648));
    } catch (Throwable throwable) {
      throw rethrow(throwable);
    }
  }

  static final void onClick_aroundBody0(CustomPointClickListener listener, View v, JoinPoint joinPoint) {
    // Passes the current subject and the current selection. The result returns through
    // onActivityResult under REQUEST_CODE_KNOWLEDGE.
    ARouter.getInstance().build("/qb/group_exams_detail").withString("subjectCode", listener.this$0.mSubjectCode).withStringArrayList("knowledgeCodeList", listener.this$0.mKnowledgeCodeList).navigation(listener.this$0, QB_GroupExamsHomeActivity.REQUEST_CODE_KNOWLEDGE);
  }

  // Rethrows checked exceptions from the aspect without declaring them
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }

  static {
    Factory factory = new Factory("QB_GroupExamsHomeActivity.java", CustomPointClickListener.class);
    // The static part is built once, when the class loads, so every click reuses it.
    tjp = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.pelrelor.questionbank.lib.group_exams.QB_GroupExamsHomeActivity$3", "android.view.View", "v", "", "void"), 213);
  }
}
