/*
 * Shows a full-width dialog whose only handled control is the close icon. A click goes from
 * onClick to ClickLimitAspect.processJoinPoint, together with a BindingWxDialogClickClosure that
 * holds the dialog, the view and the join point. When the aspect proceeds, the closure calls
 * handleClick, which dismisses the dialog. The join-point descriptor is built once, when the class
 * loads, so it exists before any click.
 */
package com.pelrelor.mine.wxlogin;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import com.pelrelor.common.ui.lib.click.aspectj.ClickLimitAspect;
import com.pelrelor.mine.R;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class BindingWxDialog extends Dialog implements View.OnClickListener {
    /**
     * Describes the execution of onClick to the aspect. It is shared by all instances and set by
     * the static initializer.
     */
    private static JoinPoint.StaticPart onClickStaticPart = null;

    /**
     * Null until onCreate has run initView.
     */
    ImageView ivClose;

    static {
        initStaticParts();
    }

    private static void initStaticParts() {
        Factory factory = new Factory("BindingWxDialog.java", BindingWxDialog.class);
        onClickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.pelrelor.mine.wxlogin.BindingWxDialog", "android.view.View",
                        "v", "", "void"), 57);
    }

    public BindingWxDialog(Context context) {
        super(context, R.style.CommonDialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_binding_wx);
        initView();
    }

    private void initView() {
        ivClose = findViewById(R.id.ivClose);
        ivClose.setOnClickListener(this);
    }

    @Override
    public void show() {
        super.show();
        /**
         * 设置宽度全屏，要设置在show的后面
         */
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        // Centers the window, spans the full screen width and sizes the height to the content.
        layoutParams.gravity = Gravity.CENTER;
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;

        getWindow().setAttributes(layoutParams);
    }

    /**
     * Static so the closure can call it with the dialog passed in. Clicks from any view other than
     * ivClose are ignored.
     */
    static final void handleClick(BindingWxDialog dialog, View view, JoinPoint point) {
        if (view.getId() == R.id.ivClose) {
            dialog.dismiss();
        }
    }

    // Routes the click through ClickLimitAspect, which decides whether handleClick runs
    @Override
    public void onClick(View view) {
        try {
            JoinPoint point = Factory.makeJP(onClickStaticPart, this, this, view);
            ClickLimitAspect aspect = ClickLimitAspect.aspectOf();
            // The order matters: BindingWxDialogClickClosure.run reads the dialog at index 0, the
            // view at 1 and the join point at 2.
            Object[] state = {this, view, point};
            aspect.processJoinPoint(new BindingWxDialogClickClosure(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            // rethrow never returns. The outer throw only lets Java's flow rules treat this
            // statement as the end of the method.
            throw rethrow(thrown);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
