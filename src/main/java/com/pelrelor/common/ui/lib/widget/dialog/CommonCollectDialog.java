/*
 * Dialog in the CommonDialog style with a collect row, share text and close icon. The caller's
 * click listener for collect and share is read once, in initData during onCreate. So
 * setOnViewClickListener has to be called before the dialog is first shown. The close icon
 * dismisses directly, and the getters return null until onCreate has found the views.
 */
package com.pelrelor.common.ui.lib.widget.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.pelrelor.common.ui.lib.R;

public class CommonCollectDialog extends Dialog {
    private FragmentActivity mActivity;

    public CommonCollectDialog(FragmentActivity activity) {
        super(activity, R.style.CommonDialog);
        this.mActivity = activity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_common_collectk);
        initView();
    }

    private LinearLayout llCollect;
    private CheckBox cbCollect;
    private TextView tvShare;
    private ImageView ivClose;
    private View.OnClickListener onClickListener;

    private void initView() {
        llCollect = findViewById(R.id.llCollect);
        cbCollect = findViewById(R.id.cbCollect);
        tvShare = findViewById(R.id.tvShare);
        ivClose = findViewById(R.id.ivClose);
        // Both steps need the views found just above.
        initData();
        initListener();
    }

    public CheckBox getCbCollect() {
        return cbCollect;
    }

    public LinearLayout getLlCollect() {
        return llCollect;
    }

    public TextView getTvShare() {
        return tvShare;
    }

    private void initData() {
        addImgAdapter = new AddImgAdapter(mActivity);
        llCollect.setOnClickListener(onClickListener);
        tvShare.setOnClickListener(onClickListener);
    }

    private AddImgAdapter addImgAdapter;

    private void initListener() {
        ivClose.setOnClickListener(v -> dismiss());
    }

    public void setOnViewClickListener(View.OnClickListener l) {
        this.onClickListener = l;
    }
}
