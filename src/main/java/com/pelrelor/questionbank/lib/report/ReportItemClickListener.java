/*
 * Handles clicks on every report row, passing them through ClickLimitAspect before the body runs.
 * A question cell opens the full analysis at its index through the adapter's presenter. First- and
 * second-level knowledge rows expand by inserting their children into the adapter's mData directly
 * after themselves, and collapse by removing them. Every click that reaches the body ends with a
 * full refresh.
 */
package com.pelrelor.questionbank.lib.report;

import android.view.View;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.pelrelor.common.ui.lib.click.aspectj.ClickLimitAspect;
import com.pelrelor.questionbank.lib.questions.QB_QuestionBean;
import com.pelrelor.questionbank.lib.annotation.RecycleItemConst;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class ReportItemClickListener implements View.OnClickListener {
   /**
    * Set once when the class loads and reused for every click's join point.
    */
   private static JoinPoint.StaticPart onClickStaticPart;
   final MultiItemEntity item;
   final QB_QuestionReportAdapter outer;

   ReportItemClickListener(QB_QuestionReportAdapter adapter, MultiItemEntity entity) {
      this.outer = adapter;
      this.item = entity;
   }

   private static void preClinit() {
      Factory factory = new Factory("QB_QuestionReportAdapter.java", ReportItemClickListener.class);
      onClickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.pelrelor.questionbank.lib.report.QB_QuestionReportAdapter$2", "android.view.View", "view", "", "void"), 280);
   }

   static final void onClickBody(ReportItemClickListener listener, View view, JoinPoint point) {
      if (listener.item.getItemType() == RecycleItemConst.QUESTION_CARD_INDEX) {
         // Passes the question's own index, not its displayed label, to the presenter.
         listener.outer.mPresenter.toAllAnalysis(((QB_QuestionBean)listener.item).getIndex());
      } else if (listener.item.getItemType() == RecycleItemConst.REPORT_KNOWLEDGE_FIRST || listener.item.getItemType() == RecycleItemConst.REPORT_KNOWLEDGE_SECOND || listener.item.getItemType() == RecycleItemConst.REPORT_KNOWLEDGE_THIRD) {
         if (listener.item.getItemType() == RecycleItemConst.REPORT_KNOWLEDGE_FIRST) {
            QB_KnowledgeBean firstBean = (QB_KnowledgeBean)listener.item;
            if (!firstBean.isShowChild()) {
               // Children go directly below the row. For a row at position 3 with two children,
               // they land at 4 and 5. Third-level rows have no branch, so clicking them only
               // refreshes.
               listener.outer.mData.addAll(listener.outer.mData.indexOf(listener.item) + 1, firstBean.getChildrenList());
               firstBean.setShowChild(true);
            } else {
               // collapsing a first-level item also collapses its expanded children
               for (QB_KnowledgeBean secondBean : firstBean.getChildrenList()) {
                  // Grandchildren are removed whether or not they were shown; removeAll ignores
                  // items that are not in the list.
                  listener.outer.mData.removeAll(secondBean.getChildrenList());
                  secondBean.setShowChild(false);
               }
               listener.outer.mData.removeAll(firstBean.getChildrenList());
               firstBean.setShowChild(false);
            }
         } else if (listener.item.getItemType() == RecycleItemConst.REPORT_KNOWLEDGE_SECOND) {
            QB_KnowledgeBean secondBean = (QB_KnowledgeBean)listener.item;
            if (!secondBean.isShowChild()) {
               // Expanding a second-level row leaves its siblings and parent untouched.
               listener.outer.mData.addAll(listener.outer.mData.indexOf(listener.item) + 1, secondBean.getChildrenList());
               secondBean.setShowChild(true);
            } else {
               listener.outer.mData.removeAll(secondBean.getChildrenList());
               secondBean.setShowChild(false);
            }
         }
      }

      // Refreshes the whole list so rows rebind their expand state and connecting lines.
      listener.outer.notifyDataSetChanged();
   }

   static {
      preClinit();
   }

   /**
    * Wraps the click in a join point and closure and hands them to ClickLimitAspect. Whether
    * onClickBody runs is decided by the aspect's processJoinPoint.
    */
   public void onClick(View view) {
      try {
         JoinPoint point = Factory.makeJP(onClickStaticPart, this, this, view);
         ClickLimitAspect aspect = ClickLimitAspect.aspectOf();
         Object[] args = new Object[]{this, view, point};
         aspect.processJoinPoint((new ReportItemClickListener$AjcClosure1(args)).linkClosureAndJoinPoint(69648));
      } catch (Throwable thrown) {
         // Rethrows whatever the advice throws, checked exceptions included, without wrapping it.
         throw rethrow(thrown);
      }
   }

   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      // The cast to T is unchecked and erased at run time, so the original throwable propagates
      // unchanged. The return type only lets the caller write throw.
      throw (T) thrown;
   }
}
