/*
 * Builds and shows a titled confirm dialog whose look is decided when it is shown, not when it is
 * configured. The nested Builder writes straight into the fields of one CommonTitleDialog, and
 * create returns that same object. On the first show the base Dialog runs onCreate, which inflates
 * the layout and looks up the views. Only then does the private show(CommonTitleDialog) copy the
 * stored fields into those views, leaving the layout's values wherever a field is still -1 or
 * empty. Button clicks go to listeners that start out as one shared CancelClickListener.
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

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.pelrelor.common.ui.lib.R;

public class CommonTitleDialog extends Dialog {
    private LinearLayout llRoot;
    private FrameLayout flCustomer;
    private FrameLayout flMsg;
    private RelativeLayout rlDefault;
    private AppCompatTextView tvTitle;
    private AppCompatImageView ivTip;
    private AppCompatTextView tvMessage;
    private AppCompatTextView tvTips;
    private AppCompatTextView tvNegative;
    private AppCompatTextView tvPositive;
    private RelativeLayout rlClose;
    private View horizontalLine;
    private View verticalLine;

    /**
     * A value of -1 means no background was set, so llRoot keeps the layout's background; any
     * other value is applied in all three display modes.
     */
    private int backgroundResId = -1;

    /**
     * Stays null unless setTitle is called; show passes it to tvTitle as it is.
     */
    private String title;
    /**
     * For these ints and the size floats, -1 means not set, and show then keeps the layout's
     * value; tipDrawable at -1 hides ivTip instead.
     */
    private int titleColor = -1, tipDrawable = -1;
    /**
     * Passed to TextView.setTextSize(float), so the value is read in sp.
     */
    private float titleSize = -1;

    /**
     * Defaults to empty text; setMessage can change it before or after the views exist.
     */
    private String message = "";
    private int messageColor = -1;
    private float messageSize = -1;

    private String tips = "";
    private int tipsColor = -1;
    private float tipsSize = -1;

    /**
     * An empty positive or negative label makes show fall back to the dialog_sure or dialog_cancel
     * string.
     */
    private String positive = "";
    private int positiveColor = -1;
    private float positiveSize = -1;

    private String negative = "";
    private int negativeColor = -1;
    private float negativeSize = -1;

    /**
     * A non-null customerView wins over msgView; only when both are null does show fill the
     * default title, message and buttons.
     */
    private View customerView, msgView;

    /**
     * When true, show hides tvNegative and the vertical line and gives tvPositive the
     * single-button background.
     */
    private boolean isSingleButton;
    /**
     * Read only in the default mode, where it decides whether rlClose is shown and gets a
     * listener.
     */
    private boolean isShowCloseButton;

    /**
     * One CancelClickListener bound to this dialog, used as the starting listener of every button
     * until the Builder replaces it.
     */
    private View.OnClickListener onDefaultClickListener;
    private View.OnClickListener onPositiveListener;
    private View.OnClickListener onNegativeListener;
    private View.OnClickListener onCloseListenter;

    /**
     * At -1 the divider colors come from the layout; they are applied only in the default mode.
     */
    private int horizontalLineColor = -1;
    private int verticalLineColor = -1;

    /**
     * All three button listeners start as the same object, so a button whose listener the Builder
     * never sets still has a handler.
     */
    public CommonTitleDialog(Context context) {
        super(context, R.style.CommonDialog);
        onDefaultClickListener = new CancelClickListener(this);
        onPositiveListener = onDefaultClickListener;
        onNegativeListener = onDefaultClickListener;
        onCloseListenter = onDefaultClickListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before initView, because findViewById only finds views in the
        // inflated content; until onCreate runs, every view field is null.
        setContentView(R.layout.dialog_title_common);
        initView();
    }

    private void initView() {
        llRoot = findViewById(R.id.llRoot);
        flCustomer = findViewById(R.id.flCustomer);
        flMsg = findViewById(R.id.flMsg);
        rlDefault = findViewById(R.id.rlDefault);
        rlClose = findViewById(R.id.rlClose);
        tvTitle = findViewById(R.id.tvTitle);
        ivTip = findViewById(R.id.ivTip);
        tvMessage = findViewById(R.id.tvMessage);
        tvTips = findViewById(R.id.tvTips);
        tvNegative = findViewById(R.id.tvNegative);
        tvPositive = findViewById(R.id.tvPositive);
        horizontalLine = findViewById(R.id.horizontalLine);
        verticalLine = findViewById(R.id.verticalLine);
    }

    /**
     * Holds the dialog being configured from the start, so each setter changes that instance
     * directly.
     */
    public static class Builder {
        private CommonTitleDialog commonDialog;

        public Builder(Context context) {
            commonDialog = new CommonTitleDialog(context);
        }

        /**
         * 标题
         */
        public Builder setTitle(String title) {
            commonDialog.title = title;
            return this;
        }

        public Builder setTitleColor(int titleColor) {
            commonDialog.titleColor = titleColor;
            return this;
        }

        public Builder setTitleSize(float titleSize) {
            commonDialog.titleSize = titleSize;
            return this;
        }

        /**
         * 内容
         */
        public Builder setTipDrawable(int drawable) {
            commonDialog.tipDrawable = drawable;
            return this;
        }

        public Builder setMessage(String message) {
            commonDialog.message = message;
            return this;
        }

        public Builder setMessageColor(int messageColor) {
            commonDialog.messageColor = messageColor;
            return this;
        }

        public Builder setMessageSize(float messageSize) {
            commonDialog.messageSize = messageSize;
            return this;
        }

        public Builder setTips(String tips) {
            commonDialog.tips = tips;
            return this;
        }

        public Builder setTipsColor(int tipsColor) {
            commonDialog.tipsColor = tipsColor;
            return this;
        }

        public Builder setTipsSize(float tipsSize) {
            commonDialog.tipsSize = tipsSize;
            return this;
        }

        /**
         * 取消按钮,设置回调
         */
        public Builder setNegative(View.OnClickListener listener) {
            // Keeps the stored label, so an empty one still shows the dialog_cancel string.
            commonDialog.onNegativeListener = listener;
            return this;
        }

        /**
         * 取消按钮,设置文本和回调
         */
        public Builder setNegative(String negative, View.OnClickListener listener) {
            commonDialog.negative = negative;
            commonDialog.onNegativeListener = listener;
            return this;
        }

        public Builder setNegativeColor(int negativeColor) {
            commonDialog.negativeColor = negativeColor;
            return this;
        }

        public Builder setNegativeSize(float negativeSize) {
            commonDialog.negativeSize = negativeSize;
            return this;
        }

        /**
         * 确定按钮,设置回调
         */
        public Builder setPositive(View.OnClickListener listener) {
            // Keeps the stored label, so an empty one still shows the dialog_sure string.
            commonDialog.onPositiveListener = listener;
            return this;
        }

        /**
         * 确定按钮,设置文本和回调
         */
        public Builder setPositive(String positive, View.OnClickListener listener) {
            commonDialog.positive = positive;
            commonDialog.onPositiveListener = listener;
            return this;
        }

        public Builder setPostiveColor(int postiveColor) {
            commonDialog.positiveColor = postiveColor;
            return this;
        }

        public Builder setPostiveSize(float postiveSize) {
            commonDialog.positiveSize = postiveSize;
            return this;
        }

        public Builder setCustomerView(View customerView) {
            commonDialog.customerView = customerView;
            return this;
        }

        public Builder setMsgView(View msgView) {
            commonDialog.msgView = msgView;
            return this;
        }

        /**
         * Writes the same onPositiveListener field as setPositive, so whichever of the two is
         * called last wins.
         */
        public Builder setSingleButton(boolean isSingleButton, View.OnClickListener listener) {
            commonDialog.isSingleButton = isSingleButton;
            commonDialog.onPositiveListener = listener;
            return this;
        }

        /**
         * Also overwrites the positive label, replacing any label an earlier setPositive stored.
         */
        public Builder setSingleButton(boolean isSingleButton, String positive, View.OnClickListener listener) {
            commonDialog.isSingleButton = isSingleButton;
            commonDialog.positive = positive;
            commonDialog.onPositiveListener = listener;
            return this;
        }

        /**
         * 关闭按钮
         */
        public Builder setCloseButton(boolean isShowCloseButton, View.OnClickListener listener) {
            // The listener is attached to rlClose only in the default mode, and only when
            // isShowCloseButton is true.
            commonDialog.isShowCloseButton = isShowCloseButton;
            commonDialog.onCloseListenter = listener;
            return this;
        }

        /**
         * 线条
         */
        public Builder setVerticalLineColor(int verticalLineColor) {
            commonDialog.verticalLineColor = verticalLineColor;
            return this;
        }

        public Builder setHorizontalLineColor(int horizontalLineColor) {
            commonDialog.horizontalLineColor = horizontalLineColor;
            return this;
        }

        /**
         * 背景资源
         */
        public Builder setBackgroundDrawable(int resId) {
            commonDialog.backgroundResId = resId;
            return this;
        }

        /**
         * 是否可以取消(true则点击外部或返回键可取消dialog;false都不可以)
         */
        public Builder setCancelable(boolean cancelable) {
            // Applied to the dialog at once, unlike the other setters, whose values wait for show.
            commonDialog.setCancelable(cancelable);
            return this;
        }

        /**
         * 是否可以取消(true则点击外部可取消)
         */
        public Builder setCanceledOnTouchOutside(boolean canceledOnTouchOutside) {
            commonDialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
            return this;
        }

        /**
         * Returns the same instance on every call, so two create calls give one dialog, and later
         * Builder calls still change it.
         */
        public CommonTitleDialog create() {
            return commonDialog;
        }
    }

    /**
     * Before the first show tvMessage is null, so only the field changes and show writes it later;
     * after that the text view updates at once. In msgView or customerView mode the stored message
     * is not displayed.
     */
    public void setMessage(String message) {
        this.message = message;
        if (tvMessage != null) {
            tvMessage.setText(message);
        }
    }
    @Override
    public void show() {
        // super.show runs onCreate the first time, so the view fields are set before the private
        // show reads them; reversing these two calls would dereference null views on the first
        // show.
        super.show();
        show(CommonTitleDialog.this);
    }

    /**
     * Three modes, tried in order. A customerView replaces the default area. Otherwise a msgView
     * takes tvMessage's place in flMsg and the buttons get their listeners; the rest stays as the
     * layout defines it.
     * Otherwise every default field is filled.
     */
    private void show(CommonTitleDialog commonTitleDialog) {
        // Checked before the mode branch, so a custom background applies in every mode.
        if (backgroundResId != -1) {
            commonTitleDialog.llRoot.setBackgroundResource(backgroundResId);
        }
        if (commonTitleDialog.customerView != null) {
            // On a repeat show the view is already a child of flCustomer, and this check keeps it
            // from being added a second time.
            if (commonTitleDialog.customerView.getParent() != commonTitleDialog.flCustomer) {
                commonTitleDialog.flCustomer.addView(commonTitleDialog.customerView);
            }
            commonTitleDialog.flCustomer.setVisibility(View.VISIBLE);
            commonTitleDialog.rlDefault.setVisibility(View.GONE);
        } else if (commonTitleDialog.msgView != null) {
            // Hiding tvMessage leaves msgView as the only message content; title, tip, tips and
            // button texts are not set in this branch.
            commonTitleDialog.flCustomer.setVisibility(View.GONE);
            commonTitleDialog.rlDefault.setVisibility(View.VISIBLE);
            commonTitleDialog.tvMessage.setVisibility(View.GONE);
            if (commonTitleDialog.msgView.getParent() != commonTitleDialog.flMsg) {
                commonTitleDialog.flMsg.addView(commonTitleDialog.msgView);
            }
            commonTitleDialog.flMsg.setVisibility(View.VISIBLE);
            // In this mode both buttons get listeners whatever isSingleButton says.
            tvNegative.setOnClickListener(commonTitleDialog.onNegativeListener);
            tvPositive.setOnClickListener(commonTitleDialog.onPositiveListener);
        } else {
            commonTitleDialog.flCustomer.setVisibility(View.GONE);
            commonTitleDialog.rlDefault.setVisibility(View.VISIBLE);

            commonTitleDialog.tvTitle.setText(title);
            if (commonTitleDialog.titleColor != -1) {
                commonTitleDialog.tvTitle.setTextColor(commonTitleDialog.titleColor);
            }
            if (commonTitleDialog.titleSize != -1) {
                commonTitleDialog.tvTitle.setTextSize(commonTitleDialog.titleSize);
            }

            // With tipDrawable at -1, ivTip is set GONE rather than left as the layout has it.
            if(tipDrawable != -1){
                ivTip.setVisibility(View.VISIBLE);
                ivTip.setImageResource(tipDrawable);
            }else {
                ivTip.setVisibility(View.GONE);
            }

            commonTitleDialog.tvMessage.setText(commonTitleDialog.message);
            if (commonTitleDialog.messageColor != -1) {
                commonTitleDialog.tvMessage.setTextColor(commonTitleDialog.messageColor);
            }
            if (commonTitleDialog.messageSize != -1) {
                commonTitleDialog.tvMessage.setTextSize(commonTitleDialog.messageSize);
            }

            commonTitleDialog.tvTips.setText(commonTitleDialog.tips);
            if (commonTitleDialog.tipsColor != -1) {
                commonTitleDialog.tvTips.setTextColor(commonTitleDialog.tipsColor);
            }
            if (commonTitleDialog.tipsSize != -1) {
                commonTitleDialog.tvTips.setTextSize(commonTitleDialog.tipsSize);
            }

            // TextUtils.isEmpty is true for null and for "", so calling setNegative(listener)
            // without a label leaves negative at "" and shows the dialog_cancel string.
            if (!TextUtils.isEmpty(commonTitleDialog.negative)) {
                commonTitleDialog.tvNegative.setText(commonTitleDialog.negative);
            } else {
                commonTitleDialog.tvNegative.setText(getContext().getString(R.string.dialog_cancel));
            }
            if (commonTitleDialog.negativeColor != -1) {
                commonTitleDialog.tvNegative.setTextColor(commonTitleDialog.negativeColor);
            }
            if (commonTitleDialog.negativeSize != -1) {
                commonTitleDialog.tvNegative.setTextSize(commonTitleDialog.negativeSize);
            }

            // The same fallback for the positive label, using dialog_sure.
            if (!TextUtils.isEmpty(commonTitleDialog.positive)) {
                commonTitleDialog.tvPositive.setText(commonTitleDialog.positive);
            } else {
                commonTitleDialog.tvPositive.setText(getContext().getString(R.string.dialog_sure));
            }
            if (commonTitleDialog.positiveColor != -1) {
                commonTitleDialog.tvPositive.setTextColor(commonTitleDialog.positiveColor);
            }

            if (commonTitleDialog.positiveSize != -1) {
                commonTitleDialog.tvPositive.setTextSize(commonTitleDialog.positiveSize);
            }

            // Divider colors are set only when given, so at -1 the layout colors remain.
            if(horizontalLineColor != -1){
                horizontalLine.setBackgroundColor(horizontalLineColor);
            }
            if(verticalLineColor != -1){
                verticalLine.setBackgroundColor(verticalLineColor);
            }

            // Single-button mode: only tvPositive gets a listener, and tvNegative and the divider
            // between the buttons are hidden.
            if (commonTitleDialog.isSingleButton) {
                tvPositive.setOnClickListener(commonTitleDialog.onPositiveListener);
                tvPositive.setBackgroundResource(R.drawable.dialog_positive_signle_background);
                verticalLine.setVisibility(View.GONE);
                tvNegative.setVisibility(View.GONE);
            } else {
                // Two-button mode sets both listeners and makes the negative button and vertical
                // divider visible again, which matters if the Builder switched modes between two
                // shows.
                tvNegative.setOnClickListener(commonTitleDialog.onNegativeListener);
                tvPositive.setOnClickListener(commonTitleDialog.onPositiveListener);
                verticalLine.setVisibility(View.VISIBLE);
                tvNegative.setVisibility(View.VISIBLE);
            }

            // rlClose gets onCloseListenter only when it is shown; otherwise it is set GONE.
            if (commonTitleDialog.isShowCloseButton) {
                rlClose.setVisibility(View.VISIBLE);
                rlClose.setOnClickListener(onCloseListenter);
            }else {
                rlClose.setVisibility(View.GONE);
            }
        }
    }
}
