/*
 * Click handler for the buy bar of ChoosePackageDialog, routed through ClickLimitAspect. onClick
 * builds a join point, packs itself, the view and that join point into a
 * BuyPackageListenerClosure, and passes the closure to the aspect. The purchase logic in
 * onClickAroundBody runs only when the closure's run is invoked. That logic reads the dialog's
 * current selection and either hands it to the dialog's buy listener or shows a toast.
 */
package com.pelrelor.course.lib.detail.outline;

import android.view.View;

import com.pelrelor.common.ui.lib.click.aspectj.ClickLimitAspect;
import com.pelrelor.common.ui.lib.util.ApplicationUtils;
import com.pelrelor.common.ui.lib.widget.toast.Toasty;
import com.pelrelor.course.lib.bean.PackageDataBean;

import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class BuyPackageListener implements View.OnClickListener {
        final ChoosePackageDialog dialog;
        BuyPackageListener(ChoosePackageDialog dialog) {
            this.dialog = dialog;
        }

        /**
         * The dialog's mBuyListener must be set whenever at least one package is chosen.
         * getChoosedPackages builds a new list on each call, so dismissing first does not empty
         * the list passed to goBuy. With nothing chosen, the dialog stays open and an info toast
         * asks for at least one package.
         */
        static final void onClickAroundBody(BuyPackageListener listener, View view, JoinPoint joinPoint) {
            List<PackageDataBean> choosedPackages = listener.dialog.getChoosedPackages();
            if (choosedPackages.size() > 0) {
                listener.dialog.dismiss();
                listener.dialog.mBuyListener.goBuy(choosedPackages);
            } else {
                Toasty.info(ApplicationUtils.getApp(), "请选择至少一个套餐").show();
            }
        }

        @Override
        public void onClick(View view) {
            try {
                JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, view);
                ClickLimitAspect aspect = ClickLimitAspect.aspectOf();
                Object[] args = new Object[]{this, view, joinPoint};
                aspect.processJoinPoint(new BuyPackageListenerClosure(args).linkClosureAndJoinPoint(69648));
            } catch (Throwable throwable) {
                // The generic cast lets the caught throwable, checked or not, leave onClick
                // unchanged even though onClick declares no exceptions.
                throw rethrow(throwable);
            }
        }

        // Rethrows any throwable without declaring it
        @SuppressWarnings("unchecked")
        private static <T extends Throwable> RuntimeException rethrow(Throwable throwable) throws T {
            throw (T) throwable;
        }

        // AspectJ相关
        private static JoinPoint.StaticPart onClickStaticPart;
        static {
            preClinit();
        }
        private static void preClinit() {
            org.aspectj.runtime.reflect.Factory factory = new org.aspectj.runtime.reflect.Factory("ChoosePackageDialog.java", BuyPackageListener.class);
            onClickStaticPart = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "onClick", "com.pelrelor.course.lib.detail.outline.ChoosePackageDialog$4", "android.view.View", "view",
                            "", "void"),
                    134);
        }
    }
