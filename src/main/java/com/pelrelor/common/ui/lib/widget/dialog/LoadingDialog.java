/*
 * Shows a loading dialog with an image loaded through Glide and an optional line of text. The text
 * given to the constructor is kept in mLoadingText and applied in onCreate once the views exist. A
 * null or empty text leaves the layout's own text.
 */
package com.pelrelor.common.ui.lib.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;

import com.bumptech.glide.Glide;
import com.pelrelor.common.ui.lib.R;

public class LoadingDialog extends Dialog {
    private ImageView imgLoading;
    private AppCompatTextView tvLoading;
    private String mLoadingText;
    private Context mContext;

    public LoadingDialog(Context context) {
        super(context, R.style.LoadingDialog);
        mContext = context;
    }

    public LoadingDialog(Context context, String loadingText) {
        super(context, R.style.LoadingDialog);
        mContext = context;
        mLoadingText = loadingText;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_loading);
        imgLoading = findViewById(R.id.imgLoading);
        tvLoading = findViewById(R.id.tvLoading);

        // Called after findViewById, so tvLoading is already set; the null check inside still
        // covers a call made before onCreate.
        setLoadingText(mLoadingText);
        // Glide loads the icon resource into imgLoading using the context from the constructor.
        Glide.with(mContext).load(R.mipmap.icon_loading).into(imgLoading);
    }

    private void setLoadingText(String text) {
        if (tvLoading != null) {
            if (!TextUtils.isEmpty(text)) {
                tvLoading.setText(text);
            }
        }
    }
}
