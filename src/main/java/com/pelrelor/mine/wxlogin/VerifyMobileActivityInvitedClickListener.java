/*
 * Handles the buttons of the invite-code dialog for VerifyMobileActivity. Each click goes from
 * onClick to ClickLimitAspect, together with a VerifyMobileActivityInvitedClickClosure. When the
 * aspect proceeds, handleClick binds the account with the mobile and code that the activity stored
 * at its last register click. Skip binds without an invite code; register binds with the code
 * typed into the dialog. The join-point descriptor is built once, when the class loads.
 */
package com.pelrelor.mine.wxlogin;

import android.view.View;

import com.pelrelor.common.ui.lib.base.BaseApplication;
import com.pelrelor.common.ui.lib.click.aspectj.ClickLimitAspect;
import com.pelrelor.common.ui.lib.util.StringUtils;
import com.pelrelor.common.ui.lib.widget.toast.Toasty;
import com.pelrelor.mine.R;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class VerifyMobileActivityInvitedClickListener implements View.OnClickListener {
    private static JoinPoint.StaticPart onClickStaticPart = null;
    /**
     * Kept so the static handleClick can reach the activity's presenter, its fields and its
     * dialog.
     */
    final VerifyMobileActivity activity;

    static {
        initStaticParts();
    }

    private static void initStaticParts() {
        Factory factory = new Factory("VerifyMobileActivity.java", VerifyMobileActivityInvitedClickListener.class);
        onClickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.pelrelor.mine.wxlogin.VerifyMobileActivityInvitedClickListener",
                        "android.view.View", "v", "", "void"), 177);
    }

    VerifyMobileActivityInvitedClickListener(VerifyMobileActivity a) {
        activity = a;
    }

    static final void handleClick(VerifyMobileActivityInvitedClickListener listener, View v, JoinPoint point) {
        VerifyMobileActivity activity = listener.activity;
        if (v.getId() == R.id.tvSkip) {
            // Skip passes null as the invite code, whereas the activity's register click passes
            // the typed text even when it is empty.
            activity.mPresenter.bindAccount(activity.mobile, activity.code, activity.userAuthsId, null);
        } else if (v.getId() == R.id.tvCodeRegister) {
            String code = activity.invitedCodeDialog.getCode();
            if (StringUtils.isNullOrEmpty(code)) {
                // An empty code only shows a warning, using the application context, and binds
                // nothing.
                Toasty.warning(BaseApplication.getInstance(), "请输入邀请码").show();
                return;
            } else {
                activity.mPresenter.bindAccount(activity.mobile, activity.code, activity.userAuthsId, code);
            }
        }
    }

    // Routes the click through ClickLimitAspect, which decides whether handleClick runs
    @Override
    public void onClick(View v) {
        try {
            JoinPoint point = Factory.makeJP(onClickStaticPart, this, this, v);
            ClickLimitAspect aspect = ClickLimitAspect.aspectOf();
            // The index order must match what VerifyMobileActivityInvitedClickClosure.run reads.
            Object[] state = {this, v, point};
            aspect.processJoinPoint(new VerifyMobileActivityInvitedClickClosure(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            // rethrow never returns. Throwing its result only makes this statement end the method
            // under Java's flow rules.
            throw rethrow(thrown);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
