/*
 * Shows a full-screen verification popup with the user's phone number, a code field, and close,
 * get-code, confirm and cancel controls. It wraps a PopupWindow instead of extending Dialog, so
 * callers open it with showAtLocation and close it with dismiss. Clicks pass through
 * ClickLimitAspect via SecurityVerificationDialogClickClosure. When the aspect proceeds,
 * handleClick calls the listener method for the control and dismisses the popup, except for
 * get-code, which leaves it open. getVerifyCode can read the typed code at any time.
 */
package com.pelrelor.common.ui.lib.widget.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.pelrelor.common.ui.lib.R;
import com.pelrelor.common.ui.lib.bean.UserBean;
import com.pelrelor.common.ui.lib.click.aspectj.ClickLimitAspect;
import com.pelrelor.common.ui.lib.http.util.SPUtils;
import com.pelrelor.common.ui.lib.util.StringUtils;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class SecurityVerificationDialog implements View.OnClickListener {
    private Button btnSure;
    private EditText edVerify;
    private ImageView ivClose;
    private TextView tvPhoneNum;
    private Context context;
    private TextView tvGetVerify;
    private Button btnCancel;
    /**
     * Created once in the constructor, so every show and dismiss acts on this same window.
     */
    private PopupWindow mPopupWindow;

    public static interface OnItemClickListener {
        void sure();

        void cancel();

        void getVerify(TextView tvGetValidateCode);

        void close();
    }

    private String itemStr[] = null;
    private OnItemClickListener listener;

    public SecurityVerificationDialog(Context context) {
        this.context = context;
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_security_verification, null);
        // MATCH_PARENT on both axes makes the popup cover the anchor window; the final true makes
        // it focusable so the EditText can take keyboard input.
        mPopupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        mPopupWindow.setFocusable(true);
        mPopupWindow.setOutsideTouchable(true);
        ivClose = view.findViewById(R.id.ivClose);
        edVerify = view.findViewById(R.id.edVerify);
        tvGetVerify = view.findViewById(R.id.tvGetVerify);
        btnSure = view.findViewById(R.id.btnSure);
        btnCancel = view.findViewById(R.id.btnCancel);
        tvPhoneNum = view.findViewById(R.id.tvPhoneNum);

        // The bean is read every time but used only when no full mobile is stored; in that case it
        // must not be null.
        UserBean userBean = SPUtils.getInstance().getObjFromJsonString("userBean", UserBean.class);
        String complete_phone = SPUtils.getInstance().getString("mobile");
        // For example, a stored full mobile is shown as is, and an empty one shows the bean's
        // incomplete mobile instead.
        tvPhoneNum.setText(StringUtils.isNullOrEmpty(complete_phone) ? userBean.getIncompleteMobile() : complete_phone);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
        // Handlers are attached only for a non-null listener; passing null later leaves earlier
        // handlers in place.
        if (this.listener != null) {
            ivClose.setOnClickListener(this);
            tvGetVerify.setOnClickListener(this);
            btnSure.setOnClickListener(this);
            btnCancel.setOnClickListener(this);
        }
    }


    /**
     * 获取验证码
     */
    public String getVerifyCode() {
        // Returns the raw field text, which may be empty; it is neither trimmed nor validated.
        return edVerify != null ? edVerify.getText().toString() : null;
    }

    /**
     * Clicks are routed through the click-limit aspect, which runs handleClick when it proceeds.
     */
    @Override
    public void onClick(View v) {
        try {
            // Uses this object as both this and target, with the clicked view as the argument.
            JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, v);
            ClickLimitAspect.aspectOf().processJoinPoint(new SecurityVerificationDialogClickClosure(new Object[]{
                    this, v, joinPoint
            }).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * Built once when the class loads and shared by every instance.
     */
    private static JoinPoint.StaticPart clickJoinPoint;

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("SecurityVerificationDialog.java", SecurityVerificationDialog.class);
        clickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.pelrelor.common.ui.lib.widget.dialog.SecurityVerificationDialog", "android.view.View", "v", "", "void"), 85);
    }

    /**
     * Called by the closure with the popup passed explicitly; joinPoint is not read.
     */
    static final void handleClick(SecurityVerificationDialog securityVerificationDialog, View v, JoinPoint joinPoint) {
        int id = v.getId();
        if (id == R.id.ivClose) {
            securityVerificationDialog.listener.close();
        } else if (id == R.id.tvGetVerify) {
            // requesting a code keeps the popup open
            securityVerificationDialog.listener.getVerify(securityVerificationDialog.tvGetVerify);
            return;
        } else if (id == R.id.btnSure) {
            securityVerificationDialog.listener.sure();
        } else if (id == R.id.btnCancel) {
            securityVerificationDialog.listener.cancel();
        }
        // Reached for close, confirm, cancel and any unmatched id.
        securityVerificationDialog.mPopupWindow.dismiss();
    }

    public void showAtLocation(View view, int grvity, int x, int y) {
        // The constructor only builds the window, so nothing is visible until this is called.
        mPopupWindow.showAtLocation(view, grvity, x, y);
    }

    public void dismiss() {
        mPopupWindow.dismiss();
    }

    /**
     * Rethrows any throwable without wrapping it.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable throwable) throws T {
        // T is inferred as RuntimeException at the call site, so checked throwables pass through
        // unwrapped; the return type only serves the throw rethrow(...) form.
        throw (T) throwable;
    }
}
