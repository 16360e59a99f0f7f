/*
 * Shows a plan dialog built around a horizontal RecyclerView picker. The item nearest the list's
 * horizontal centre is selected and drawn larger and bold; its value fills the daily field, and
 * seven times that value fills the weekly field. The nested Builder writes every setting straight
 * into one dialog instance. show() calls super.show(), which runs onCreate, inflation and
 * initView, and then copies those settings onto the views. initView leads to initData, initAdapter
 * and initListener, so the adapter must be set first. The touch, scroll and snap logic share the
 * isTouch, isSmoothScroll and centerToLiftDistance fields.
 */
package com.pelrelor.common.ui.lib.widget.dialog;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.facebook.stetho.common.LogUtil;
import com.pelrelor.common.ui.lib.R;
import com.pelrelor.common.ui.lib.base.BaseSelectAdapter;
import com.pelrelor.common.ui.lib.bean.BaseSelectBean;
import com.pelrelor.common.ui.lib.util.LogUtils;
import com.pelrelor.common.ui.lib.util.PriceUtils;
import com.pelrelor.common.ui.lib.util.StringUtils;
import com.pelrelor.common.ui.lib.util.image.ImageLoadUtils;

import java.util.List;

public class CommonPlanDialog extends Dialog {

    /**
     * Sets the picker's position range. The first selectable layout position is HEADER_NUM + 1
     * (22), and scrollItemToCenter keeps positions above data size − 21 out of reach.
     * changeCenterStyleByScale restyles only layout positions 22 to 42.
     */
    public static final int HEADER_NUM = 21;

    private View customerView;
    private View msgView;
    private View verticalLine;
    private View horizontalLine;
    private RelativeLayout rlDefault;
    private LinearLayout llBottom;
    private LinearLayout llBottomInner;
    private LinearLayout llRoot;
    private RelativeLayout rlClose;

    /**
     * Half the RecyclerView's width in pixels, set once after the first layout; item centres are
     * compared with this x coordinate. It stays 0 until then, so centring before layout would aim
     * at the left edge.
     */
    private int centerToLiftDistance;
    private ImageView ivHeader;

    private AppCompatTextView tvTitle;
    private AppCompatTextView tvMessage;
    private AppCompatTextView tvPlanMessage;
    private TextView tvDailyStudyTime;
    private TextView tvWeeklyStudyTime;
    private TextView tvPerSubjectStudyTime;
    private AppCompatTextView tvNegative;
    private AppCompatTextView tvPositive;
    private FrameLayout flCustomer;
    private FrameLayout flMsg;
    private AppCompatImageView ivTip;


    private RecyclerView rvSelectTime;
    private BaseSelectAdapter selectAdapter;

    private boolean isSingleButton;
    private boolean isShowCloseButton;

    private String message;
    private String planMessage;
    private String title;

    /**
     * A value of -1 here and in the other colour, size and resource fields means "not set", and
     * show(CommonPlanDialog) then keeps the layout's value. For colours, -1 is also opaque white
     * (0xFFFFFFFF), so white cannot be chosen through these setters.
     */
    private int titleColor = -1;
    private float titleSize = -1;

    private int tipDrawable = -1;

    private String tips;
    private int tipsColor = -1;
    private float tipsSize = -1;

    private String positive;
    private int positiveColor = -1;
    private float positiveSize = -1;

    private String negative;
    private int negativeColor = -1;
    private float negativeSize = -1;

    private int backgroundResId = -1;
    private int verticalLineColor = -1;
    private int horizontalLineColor = -1;
    /**
     * When above zero, show() hides the plan area and bottom bar and reveals them through the
     * typing animation chain; at zero no animation runs.
     */
    private long writeTextDuration;
    private long bottomAnimDuration;
    private long progressAnimDuration;
    private int messageColor = -1;
    private String headerUrl;

    private float messageSize = -1;

    /**
     * Set true by scrollItemToCenter just before its smoothScrollBy and set false again only by
     * the touch listener. After a snap, the scroll callbacks therefore skip restyling and
     * re-snapping until the user touches the list.
     */
    private boolean isSmoothScroll;

    public CommonPlanDialog(Context context) {
        super(context, R.style.CommonDialog);
        isSingleButton = false;
        isShowCloseButton = false;
        message = "";
        planMessage = "";
        tips = "";
        positive = "";
        negative = "";
        // onDefaultClickListener is a field initializer, which runs before this constructor body,
        // so it is already non-null here. Until the Builder replaces them, the positive, negative
        // and close buttons all cancel the dialog.
        onPositiveListener = onDefaultClickListener;
        onNegativeListener = onDefaultClickListener;
        onCloseListenter = onDefaultClickListener;
        TAG = "CommonPlanDialog";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_plan_common);
        // Views exist only after setContentView, so initView must follow it; anything set before
        // this point lives only in fields.
        initView();
    }

    private String TAG;

    private void initView() {
        llRoot = (LinearLayout) findViewById(R.id.llRoot);
        flCustomer = (FrameLayout) findViewById(R.id.flCustomer);
        flMsg = (FrameLayout) findViewById(R.id.flMsg);
        rlDefault = (RelativeLayout) findViewById(R.id.rlDefault);
        rlClose = (RelativeLayout) findViewById(R.id.rlClose);
        tvTitle = (AppCompatTextView) findViewById(R.id.tvTitle);
        ivTip = (AppCompatImageView) findViewById(R.id.ivTip);
        tvMessage = (AppCompatTextView) findViewById(R.id.tvMessage);
        tvNegative = (AppCompatTextView) findViewById(R.id.tvNegative);
        tvPlanMessage = (AppCompatTextView) findViewById(R.id.tvPlanMessage);
        llPlanMessage = (LinearLayout) findViewById(R.id.llPlanMessage);
        tvDailyStudyTime = (TextView) findViewById(R.id.tvDailyStudyTime);
        ivHeader = (ImageView) findViewById(R.id.ivHeader);
        rvSelectTime = (RecyclerView) findViewById(R.id.rvSelectTime);
        tvWeeklyStudyTime = (TextView) findViewById(R.id.tvWeeklyStudyTime);
        tvPerSubjectStudyTime = (TextView) findViewById(R.id.tvPerSubjectStudyTime);
        tvPositive = (AppCompatTextView) findViewById(R.id.tvPositive);
        horizontalLine = findViewById(R.id.horizontalLine);
        verticalLine = findViewById(R.id.verticalLine);
        llBottom = (LinearLayout) findViewById(R.id.llBottom);
        llBottomInner = (LinearLayout) findViewById(R.id.llBottomInner);

        initData();
    }

    private void initData() {
        // Without a header URL nothing is loaded into ivHeader.
        if (!StringUtils.isNullOrEmpty(headerUrl)) {
            ImageLoadUtils.getInstance().loadCircle(headerUrl, R.drawable.xt_ui_head, ivHeader);
        }

        initAdapter();
        initListener();
    }

    private void initAdapter() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(RecyclerView.HORIZONTAL);
        rvSelectTime.setLayoutManager(layoutManager);
        // selectAdapter comes only from Builder.setAdapter; if it was never set, the listener
        // registration on the next line throws NullPointerException when the dialog is created.
        rvSelectTime.setAdapter(selectAdapter);
        selectAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A tap is not a drag, so isTouch is cleared to keep the scroll listener from
                // snapping again while the programmatic scroll runs.
                isTouch = false;
                // scrollItemToCenter reads data item index − 1, so adding 1 makes it select the
                // data item at the clicked position.
                scrollItemToCenter(position + 1);
            }
        });
    }

    private void initListener() {
        // The list width is 0 until it has been laid out, so the width-dependent setup waits for
        // the first global layout. The listener removes itself so that it runs only once.
        rvSelectTime.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                rvSelectTime.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                centerToLiftDistance = rvSelectTime.getWidth() / 2;
                int paddingStart = rvSelectTime.getMeasuredWidth() / 2;
                LogUtils.e(TAG, "centerToLiftDistance: " + centerToLiftDistance);
                // Half-width spacers so the first and last items can reach the center
                View startView = new View(getContext());
                startView.setLayoutParams(new ViewGroup.LayoutParams(paddingStart, 1));
                selectAdapter.addHeaderView(startView, -1, LinearLayout.HORIZONTAL);
                View endView = new View(getContext());
                endView.setLayoutParams(new ViewGroup.LayoutParams(paddingStart, 1));
                selectAdapter.addFooterView(endView, -1, LinearLayout.HORIZONTAL);
                // The jump brings position 22 on screen so findViewByPosition can find it;
                // scrollItemToCenter then selects it and smooth-scrolls it to the exact centre.
                rvSelectTime.scrollToPosition(HEADER_NUM + 1);
                scrollItemToCenter(HEADER_NUM + 1);
            }
        });
        rvSelectTime.addOnScrollListener(new RecyclerView.OnScrollListener() {

            // The dx of the last restyle pass; a callback with the same dx is skipped. It starts
            // null, so the first callback always runs.
            Integer lastDx = null;

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                LogUtils.e(TAG, "onScrollStateChanged:newState: " + newState);

                // Only scrolls started by a touch are handled; programmatic scrolls after a tap or
                // snap leave isTouch false.
                if (!isTouch) return;

                switch (newState) {
                    case RecyclerView.SCROLL_STATE_DRAGGING:
                        LogUtils.e(TAG, "正在拖拽");
                        break;
                    case RecyclerView.SCROLL_STATE_IDLE:
                        // Clearing isTouch before snapping stops the snap's own scroll from
                        // triggering another snap.
                        isTouch = false;
                        LogUtils.e(TAG, "滑动停止");
                        // A drag or fling that ends with isSmoothScroll still false is snapped:
                        // the item nearest the centre is picked and scrolled to the centre.
                        if (!isSmoothScroll) {
                            scrollItemToCenter(getCenterPosition());
                        }
                        break;
                    case RecyclerView.SCROLL_STATE_SETTLING:
                        LogUtils.e(TAG, "惯性滑动中");
                        break;
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (!isTouch) return;
                if (lastDx != null) {
                    if (lastDx == dx) {
                        return;
                    }
                }
                if (!isSmoothScroll) {
                    LogUtils.e(TAG, "onScrolled，dx：" + dx + ";dy:" + dy);
                    lastDx = dx;
                    // Live restyle while dragging: only the item currently nearest the centre is
                    // enlarged.
                    changeCenterStyleByScale(getCenterPosition());
                }
            }
        });
        rvSelectTime.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                LogUtils.e(TAG, "onTouch");
                isTouch = true;
                isSmoothScroll = false;
                // Returning false leaves the event to the RecyclerView, so dragging and flinging
                // still work; the listener only records that the user is touching.
                return false;
            }
        });
    }

    private boolean isTouch;

    /**
     * Returns the layout position of the visible item whose horizontal centre is nearest
     * centerToLiftDistance. The loop stops before the last visible position, and on a tie the
     * later item wins because of >=. Example: with centerToLiftDistance 150 and centres 90 and
     * 160, the offsets are −60 and 10, so the second item is returned. If the first and last
     * visible positions are equal the loop does not run, and 0 is returned.
     */
    private int getCenterPosition() {
        LinearLayoutManager linearLayoutManager = ((LinearLayoutManager) rvSelectTime.getLayoutManager());
        int firstVisibleItemPosition = linearLayoutManager.findFirstVisibleItemPosition();
        int lastVisibleItemPosition = linearLayoutManager.findLastVisibleItemPosition();

        LogUtils.e(TAG, "onScrollStateChanged:首个item: " + firstVisibleItemPosition + "  末尾item:" + lastVisibleItemPosition);

        int i, index = 0;
        int sub = 0;
        for (i = firstVisibleItemPosition; i < lastVisibleItemPosition; i++) {
            View childAt = rvSelectTime.getLayoutManager().findViewByPosition(i);
            LogUtils.e((childAt instanceof LinearLayout) + "===getCenterPosition==0=" + ((ViewGroup) childAt).getChildCount());
            int viewF = childAt.getLeft();
            int viewW = childAt.getWidth();
            int viewC = viewF + (viewW / 2);
            if (i == firstVisibleItemPosition) {
                sub = viewC - centerToLiftDistance;
            } else if (Math.abs(sub) >= Math.abs(viewC - centerToLiftDistance)) {
                sub = viewC - centerToLiftDistance;
            }
            // This test uses sub after it was updated, so it is true exactly when the current item
            // has just become the best candidate.
            if (i == firstVisibleItemPosition || Math.abs(sub) >= Math.abs((viewC - centerToLiftDistance))) {
                index = i;
            }
            LogUtils.e(sub + "====for===" + index);
            LogUtil.e("====getCenterPosition===getWidth=" + childAt.getWidth());
        }
        LogUtil.e(index + "====getCenterPosition====" + sub);
        return index;
    }

    /**
     * Restyles visible items by their distance to the centre. The item at index, if its centre
     * lies within half its width of centerToLiftDistance, gets its second child's text colour,
     * bold type and a size from 30 down to 14. Every other styled item returns to the hint colour,
     * normal type and size 14, with its second child hidden. Only ViewGroup children with more
     * than one child, a TextView first and a position from 22 to 42 are touched. As in
     * getCenterPosition, the last visible position is skipped.
     */
    private void changeCenterStyleByScale(int index) {
        LinearLayoutManager linearLayoutManager = ((LinearLayoutManager) rvSelectTime.getLayoutManager());
        int firstVisibleItemPosition = linearLayoutManager.findFirstVisibleItemPosition();
        int lastVisibleItemPosition = linearLayoutManager.findLastVisibleItemPosition();
        for (int i = firstVisibleItemPosition; i < lastVisibleItemPosition; i++) {
            View childAt = rvSelectTime.getLayoutManager().findViewByPosition(i);
            int childLeft = childAt.getLeft();
            int childWidth = childAt.getWidth();
            int childCenter = childLeft + (childWidth / 2);
            if (childAt instanceof ViewGroup) {
                ViewGroup viewGroup = (ViewGroup) childAt;
                if (viewGroup.getChildCount() > 1 && i > HEADER_NUM && i <= HEADER_NUM + 21) {
                    if (viewGroup.getChildAt(0) instanceof TextView) {
                        TextView itemView = (TextView) viewGroup.getChildAt(0);
                        TextView itemSelectView = (TextView) viewGroup.getChildAt(1);
                        int offset = childCenter - centerToLiftDistance;
                        if (Math.abs(offset) < (childWidth / 2) && index == i) {
                            float max = 14;
                            // The size falls linearly from 30 at the exact centre to 14 at half a
                            // width away. Example: width 100 and offset 25 give 14 + 16 × (1 −
                            // 25/50) = 22. childWidth / 2 is integer division, and Float.valueOf
                            // makes the quotient a float.
                            float add = max + (16 * (1 - Float.valueOf(Math.abs(offset)) / (childWidth / 2)));
                            itemView.setTextColor(itemSelectView.getTextColors());
                            itemView.setTypeface(Typeface.DEFAULT_BOLD);
                            // setTextSize(float) takes scaled pixels, so the 14 to 30 range is in
                            // sp.
                            itemView.setTextSize(add);

                        } else {
                            itemView.setTextColor(itemView.getHintTextColors());
                            itemView.setVisibility(View.VISIBLE);
                            itemView.setTypeface(Typeface.DEFAULT);
                            itemSelectView.setVisibility(View.GONE);
                            itemView.setTextSize(14);
                        }

                        LogUtil.e(index + "====changeCenterStyleByScale====" + itemView.getText().toString());
                        LogUtil.e(index + "====changeCenterStyleByScale==tvDesc==" + itemView.getVisibility() + "==size==" + itemView.getTextSize());
                        LogUtil.e(index + "====changeCenterStyleByScale==tvSelectDesc==" + itemSelectView.getVisibility() + "==size==" + itemSelectView.getTextSize());
                    }
                }
            }
        }
    }

    private void changeCenterStyle(int index) {
        List<BaseSelectBean> data = selectAdapter.getData();
        BaseSelectBean baseSelectBean = data.get(index - 1);
        baseSelectBean.setSelect(true);
        tvDailyStudyTime.setText(baseSelectBean.getDesc());
        tvWeeklyStudyTime.setText(PriceUtils.removeFormatZeroAndDot(Float.valueOf(baseSelectBean.getDesc()) * 7));
        selectAdapter.notifyDataChanged((BaseSelectBean) selectAdapter.getData().get(index - 1));
    }

    /**
     * Selects and centres layout position index. It clamps index to between 22 and data size − 21,
     * marks data item index − 1 selected, and shows its desc as the daily value and desc × 7 as
     * the weekly value. Example: with 63 data items the range is 22 to 42, and an index of 50
     * becomes 42, selecting data item 41. desc must parse as a float, or Float.valueOf throws
     * NumberFormatException.
     */
    private void scrollItemToCenter(int index) {
        if (index > selectAdapter.getData().size() - 42 + HEADER_NUM) {
            index = selectAdapter.getData().size() - 42 + HEADER_NUM;
        }
        // The lower clamp is applied second, so when the upper bound is below 22 (fewer than 43
        // data items) the result is 22.
        if (index < HEADER_NUM + 1) index = HEADER_NUM + 1;

        List<BaseSelectBean> data = selectAdapter.getData();
        BaseSelectBean baseSelectBean = data.get(index - 1);
        baseSelectBean.setSelect(true);
        tvDailyStudyTime.setText(baseSelectBean.getDesc());
        tvWeeklyStudyTime.setText(PriceUtils.removeFormatZeroAndDot(Float.valueOf(baseSelectBean.getDesc()) * 7));
        selectAdapter.notifyChangedData(baseSelectBean);

        final int itemPosition = index;
        // The view for the position may not be laid out yet, so the measurement runs 10 ms later
        // on the view's message queue.
        rvSelectTime.postDelayed(new Runnable() {
            @Override
            public void run() {
                View childAt1 = rvSelectTime.getLayoutManager().findViewByPosition(itemPosition);
                // If the item is still off-screen, the list jumps to it and the same Runnable runs
                // again every 10 ms until findViewByPosition returns a view.
                if (childAt1 == null) {
                    rvSelectTime.scrollToPosition(itemPosition);
                    rvSelectTime.postDelayed(this, 10);
                    return;
                }
                int viewF = childAt1.getLeft();
                int viewW = childAt1.getWidth();
                int viewC = viewF + (viewW / 2);
                LogUtils.e(itemPosition + "=itemPosition==scrollItemToCenter=run=viewF=" + viewF);
                LogUtils.e(viewC + "=viewC==scrollItemToCenter=run=viewW=" + viewW);

                // A positive sub means the item's centre is right of the list centre, and
                // smoothScrollBy(sub, 0) moves the content left by that much. Example: left 200,
                // width 100 and centerToLiftDistance 180 give a centre of 250 and a sub of 70.
                int sub = viewC - centerToLiftDistance;
                LogUtils.e(sub + "===scrollItemToCenter=run==" + centerToLiftDistance);
                // Setting isSmoothScroll before the scroll keeps onScrolled and the idle handler
                // from restyling or snapping again until the next touch.
                isSmoothScroll = true;
                rvSelectTime.smoothScrollBy(sub, 0);
            }
        }, 10);

    }

    /**
     * Cancels the dialog through CommonPlanDialogCancelListener.
     */
    private View.OnClickListener onDefaultClickListener = new CommonPlanDialogCancelListener(this);
    private View.OnClickListener onPositiveListener;
    private View.OnClickListener onNegativeListener;
    private View.OnClickListener onCloseListenter;
    private LinearLayout llPlanMessage;

    /**
     * Types text into textView by animating an int from 0 to text.length() and showing that many
     * leading characters; the view is made visible on the first frame. If the dialog is still
     * showing when the animation ends, finishing tvMessage reveals llPlanMessage and types
     * planMessage, and finishing tvPlanMessage grows the bottom bar. An empty text animates from 0
     * to 0 and still triggers the next step. The text must not be null.
     */
    private void startWriteTextAnim(TextView textView, String text, long writeTextDuration) {
        ValueAnimator valueAnimator = ValueAnimator.ofInt(0, text.length());
        valueAnimator.setDuration(writeTextDuration);
        valueAnimator.addUpdateListener(animation -> {
            textView.setVisibility(View.VISIBLE);
            int position = (int) animation.getAnimatedValue();
            textView.setText(text.substring(0, position));
        });
        valueAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                if (textView.equals(tvPlanMessage)) {
                    if (CommonPlanDialog.this.isShowing()) {
                        startValueAnim(llBottomInner, bottomAnimDuration);
                    }
                } else if (CommonPlanDialog.this.isShowing() && textView.equals(tvMessage)) {
                    llPlanMessage.setVisibility(View.VISIBLE);
                    startWriteTextAnim(tvPlanMessage, planMessage, writeTextDuration);
                }
            }
        });
        valueAnimator.start();
    }

    /**
     * Grows viewBottom from 0 to its layout height over bottomAnimDuration, writing each frame
     * back through setLayoutParams. The target is read once from the current LayoutParams, so the
     * height must be a fixed pixel size: WRAP_CONTENT (-2) or MATCH_PARENT (-1) would animate
     * toward a negative height. The view is hidden until the first frame so it does not flash at
     * full size.
     */
    private void startValueAnim(View viewBottom, long bottomAnimDuration) {
        LogUtils.e("==onAnimation=startValueAnim=");
        viewBottom.setVisibility(View.INVISIBLE);
        ValueAnimator valueAnimator = ValueAnimator.ofInt(0, viewBottom.getLayoutParams().height);
        valueAnimator.setDuration(bottomAnimDuration);
        valueAnimator.addUpdateListener(animation -> {
            viewBottom.setVisibility(View.VISIBLE);
            int height = (int) animation.getAnimatedValue();
            LogUtils.e("==startValueAnim==" + height);
            ViewGroup.LayoutParams layoutParams = viewBottom.getLayoutParams();
            layoutParams.height = height;
            viewBottom.setLayoutParams(layoutParams);
        });
        valueAnimator.start();
    }

    /**
     * Before onCreate tvMessage is null, so the text is only stored; show(CommonPlanDialog)
     * applies it later.
     */
    public void setMessage(String message) {
        this.message = message;
        if (tvMessage != null) tvMessage.setText(message);
    }

    @Override
    public void show() {
        // super.show() runs onCreate on the first call, so the views exist before show(this) fills
        // them.
        super.show();
        show(this);
        // With the typing animation on, the plan area and bottom bar both start hidden; with an
        // empty message, typing starts at planMessage.
        if (writeTextDuration > 0) {
            llBottomInner.setVisibility(View.INVISIBLE);
            llPlanMessage.setVisibility(View.INVISIBLE);
            if (!StringUtils.isNullOrEmpty(message)) {
                startWriteTextAnim(tvMessage, message, writeTextDuration);
            } else {
                llPlanMessage.setVisibility(View.VISIBLE);
                startWriteTextAnim(tvPlanMessage, planMessage, writeTextDuration);
            }
        }
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    /**
     * Applies the stored settings to the views. A custom view replaces the default content.
     * Otherwise the title, message, buttons and close button are filled from the fields, and a
     * message view is shown in flMsg in place of tvMessage.
     */
    private void show(CommonPlanDialog commonDialog) {
        if (commonDialog.backgroundResId != -1)
            commonDialog.llRoot.setBackgroundResource(commonDialog.backgroundResId);

        if (commonDialog.customerView != null) {
            // The view is detached from any earlier parent first, because addView throws
            // IllegalStateException for a view that already has a parent; this also lets show run
            // more than once.
            if (commonDialog.customerView.getParent() != null)
                ((ViewGroup) commonDialog.customerView.getParent()).removeView(commonDialog.customerView);
            commonDialog.flCustomer.addView(commonDialog.customerView);
            commonDialog.flCustomer.setVisibility(View.VISIBLE);
            commonDialog.rlDefault.setVisibility(View.GONE);
        } else {
            commonDialog.flCustomer.setVisibility(View.GONE);
            commonDialog.rlDefault.setVisibility(View.VISIBLE);
            if (commonDialog.msgView != null) {
                if (commonDialog.msgView.getParent() != null)
                    ((ViewGroup) commonDialog.msgView.getParent()).removeView(commonDialog.msgView);
                commonDialog.flMsg.addView(commonDialog.msgView);
                commonDialog.flMsg.setVisibility(View.VISIBLE);
                // tvMessage is hidden, but its text is still set below.
                commonDialog.tvMessage.setVisibility(View.GONE);
            }
            commonDialog.tvTitle.setText(title);
            if (commonDialog.titleColor != -1) {
                commonDialog.tvTitle.setTextColor(commonDialog.titleColor);
            }
            if (commonDialog.titleSize != -1) {
                commonDialog.tvTitle.setTextSize(commonDialog.titleSize);
            }

            if (tipDrawable != -1) {
                ivTip.setVisibility(View.VISIBLE);
                ivTip.setImageResource(tipDrawable);
            } else {
                ivTip.setVisibility(View.GONE);
            }

            commonDialog.tvMessage.setText(commonDialog.message);
            if (commonDialog.messageColor != -1) {
                commonDialog.tvMessage.setTextColor(commonDialog.messageColor);
            }
            if (commonDialog.messageSize != -1) {
                commonDialog.tvMessage.setTextSize(commonDialog.messageSize);
            }
            // An empty or null label falls back to the string resource dialog_cancel here and
            // dialog_sure for the positive button.
            if (!TextUtils.isEmpty(commonDialog.negative)) {
                commonDialog.tvNegative.setText(commonDialog.negative);
            } else {
                commonDialog.tvNegative.setText(getContext().getString(R.string.dialog_cancel));
            }
            if (commonDialog.negativeColor != -1) {
                commonDialog.tvNegative.setTextColor(commonDialog.negativeColor);
            }
            if (commonDialog.negativeSize != -1) {
                commonDialog.tvNegative.setTextSize(commonDialog.negativeSize);
            }
            if (!TextUtils.isEmpty(commonDialog.positive)) {
                commonDialog.tvPositive.setText(commonDialog.positive);
            } else {
                commonDialog.tvPositive.setText(getContext().getString(R.string.dialog_sure));
            }
            if (commonDialog.positiveColor != -1) {
                commonDialog.tvPositive.setTextColor(commonDialog.positiveColor);
            }
            if (commonDialog.positiveSize != -1) {
                commonDialog.tvPositive.setTextSize(commonDialog.positiveSize);
            }
            if (horizontalLineColor != -1) {
                commonDialog.horizontalLine.setBackgroundColor(horizontalLineColor);
            }
            if (verticalLineColor != -1) {
                commonDialog.verticalLine.setBackgroundColor(verticalLineColor);
            }
            // In single-button mode the negative button and divider are hidden, only the positive
            // listener is attached, and the positive button gets the single-button background.
            if (commonDialog.isSingleButton) {
                tvPositive.setOnClickListener(commonDialog.onPositiveListener);
                tvPositive.setBackgroundResource(R.drawable.dialog_positive_signle_background);
                verticalLine.setVisibility(View.GONE);
                tvNegative.setVisibility(View.GONE);
            } else {
                tvNegative.setOnClickListener(commonDialog.onNegativeListener);
                tvPositive.setOnClickListener(commonDialog.onPositiveListener);
                verticalLine.setVisibility(View.VISIBLE);
                tvNegative.setVisibility(View.VISIBLE);
            }
            if (commonDialog.isShowCloseButton) {
                rlClose.setVisibility(View.VISIBLE);
                rlClose.setOnClickListener(onCloseListenter);
            } else {
                rlClose.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Writes every setting straight into one CommonPlanDialog created in the constructor, and
     * create() returns that same instance, so calling create() twice yields the same dialog.
     * setAdapter is required, since initAdapter uses the adapter without a null check.
     */
    public static class Builder {
        private CommonPlanDialog commonDialog;

        public Builder(Context context) {
            commonDialog = new CommonPlanDialog(context);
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

        public Builder setPlanMessage(String planMessage) {
            commonDialog.planMessage = planMessage;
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
         * Replaces only the listener; the label stays as set earlier or falls back to
         * dialog_cancel.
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

        public Builder setNegativeColor(int negativeColor) {
            commonDialog.negativeColor = negativeColor;
            return this;
        }

        public Builder setNegativeSize(float negativeSize) {
            commonDialog.negativeSize = negativeSize;
            return this;
        }

        public Builder setPositive(View.OnClickListener onPositiveListener) {
            commonDialog.onPositiveListener = onPositiveListener;
            return this;
        }

        public Builder setPositive(String positive, View.OnClickListener onPositiveListener) {
            commonDialog.positive = positive;
            commonDialog.onPositiveListener = onPositiveListener;
            return this;
        }

        public Builder setPostiveColor(int positiveColor) {
            commonDialog.positiveColor = positiveColor;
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

        public Builder setMsgView(View message) {
            commonDialog.msgView = message;
            return this;
        }

        /**
         * Sets the positive listener even when isSingleButton is false.
         */
        public Builder setSingleButton(boolean isSingleButton, View.OnClickListener onPositiveListener) {
            commonDialog.isSingleButton = isSingleButton;
            commonDialog.onPositiveListener = onPositiveListener;
            return this;
        }

        public Builder setSingleButton(boolean isSingleButton, String positive, View.OnClickListener onPositiveListener) {
            commonDialog.isSingleButton = isSingleButton;
            commonDialog.positive = positive;
            commonDialog.onPositiveListener = onPositiveListener;
            return this;
        }

        public Builder setCloseButton(boolean isShowCloseButton, View.OnClickListener onCloseListenter) {
            commonDialog.isShowCloseButton = isShowCloseButton;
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

        public Builder setWriteTextDuration(long writeTextDuration) {
            commonDialog.writeTextDuration = writeTextDuration;
            return this;
        }

        public Builder setBottomAnimDuration(long bottomAnimDuration) {
            commonDialog.bottomAnimDuration = bottomAnimDuration;
            return this;
        }

        public Builder setAdapter(BaseSelectAdapter selectAdapter) {
            commonDialog.selectAdapter = selectAdapter;
            return this;
        }

        public Builder setHeaderUrl(String headerUrl) {
            commonDialog.headerUrl = headerUrl;
            return this;
        }

        /**
         * Applied to the dialog at once, unlike the other setters, whose values wait for show().
         */
        public Builder setCancelable(boolean cancelable) {
            commonDialog.setCancelable(cancelable);
            return this;
        }

        public Builder setCanceledOnTouchOutside(boolean cancel) {
            commonDialog.setCanceledOnTouchOutside(cancel);
            return this;
        }

        public CommonPlanDialog create() {
            return commonDialog;
        }
    }
}
