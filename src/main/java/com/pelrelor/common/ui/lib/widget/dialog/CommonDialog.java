/*
 * Builds a confirm-style dialog. The nested Builder stores text, colors, sizes, listeners and
 * optional views in the fields of one CommonDialog instance. The layout is not touched until
 * show(): the platform show runs onCreate on first display, which inflates the layout and looks up
 * the views, and then the private show applies the stored settings. Fields left at their
 * empty-string or -1 values keep the layout's look, except the button labels, which fall back to
 * string resources. Any button that is not given its own listener cancels the dialog through
 * DefaultClickListener.
 */
package com.pelrelor.common.ui.lib.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;

import com.pelrelor.common.ui.lib.R;

/**
 * 通用对话框
 */

public class CommonDialog extends Dialog {

    /**
     * View references stay null until initView runs from onCreate, so only code that runs after
     * the first show() may dereference them.
     */
    private LinearLayout llRoot;
    private FrameLayout flCustomer;
    private FrameLayout flMsg;
    private RelativeLayout rlDefault;
    private RelativeLayout rlClose;
    private AppCompatTextView tvMessage;

    private AppCompatTextView tvNegative;
    private AppCompatTextView tvPositive;
    private View horizontalLine;
    private View verticalLine;
    private View.OnClickListener onPositiveListener;
    private View.OnClickListener onNegativeListener;
    private View.OnClickListener onCloseListenter;
    /**
     * An empty string or -1 means "not set": show() skips the matching setter, so the layout's own
     * text, color or size is kept.
     */
    private String message = "";
    private int messageColor = -1;
    private float messageSize = -1;
    private String positive = "";
    private int positiveColor = -1;
    private float positiveSize = -1;
    private String negative = "";
    private int negativeColor = -1;
    private float negativeSize = -1;
    /**
     * When set, this replaces the whole default message-and-buttons area, so none of the message,
     * button or close settings are applied.
     */
    private View customerView;
    private View msgView;
    private int backgroundResId = -1;
    /**
     * 竖线颜色
     */
    private int verticalLineColor = -1;
    /**
     * 横线颜色
     */
    private int horizontalLineColor = -1;
    /**
     * 是否是单按钮dialog
     */
    private boolean isSingleButton = false;

    /**
     * 是否显示关闭按钮
     */
    private boolean isShowCloseButton = false;

    /**
     * Field initializers run before the rest of the constructor body, so onDefaultClickListener
     * already exists when it is copied into all three listener fields here.
     */
    public CommonDialog(Context context) {
        super(context, R.style.CommonDialog);
        //默认点击即关闭对话框
        onPositiveListener = onDefaultClickListener;
        onNegativeListener = onDefaultClickListener;
        onCloseListenter = onDefaultClickListener;
    }

    /**
     * One shared instance serves every button whose listener has not been replaced through the
     * Builder.
     */
    private View.OnClickListener onDefaultClickListener = new DefaultClickListener(this);


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs only on the first show(), so views can be looked up once and kept across later
        // shows.
        setContentView(R.layout.dialog_common);
        initView();
    }

    private void initView() {
        llRoot = (LinearLayout) findViewById(R.id.llRoot);
        flCustomer = (FrameLayout) findViewById(R.id.flCustomer);
        flMsg = (FrameLayout) findViewById(R.id.flMsg);
        rlDefault = (RelativeLayout) findViewById(R.id.rlDefault);
        rlClose = (RelativeLayout) findViewById(R.id.rlClose);
        tvMessage = (AppCompatTextView) findViewById(R.id.tvMessage);
        tvNegative = (AppCompatTextView) findViewById(R.id.tvNegative);
        tvPositive = (AppCompatTextView) findViewById(R.id.tvPositive);
        horizontalLine = findViewById(R.id.horizontalLine);
        verticalLine = findViewById(R.id.verticalLine);
    }

    /**
     * Before the first show, tvMessage is null, so the text is only stored and show() applies it
     * later. After that, the text is also written to the view at once.
     */
    public void setMessage(String message) {
        this.message = message;
        if (tvMessage != null) {
            tvMessage.setText(message);
        }
    }

    @Override
    public void show() {
        // super.show() must come first: on the first call it triggers onCreate, which fills the
        // view fields that the private show dereferences.
        super.show();
        show(this);
    }


    /**
     * Applies every stored setting to the views on each show. Because of this, Builder changes
     * made between two shows take effect on the next one. It is always called with this, so the
     * qualified and unqualified field accesses read the same object.
     */
    private void show(CommonDialog dialog) {
        if (dialog.backgroundResId != -1) {
            dialog.llRoot.setBackgroundResource(dialog.backgroundResId);
        }
        if (dialog.customerView != null) {
            // The parent check stops a second addView of the same view on a repeated show. A view
            // that still belongs to another parent would make addView throw IllegalStateException.
            if (dialog.customerView.getParent() != dialog.flCustomer) {
                dialog.flCustomer.addView(dialog.customerView);
            }
            dialog.flCustomer.setVisibility(View.VISIBLE);
            dialog.rlDefault.setVisibility(View.GONE);
        } else {//显示默认布局
            dialog.flCustomer.setVisibility(View.GONE);
            dialog.rlDefault.setVisibility(View.VISIBLE);
            // With a message view, tvMessage is hidden, but the message text, color and size below
            // are still written to it.
            if (msgView != null) {
                if (dialog.msgView.getParent() != dialog.flMsg) {
                    dialog.flMsg.addView(dialog.msgView);
                }
                dialog.flMsg.setVisibility(View.VISIBLE);
                dialog.tvMessage.setVisibility(View.GONE);
            }
            // An empty message leaves whatever text tvMessage already has, whether from the layout
            // or from an earlier setMessage.
            if (!TextUtils.isEmpty(dialog.message)) {
                dialog.tvMessage.setText(dialog.message);
            }
            if (dialog.messageColor != -1) {
                dialog.tvMessage.setTextColor(dialog.messageColor);
            }
            if (dialog.messageSize != -1) {
                dialog.tvMessage.setTextSize(dialog.messageSize);
            }

            if (!TextUtils.isEmpty(dialog.negative)) {
                dialog.tvNegative.setText(dialog.negative);
            } else {
                // When no label is given, the buttons fall back to the dialog_cancel and
                // dialog_sure strings.
                dialog.tvNegative.setText(getContext().getString(R.string.dialog_cancel));
            }
            if (dialog.negativeColor != -1) {
                dialog.tvNegative.setTextColor(dialog.negativeColor);
            }
            if (dialog.negativeSize != -1) {
                dialog.tvNegative.setTextSize(dialog.negativeSize);
            }

            if (!TextUtils.isEmpty(dialog.positive)) {
                dialog.tvPositive.setText(dialog.positive);
            } else {
                dialog.tvPositive.setText(getContext().getString(R.string.dialog_sure));
            }
            if (dialog.positiveColor != -1) {
                dialog.tvPositive.setTextColor(dialog.positiveColor);
            }
            if (dialog.positiveSize != -1) {
                dialog.tvPositive.setTextSize(dialog.positiveSize);
            }

            // These two colors are passed to setBackgroundColor as color values, like the text
            // colors above.
            if (horizontalLineColor != -1) {
                dialog.horizontalLine.setBackgroundColor(horizontalLineColor);
            }

            if (verticalLineColor != -1) {
                dialog.verticalLine.setBackgroundColor(verticalLineColor);
            }

            //判断是否是单按钮弹框
            if (dialog.isSingleButton) {
                // In single-button mode the negative button is hidden and no listener is attached
                // to it, and the positive button gets the single-button background drawable.
                tvPositive.setOnClickListener(onPositiveListener);
                tvPositive.setBackgroundResource(R.drawable.dialog_positive_signle_background);
                verticalLine.setVisibility(View.GONE);
                tvNegative.setVisibility(View.GONE);
            } else {
                tvNegative.setOnClickListener(onNegativeListener);
                tvPositive.setOnClickListener(onPositiveListener);
                verticalLine.setVisibility(View.VISIBLE);
                tvNegative.setVisibility(View.VISIBLE);
            }

            // The close button is shown or hidden only in this default-layout branch. With a
            // custom view, rlClose keeps the visibility it already had.
            if (dialog.isShowCloseButton) {
                rlClose.setVisibility(View.VISIBLE);
                rlClose.setOnClickListener(onCloseListenter);
            } else {
                rlClose.setVisibility(View.GONE);
            }
        }
    }


    /**
     * Every setter writes straight into one dialog created in the constructor and returns the
     * Builder for chaining. create() hands back that same instance, so repeated create() calls
     * return the same dialog.
     */
    public static class Builder {
        private CommonDialog commonDialog;

        public Builder(Context context) {
            commonDialog = new CommonDialog(context);
        }

        /**
         * 提示信息
         *
         * @param message
         */
        public Builder setMessage(String message) {
            commonDialog.message = message;
            return this;
        }

        public Builder setMessageColor(int colorResId) {
            commonDialog.messageColor = colorResId;
            return this;
        }

        public Builder setMessageSize(float messageSize) {
            commonDialog.messageSize = messageSize;
            return this;
        }

        /**
         * Only the listener changes; the label stays as it was, so it falls back to dialog_cancel
         * if no label was ever set. A listener given here replaces the default cancel, so it must
         * dismiss the dialog itself if that is wanted.
         */
        public Builder setNegative(View.OnClickListener onNegativeListener) {
            commonDialog.onNegativeListener = onNegativeListener;
            return this;
        }

        public Builder setNegative(String negative, View.OnClickListener onNegativeListener) {
            commonDialog.negative = negative;
            commonDialog.onNegativeListener = onNegativeListener;
            return this;
        }

        public Builder setNegativeColor(int negativeColorResId) {
            commonDialog.negativeColor = negativeColorResId;
            return this;
        }

        public Builder setNegativeSize(float negativeSize) {
            commonDialog.negativeSize = negativeSize;
            return this;
        }

        /**
         * Same as setNegative: the listener replaces the default cancel, and the label is left
         * unchanged.
         */
        public Builder setPositive(View.OnClickListener onPositiveListener) {
            commonDialog.onPositiveListener = onPositiveListener;
            return this;
        }

        public Builder setPositive(String positive, View.OnClickListener onPositiveListener) {
            commonDialog.positive = positive;
            commonDialog.onPositiveListener = onPositiveListener;
            return this;
        }

        public Builder setPostiveColor(int positiveColorResId) {
            commonDialog.positiveColor = positiveColorResId;
            return this;
        }

        public Builder setPostiveSize(float positiveSize) {
            commonDialog.positiveSize = positiveSize;
            return this;
        }

        /**
         * 设置对话框的Content
         */
        public Builder setCustomerView(View view) {
            commonDialog.customerView = view;
            return this;
        }

        /**
         * 设置消息区域的View
         */
        public Builder setMsgView(View view) {
            commonDialog.msgView = view;
            return this;
        }

        /**
         * 设置单按钮
         *
         * @param isSignleButton
         */
        public Builder setSingleButton(boolean isSignleButton, View.OnClickListener onPositiveListener) {
            // The listener is stored even when the flag is false, so it replaces the positive
            // button's default cancel in both modes.
            commonDialog.isSingleButton = isSignleButton;
            commonDialog.onPositiveListener = onPositiveListener;
            return this;
        }

        public Builder setSingleButton(boolean isSignleButton, String symbol, View.OnClickListener onPositiveListener) {
            commonDialog.isSingleButton = isSignleButton;
            commonDialog.positive = symbol;
            commonDialog.onPositiveListener = onPositiveListener;
            return this;
        }

        /**
         * 设置关闭按钮
         *
         * @param isShow
         */
        public Builder setCloseButton(boolean isShow, View.OnClickListener onCloseListenter) {
            // Passing false hides the button but still replaces the close listener.
            commonDialog.isShowCloseButton = isShow;
            commonDialog.onCloseListenter = onCloseListenter;
            return this;
        }


        public Builder setVerticalLineColor(int verticalLineColorResId) {
            commonDialog.verticalLineColor = verticalLineColorResId;
            return this;
        }

        public Builder setHorizontalLineColor(int horizontalLineColorResId) {
            commonDialog.horizontalLineColor = horizontalLineColorResId;
            return this;
        }

        /**
         * 设置背景
         *
         * @param resId
         */
        public Builder setBackgroundDrawable(int resId) {
            commonDialog.backgroundResId = resId;
            return this;
        }

        /**
         * 设置点击返回键是否退出
         *
         * @param cancelable 默认为true，可关闭对话框, false则相反
         */
        public Builder setCancelable(boolean cancelable) {
            // This goes to the dialog at once, unlike the other setters, which take effect only in
            // show().
            commonDialog.setCancelable(cancelable);
            return this;
        }

        /**
         * 设置空白区域是否可以关闭对话框
         *
         * @param cancel 默认为true，可点击空白区域关闭对话框，false则相反
         */
        public Builder setCanceledOnTouchOutside(boolean cancel) {
            commonDialog.setCanceledOnTouchOutside(cancel);
            return this;
        }

        public CommonDialog create() {
            return commonDialog;
        }
    }
}
