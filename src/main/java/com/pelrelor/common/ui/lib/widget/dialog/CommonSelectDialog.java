/*
 * A selection dialog that the nested Builder configures by writing directly into its private
 * fields before it is shown. On first show, onCreate inflates the layout, finds the views and
 * binds the supplied adapter to a vertical list; tapping an item flips that item's selected flag.
 * show() then picks one of three content modes: a fully custom view, a message view, or the
 * default title, message and buttons. In the default mode it applies only the styling values that
 * differ from their -1 sentinels. It can also type out the message and grow the button area. Every
 * button listener starts as one that cancels the dialog.
 */
package com.pelrelor.common.ui.lib.widget.dialog;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pelrelor.common.ui.lib.R;
import com.pelrelor.common.ui.lib.base.BaseSelectAdapter;
import com.pelrelor.common.ui.lib.bean.BaseSelectBean;
import com.pelrelor.common.ui.lib.bean.SelectBean;
import com.pelrelor.common.ui.lib.util.LogUtils;
import com.pelrelor.common.ui.lib.util.StringUtils;
import com.pelrelor.common.ui.lib.util.image.ImageLoadUtils;

/**
 * @Description: 通用选择对话框
 */
public class CommonSelectDialog extends Dialog {

    /**
     * These view references are assigned in initView and stay null until onCreate has run, which
     * is why setMessage checks tvMessage before writing to it.
     */
    private LinearLayout llRoot;
    private FrameLayout flCustomer;
    private FrameLayout flMsg;
    private RelativeLayout rlDefault;
    private RelativeLayout rlClose;
    private AppCompatTextView tvTitle;
    private AppCompatImageView ivTip;
    private AppCompatTextView tvMessage;
    private AppCompatTextView tvNegative;
    private AppCompatTextView tvPositive;

    private View horizontalLine;
    private View verticalLine;

    private LinearLayout llBottom; //操作区
    private LinearLayout llBottomInner; //适配动画优化

    private RecyclerView rvSelect;
    private LinearLayout llMessage;
    private ImageView ivHeader;
    private String headerUrl;

    private String title;
    /**
     * Color and size fields use -1 to mean "not set", so show() leaves the layout's own value in
     * place. For example, setTitleSize(18f) makes show() call setTextSize(18), while the default
     * -1f skips that call.
     */
    private int titleColor = -1;
    private float titleSize = -1f;
    /**
     * This is a drawable resource id. In the default mode, -1 hides ivTip and any other value
     * shows it with that image.
     */
    private int tipDrawable = -1;

    /**
     * It starts as "" rather than null, so an unset message hides llMessage and the typing
     * animation gets an empty string to work on.
     */
    private String message = "";
    private int messageColor = -1;
    private float messageSize = -1f;

    private String tips = "";
    private int tipsColor = -1;
    private float tipsSize = -1f;

    /**
     * An empty button text makes show() fall back to the dialog_sure or dialog_cancel string
     * resource.
     */
    private String positive = "";
    private int positiveColor = -1;
    private float positiveSize = -1f;

    private String negative = "";
    private int negativeColor = -1;
    private float negativeSize = -1f;

    private int backgroundResId = -1;
    private int verticalLineColor = -1, horizontalLineColor = -1;

    /**
     * In the default mode, single-button mode hides the negative button and the vertical divider,
     * and gives the positive button a single-button background.
     */
    private boolean isSingleButton = false; //是否单按钮
    private boolean isShowCloseButton = false; //是否显示关闭按钮

    /**
     * A custom view takes precedence over msgView and over the default content. Each is added to
     * its container only when it has no parent, so showing the dialog again does not add it a
     * second time.
     */
    private View customerView; //完全自定义内容布局

    private View msgView; //消息类布局

    /**
     * This must be set before the first show, because initAdapter calls setOnItemClickListener on
     * it during onCreate.
     */
    private BaseQuickAdapter adapter;

    /**
     * Durations are in milliseconds, as passed to ValueAnimator.setDuration. A value of 0 or less
     * turns off that animation, and the typing animation, when enabled, runs before the
     * bottom-area animation.
     */
    private long writeTextDuration;
    private long bottomAnimDuration;

    /**
     * All three listeners can be pointed at onDefaultClickListener here because Java runs field
     * initializers before the rest of the constructor body, so that field is already non-null.
     */
    public CommonSelectDialog(Context context) {
        super(context, R.style.CommonDialog);
        this.onPositiveListener = onDefaultClickListener;
        this.onNegativeListener = onDefaultClickListener;
        this.onCloseListenter = onDefaultClickListener;
    }


    /**
     * Dialog runs onCreate during the first show(), so every view lookup below is done by the time
     * show() applies the configuration.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_select_common);
        initView();
    }

    /**
     * initData is called last because it uses ivHeader and rvSelect, which must already be looked
     * up.
     */
    private void initView() {
        llRoot = findViewById(R.id.llRoot);
        flCustomer = findViewById(R.id.flCustomer);
        flMsg = findViewById(R.id.flMsg);
        rlDefault = findViewById(R.id.rlDefault);
        rlClose = findViewById(R.id.rlClose);
        tvTitle = findViewById(R.id.tvTitle);
        ivTip = findViewById(R.id.ivTip);
        tvMessage = findViewById(R.id.tvMessage);
        tvNegative = findViewById(R.id.tvNegative);
        tvPositive = findViewById(R.id.tvPositive);
        horizontalLine = findViewById(R.id.horizontalLine);
        verticalLine = findViewById(R.id.verticalLine);
        llBottom = findViewById(R.id.llBottom);
        llBottomInner = findViewById(R.id.llBottomInner);
        rvSelect = findViewById(R.id.rvSelect);
        llMessage = findViewById(R.id.llMessage);
        ivHeader = findViewById(R.id.ivHeader);
        initData();
    }

    /**
     * The list is bound only once, in onCreate, so replacing the adapter after the first show does
     * not rebind it.
     */
    public void setAdapter(BaseQuickAdapter adapter) {
        this.adapter = adapter;
    }

    /**
     * The header image loads only for a non-empty URL, with xt_ui_head as the fallback drawable.
     * Whether ivHeader is visible is decided later, in show(), and only in the default mode.
     */
    private void initData() {
        if (!StringUtils.isNullOrEmpty(headerUrl)) {
            ImageLoadUtils.getInstance().loadCircle(headerUrl, R.drawable.xt_ui_head, ivHeader);
        }

        initAdapter();
    }


    /**
     * An item click flips the tapped item's selected flag and passes that same item to the
     * adapter's notifyDataChanged. For example, tapping position 2 while its bean is unselected
     * selects it. CommonSelectAdapter is checked first, so it wins if an adapter is of both types.
     * Adapters of neither type get no toggle.
     */
    private void initAdapter() {
        rvSelect.setLayoutManager(new LinearLayoutManager(getContext()));
        rvSelect.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (adapter instanceof CommonSelectAdapter) {
                    CommonSelectAdapter commonSelectAdapter = (CommonSelectAdapter) adapter;
                    SelectBean selectBean = commonSelectAdapter.getItem(position);
                    selectBean.setSelect(!selectBean.isSelect());
                    commonSelectAdapter.notifyDataChanged(selectBean);
                } else if (adapter instanceof BaseSelectAdapter) {
                    BaseSelectBean baseSelectBean = (BaseSelectBean) adapter.getItem(position);
                    baseSelectBean.setSelect(!baseSelectBean.isSelect());
                    ((BaseSelectAdapter) adapter).notifyDataChanged(baseSelectBean);
                }
            }
        });
    }

    /**
     * 开启属性动画 逐步展开视图高度
     */
    private void startValueAnim(View view, long duration) {
        // The target height is read from the view's current layout params, and each frame rewrites
        // those params, animating from 0 up to that value (a 120 px bar goes from 0 to 120). The
        // view stays invisible until the first frame, so it is not drawn at full height
        // beforehand.
        view.setVisibility(View.INVISIBLE);
        ValueAnimator anim = ValueAnimator.ofInt(0, view.getLayoutParams().height);
        anim.setDuration(duration);
        anim.addUpdateListener(animation -> {
            view.setVisibility(View.VISIBLE);
            int mHeight = (int) animation.getAnimatedValue();
            LogUtils.e("==startValueAnim==" + mHeight);
            ViewGroup.LayoutParams mParams = view.getLayoutParams();
            mParams.height = mHeight;
            view.setLayoutParams(mParams);
        });
        anim.start();
    }

    //逐个显示
    private void startWriteTextAnim(TextView view, String content, long duration) {
        // This animates an index from 0 to the text length and shows that prefix on each frame.
        // For example, "Hello" goes "", "H", "He" and so on until the full "Hello".
        ValueAnimator anim = ValueAnimator.ofInt(0, content.length());
        anim.setDuration(duration);
        anim.addUpdateListener(animation -> {
            view.setVisibility(View.VISIBLE);
            view.setText(content.substring(0, (Integer) animation.getAnimatedValue()));
        });
        anim.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {//动画完成后的操作
                super.onAnimationEnd(animation);
                // The bottom area grows only if the dialog is still showing when the typing ends.
                // If it was dismissed, or no bottom duration is set, the area is just made
                // visible.
                if (bottomAnimDuration > 0 && isShowing()) {
                    startValueAnim(llBottomInner, bottomAnimDuration);
                } else {
                    llBottomInner.setVisibility(View.VISIBLE);
                }
            }
        });
        anim.start();
    }


    /**
     * Before onCreate only the field is stored, and show() applies it later. After onCreate the
     * TextView is updated at once.
     */
    public void setMessage(String msg) {
        message = msg;
        if (tvMessage != null) {
            tvMessage.setText(msg);
        }
    }

    @Override
    public void show() {
        // super.show() must come first, because on the first call it runs onCreate. The views must
        // exist before show(this) and the animations touch them.
        super.show();
        show(CommonSelectDialog.this);
        // Typing takes priority. The bottom area waits hidden until typing ends, and then its own
        // animation, if any, runs. With only a bottom duration, the area grows at once. With
        // neither duration, it stays as laid out.
        if (writeTextDuration > 0) { //优先处理文本动画
            //等待并隐藏
            llBottomInner.setVisibility(View.INVISIBLE);
            startWriteTextAnim(tvMessage, message, writeTextDuration);
        } else {
            if (bottomAnimDuration > 0) {
                //等待并隐藏
                llBottomInner.setVisibility(View.INVISIBLE);
                startValueAnim(llBottomInner, bottomAnimDuration);
            }
        }
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    /**
     * This is always called with this, so dialog.x and x name the same fields. The mode is chosen
     * in order: customerView, then msgView, then the default content. In the msgView mode, the
     * title, buttons and close button are left as the layout defines them.
     */
    private void show(final CommonSelectDialog dialog) {
        if (dialog.backgroundResId != -1) {
            dialog.llRoot.setBackgroundResource(backgroundResId);
        }
        if (dialog.customerView != null) {
            if (customerView.getParent() == null) {
                dialog.flCustomer.addView(customerView);
            }
            dialog.flCustomer.setVisibility(View.VISIBLE);
            dialog.rlDefault.setVisibility(View.GONE);

        } else if (dialog.msgView != null) {
            dialog.flCustomer.setVisibility(View.GONE);
            dialog.rlDefault.setVisibility(View.VISIBLE);
            // The built-in message text is hidden so that only msgView shows in the message area.
            dialog.tvMessage.setVisibility(View.GONE);
            if (msgView.getParent() == null) {
                dialog.flMsg.addView(msgView);
            }
            dialog.flMsg.setVisibility(View.VISIBLE);
        } else {
            dialog.flCustomer.setVisibility(View.GONE);
            dialog.rlDefault.setVisibility(View.VISIBLE);
            //title
            dialog.tvTitle.setText(title);
            if (dialog.titleColor != -1) {
                dialog.tvTitle.setTextColor(dialog.titleColor);
            }
            if (dialog.titleSize != -1f) {
                dialog.tvTitle.setTextSize(dialog.titleSize);
            }
            // A non-empty title clears tvTitle's background. An empty or null title keeps whatever
            // background the layout gives it.
            if (!TextUtils.isEmpty(title)) {
                dialog.tvTitle.setBackgroundDrawable(null);
            }


            if (tipDrawable != -1) {
                ivTip.setVisibility(View.VISIBLE);
                ivTip.setImageResource(tipDrawable);
            } else {
                ivTip.setVisibility(View.GONE);
            }


            //message
            dialog.tvMessage.setText(dialog.message);
            if (dialog.messageColor != -1) {
                dialog.tvMessage.setTextColor(dialog.messageColor);
            }
            if (dialog.messageSize != -1f) {
                dialog.tvMessage.setTextSize(dialog.messageSize);
            }
            // An empty or null message hides the whole message row, so the dialog shows no blank
            // gap.
            if (TextUtils.isEmpty(message)) {
                dialog.llMessage.setVisibility(View.GONE);
            } else {
                dialog.llMessage.setVisibility(View.VISIBLE);
            }

            // The header is shown only when a URL was given, matching the load that initData
            // started.
            if (TextUtils.isEmpty(headerUrl)) {
                dialog.ivHeader.setVisibility(View.GONE);
            } else {
                dialog.ivHeader.setVisibility(View.VISIBLE);
            }

            //negative
            if (!TextUtils.isEmpty(dialog.negative)) {
                dialog.tvNegative.setText(dialog.negative);
            } else {
                dialog.tvNegative.setText(getContext().getString(R.string.dialog_cancel));
            }
            if (dialog.negativeColor != -1) {
                dialog.tvNegative.setTextColor(dialog.negativeColor);
            }
            if (dialog.negativeSize != -1f) {
                dialog.tvNegative.setTextSize(dialog.negativeSize);
            }
            //positive
            if (!TextUtils.isEmpty(dialog.positive)) {
                dialog.tvPositive.setText(dialog.positive);
            } else {
                dialog.tvPositive.setText(getContext().getString(R.string.dialog_sure));
            }
            if (dialog.positiveColor != -1) {
                dialog.tvPositive.setTextColor(dialog.positiveColor);
            }
            if (dialog.positiveSize != -1f) {
                dialog.tvPositive.setTextSize(dialog.positiveSize);
            }
            //line
            if (horizontalLineColor != -1) {
                dialog.horizontalLine.setBackgroundColor(horizontalLineColor);
            }
            if (verticalLineColor != -1) {
                dialog.verticalLine.setBackgroundColor(verticalLineColor);
            }

            // Listeners are bound on every show, so builder changes made before showing take
            // effect. A null listener from the builder leaves that button with no click action.
            if (dialog.isSingleButton) {
                tvPositive.setOnClickListener(dialog.onPositiveListener);
                tvPositive.setBackgroundResource(R.drawable.dialog_positive_signle_background);
                verticalLine.setVisibility(View.GONE);
                tvNegative.setVisibility(View.GONE);
            } else {
                tvNegative.setOnClickListener(dialog.onNegativeListener);
                tvPositive.setOnClickListener(dialog.onPositiveListener);
                verticalLine.setVisibility(View.VISIBLE);
                tvNegative.setVisibility(View.VISIBLE);
            }

            // The close button uses onCloseListenter, which cancels the dialog by default unless
            // setCloseButton replaced it.
            if (dialog.isShowCloseButton) {
                rlClose.setVisibility(View.VISIBLE);
                rlClose.setOnClickListener(onCloseListenter);
            } else {
                rlClose.setVisibility(View.GONE);
            }

        }
    }

    /**
     * These start as onDefaultClickListener (set in the constructor) and are replaced by the
     * Builder's setters.
     */
    private View.OnClickListener onNegativeListener;
    private View.OnClickListener onPositiveListener;
    private View.OnClickListener onCloseListenter;

    //默认点击：取消对话框
    private View.OnClickListener onDefaultClickListener = new CommonSelectDialogCancelListener(this);


    /**
     * Every setter writes into the single dialog this Builder created and returns the Builder for
     * chaining. create() returns that same instance, so setters called after create() still change
     * it.
     */
    public static class Builder {

        private CommonSelectDialog commonDialog;

        public Builder(Context context) {
            commonDialog = new CommonSelectDialog(context);
        }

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

        public Builder setTipDrawable(int tipDrawable) {
            commonDialog.tipDrawable = tipDrawable;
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
         * The text stays as it was, so an unset text still falls back to the dialog_cancel string
         * resource.
         */
        public Builder setNegative(View.OnClickListener negativeListener) {
            commonDialog.onNegativeListener = negativeListener;
            return this;
        }


        public Builder setNegative(String negative, View.OnClickListener negativeListener) {
            commonDialog.negative = negative;
            commonDialog.onNegativeListener = negativeListener;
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


        public Builder setPositive(View.OnClickListener positiveListener) {
            commonDialog.onPositiveListener = positiveListener;
            return this;
        }


        public Builder setPositive(String positive, View.OnClickListener positiveListener) {
            commonDialog.positive = positive;
            commonDialog.onPositiveListener = positiveListener;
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
         * The positive listener is replaced even when enable is false.
         */
        public Builder setSingleButton(boolean enable, View.OnClickListener onPositiveListener) {
            commonDialog.isSingleButton = enable;
            commonDialog.onPositiveListener = onPositiveListener;
            return this;
        }

        public Builder setSingleButton(boolean enable, String positive, View.OnClickListener onPositiveListener) {
            commonDialog.isSingleButton = enable;
            commonDialog.positive = positive;
            commonDialog.onPositiveListener = onPositiveListener;
            return this;
        }


        public Builder setCloseButton(boolean enable, View.OnClickListener onCloseListenter) {
            commonDialog.isShowCloseButton = enable;
            commonDialog.onCloseListenter = onCloseListenter;
            return this;
        }

        public Builder setVerticalLineColor(int verticalLineColor) {
            commonDialog.verticalLineColor = verticalLineColor;
            return this;
        }

        public Builder setHorizontalLineColor(int horizontalLineColor) {
            commonDialog.horizontalLineColor = horizontalLineColor;
            return this;
        }

        public Builder setBackgroundDrawable(int backgroundResId) {
            commonDialog.backgroundResId = backgroundResId;
            return this;
        }

        public Builder setAdapter(BaseQuickAdapter adapter) {
            commonDialog.adapter = adapter;
            return this;
        }


        public Builder setHeaderUrl(String headerUrl) {
            commonDialog.headerUrl = headerUrl;
            return this;
        }


        /**
         * This sets the typing time for the whole message. Values of 0 or less skip typing and
         * show the message at once.
         */
        public Builder setWriteTextDuration(long duration) {
            commonDialog.writeTextDuration = duration;
            return this;
        }

        public Builder setBottomAnimDuration(long duration) {
            commonDialog.bottomAnimDuration = duration;
            return this;
        }


        /**
         * These two setters take effect on the dialog immediately, unlike the others, which are
         * read in show().
         */
        public Builder setCancelable(boolean enable) {
            commonDialog.setCancelable(enable);
            return this;
        }

        public Builder setCanceledOnTouchOutside(boolean enable) {
            commonDialog.setCanceledOnTouchOutside(enable);
            return this;
        }


        /**
         * This returns the dialog itself, so calling create() twice gives the same object.
         */
        public CommonSelectDialog create() {
            return commonDialog;
        }
    }
}
