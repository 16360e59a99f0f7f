/*
 * Builds and shows a rating-and-comment dialog whose look and click handlers are set through the
 * nested Builder, which writes straight into the dialog's private fields and returns that same
 * instance from create(). Apart from cancelability, no setter applies anything when it runs; the
 * stored values are read in the private show step, after super.show() has created the dialog and
 * run onCreate, which inflates the layout and looks up the views. That step picks one of three
 * modes: a caller's custom view replacing the default layout, a caller's message view inside the
 * default layout, or the default layout filled from the stored texts, colors, sizes and flags.
 * Callers read the user's input afterwards through the rating-bar and text-field getters.
 */
package com.pelrelor.common.ui.lib.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.appcompat.widget.AppCompatTextView;

import com.pelrelor.common.ui.lib.R;

/**
 * 通用的评分与评论dialog
 */
public class CommonRatingBarDialog extends Dialog {

    /**
     * 根布局
     */
    private LinearLayout llRoot;
    /**
     * 显示自定义布局
     */
    private FrameLayout flCustomer;
    /**
     * 显示提示语
     */
    private FrameLayout flMsg;
    /**
     * 默认布局
     */
    private RelativeLayout rlDefault;
    /**
     * 关闭按钮
     */
    private RelativeLayout rlClose;
    /**
     * 标题
     */
    private AppCompatTextView tvTitle;
    /**
     * 评分
     */
    private AppCompatRatingBar ratingBarEvaluation;
    /**
     * 留言
     */
    private EditText etMessage;
    /**
     * 取消
     */
    private AppCompatTextView tvNegative;
    /**
     * 确定
     */
    private AppCompatTextView tvPositive;
    /**
     * 水平方向的分割线
     */
    private View horizontalLine;
    /**
     * 垂直方向的分割线
     */
    private View verticalLine;

    /**
     * 自定义显示view
     */
    private View customerView;
    /**
     * 显示msg的提示语
     */
    private View msgView;
    /**
     * 标题
     */
    private String title;
    /**
     * -1 means unset, so show leaves the layout's own value; the same -1 convention holds for the
     * color, size and background resource fields that show reads.
     */
    private int titleColor = -1;
    private float titleSize = -1;

    /**
     * 提示信息
     */
    private String message = "";
    private int messageColor = -1;
    private float messageSize = -1;

    /**
     * 信息尾部提示语
     */
    private String tips = "";
    private int tipsColor = -1;
    private float tipsSize = -1;

    /**
     * positive 确定按钮的语句
     */
    private String positive = "";
    /**
     * An empty button text falls back in show to the dialog_sure or dialog_cancel string; null
     * does too, since TextUtils.isEmpty treats null as empty.
     */
    private int positiveColor = -1;
    private float positiveSize = -1;

    /**
     * negative 取消按钮的语句
     */
    private String negative = "";
    private int negativeColor = -1;
    private float negativeSize = -1;

    /**
     * Dialog背景资源
     */
    private int backgroundResId = -1;
    /**
     * 分割线颜色
     */
    private int verticalLineColor = -1;
    /**
     * Both line colors are applied only in the default mode, as background colors of the divider
     * views.
     */
    private int horizontalLineColor = -1;
    /**
     * 是否只显示单个按钮
     */
    private boolean isSingleButton = false;
    /**
     * 是否显示关闭按钮
     */
    private boolean isShowCloseButton = false;

    /**
     * Declared before the three listener fields because Java runs field initializers in order and
     * they copy this reference; any listener the Builder never replaces stays this shared
     * DefaultClickListener built with the dialog.
     */
    private View.OnClickListener onDefaultClickListener = new DefaultClickListener(this);

    /**
     * Replaced by setPositive and by both setSingleButton overloads, so whichever of those runs
     * last decides this listener.
     */
    private View.OnClickListener onPositiveListener = onDefaultClickListener;

    private View.OnClickListener onNegativeListener = onDefaultClickListener;

    private View.OnClickListener onCloseListenter = onDefaultClickListener;

    /**
     * Uses the CommonDialog style; no views are looked up here, so the view fields stay null until
     * the dialog is first shown.
     */
    public CommonRatingBarDialog(Context context) {
        super(context, R.style.CommonDialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before initView, because findViewById searches the content view;
        // this runs during the first show().
        setContentView(R.layout.dialog_common_rating_bar);
        initView();
    }

    /**
     * 初始化布局
     */
    private void initView() {
        // Every later view access depends on these lookups; an id missing from
        // dialog_common_rating_bar leaves its field null and show fails on first use of it.
        llRoot = findViewById(R.id.llRoot);
        flCustomer = findViewById(R.id.flCustomer);
        flMsg = findViewById(R.id.flMsg);
        rlDefault = findViewById(R.id.rlDefault);
        rlClose = findViewById(R.id.rlClose);
        tvTitle = findViewById(R.id.tvTitle);
        ratingBarEvaluation = findViewById(R.id.ratingBarEvaluation);
        etMessage = findViewById(R.id.etMessage);
        tvNegative = findViewById(R.id.tvNegative);
        tvPositive = findViewById(R.id.tvPositive);
        horizontalLine = findViewById(R.id.horizontalLine);
        verticalLine = findViewById(R.id.verticalLine);
    }

    @Override
    public void show() {
        // Must come first: on its first call Dialog.show creates the dialog, which runs onCreate
        // and fills the view fields that show(this) then uses.
        super.show();
        // With a custom view or message view set, show only once per instance: on a second show,
        // addView gets a view that already has a parent and Android throws IllegalStateException.
        show(this);
    }

    /**
     * 开始显示
     */
    private void show(CommonRatingBarDialog dialog) {
        // The background is applied in all three modes, before the mode is chosen.
        if (dialog.backgroundResId != -1) {
            dialog.llRoot.setBackgroundResource(dialog.backgroundResId);
        }
        //显示自定义布局（默认为null）
        if (dialog.customerView != null) {
            // A custom view wins over a message view; in this mode no listener is attached to the
            // default buttons or the close button, so the custom view must handle its own clicks.
            dialog.flCustomer.addView(dialog.customerView);
            dialog.flCustomer.setVisibility(View.VISIBLE);
            dialog.rlDefault.setVisibility(View.GONE);
        } else if (dialog.msgView != null) {
            // In this mode the message view is added and the button listeners attached; title,
            // button texts and line colors are left as the layout defines them.
            dialog.flCustomer.setVisibility(View.GONE);
            dialog.rlDefault.setVisibility(View.VISIBLE);
            dialog.flMsg.addView(dialog.msgView);
            dialog.flMsg.setVisibility(View.VISIBLE);
            dialog.tvNegative.setOnClickListener(dialog.onNegativeListener);
            dialog.tvPositive.setOnClickListener(dialog.onPositiveListener);
        } else {
            // Default mode; each color or size below is applied only when it is not -1, otherwise
            // the layout's own value stays.
            dialog.flCustomer.setVisibility(View.GONE);
            dialog.rlDefault.setVisibility(View.VISIBLE);
            /***********内容显示*******/
            //显示标题
            dialog.tvTitle.setText(this.title);
            if (dialog.titleColor != -1) {
                dialog.tvTitle.setTextColor(dialog.titleColor);
            }
            if (dialog.titleSize != -1) {
                dialog.tvTitle.setTextSize(dialog.titleSize);
            }
            //设置取消文案
            if (!TextUtils.isEmpty(dialog.negative)) {
                dialog.tvNegative.setText(dialog.negative);
            } else {
                dialog.tvNegative.setText(getContext().getString(R.string.dialog_cancel));
            }
            if (dialog.negativeColor != -1) {
                dialog.tvNegative.setTextColor(dialog.negativeColor);
            }
            if (dialog.negativeSize != -1) {
                dialog.tvNegative.setTextSize(dialog.negativeSize);
            }
            //设置确认文案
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
            //设置水平分割线的颜色
            if (horizontalLineColor != -1) {
                dialog.horizontalLine.setBackgroundColor(horizontalLineColor);
            }
            //设置垂直分割线的颜色
            if (verticalLineColor != -1) {
                dialog.verticalLine.setBackgroundColor(verticalLineColor);
            }
            //是否显示为单按钮
            if (dialog.isSingleButton) {
                // One button: only the positive listener is attached and the negative button and
                // vertical divider are hidden, so the negative listener is never called; the
                // positive button gets a background meant for standing alone.
                tvPositive.setOnClickListener(dialog.onPositiveListener);
                tvPositive.setBackgroundResource(R.drawable.dialog_positive_signle_background);
                verticalLine.setVisibility(View.GONE);
                tvNegative.setVisibility(View.GONE);
            } else {
                // Visibility is set back to VISIBLE explicitly, so if the flag is turned off after
                // a single-button show, the next show restores both buttons.
                tvNegative.setOnClickListener(dialog.onNegativeListener);
                tvPositive.setOnClickListener(dialog.onPositiveListener);
                verticalLine.setVisibility(View.VISIBLE);
                tvNegative.setVisibility(View.VISIBLE);
            }
            // The close listener is attached only when the close button is shown, and only in
            // default mode.
            if (dialog.isShowCloseButton) {
                rlClose.setVisibility(View.VISIBLE);
                rlClose.setOnClickListener(onCloseListenter);
            } else {
                rlClose.setVisibility(View.GONE);
            }
        }

    }

    /**
     * Returns null before the first show, since the view is looked up in onCreate; the current
     * rating can be read from it once the dialog is showing.
     */
    public AppCompatRatingBar getRatingBarEvaluation() {
        return ratingBarEvaluation;
    }

    /**
     * Also null before the first show; the typed comment is read from this field by the caller.
     */
    public EditText getEtMessage() {
        return etMessage;
    }

    /**
     * builder子类，构建CommonRatingBarDialog
     */
    public static class Builder {
        /**
         * Every setter writes into this one dialog, so create returns the same object each time
         * and setters called after create still take effect on the next show.
         */
        private CommonRatingBarDialog commonDialog;

        public Builder(Context context) {
            commonDialog = new CommonRatingBarDialog(context);
        }

        /**
         * 标题
         *
         * @param title
         * @return Builder
         */
        public Builder setTitle(String title) {
            // Read only in default mode.
            commonDialog.title = title;
            return this;
        }

        /**
         * 标题颜色
         *
         * @param color
         * @return Builder
         */
        public Builder setTitleColor(int color) {
            commonDialog.titleColor = color;
            return this;
        }

        /**
         * 设置标题文字大小
         *
         * @param size
         * @return Builder
         */
        public Builder setTitleSize(float size) {
            commonDialog.titleSize = size;
            return this;
        }


        /**
         * 设置提示信息
         *
         * @param message
         * @return Builder
         */
        public Builder setMessage(String message) {
            commonDialog.message = message;
            return this;
        }

        /**
         * 设置提示信息颜色
         *
         * @param color
         * @return Builder
         */
        public Builder setMessageColor(int color) {
            commonDialog.messageColor = color;
            return this;
        }

        /**
         * 设置提示信息文字大小
         *
         * @param size
         * @return Builder
         */
        public Builder setMessageSize(float size) {
            commonDialog.messageSize = size;
            return this;
        }


        /**
         * 设置尾部提示信息
         *
         * @param tips
         * @return Builder
         */
        public Builder setTips(String tips) {
            commonDialog.tips = tips;
            return this;
        }

        /**
         * 设置尾部提示信息的颜色
         *
         * @param color
         * @return Builder
         */
        public Builder setTipsColor(int color) {
            commonDialog.tipsColor = color;
            return this;
        }

        /**
         * 设置尾部提示信息文字大小
         *
         * @param size
         * @return Builder
         */
        public Builder setTipsSize(float size) {
            commonDialog.tipsSize = size;
            return this;
        }


        /**
         * 设置取消的响应事件
         *
         * @param listener
         * @return Builder
         */
        public Builder setNegative(View.OnClickListener listener) {
            // Replaces only the listener; if no text was set, the button shows dialog_cancel.
            commonDialog.onNegativeListener = listener;
            return this;
        }

        /**
         * 取消文案：默认:取消
         * 取消的响应事件
         *
         * @param listener
         * @return Builder
         */
        public Builder setNegative(String content, View.OnClickListener listener) {
            commonDialog.negative = content;
            commonDialog.onNegativeListener = listener;
            return this;
        }

        /**
         * 取消文案颜色
         *
         * @param color
         * @return Builder
         */
        public Builder setNegativeColor(int color) {
            commonDialog.negativeColor = color;
            return this;
        }

        /**
         * 设置取消文字的大小
         *
         * @param size
         * @return Builder
         */
        public Builder setNegativeSize(float size) {
            commonDialog.negativeSize = size;
            return this;
        }


        /**
         * 设置确认按钮的响应事件
         *
         * @param listener
         * @return Builder
         */
        public Builder setPositive(View.OnClickListener listener) {
            // Replaces only the listener; if no text was set, the button shows dialog_sure.
            commonDialog.onPositiveListener = listener;
            return this;
        }

        /**
         * 确认文案：默认:确认
         * 确认按钮的响应事件
         *
         * @param listener
         * @return Builder
         */
        public Builder setPositive(String content, View.OnClickListener listener) {
            commonDialog.positive = content;
            commonDialog.onPositiveListener = listener;
            return this;
        }

        /**
         * 设置确定按钮的文字颜色
         *
         * @param color
         * @return Builder
         */
        public Builder setPostiveColor(int color) {
            commonDialog.positiveColor = color;
            return this;
        }

        /**
         * 设置确认文字的大小
         *
         * @param size
         * @return Builder
         */
        public Builder setPostiveSize(float size) {
            commonDialog.positiveSize = size;
            return this;
        }

        /**
         * 设置自定义view
         *
         * @param customerView
         * @return Builder
         */
        public Builder setCustomerView(View customerView) {
            // Any non-null view switches show into custom mode, overriding a message view; the
            // view is added to flCustomer on show, so it must not already have a parent.
            commonDialog.customerView = customerView;
            return this;
        }

        /**
         * 设置自定义msg
         *
         * @param msgView
         * @return Builder
         */
        public Builder setMsgView(View msgView) {
            // Used only when no custom view is set; the view is added to flMsg on show, so it must
            // not already have a parent.
            commonDialog.msgView = msgView;
            return this;
        }

        /**
         * 设置是否为单个按钮
         *
         * @param isSingleButton
         * @return Builder
         */
        public Builder setSingleButton(boolean isSingleButton, View.OnClickListener listener) {
            // Sets the positive listener as well, even when the flag is false, so it replaces a
            // listener given earlier through setPositive.
            commonDialog.isSingleButton = isSingleButton;
            commonDialog.onPositiveListener = listener;
            return this;
        }

        /**
         * 是否只有单个按钮
         *
         * @param isSingleButton
         * @param positive       确定文案
         * @return Builder
         */
        public Builder setSingleButton(boolean isSingleButton, String positive, View.OnClickListener listener) {
            commonDialog.isSingleButton = isSingleButton;
            // Overwrites any text from setPositive; an empty string falls back to dialog_sure.
            commonDialog.positive = positive;
            commonDialog.onPositiveListener = listener;
            return this;
        }

        /**
         * 是否显示关闭按钮
         *
         * @param isShowCloseButton true——显示，false——不显示，默认为false，不显示
         * @return Builder
         */
        public Builder setCloseButton(boolean isShowCloseButton, View.OnClickListener listener) {
            // The flag and listener matter only in default mode.
            commonDialog.isShowCloseButton = isShowCloseButton;
            commonDialog.onCloseListenter = listener;
            return this;
        }

        /**
         * 设置竖线的颜色
         *
         * @param color
         * @return Builder
         */
        public Builder setVerticalLineColor(int color) {
            commonDialog.verticalLineColor = color;
            return this;
        }

        /**
         * 设置横线的颜色
         *
         * @param color
         * @return Builder
         */
        public Builder setHorizontalLineColor(int color) {
            commonDialog.horizontalLineColor = color;
            return this;
        }

        /**
         * 设置背景
         *
         * @param backgroundResId
         * @return Builder
         */
        public Builder setBackgroundDrawable(int backgroundResId) {
            commonDialog.backgroundResId = backgroundResId;
            return this;
        }

        /**
         * 是否可取消
         *
         * @param touchable
         * @return Builder
         */
        public Builder setCancelable(boolean touchable) {
            // Unlike most setters, this applies to the Dialog at once instead of being read in
            // show.
            commonDialog.setCancelable(touchable);
            return this;
        }

        /**
         * 允许点击dialog外关闭
         *
         * @param outsideTouchable
         * @return Builder
         */
        public Builder setCanceledOnTouchOutside(boolean outsideTouchable) {
            commonDialog.setCanceledOnTouchOutside(outsideTouchable);
            return this;
        }

        /**
         * 返回CommonRatingBarDialog
         *
         * @return Dialog
         */
        public CommonRatingBarDialog create() {
            // Returns the dialog without showing it; calling show runs onCreate and then applies
            // the stored settings.
            return commonDialog;
        }
    }
}
