/*
 * Centred update prompt with one or two buttons and progress views left public for callers to
 * drive. The Builder creates the dialog at once and writes each option straight into its fields;
 * nothing reaches the views until show(). The first show() triggers onCreate to inflate the
 * layout, and every show() then copies all options onto the views and resizes the window. Both
 * buttons start with a listener that only cancels the dialog.
 */
package com.pelrelor.common.ui.lib.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import com.pelrelor.common.ui.lib.R;
import com.pelrelor.common.ui.lib.util.ScreenUtils;

/*
升级对话框
 */
public class UpdateDialog extends Dialog {
    private LinearLayout llRoot;
    private AppCompatTextView tvTitle;
    private AppCompatTextView tvMessage;
    /**
     * Public and never touched by this class after lookup, so callers drive these four views; they
     * stay null until the first show() has run onCreate.
     */
    public RelativeLayout reProgress;
    public ProgressBar pb;
    public TextView tvProgress;
    public LinearLayout llPN;
    private AppCompatTextView tvCancel;
    private AppCompatTextView tvUpdate;
    private View verticalLine;

    /**
     * -1 means "not set" for sizes and background. Each colour, the divider colour included, has
     * its own flag that marks it as set, so opaque white is applied like any other colour.
     */
    private String title = "";
    private String message = "";
    private int messageColor = -1;
    private boolean messageColorSet = false;
    /**
     * Any value other than -1, 0 included, is passed to setTextSize, which reads it as scaled
     * pixels; the negative and positive sizes work the same way.
     */
    private float messageSize = -1;
    private String positive = "";
    private int positiveColor = -1;
    private boolean positiveColorSet = false;
    private float positiveSize = -1;
    private String negative = "";
    private int negativeColor = -1;
    private boolean negativeColorSet = false;
    private float negativeSize = -1;

    private int backgroundResId = -1;

    private int verticalLineColor = -1;
    private boolean verticalLineColorSet = false;
    /**
     * In single mode only tvUpdate is shown and wired, using onPositiveListener.
     */
    private boolean isSingleButton = false;
    private boolean canceledOnTouchOutside = true;
    private boolean cancelable = true;

    /**
     * Built during field initialization, after the Dialog constructor has returned, so it already
     * holds this dialog; both button fields below start out pointing at this one instance.
     */
    private View.OnClickListener onDefaultClickListener = new UpdateCancelClickListener(this);
    /**
     * These must come after onDefaultClickListener: fields initialize in text order, and placed
     * above it they would copy null.
     */
    private View.OnClickListener onPositiveListener = onDefaultClickListener;
    private View.OnClickListener onNegativeListener = onDefaultClickListener;


    public UpdateDialog(Context context) {
        super(context, R.style.CommonDialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Dialog runs onCreate once per instance, on its first show(); initView must follow
        // setContentView because findViewById searches the inflated layout.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_update);
        initView();
    }

    /**
     * 初始化控件
     */
    private void initView() {
        llRoot = (LinearLayout) findViewById(R.id.llRoot);
        tvTitle = (AppCompatTextView) findViewById(R.id.tvTitle);
        tvMessage = (AppCompatTextView) findViewById(R.id.tvMessage);
        reProgress = (RelativeLayout) findViewById(R.id.reProgress);
        pb = (ProgressBar) findViewById(R.id.pb);
        tvProgress = (TextView) findViewById(R.id.tvProgress);
        llPN = (LinearLayout) findViewById(R.id.llPN);
        tvCancel = (AppCompatTextView) findViewById(R.id.tvCancel);
        tvUpdate = (AppCompatTextView) findViewById(R.id.tvUpdate);
        verticalLine = (View) findViewById(R.id.verticalLine);
    }

    @Override
    public void show() {
        // super.show() comes first because the first show is what runs onCreate and fills the view
        // fields; calling show(this) before it would dereference null views.
        super.show();
        show(this);

        Window dialogWindow = getWindow();
        // lp is the window's own params object, and the changes take effect only when
        // setAttributes runs below.
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.gravity = Gravity.CENTER;
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;

        // With a MATCH_PARENT width, this horizontal padding on the decor view is what keeps the
        // dialog off the screen's left and right edges.
        dialogWindow.getDecorView().setPadding(ScreenUtils.dp2px(25f), 0, ScreenUtils.dp2px(25f), 0);
        dialogWindow.setAttributes(lp);
    }

    /**
     * This runs on every show(), so builder changes made after create() apply at the next show.
     * Empty text, -1 or an unset colour keeps the layout's own value, except the two button labels,
     * which fall back to defaults.
     */
    private void show(UpdateDialog commonDialog) {
        if (commonDialog.backgroundResId != -1) {
            commonDialog.llRoot.setBackgroundResource(commonDialog.backgroundResId);
        }
        if (!TextUtils.isEmpty(commonDialog.title)) {
            commonDialog.tvTitle.setText(commonDialog.title);
        }

        if (!TextUtils.isEmpty(commonDialog.message)) {
            // The message goes through Html.fromHtml, so tags such as <br> format it and a literal
            // '<' or '&' must be escaped; the title and button labels are set as plain text.
            commonDialog.tvMessage.setText(Html.fromHtml(commonDialog.message));
        }

        if (commonDialog.messageColorSet) {
            commonDialog.tvMessage.setTextColor(commonDialog.messageColor);
        }

        if (commonDialog.messageSize != -1) {
            commonDialog.tvMessage.setTextSize(commonDialog.messageSize);
        }

        if (!TextUtils.isEmpty(commonDialog.negative)) {
            commonDialog.tvCancel.setText(commonDialog.negative);
        } else {
            // Because the fallback runs on every show, setting an empty label after a custom one
            // brings back the default instead of keeping the old text; the positive label below
            // behaves the same way.
            commonDialog.tvCancel.setText(getContext().getString(R.string.dialog_cancel));
        }

        if (commonDialog.negativeColorSet) {
            commonDialog.tvCancel.setTextColor(commonDialog.negativeColor);
        }

        if (commonDialog.negativeSize != -1) {
            commonDialog.tvCancel.setTextSize(commonDialog.negativeSize);
        }

        if (!TextUtils.isEmpty(commonDialog.positive)) {
            commonDialog.tvUpdate.setText(commonDialog.positive);
        } else {
            commonDialog.tvUpdate.setText("升级");
        }

        if (commonDialog.positiveColorSet) {
            commonDialog.tvUpdate.setTextColor(commonDialog.positiveColor);
        }

        if (commonDialog.positiveSize != -1) {
            commonDialog.tvUpdate.setTextSize(commonDialog.positiveSize);
        }

        // Reads this dialog's fields directly rather than through commonDialog; the two are the
        // same object because show() passes this.
        if (verticalLineColorSet) {
            commonDialog.verticalLine.setBackgroundColor(verticalLineColor);
        }

        // Single mode leaves tvCancel's listener untouched and hides it; switching back to two
        // buttons before a later show re-attaches it in the else branch.
        if (commonDialog.isSingleButton) {
            tvUpdate.setOnClickListener(commonDialog.onPositiveListener);

            //设置背景
            tvUpdate.setBackgroundResource(R.drawable.dialog_positive_signle_background);

            verticalLine.setVisibility(View.GONE);
            tvCancel.setVisibility(View.GONE);
        } else {
            // Listeners are re-attached on each show, so a setter called between shows takes
            // effect at the next one.
            tvCancel.setOnClickListener(commonDialog.onNegativeListener);
            tvUpdate.setOnClickListener(commonDialog.onPositiveListener);

            verticalLine.setVisibility(View.VISIBLE);
            tvCancel.setVisibility(View.VISIBLE);

            //设置背景
            tvUpdate.setBackgroundResource(R.drawable.dialog_positive_background);
        }
    }

    /**
     * UpdateDialog构造器
     */
    public static class Builder {
        /**
         * The dialog exists from the Builder's constructor on and each setter writes into it
         * directly, so one Builder owns exactly one dialog and setters work before or after
         * create().
         */
        private UpdateDialog commonDialog;
        private Context mContext;

        public Builder(Context context) {
            mContext = context;
            commonDialog = new UpdateDialog(context);
        }

        /**
         * 设置标题文字
         */
        public Builder setTitle(String title) {
            // null acts like "" here, because show() tests with TextUtils.isEmpty and then keeps
            // the layout's title.
            commonDialog.title = title;
            return this;
        }

        /**
         * 设置信息文字
         */
        public Builder setMessage(String message) {
            commonDialog.message = message;
            return this;
        }

        /**
         * 设置信息文字
         */
        public Builder setMessage(int messageId) {
            // getString throws Resources.NotFoundException for an unknown id.
            commonDialog.message = mContext.getResources().getString(messageId);
            return this;
        }

        /**
         * 设置信息文字颜色
         */
        public Builder setMessageColor(int messageColor) {
            commonDialog.messageColor = messageColor;
            commonDialog.messageColorSet = true;
            return this;
        }

        /**
         * 设置信息文字大小
         */
        public Builder setMessageSize(float messageSize) {
            commonDialog.messageSize = messageSize;
            return this;
        }

        /**
         * 设置取消按钮监听
         */
        public Builder setNegative(View.OnClickListener onClickListener) {
            // Passing null removes the default cancel handling: show() then attaches null, so the
            // button does nothing when tapped.
            commonDialog.onNegativeListener = onClickListener;
            return this;
        }

        /**
         * 设置取消按钮文字及监听事件
         */
        public Builder setNegative(String negative, View.OnClickListener onClickListener) {
            commonDialog.negative = negative;
            commonDialog.onNegativeListener = onClickListener;
            return this;
        }

        /**
         * 设置取消按钮文字颜色
         */
        public Builder setNegativeColor(int negativeColor) {
            commonDialog.negativeColor = negativeColor;
            commonDialog.negativeColorSet = true;
            return this;
        }

        /**
         * 设置取消按钮字体大小
         */
        public Builder setNegativeSize(float negativeSize) {
            commonDialog.negativeSize = negativeSize;
            return this;
        }

        /**
         * 设置确定按钮监听
         */
        public Builder setPositive(View.OnClickListener onClickListener) {
            commonDialog.onPositiveListener = onClickListener;
            return this;
        }

        /**
         * 设置确定按钮文字及监听事件
         */
        public Builder setPositive(String positive, View.OnClickListener onClickListener) {
            commonDialog.positive = positive;
            commonDialog.onPositiveListener = onClickListener;
            return this;
        }

        /**
         * 设置确定按钮文字颜色
         */
        public Builder setPostiveColor(int positiveColor) {
            commonDialog.positiveColor = positiveColor;
            commonDialog.positiveColorSet = true;
            return this;
        }

        /**
         * 设置确定按钮字体大小
         */
        public Builder setPostiveSize(float positiveSize) {
            commonDialog.positiveSize = positiveSize;
            return this;
        }

        /**
         * 设置单个按钮及监听
         */
        public Builder setSingleButton(boolean isSingleButton, View.OnClickListener onClickListener) {
            // This replaces the positive listener even when isSingleButton is false, so
            // setSingleButton(false, l) acts like setPositive(l).
            commonDialog.isSingleButton = isSingleButton;
            commonDialog.onPositiveListener = onClickListener;
            return this;
        }

        /**
         * 设置单个按钮文字及监听事件
         */
        public Builder setSingleButton(boolean isSingleButton, String positive, View.OnClickListener onClickListener) {
            // Same as the two-argument form, plus the label; an empty label still shows the
            // built-in default.
            commonDialog.isSingleButton = isSingleButton;
            commonDialog.positive = positive;
            commonDialog.onPositiveListener = onClickListener;
            return this;
        }

        /**
         * 设置双按钮之间的分割线颜色
         */
        public Builder setVerticalLineColor(int verticalLineColor) {
            commonDialog.verticalLineColor = verticalLineColor;
            commonDialog.verticalLineColorSet = true;
            return this;
        }

        /**
         * 设置对话框背景资源
         */
        public Builder setBackgroundDrawable(int backgroundResId) {
            commonDialog.backgroundResId = backgroundResId;
            return this;
        }

        /**
         * 设置是否可以关闭
         */
        public Builder setCancelable(boolean cancelable) {
            // Applied to the dialog immediately rather than at show(); Dialog.setCancelable(false)
            // also stops the back key from closing it.
            commonDialog.setCancelable(cancelable);
            return this;
        }

        /**
         * 设置触摸空白是否可以关闭
         */
        public Builder setCanceledOnTouchOutside(boolean canceledOnTouchOutside) {
            // Also applied immediately; Dialog.setCanceledOnTouchOutside(true) makes the dialog
            // cancelable again, so calling it with true after setCancelable(false) undoes that
            // call.
            commonDialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
            return this;
        }

        /**
         * 创建UpdateDialog
         */
        public UpdateDialog create() {
            // Returns the same instance on every call, so setters used after create() still change
            // the dialog that was returned.
            return commonDialog;
        }
    }
}
