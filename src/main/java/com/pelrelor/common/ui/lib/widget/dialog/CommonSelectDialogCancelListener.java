/*
 * A click listener that does not cancel its dialog directly. onClick builds a join point for the
 * click, packs the listener, view and join point into a
 * CommonSelectDialogCancelListener$AjcClosure1, and hands it to ClickLimitAspect.processJoinPoint.
 * onClickBody, reached through that closure's run method, is what cancels the stored dialog. The
 * static part describing onClick is built once, when the class is initialized.
 */
package com.pelrelor.common.ui.lib.widget.dialog;

import android.view.View;

import com.pelrelor.common.ui.lib.click.aspectj.ClickLimitAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

// 默认点击监听：经 ClickLimitAspect 处理后取消对话框
class CommonSelectDialogCancelListener implements View.OnClickListener {
   final CommonSelectDialog dialog;
   private static JoinPoint.StaticPart onClickStaticPart;

   static {
      // The static part must exist before any onClick builds a join point from it.
      preClinit();
   }

   private static void preClinit() {
      Factory factory = new Factory("CommonSelectDialog.java", CommonSelectDialogCancelListener.class);
      onClickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.pelrelor.common.ui.lib.widget.dialog.CommonSelectDialog$1", "android.view.View", "view", "", "void"), 92);
   }

   CommonSelectDialogCancelListener(CommonSelectDialog dialog) {
      this.dialog = dialog;
   }

   @Override
   public void onClick(View view) {
      // Anything thrown while the aspect processes the closure is passed on unchanged through
      // rethrow.
      try {
         JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, view);
         ClickLimitAspect aspect = ClickLimitAspect.aspectOf();
         Object[] state = new Object[]{this, view, joinPoint};
         aspect.processJoinPoint(new CommonSelectDialogCancelListener$AjcClosure1(state).linkClosureAndJoinPoint(69648));
      } catch (Throwable thrown) {
         throw rethrow(thrown);
      }
   }

   static final void onClickBody(CommonSelectDialogCancelListener listener, View view, JoinPoint joinPoint) {
      listener.dialog.cancel();
   }

   /**
    * The unchecked generic cast lets a checked Throwable escape onClick, which declares none,
    * without being wrapped. The throw inside always fires, so no RuntimeException is ever
    * returned.
    */
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
