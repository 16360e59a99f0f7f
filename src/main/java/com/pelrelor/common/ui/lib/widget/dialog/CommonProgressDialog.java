/*
 * Builds and shows a progress dialog from values gathered by the nested Builder, which writes
 * straight into the one dialog it creates. The first show() inflates the layout through onCreate.
 * The private show(dialog) then picks one of three layouts: a custom view, a message view, or the
 * default title, message and buttons layout. When a write-text duration is set, show() also types
 * the message, or each textList entry in turn, character by character, fills the progress bar, and
 * finally grows the bottom button area. Button listeners default to a CancelClickListener that
 * cancels the dialog.
 */
package com.pelrelor.common.ui.lib.widget.dialog;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ClipDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.pelrelor.common.ui.lib.R;
import com.pelrelor.common.ui.lib.util.LogUtils;
import com.pelrelor.common.ui.lib.util.StringUtils;

import java.util.List;

public class CommonProgressDialog extends Dialog {

    private int backgroundResId = -1;
    private View customerView;
    private View msgView;
    private View.OnClickListener onPositiveListener;
    private View.OnClickListener onNegativeListener;
    private View.OnClickListener onCloseListenter;
    /**
     * This is the shared default for the negative, positive and close listeners, as set in the
     * constructor. It cancels this dialog by way of ClickLimitAspect.
     */
    private View.OnClickListener onDefaultClickListener = new CancelClickListener(this);

    private LinearLayout llRoot;
    private FrameLayout flCustomer;
    private FrameLayout flMsg;
    private RelativeLayout rlDefault;
    private RelativeLayout rlClose;

    private AppCompatTextView tvTitle;
    private AppCompatImageView ivTip;
    private AppCompatTextView tvMessage;
    private LinearLayout llSuccess;
    private AppCompatTextView tvSuccessMessage;
    private AppCompatTextView tvNegative;
    private AppCompatTextView tvPositive;

    private View horizontalLine;
    private View verticalLine;
    private LinearLayout llBottom;
    private LinearLayout llBottomInner;

    private ProgressBar progressBar;

    /**
     * Like the other colors and sizes here, -1 means unset, and show(dialog) skips the setter for
     * it. As an ARGB int, -1 is opaque white, so passing exactly that color keeps the layout's own
     * color.
     */
    private int titleColor = -1;
    private String title;
    private float titleSize = -1;
    private int tipDrawable = -1;

    /**
     * A non-empty message takes precedence over textList in the write-text animation. The default
     * layout also copies it into tvMessage.
     */
    private String message = "";
    private int messageColor = -1;
    private float messageSize = -1;

    private String tips = "";
    private int tipsColor = -1;
    private float tipsSize = -1;

    private String positive = "";
    private int positiveColor = -1;
    private float positiveSize = -1;

    private String negative = "";
    private int negativeColor = -1;
    private float negativeSize = -1;

    private boolean isSingleButton = false;
    private boolean isShowCloseButton = false;
    private int verticalLineColor = -1;
    private int horizontalLineColor = -1;

    /**
     * A writeTextDuration of 0 or less, the default, turns off all of show()'s animations. The two
     * delays are milliseconds handed to View.postDelayed.
     */
    private long writeTextDuration;
    private long progressAnimDuration;
    private List<String> textList;
    private int writeTextDelay;
    private int progressDelay;

    private long bottomAnimDuration;

    /**
     * This is the index of the next textList entry to type. startWriteTextAnim increments it
     * first, so while an entry animates it already points one past that entry.
     */
    private int writeTextIndex;

    public CommonProgressDialog(Context context){
        super(context, R.style.CommonDialog);
        // The Builder setters replace these listeners one by one. Passing null leaves that view
        // with no click listener.
        onNegativeListener = onPositiveListener = onCloseListenter = onDefaultClickListener;
    }

    /**
     * This runs during the first show(), because Dialog.show() creates the dialog before
     * displaying it. The view fields below exist only from then on.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.dialog_progress_common);
        initView();
    }

    /**
     * Caches every view of dialog_progress_common. show(dialog) and the animations dereference
     * these fields without null checks.
     */
    private void initView(){
        llRoot = (LinearLayout) findViewById(R.id.llRoot);
        flCustomer = (FrameLayout) this.findViewById(R.id.flCustomer);
        flMsg = (FrameLayout) this.findViewById(R.id.flMsg);
        rlDefault = (RelativeLayout) this.findViewById(R.id.rlDefault);
        rlClose = (RelativeLayout) this.findViewById(R.id.rlClose);

        tvTitle = (AppCompatTextView) this.findViewById(R.id.tvTitle);
        ivTip = (AppCompatImageView) this.findViewById(R.id.ivTip);
        tvMessage = (AppCompatTextView) this.findViewById(R.id.tvMessage);
        llSuccess = (LinearLayout) this.findViewById(R.id.llSuccess);
        tvSuccessMessage = (AppCompatTextView) this.findViewById(R.id.tvSuccessMessage);
        tvNegative = (AppCompatTextView) this.findViewById(R.id.tvNegative);
        tvPositive = (AppCompatTextView) this.findViewById(R.id.tvPositive);

        horizontalLine =  this.findViewById(R.id.horizontalLine);
        verticalLine = this.findViewById(R.id.verticalLine);
        llBottom = (LinearLayout) findViewById(R.id.llBottom);
        llBottomInner = (LinearLayout) findViewById(R.id.llBottomInner);
        progressBar = findViewById(R.id.pb);

        initData();
    }

    private void initData(){
        initProgressBar();
    }

    private void initProgressBar(){
        ClipDrawable sd = new ClipDrawable(new ColorDrawable(getContext().getResources().getColor(R.color.common_theme)), Gravity.LEFT,ClipDrawable.HORIZONTAL);
        progressBar.setProgressDrawable(sd);
        progressBar.setProgressDrawable(getContext().getResources().getDrawable(R.drawable.base_dialog_progress_3075ff_26fffe));
        // The max of 100 matches the 0 to 100 range that startProgressAnim animates, so the bar
        // ends full.
        progressBar.setMax(100);
    }

    /**
     * Fills the bar from 0 to 100 over duration milliseconds. The accelerating curve makes it slow
     * at first and fastest at the end. It runs alongside the write-text chain, not after it.
     */
    private void startProgressAnim(ProgressBar view, long duration) {
        final ValueAnimator animator = ValueAnimator.ofInt(0, 100);
        animator.setInterpolator(new AccelerateInterpolator());
        animator.setDuration(duration);
        animator.addUpdateListener((ValueAnimator animation) -> {
            view.setVisibility(View.VISIBLE);
            final int progressValue = (int) animation.getAnimatedValue();
            LogUtils.e("====progress===" + progressValue);
            view.setProgress(progressValue);
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                LogUtils.e("==onAnimationEnd=Progress1=");
                view.postDelayed(new Runnable() {
                                     @Override
                                     public void run() {
                                     }
                                 }
                        , progressDelay);

            }
        });
        animator.start();
    }

    /**
     * Types text into view by animating a character count from 0 to text.length(). When it ends,
     * it either schedules the next textList entry after writeTextDelay or grows the bottom area.
     */
    private void startWriteTextAnim(TextView view, String text, long duration) {
        writeTextIndex++;
        // For "Loading" the value runs from 0 to 7, and each frame shows text.substring(0, n). An
        // empty string animates from 0 to 0 and shows nothing.
        final ValueAnimator animator = ValueAnimator.ofInt(0, text.length());
        animator.setDuration(duration);
        animator.addUpdateListener((ValueAnimator animation) -> {
            view.setVisibility(View.VISIBLE);
            String substring = text.substring(0, (int) animation.getAnimatedValue());
            view.setText(substring);
        });
        animator.addListener(new AnimatorListenerAdapter() {



            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                LogUtils.e("==onAnimationEnd=WriteText2="+writeTextIndex);
                // Example with an empty message and three entries: show() types entry 0 and the
                // index becomes 1. Since 1 < 3, entry 1 follows and the index becomes 2. The index
                // now equals size-1, so entry 2 goes to the success row and the index becomes 3.
                // Since 3 >= 3, the bottom area grows. With a single entry the index is already 1
                // here, and the success row never shows. A non-empty message short-circuits the
                // test, so textList is not read.
                if(!StringUtils.isNullOrEmpty(message) || writeTextIndex >= textList.size()){
                    // The isShowing() check stops a dismissed dialog from starting further
                    // animations.
                    if(isShowing()){
                        startValueAnim(llBottomInner,bottomAnimDuration);
                    }
                }else {
                    if(isShowing()) {
                        view.postDelayed(new Runnable() {
                                                 @Override
                                                 public void run() {
                                                     // Only the last entry goes to tvSuccessMessage and
                                                     // reveals the llSuccess row.
                                                     if(writeTextIndex == textList.size()-1){
                                                         llSuccess.setVisibility(View.VISIBLE);
                                                         startWriteTextAnim(tvSuccessMessage, textList.get(writeTextIndex), writeTextDuration);
                                                     }else {
                                                         // Earlier entries reuse the same view, so each one
                                                         // replaces the text before it.
                                                         startWriteTextAnim(view, textList.get(writeTextIndex), writeTextDuration);
                                                     }
                                                 }
                                             }
                                , writeTextDelay);
                    }
                }
            }
        });
        animator.start();
    }
    /**
     * Grows view's height from 0 to the height in its layout params and rewrites the params every
     * frame. The view stays invisible until the first frame.
     */
    private void startValueAnim(View view,long animDuration) {
        LogUtils.e("==onAnimation=startValueAnim=");
        view.setVisibility(View.INVISIBLE);
        // The target height is read once here, before the update listener starts overwriting
        // layoutParams.height.
        final ValueAnimator animator = ValueAnimator.ofInt(0, view.getLayoutParams().height);
        animator.setDuration(animDuration);
        animator.addUpdateListener((ValueAnimator animation) -> {
            view.setVisibility(View.VISIBLE);
            int value = (int)animation.getAnimatedValue();
            LogUtils.e("==startValueAnim==" + value);
            ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
            layoutParams.height = value;
            view.setLayoutParams(layoutParams);
        });
        animator.start();
    }

    /**
     * Before the first show(), tvMessage is null and only the field changes; show(dialog) copies
     * it in later. A non-empty value also makes the write-text animation use it instead of
     * textList.
     */
    public void setMessage(String msg){
        this.message = msg;
        if(tvMessage!=null){
            tvMessage.setText(msg);
        }
    }

    @Override
    public void show() {
        // super.show() must come first. On the first call it runs onCreate, which finds the views
        // that show(dialog) and the animations below use.
        super.show();
        show(this);
        if(writeTextDuration>0){
            // The bottom area and success row are hidden so the animation chain can reveal them.
            // When there is neither a message nor a text list, the bottom area is shown at once.
            llBottomInner.setVisibility(View.INVISIBLE);
            llSuccess.setVisibility(View.INVISIBLE);
            if(!StringUtils.isNullOrEmpty(message)) {
                startWriteTextAnim(tvMessage,message,writeTextDuration);
            }else {
                if(textList!=null && textList.size()>0){
                    // The index is reset on each show so the chain restarts at the first entry. A
                    // null or empty textList is treated as no text.
                    writeTextIndex = 0;
                    startWriteTextAnim(tvMessage,textList.get(writeTextIndex),writeTextDuration);
                }else {
                    llBottomInner.setVisibility(View.VISIBLE);
                }
            }
            // The progress animation starts whichever text branch ran, including when there is no
            // text at all.
            startProgressAnim(progressBar,progressAnimDuration);
        }
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    /**
     * Layout precedence: a custom view replaces the default area, else a message view replaces
     * tvMessage inside it, else the default layout is filled from the fields. Both early returns
     * skip the title, button texts, colors and listeners, so the Builder's button settings apply
     * only to the default layout.
     */
    private void show(CommonProgressDialog dialog){
        if(dialog.backgroundResId!=-1){
            dialog.llRoot.setBackgroundResource(dialog.backgroundResId);
        }
        if(dialog.customerView!=null){
            // A View can have only one parent, and addView throws if it already has one. Detaching
            // it first also lets it be added again on a later show().
            if(dialog.customerView.getParent() instanceof ViewGroup){
                ((ViewGroup) dialog.customerView.getParent()).removeView(dialog.customerView);
            }
            dialog.flCustomer.addView(dialog.customerView);
            dialog.flCustomer.setVisibility(View.VISIBLE);
            dialog.rlDefault.setVisibility(View.GONE);
            return;
        }

        if(dialog.msgView!=null){
            dialog.flCustomer.setVisibility(View.GONE);
            dialog.rlDefault.setVisibility(View.VISIBLE);
            dialog.tvMessage.setVisibility(View.GONE);
            if(dialog.msgView.getParent() instanceof ViewGroup){
                ((ViewGroup) dialog.msgView.getParent()).removeView(dialog.msgView);
            }
            dialog.flMsg.addView(dialog.msgView);
            dialog.flMsg.setVisibility(View.VISIBLE);

            return;
        }

        dialog.flCustomer.setVisibility(View.GONE);
        dialog.rlDefault.setVisibility(View.VISIBLE);

        dialog.tvTitle.setText(this.title);
        if(dialog.titleColor!=-1){
            dialog.tvTitle.setTextColor(dialog.titleColor);
        }
        // setTextSize(float) takes scaled pixels, so titleSize and the other size fields are sp
        // values.
        if(dialog.titleSize!=-1){
            dialog.tvTitle.setTextSize(dialog.titleSize);
        }
        // tipDrawable is a drawable resource id, and -1 hides the icon.
        if(tipDrawable !=-1){
            dialog.ivTip.setVisibility(View.VISIBLE);
            dialog.ivTip.setImageResource(this.tipDrawable);
        }else {
            dialog.ivTip.setVisibility(View.GONE);
        }

        dialog.tvMessage.setText(dialog.message);
        if(dialog.messageColor!=-1){
            dialog.tvMessage.setTextColor(dialog.messageColor);
        }
        if(dialog.messageSize!=-1){
            dialog.tvMessage.setTextSize(dialog.messageSize);
        }

        // TextUtils.isEmpty is true for both null and "", so either falls back to dialog_cancel.
        // The positive button falls back to dialog_sure in the same way.
        if (!TextUtils.isEmpty(dialog.negative)) {
            dialog.tvNegative.setText(dialog.negative);
        } else {
            dialog.tvNegative.setText(getContext().getString(R.string.dialog_cancel));
        }
        if(dialog.negativeColor!=-1){
            dialog.tvNegative.setTextColor(dialog.negativeColor);
        }
        if(dialog.negativeSize!=-1){
            dialog.tvNegative.setTextSize(dialog.negativeSize);
        }

        if (!TextUtils.isEmpty(dialog.positive)) {
            dialog.tvPositive.setText(dialog.positive);
        } else {
            dialog.tvPositive.setText(getContext().getString(R.string.dialog_sure));
        }
        if(dialog.positiveColor!=-1){
            dialog.tvPositive.setTextColor(dialog.positiveColor);
        }

        if(dialog.positiveSize!=-1){
            dialog.tvPositive.setTextSize(dialog.positiveSize);
        }

        if(this.horizontalLineColor!=-1){
            dialog.horizontalLine.setBackgroundColor(this.horizontalLineColor);
        }
        if(this.verticalLineColor!=-1){
            dialog.verticalLine.setBackgroundColor(this.verticalLineColor);
        }

        // Single-button mode wires only the positive button and hides the negative button and the
        // divider. In this mode the negative listener is never attached.
        if(dialog.isSingleButton){
            this.tvPositive.setOnClickListener(dialog.onPositiveListener);
            //设置底部布局的背景选择器
            this.tvPositive.setBackgroundResource(R.drawable.dialog_positive_signle_background);
            this.verticalLine.setVisibility(View.GONE);
            this.tvNegative.setVisibility(View.GONE);
        } else {
            this.tvNegative.setOnClickListener(dialog.onNegativeListener);
            this.tvPositive.setOnClickListener(dialog.onPositiveListener);
            this.verticalLine.setVisibility(View.VISIBLE);
            this.tvNegative.setVisibility(View.VISIBLE);
        }

        // The close button cancels the dialog unless setCloseButton supplied another listener.
        if(isShowCloseButton){
            this.rlClose.setVisibility(View.VISIBLE);
            this.rlClose.setOnClickListener(this.onCloseListenter);
        }else{
            this.rlClose.setVisibility(View.GONE);
        }
    }

    /**
     * Each setter writes straight into the one dialog made in the constructor and returns the
     * builder for chaining. create() returns that same instance, so setters called after create()
     * still change it.
     */
    public static class Builder {
        private CommonProgressDialog commonDialog;

        public Builder(Context context) {
            commonDialog = new CommonProgressDialog(context);
        }

        public Builder setTitle(String title){
            commonDialog.title = title;
            return this;
        }
        public CommonProgressDialog.Builder setTitleColor(int color){
            commonDialog.titleColor = color;
            return this;
        }
        public CommonProgressDialog.Builder setTitleSize(float size){
            commonDialog.titleSize= size;
            return this;
        }
        public CommonProgressDialog.Builder setTipDrawable(int tipDrawable){
            commonDialog.tipDrawable = tipDrawable;
            return this;
        }

        public CommonProgressDialog.Builder setMessage(String message) {
            commonDialog.message = message;
            return this;
        }
        public CommonProgressDialog.Builder setMessageColor(int color){
            commonDialog.messageColor = color;
            return this;
        }
        public CommonProgressDialog.Builder setMessageSize(float size){
            commonDialog.messageSize= size;
            return this;
        }

        public CommonProgressDialog.Builder setTips(String tips) {
            commonDialog.tips = tips;
            return this;
        }
        public CommonProgressDialog.Builder setTipsColor(int color){
            commonDialog.tipsColor = color;
            return this;
        }
        public CommonProgressDialog.Builder setTipsSize(float size){
            commonDialog.tipsSize= size;
            return this;
        }

        /**
         * Replaces only the listener. The button text stays as set, or falls back to the default
         * string.
         */
        public CommonProgressDialog.Builder setNegative(View.OnClickListener listener) {
            commonDialog.onNegativeListener = listener;
            return this;
        }
        public CommonProgressDialog.Builder setNegative(String negative, View.OnClickListener listener) {
            commonDialog.negative = negative;
            commonDialog.onNegativeListener = listener;
            return this;
        }
        public CommonProgressDialog.Builder setNegativeColor(int color){
            commonDialog.negativeColor = color;
            return this;
        }
        public CommonProgressDialog.Builder setNegativeSize(float size){
            commonDialog.negativeSize= size;
            return this;
        }

        public CommonProgressDialog.Builder setPositive(View.OnClickListener listener) {
            commonDialog.onPositiveListener = listener;
            return this;
        }
        public CommonProgressDialog.Builder setPositive(String positive, View.OnClickListener listener) {
            commonDialog.positive = positive;
            commonDialog.onPositiveListener = listener;
            return this;
        }
        public CommonProgressDialog.Builder setPostiveColor(int color){
            commonDialog.positiveColor = color;
            return this;
        }
        public CommonProgressDialog.Builder setPostiveSize(float size){
            commonDialog.positiveSize= size;
            return this;
        }

        public CommonProgressDialog.Builder setCustomerView(View customerView) {
            commonDialog.customerView = customerView;
            return this;
        }
        public CommonProgressDialog.Builder setMsgView(View msgView) {
            commonDialog.msgView = msgView;
            return this;
        }

        /**
         * The listener always replaces the positive one, even when isSingleButton is false.
         */
        public CommonProgressDialog.Builder setSingleButton(boolean isSingleButton,View.OnClickListener listener){
            commonDialog.isSingleButton = isSingleButton;
            commonDialog.onPositiveListener = listener;
            return this;
        }
        public CommonProgressDialog.Builder setSingleButton(boolean isSingleButton, String positive,View.OnClickListener listener){
            commonDialog.isSingleButton = isSingleButton;
            commonDialog.positive = positive;
            commonDialog.onPositiveListener = listener;
            return this;
        }
        /**
         * Passing false hides the close button but still stores the listener.
         */
        public CommonProgressDialog.Builder setCloseButton(boolean isShowCloseButton, View.OnClickListener listener){
            commonDialog.isShowCloseButton = isShowCloseButton;
            commonDialog.onCloseListenter = listener;
            return this;
        }
        public CommonProgressDialog.Builder setVerticalLineColor(int color){
            commonDialog.verticalLineColor = color;
            return this;
        }
        public CommonProgressDialog.Builder setHorizontalLineColor(int color){
            commonDialog.horizontalLineColor = color;
            return this;
        }
        public CommonProgressDialog.Builder setBackgroundDrawable(int backgroundResId){
            commonDialog.backgroundResId = backgroundResId;
            return this;
        }
        /**
         * A value of 0 or less disables the typing, progress and bottom-area animations in show().
         */
        public CommonProgressDialog.Builder setWriteTextDuration(long writeTextDuration){
            commonDialog.writeTextDuration = writeTextDuration;
            return this;
        }
        public CommonProgressDialog.Builder setBottomAnimDuration(long bottomAnimDuration){
            commonDialog.bottomAnimDuration = bottomAnimDuration;
            return this;
        }
        public CommonProgressDialog.Builder setProgressAnimDuration(long progressAnimDuration){
            commonDialog.progressAnimDuration = progressAnimDuration;
            return this;
        }
        public CommonProgressDialog.Builder setTextList(List<String> textList){
            commonDialog.textList = textList;
            return this;
        }
        public CommonProgressDialog.Builder setWriteTextDelay(int writeTextDelay){
            commonDialog.writeTextDelay = writeTextDelay;
            return this;
        }
        public CommonProgressDialog.Builder setProgressDelay(int progressDelay){
            commonDialog.progressDelay = progressDelay;
            return this;
        }
        /**
         * Unlike the other setters, this one and the next apply to the dialog immediately rather
         * than during show().
         */
        public CommonProgressDialog.Builder setCancelable(boolean flag) {
            commonDialog.setCancelable(flag);
            return this;
        }
        public CommonProgressDialog.Builder setCanceledOnTouchOutside(boolean flag) {
            commonDialog.setCanceledOnTouchOutside(flag);
            return this;
        }

        public CommonProgressDialog create() {
            return this.commonDialog;
        }

    }

}
