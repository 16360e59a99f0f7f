/*
 * Shows a dialog with download and pause views that ignores touches outside it. setOnclickListener
 * writes to views found in onCreate, so it works only after the dialog has been shown once; before
 * that both view fields are null.
 */
package com.pelrelor.common.ui.lib.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.pelrelor.common.ui.lib.R;

public class NetDialog extends Dialog {

    private Context mContext;

    private TextView tvDownload, tvPause;

    public NetDialog(Context mContext) {
        super(mContext, R.style.NetDialog);
        this.mContext = mContext;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.dialog_net);

        tvDownload = findViewById(R.id.tvDownload);
        tvPause = findViewById(R.id.tvPause);

        // Only outside touches are blocked; the back key can still cancel the dialog unless
        // setCancelable(false) is also called.
        setCanceledOnTouchOutside(false);
    }

    //设置按钮监听器
    public void setOnclickListener(View.OnClickListener onclickListener){
        // One listener serves both views, so it must tell them apart by the clicked view.
        tvDownload.setOnClickListener(onclickListener);
        tvPause.setOnClickListener(onclickListener);
    }
}
