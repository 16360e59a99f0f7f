/*
 * Handles the retest button on chapter and simulation headers, and routes each click through
 * ClickLimitAspect as the row listener does. When the aspect lets it through, the body opens the
 * practice route through ARouter with values read from the adapter's report view. It then finishes
 * the hosting report screen.
 */
package com.pelrelor.questionbank.lib.report;

import android.app.Activity;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.pelrelor.common.ui.lib.click.aspectj.ClickLimitAspect;
import com.pelrelor.questionbank.lib.annotation.QuestionOperationConst;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class RetestClickListener implements View.OnClickListener {
   private static JoinPoint.StaticPart onClickStaticPart;
   /**
    * Gives access to the adapter's questionReportView and mContext, both set in the adapter's
    * constructor.
    */
   final QB_QuestionReportAdapter outer;

   RetestClickListener(QB_QuestionReportAdapter adapter) {
      this.outer = adapter;
   }

   private static void preClinit() {
      Factory factory = new Factory("QB_QuestionReportAdapter.java", RetestClickListener.class);
      onClickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.pelrelor.questionbank.lib.report.QB_QuestionReportAdapter$1", "android.view.View", "view", "", "void"), 104);
   }

   /**
    * questionOperationConst is always 1 here, and batchId 0: a retest is a new attempt, not the
    * reported one. The other extras come from the hosting QB_QuestionReportView, and mContext
    * must be an Activity for finish.
    */
   static final void onClickBody(RetestClickListener listener, View view, JoinPoint point) {
      ARouter.getInstance().build("/qb/do_question").withString("doQuestionTitle", listener.outer.questionReportView.getDoQuestionTitle()).withInt("batchId", 0).withInt("questionBankConst", listener.outer.questionReportView.getQuestionBankConst()).withString("chapterCode", listener.outer.questionReportView.getChapterCode()).withString("examinationCode", listener.outer.questionReportView.getExaminationCode()).withInt("questionExamModeConst", listener.outer.questionReportView.getQuestionExamModeConst()).withInt("questionOperationConst", QuestionOperationConst.做题).navigation();
      ((Activity)listener.outer.mContext).finish();
   }

   static {
      preClinit();
   }

   /**
    * Builds the join point and closure for the aspect; the body runs only if processJoinPoint
    * proceeds.
    */
   public void onClick(View view) {
      try {
         JoinPoint point = Factory.makeJP(onClickStaticPart, this, this, view);
         ClickLimitAspect aspect = ClickLimitAspect.aspectOf();
         Object[] args = new Object[]{this, view, point};
         aspect.processJoinPoint((new RetestClickListener$AjcClosure1(args)).linkClosureAndJoinPoint(69648));
      } catch (Throwable thrown) {
         // Passes on the advice's throwable unchanged, checked or not, through the erased generic
         // cast below.
         throw rethrow(thrown);
      }
   }

   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
