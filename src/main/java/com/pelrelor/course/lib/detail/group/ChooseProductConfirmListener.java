/*
 * Handles the confirm bar of the package picker through ClickLimitAspect, in the same way as the
 * close listener. onClick packs this listener, the view and a join point into a closure for the
 * aspect, and that closure calls onClickAroundBody. The body reads the current selection from the
 * dialog and either hands it to the buy listener or asks the user to pick something. The
 * join-point description is prepared once, when the class initializes.
 */
package com.pelrelor.course.lib.detail.group;

import android.view.View;

import com.pelrelor.common.ui.lib.click.aspectj.ClickLimitAspect;
import com.pelrelor.common.ui.lib.util.ApplicationUtils;
import com.pelrelor.common.ui.lib.widget.toast.Toasty;
import com.pelrelor.course.lib.bean.ProductBean;

import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class ChooseProductConfirmListener implements View.OnClickListener {
    private static JoinPoint.StaticPart onClickStaticPart;
    final ChooseProductDialog dialog;

    static {
        preClinit();
    }

    ChooseProductConfirmListener(ChooseProductDialog dialog) {
        this.dialog = dialog;
    }

    // Original click body, invoked through the click-limit aspect
    static final void onClickAroundBody(ChooseProductConfirmListener listener, View view,
                                        JoinPoint joinPoint) {
        // getChoosedPackages builds a new list from the dialog's flags on each call, so this
        // snapshot reflects every toggle made before the click.
        List<ProductBean> packages = listener.dialog.getChoosedPackages();
        if (packages.size() > 0) {
            // With at least one package chosen, the dialog is dismissed before goBuy receives the
            // list. mBuyListener must already have been set through setBuyListener, or this
            // dereference fails.
            listener.dialog.dismiss();
            listener.dialog.mBuyListener.goBuy(packages);
        } else {
            // An empty selection leaves the dialog open and shows an info toast asking for at
            // least one package. The toast uses the application context rather than the dialog.
            Toasty.info(ApplicationUtils.getApp(), "请选择至少一个套餐").show();
        }
    }

    private static void preClinit() {
        Factory factory = new Factory("ChooseProductDialog.java", ChooseProductConfirmListener.class);
        onClickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.pelrelor.course.lib.detail.group.ChooseProductDialog$4", "android.view.View", "view", "", "void"), 135);
    }

    public void onClick(View view) {
        try {
            JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, view);
            //组装成JoinPoint  然后再把这个点放到 ClickLimitAspect
            ClickLimitAspect.aspectOf().processJoinPoint(
                    //同时把当前的方法给包装起来变成了AjcClosure1
                    new ChooseProductConfirmListener$AjcClosure1(new Object[]{this, view, joinPoint})
                            .linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    // Rethrows a checked throwable without wrapping it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
