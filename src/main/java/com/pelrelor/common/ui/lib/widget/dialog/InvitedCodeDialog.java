/*
 * Shows a full-screen dialog without background dimming, holding a code text field, two action
 * views and a back area. The caller's listener is stored by setOnClickListener and attached to
 * tvCodeRegister and tvSkip only inside onCreate, so it must be set before the dialog is first
 * shown. The back area dismisses the dialog through DismissClickListener, and getCode reads the
 * field's current text.
 */
package com.pelrelor.common.ui.lib.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pelrelor.common.ui.lib.R;

public class InvitedCodeDialog extends Dialog {

    private TextView tvCodeRegister,tvSkip;
    private RelativeLayout re_toolbar_left;
    private EditText etCode;
    private View.OnClickListener onClickListener;
    private Activity context;

    public InvitedCodeDialog(Activity context) {
        super(context, R.style.InvitedCodeDialog);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        // setPadding works in pixels, so the content is pushed down 50 pixels from the top.
        window.getDecorView().setPadding(0, 50, 0, 0);
        window.setGravity(Gravity.CENTER); //（中间显示）
        WindowManager.LayoutParams lp = window.getAttributes();
        // MATCH_PARENT for both width and height makes the dialog window fill the screen.
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(lp);//使属性生效
        //去除 dialog 的黑色背景
        window.setDimAmount(0.0f);

        setContentView(R.layout.dialog_invited_code);

        etCode = findViewById(R.id.etCode);
        tvCodeRegister = findViewById(R.id.tvCodeRegister);
        re_toolbar_left = findViewById(R.id.re_toolbar_left);
        tvSkip = findViewById(R.id.tvSkip);

        // Skipped when no listener was set before the first show; one listener serves both views,
        // so it has to tell them apart by the clicked view.
        if (onClickListener!=null){
            tvCodeRegister.setOnClickListener(onClickListener);
            tvSkip.setOnClickListener(onClickListener);
        }

        // A new DismissClickListener is created on each onCreate and holds this dialog so it can
        // dismiss it.
        re_toolbar_left.setOnClickListener(new DismissClickListener(this));
    }

    public void setOnClickListener(View.OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    /**
     * Reads etCode, which is assigned only in onCreate; called before the dialog is first shown,
     * this throws a NullPointerException.
     */
    public String getCode(){
        return etCode.getText().toString();
    }

}
