/*
 * Shows a feedback dialog with a text field, a three-column grid of images backed by
 * AddImgAdapter, a submit button and a close button. onCreate inflates the layout, finds the
 * views, builds the adapter and wires the buttons. The submit listener is read at that moment, so
 * setOnViewClickListener must be called before the first show() for it to reach the button.
 * Callers reach the typed text and the chosen images through the getters, which return null until
 * the dialog has been shown once.
 */
package com.pelrelor.common.ui.lib.widget.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelrelor.common.ui.lib.R;

public class CommonErrorFeedBackDialog extends Dialog {


    private EditText etContent;
    private RecyclerView rvImg;
    private TextView tvSubmit;
    private ImageView ivClose;
    private View.OnClickListener onClickListener;
    /**
     * Kept for building the adapter and the grid layout manager, both of which run later in
     * onCreate.
     */
    private FragmentActivity mActivity;
    private AddImgAdapter addImgAdapter;

    public CommonErrorFeedBackDialog(FragmentActivity activity) {
        super(activity, R.style.CommonDialog);
        this.mActivity = activity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_common_error_feed_back);
        initView();
    }

    private void initView() {
        etContent = (EditText) findViewById(R.id.etContent);
        rvImg = (RecyclerView) findViewById(R.id.rvImg);
        tvSubmit = (TextView) findViewById(R.id.tvSubmit);
        ivClose = (ImageView) findViewById(R.id.ivClose);

        initData();
        initListener();
    }

    public EditText getEtContent() {
        return etContent;
    }

    public AddImgAdapter getAddImgAdapter() {
        return addImgAdapter;
    }

    private void initData() {
        // A new adapter is created whenever onCreate runs, and the getter returns the one from the
        // latest run.
        addImgAdapter = new AddImgAdapter(mActivity);

        GridLayoutManager manager = new GridLayoutManager(mActivity, 3);
        rvImg.setLayoutManager(manager);
        rvImg.setAdapter(addImgAdapter);

        // Copies whatever listener the field holds now. A later call to setOnViewClickListener
        // only changes the field and does not reach the button.
        tvSubmit.setOnClickListener(onClickListener);

    }

    private void initListener() {
        ivClose.setOnClickListener(v -> {
            dismiss();
        });

    }


    public void setOnViewClickListener(View.OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }


}
