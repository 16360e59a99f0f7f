/*
 * Shows a plan-update dialog: either a default layout with title, message, one or two buttons and
 * an optional close button, or a caller's custom view. It also holds a horizontal time selector
 * and a vertical list, both fed by Builder adapters. The Builder writes straight into the dialog's
 * fields; the first show() runs onCreate, which binds views, attaches adapters and installs
 * listeners, and show(this) then applies the stored settings. The selector snaps the item nearest
 * its middle to the center, using a touch flag, its half width and spacer views added after its
 * first layout. With a positive writeTextDuration the message is typed out, then the bottom area
 * grows.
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

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pelrelor.common.ui.lib.R;
import com.pelrelor.common.ui.lib.base.BaseSelectAdapter;
import com.pelrelor.common.ui.lib.bean.BaseSelectBean;
import com.pelrelor.common.ui.lib.util.LogUtils;
import com.pelrelor.common.ui.lib.util.StringUtils;
import com.pelrelor.common.ui.lib.util.image.ImageLoadUtils;

import java.util.List;

/**
 * 公共dialog
 */

public class CommonUpdatePlanDialog extends Dialog {
    private LinearLayout llRoot;
    private FrameLayout flCustomer;
    private FrameLayout flMsg;
    private RelativeLayout rlDefault;
    private RelativeLayout rlClose;
    private AppCompatTextView tvTitle;//标题
    private AppCompatImageView ivTip;
    private AppCompatTextView tvMessage;//底部中间消息
    private TextView tvDailyStudyTime;
    private TextView tvTodayStudyTime;
    private AppCompatTextView tvNegative;
    private AppCompatTextView tvPositive;
    private ImageView ivHeader;//头像
    private RecyclerView rvSelectTime;
    private RecyclerView rvSubjectStudyTime;
    private View horizontalLine;
    private View verticalLine;
    private View customerView;
    private View msgView;
    private LinearLayout llBottom;
    private LinearLayout llBottomInner;
    private String TAG;

    /**
     * Field initializers, including onDefaultClickListener, run before this body, so all three
     * listeners start as the default cancel listener until the Builder replaces them.
     */
    public CommonUpdatePlanDialog(Context context) {
        super(context, R.style.CommonDialog);
        onPositiveListener = onDefaultClickListener;
        onNegativeListener = onDefaultClickListener;
        onCloseListenter = onDefaultClickListener;
        TAG = "CommonPlanDialog";
    }

    private String title;
    /**
     * A value of -1 in any color, size or resource field here means unset: show(this) applies only
     * values that differ from -1 and otherwise keeps what the layout defines.
     */
    private int titleColor = -1;
    private float titleSize = -1;
    private int tipDrawable = -1;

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

    private View.OnClickListener onNegativeListener;
    private View.OnClickListener onPositiveListener;

    private int backgroundResId = -1;
    private int verticalLineColor = -1;
    private int horizontalLineColor = -1;
    /**
     * When true, show(this) hides the negative button and the vertical divider and gives the
     * positive button the single-button background.
     */
    private boolean isSingleButton = false;
    private boolean isShowCloseButton = false;
    private View.OnClickListener onCloseListenter;
    /**
     * Zero (the default) or less skips the typing animation and leaves the bottom area as the
     * layout shows it.
     */
    private long writeTextDuration; //文字绘制时间
    /**
     * Length of the height animation on llBottomInner that startValueAnim runs after the typing
     * animation ends; unused when typing is off.
     */
    private long bottomAnimDuration;//底部动画时间
    private long progressAnimDuration;
    private String headerUrl;//头像的url
    /**
     * Must be set through Builder.setAdapter before the first show(), because initAdapter and the
     * layout listener call methods on it without a null check.
     */
    private BaseSelectAdapter selectAdapter;//底部选择时间的适配器
    private BaseQuickAdapter timeAddAddAdapter;//底部时间的适配器

    /**
     * Runs on the first show(), so the views exist before show(this) touches them; headerUrl and
     * both adapters are read only along this path, so changing them afterwards does not reach the
     * views.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_update_plan_common);
        initView();
    }

    /**
     * Every view is looked up before initData runs, because initData and the listeners it installs
     * dereference them.
     */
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
        tvDailyStudyTime = (TextView) findViewById(R.id.tvDailyStudyTime);
        tvTodayStudyTime = (TextView) findViewById(R.id.tvTodayStudyTime);
        ivHeader = (ImageView) findViewById(R.id.ivHeader);
        rvSelectTime = findViewById(R.id.rvSelectTime);
        rvSubjectStudyTime = findViewById(R.id.rvSubjectStudyTime);
        tvPositive = (AppCompatTextView) findViewById(R.id.tvPositive);
        horizontalLine = (View) findViewById(R.id.horizontalLine);
        verticalLine = (View) findViewById(R.id.verticalLine);
        llBottom = findViewById(R.id.llBottom);
        llBottomInner = findViewById(R.id.llBottomInner);
        initData();
    }

    private void initData() {
        // Skipped for a null or empty URL, leaving ivHeader as the layout defines it.
        if (!StringUtils.isNullOrEmpty(headerUrl)) {
            ImageLoadUtils.getInstance().loadCircle(headerUrl, R.drawable.xt_ui_head, ivHeader);
        }
        initAdapter();
        initListener();
    }

    /**
     * The selector scrolls horizontally and the subject list keeps the default vertical
     * orientation; a null timeAddAddAdapter just leaves that list empty.
     */
    private void initAdapter() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvSelectTime.setLayoutManager(layoutManager);
        rvSelectTime.setAdapter(selectAdapter);

        LinearLayoutManager layoutManager1 = new LinearLayoutManager(getContext());
        rvSubjectStudyTime.setLayoutManager(layoutManager1);
        rvSubjectStudyTime.setAdapter(timeAddAddAdapter);

        // onItemClick reports a data index, while scrollItemToCenter takes an adapter position
        // that counts the leading spacer view, hence the +1.
        selectAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                //线性布局item点击时，滚动到中央
                scrollItemToCenter(position + 1);
            }
        });
    }

    /**
     * Installs three cooperating listeners: a one-shot layout listener that pads and positions the
     * selector, a scroll listener that restyles and snaps while isTouch is set, and a touch
     * listener that sets it.
     */
    private void initListener() {
        //监听rvSelectTime初次绘制完成
        rvSelectTime.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                //绘制完成后1.先解绑监听
                rvSelectTime.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                //2.求出rvSelectTime宽度的一半
                centerToLiftDistance = rvSelectTime.getWidth() / 2;
                // Each spacer is half the list's width, which lets the first and last data items
                // travel as far as the list's middle.
                int screenWidthHalf = rvSelectTime.getMeasuredWidth() / 2;
                LogUtils.e(TAG, "centerToLiftDistance: " + centerToLiftDistance);
                //3.动态生成header和footer设置到rvSelectTime上，宽度为screenWidthHalf
                View startView = new View(getContext());
                startView.setLayoutParams(new ViewGroup.LayoutParams(screenWidthHalf, 1));
                // Takes the index of the first selected bean; it stays 0 when none is selected, so
                // the list then starts at the lowest allowed position.
                int selectPosition = 0;
                selectAdapter.addHeaderView(startView, -1, LinearLayout.HORIZONTAL);
                View endView = new View(getContext());
                endView.setLayoutParams(new ViewGroup.LayoutParams(screenWidthHalf, 1));
                selectAdapter.addFooterView(endView, -1, LinearLayout.HORIZONTAL);
                //4.初次绘制第一个选中position
                List<BaseSelectBean> data = (List<BaseSelectBean>) selectAdapter.getData();
                for (BaseSelectBean bean : data) {
                    if (bean.isSelect()) {
                        selectPosition = data.indexOf(bean);
                        break;
                    }
                }
                // Clamps to the same range that scrollItemToCenter enforces: with 60 beans and the
                // third selected, min(3, 60 - 42 + 21 = 39) = 3, then max(22, 3) = 22.
                int jumpPosition = Math.max(HEADER_NUM + 1, Math.min(selectPosition + 1, selectAdapter.getData().size() - 42 + HEADER_NUM));
                // Jumps without animation so the target item gets laid out, which
                // findViewByPosition inside scrollItemToCenter relies on.
                rvSelectTime.scrollToPosition(jumpPosition);
                scrollItemToCenter(selectPosition + 1);
            }
        });

        //监听滚动事件，dx水平滚动距离,dy竖直滚动距离，正值表示向右向下滚动，负表示向左向上滚动
        rvSelectTime.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                LogUtils.e(TAG, "onScrollStateChanged:newState: " + newState);
                // Scrolls started by smoothScrollBy also arrive here; the isTouch gate makes only
                // user-started scrolls snap.
                if (isTouch) {
                    switch (newState) {
                        case RecyclerView.SCROLL_STATE_IDLE://滚动停止时调用。
                            // Cleared before snapping, so the settle scroll that
                            // scrollItemToCenter starts does not snap again when it reaches idle.
                            isTouch = false;
                            LogUtils.e(TAG, "滑动停止");
                            //获取中间position
                            int centerPosition = getCenterPosition();
                            scrollItemToCenter(centerPosition);
                            break;
                        case RecyclerView.SCROLL_STATE_DRAGGING://手指拖拽
                            LogUtils.e(TAG, "正在拖拽");
                            break;
                        case RecyclerView.SCROLL_STATE_SETTLING://惯性滑动中
                            LogUtils.e(TAG, "惯性滑动中");
                            break;
                    }
                }

            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                LogUtils.e(TAG, "onScrolled，dx：" + dx + "  末尾dy:" + dy);
                if (isTouch) {
                    // Restyles on every scrolled frame while the user drives the list, so text
                    // grows and shrinks as items pass the middle.
                    int centerPosition = getCenterPosition();
                    changeCenterStyleByScale(centerPosition);
                }
            }
        });

        //监听触摸，标记为手动滚动
        rvSelectTime.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                LogUtils.e(TAG, "onTouch");
                isTouch = true;
                // Returning false leaves the event to RecyclerView, so dragging and flinging still
                // work; the listener only records that a touch happened.
                return false;
            }
        });
    }

    /**
     * Set by any touch on the selector and cleared when a touched scroll goes idle; gates
     * restyling and snapping.
     */
    private boolean isTouch;//是否手动滚动
    /**
     * Half the selector's width in pixels, the x coordinate items are centered on; 0 until the
     * first layout callback sets it.
     */
    private int centerToLiftDistance;//中心点到列表左侧的距离

    /**
     * 获取中心位置
     */
    private int getCenterPosition() {
        // Returns the position, among the scanned visible children, whose center lies closest to
        // centerToLiftDistance; it returns 0 when the loop runs no steps.
        LinearLayoutManager mLayoutManager = (LinearLayoutManager) rvSelectTime.getLayoutManager();
        int firstItemPosition = mLayoutManager.findFirstVisibleItemPosition();
        int lastItemPosition = mLayoutManager.findLastVisibleItemPosition();
        LogUtils.e(TAG, "onScrollStateChanged:首个item: " + firstItemPosition + "  末尾item:" + lastItemPosition);
        int centerIndex = 0;
        int minDiffer = 0;
        // Example with centerToLiftDistance 200 and child centers 100, 180, 260: the offsets are
        // -100, -20 and 60, so minDiffer goes -100 then -20 and centerIndex ends on the second
        // child.
        for (int i = firstItemPosition; i < lastItemPosition; i++) {
            //获取子view
            View childView = rvSelectTime.getLayoutManager().findViewByPosition(i);
            int center = childView.getLeft() + childView.getWidth() / 2;
            if (i == firstItemPosition) {
                minDiffer = center - centerToLiftDistance;
            } else {
                // Using >= means an equal distance moves the pick to the later item, so a tie
                // resolves to the right.
                if (Math.abs(minDiffer) >= Math.abs(center - centerToLiftDistance)) {
                    minDiffer = center - centerToLiftDistance;
                }
            }
            if (i == firstItemPosition || Math.abs(minDiffer) >= Math.abs(center - centerToLiftDistance)) {
                centerIndex = i;
            }
            LogUtils.e(minDiffer + "====for===" + centerIndex);
        }
        return centerIndex;
    }

    /**
     * 根据可见item的滚动实时更改中间的样式
     *
     * @param center 中间item的position
     */
    private void changeCenterStyleByScale(int center) {
        // Scales and recolors each visible item's first text by its distance from the middle; only
        // the item equal to center that lies within half its width of the middle is enlarged,
        // bolded and given tvLast's colors.
        LinearLayoutManager mLayoutManager = (LinearLayoutManager) rvSelectTime.getLayoutManager();
        int firstItemPosition = mLayoutManager.findFirstVisibleItemPosition();
        int lastItemPosition = mLayoutManager.findLastVisibleItemPosition();
        int scroll;
        for (int i = firstItemPosition; i < lastItemPosition; i++) {
            //获取子view
            View childView = rvSelectTime.getLayoutManager().findViewByPosition(i);
            int childCenter = childView.getLeft() + childView.getWidth() / 2;

            if (childView instanceof ViewGroup) {
                ViewGroup viewGroup = (ViewGroup) childView;
                //只处理子view个数多于1个的item
                if (viewGroup.getChildCount() > 1) {
                    // Positions outside (HEADER_NUM, HEADER_NUM + 21] are left untouched, as are
                    // children that are not ViewGroups with two or more children, or whose first
                    // child is not a TextView.
                    if (i > HEADER_NUM && i <= HEADER_NUM + 21) {//只修改中间范围内的item
                        View childAt = viewGroup.getChildAt(0);
                        if (childAt instanceof TextView) {
                            TextView tvFirst = (TextView) viewGroup.getChildAt(0);
                            TextView tvLast = (TextView) viewGroup.getChildAt(1);
                            float basic = 14;
                            scroll = (childCenter - centerToLiftDistance);
                            if (Math.abs(scroll) < childView.getWidth() / 2 && center == i) {
                                // Size rises linearly from 14 at half a width away to 30 at the
                                // exact middle: with width 100 and scroll 25, 14 + 16 × (1 −
                                // 25/50) = 22. The half width is computed by integer division
                                // before the float division.
                                basic += (16 * (1 - ((Float.valueOf(Math.abs(scroll))) / (childView.getWidth() / 2))));
                                tvFirst.setTextColor(tvLast.getTextColors());
                                tvFirst.setTypeface(Typeface.DEFAULT_BOLD);
                            } else {
                                // Items off center go back to regular weight, size 14 and the hint
                                // color, with the second text hidden.
                                tvFirst.setTextColor(tvFirst.getHintTextColors());
                                tvFirst.setVisibility(View.VISIBLE);
                                tvFirst.setTypeface(Typeface.DEFAULT);
                                tvLast.setVisibility(View.GONE);
                            }
                            tvFirst.setTextSize(basic);
                        }

                    }
                }
            }
        }

    }

    /**
     * Marks the bean at this adapter position selected, shows its desc in tvDailyStudyTime and
     * tells the adapter which bean changed; its only caller passes positions already clamped.
     */
    private void changeCenterStyle(int position) {
        List<BaseSelectBean> data = (List<BaseSelectBean>) selectAdapter.getData();
        // Adapter position 1 maps to the first bean, because position 0 holds the leading spacer.
        BaseSelectBean bean = data.get(position - 1);
        bean.setSelect(true);
        tvDailyStudyTime.setText(bean.getDesc());
        selectAdapter.notifyDataChanged((BaseSelectBean) selectAdapter.getData().get(position - 1));
    }


    /**
     * 滚动某个item滚动到屏幕中间
     */
    private void scrollItemToCenter(int position) {
        // Clamps into [HEADER_NUM + 1, size − 42 + HEADER_NUM]: for 60 beans that is [22, 39], so
        // a request for 10 becomes 22 and one for 50 becomes 39.
        int endIndex = selectAdapter.getData().size() - 42 + HEADER_NUM;
        if (position > endIndex) {
            position = endIndex;
        }
        if (position < HEADER_NUM + 1) {
            position = HEADER_NUM + 1;
        }
        // The selection and the daily text update at once, before the scroll animation starts.
        changeCenterStyle(position);
        int finalPosition = position;
        // Posted with a 10 ms delay so a preceding scrollToPosition or data refresh can lay out
        // the target first; findViewByPosition returns null for a position with no attached view.
        rvSelectTime.postDelayed(new Runnable() {
            @Override
            public void run() {
                //获取子view
                View childView = rvSelectTime.getLayoutManager().findViewByPosition(finalPosition);
                //获取当前位置到左边距
                int childViewLeft = childView.getLeft();
                //子view的center位置距离
                int center = childViewLeft + childView.getWidth() / 2;
                LogUtils.e("===scrollItemToCenter===" + childView.getWidth());
                //需要滚动的距离
                int scrollDistance = center - centerToLiftDistance;
                rvSelectTime.smoothScrollBy(scrollDistance, 0);
            }
        }, 10);
    }


    /**
     * 开启消息一个字一个字写入动画
     */
    private void startWriteTextAnim(TextView tvMessage, String message, long duration) {
        // Animates an index from 0 to the message length and shows the prefix up to it, so a
        // 10-character message over 1000 ms gains about one character every 100 ms.
        ValueAnimator valueAnimator = ValueAnimator.ofInt(0, message.length());
        valueAnimator.setDuration(duration);
        valueAnimator.addUpdateListener(animation -> {
            // Made visible on each frame because show(this) hides tvMessage in the msgView layout.
            tvMessage.setVisibility(View.VISIBLE);
            int value = (int) animation.getAnimatedValue();
            String substring = message.substring(0, value);
            tvMessage.setText(substring);
        });
        //监听动画结束
        valueAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // Skips the bottom expansion if the dialog was dismissed while the text was being
                // typed.
                if (isShowing()) {
                    startValueAnim(llBottomInner, bottomAnimDuration);
                }
            }
        });
        valueAnimator.start();
    }

    /**
     * 设置底部中间消息
     */
    public void setMessage(String message) {
        this.message = message;
        // tvMessage is null before the first show(), and the stored message is then applied by
        // show(this); calling this does not restart the typing animation.
        if (tvMessage != null) {
            tvMessage.setText(message);
        }
    }

    /**
     * 底部布局出现动画
     */
    private void startValueAnim(View view, long duration) {
        // Grows the view's height from 0 to the height in its layout params over the given
        // duration, writing each value back through setLayoutParams.
        LogUtils.e("==onAnimation=startValueAnim=");
        view.setVisibility(View.INVISIBLE);
        // The target is read once before the first frame overwrites the params, so later frames do
        // not change it.
        int height = view.getLayoutParams().height;
        ValueAnimator valueAnimator = ValueAnimator.ofInt(0, height);
        valueAnimator.setDuration(duration);
        valueAnimator.addUpdateListener(animation -> {
            // Re-shows the view hidden just above, so it appears only once frames start arriving.
            view.setVisibility(View.VISIBLE);
            int value = (int) animation.getAnimatedValue();
            LogUtils.e("==startValueAnim==" + value);
            ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
            layoutParams.height = value;
            view.setLayoutParams(layoutParams);
        });
        valueAnimator.start();
    }


    @Override
    public void show() {
        // super.show() comes first because the first call triggers onCreate, which creates the
        // views that show(this) and the animation use.
        super.show();
        show(this);
        if (writeTextDuration > 0) {//先逐字写入消息，再展开底部布局
            // Hidden until startValueAnim expands it; with an empty message no typing runs, so the
            // bottom area stays hidden.
            llBottomInner.setVisibility(View.INVISIBLE);
            if (!StringUtils.isNullOrEmpty(message)) {
                startWriteTextAnim(tvMessage, message, writeTextDuration);
            }
        }
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    //默认点击取消dialog，点击频率由ClickLimitAspect限制
    private View.OnClickListener onDefaultClickListener = new CommonUpdatePlanDialogCancelListener(this);

    /**
     * Always called with this, so commonDialog and CommonUpdatePlanDialog.this name the same
     * dialog. A custom view replaces the default block; a msgView keeps the default block but
     * hides tvMessage; otherwise every title, message, button and close setting is applied. Only
     * the last branch sets button texts and click listeners.
     */
    private void show(CommonUpdatePlanDialog commonDialog) {
        if (commonDialog.backgroundResId != -1) {
            commonDialog.llRoot.setBackgroundResource(backgroundResId);
        }
        // A custom view takes precedence over msgView and all default-layout settings; the
        // background above applies in every branch.
        if (commonDialog.customerView != null) {
            // This runs on every show, so customerView is added only when flCustomer does not
            // already hold it.
            if (commonDialog.customerView.getParent() != commonDialog.flCustomer) {
                commonDialog.flCustomer.addView(commonDialog.customerView);
            }
            commonDialog.flCustomer.setVisibility(View.VISIBLE);
            commonDialog.rlDefault.setVisibility(View.GONE);
        } else {
            if (commonDialog.msgView != null) {
                commonDialog.flCustomer.setVisibility(View.GONE);
                commonDialog.rlDefault.setVisibility(View.VISIBLE);
                commonDialog.tvMessage.setVisibility(View.GONE);
            } else {
                commonDialog.flCustomer.setVisibility(View.GONE);
                commonDialog.rlDefault.setVisibility(View.VISIBLE);
                commonDialog.tvTitle.setText(title);
                if (commonDialog.titleColor != -1) {
                    commonDialog.tvTitle.setTextColor(commonDialog.titleColor);
                }
                if (commonDialog.titleSize != -1) {
                    commonDialog.tvTitle.setTextSize(commonDialog.titleSize);
                }
                if (CommonUpdatePlanDialog.this.tipDrawable != -1) {
                    CommonUpdatePlanDialog.this.ivTip.setVisibility(View.VISIBLE);
                    CommonUpdatePlanDialog.this.ivTip.setImageResource(CommonUpdatePlanDialog.this.tipDrawable);
                } else {
                    CommonUpdatePlanDialog.this.ivTip.setVisibility(View.GONE);
                }
                // The full text is set here even when typing is on; the animation then rewrites it
                // starting from the empty prefix.
                commonDialog.tvMessage.setText(commonDialog.message);
                if (commonDialog.messageColor != -1) {
                    commonDialog.tvMessage.setTextColor(commonDialog.messageColor);
                }
                if (commonDialog.messageSize != -1) {
                    commonDialog.tvMessage.setTextSize(commonDialog.messageSize);
                }
                // A null or empty label falls back to the dialog_cancel string, and the positive
                // label below falls back to dialog_sure.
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
                // Single-button mode binds only the positive listener and hides the negative
                // button.
                if (commonDialog.isSingleButton) {
                    CommonUpdatePlanDialog.this.tvPositive.setOnClickListener(commonDialog.onPositiveListener);//默认确定
                    CommonUpdatePlanDialog.this.tvPositive.setBackgroundResource(R.drawable.dialog_positive_signle_background);
                    CommonUpdatePlanDialog.this.verticalLine.setVisibility(View.GONE);
                    CommonUpdatePlanDialog.this.tvNegative.setVisibility(View.GONE);
                } else {
                    CommonUpdatePlanDialog.this.tvNegative.setOnClickListener(commonDialog.onNegativeListener);//默认取消
                    CommonUpdatePlanDialog.this.tvPositive.setOnClickListener(commonDialog.onPositiveListener);//默认确定
                    CommonUpdatePlanDialog.this.verticalLine.setVisibility(View.VISIBLE);
                    CommonUpdatePlanDialog.this.tvNegative.setVisibility(View.VISIBLE);
                }
                // The close area is shown and bound only when setCloseButton asked for it.
                if (CommonUpdatePlanDialog.this.isShowCloseButton) {
                    CommonUpdatePlanDialog.this.rlClose.setVisibility(View.VISIBLE);
                    CommonUpdatePlanDialog.this.rlClose.setOnClickListener(CommonUpdatePlanDialog.this.onCloseListenter);

                } else {
                    CommonUpdatePlanDialog.this.rlClose.setVisibility(View.GONE);
                }
            }
        }
    }


    /**
     * Builder
     */
    public static class Builder {
        /**
         * Setters write directly into this dialog instance, so create() returns the same object
         * each time and later setters change an already created dialog.
         */
        private CommonUpdatePlanDialog commonDialog;

        public Builder(Context context) {
            commonDialog = new CommonUpdatePlanDialog(context);
        }

        public Builder setTitle(String title) {
            commonDialog.title = title;
            return this;
        }

        public Builder setTitleColor(int color) {
            commonDialog.titleColor = color;
            return this;
        }

        public Builder setTitleSize(float size) {
            commonDialog.titleSize = size;
            return this;
        }

        public Builder setTipDrawable(int drawableResid) {
            commonDialog.tipDrawable = drawableResid;
            return this;
        }


        public Builder setMessage(String msg) {
            commonDialog.message = msg;
            return this;
        }

        public Builder setMessageColor(int color) {
            commonDialog.messageColor = color;
            return this;
        }

        public Builder setMessageSize(float size) {
            commonDialog.messageSize = size;
            return this;
        }

        public Builder setTips(String tips) {
            commonDialog.tips = tips;
            return this;
        }

        public Builder setTipsColor(int color) {
            commonDialog.tipsColor = color;
            return this;
        }

        public Builder setTipsSize(float size) {
            commonDialog.tipsSize = size;
            return this;
        }

        /**
         * Replaces only the listener; the label keeps any text set earlier, or show(this) shows
         * dialog_cancel.
         */
        public Builder setNegative(View.OnClickListener listener) {
            commonDialog.onNegativeListener = listener;
            return this;
        }

        public Builder setNegative(String text, View.OnClickListener listener) {
            commonDialog.negative = text;
            commonDialog.onNegativeListener = listener;
            return this;
        }

        public Builder setNegativeColor(int color) {
            commonDialog.negativeColor = color;
            return this;
        }

        public Builder setNegativeSize(float size) {
            commonDialog.negativeSize = size;
            return this;
        }

        public Builder setPositive(View.OnClickListener listener) {
            commonDialog.onPositiveListener = listener;
            return this;
        }

        public Builder setPositive(String text, View.OnClickListener listener) {
            commonDialog.positive = text;
            commonDialog.onPositiveListener = listener;
            return this;
        }

        public Builder setPostiveColor(int color) {
            commonDialog.positiveColor = color;
            return this;
        }

        public Builder setPostiveSize(float size) {
            commonDialog.positiveSize = size;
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
         * Also replaces the positive listener, so passing false still installs that listener for
         * the two-button layout.
         */
        public Builder setSingleButton(boolean singleButton, View.OnClickListener listener) {
            commonDialog.isSingleButton = singleButton;
            commonDialog.onPositiveListener = listener;
            return this;
        }

        public Builder setSingleButton(boolean singleButton, String text, View.OnClickListener listener) {
            commonDialog.isSingleButton = singleButton;
            commonDialog.positive = text;
            commonDialog.onPositiveListener = listener;
            return this;
        }

        public Builder setCloseButton(boolean showCloseButton, View.OnClickListener listener) {
            commonDialog.isShowCloseButton = showCloseButton;
            commonDialog.onCloseListenter = listener;
            return this;
        }

        public Builder setVerticalLineColor(int color) {
            commonDialog.verticalLineColor = color;
            return this;
        }

        public Builder setHorizontalLineColor(int color) {
            commonDialog.horizontalLineColor = color;
            return this;
        }

        public Builder setBackgroundDrawable(int drawableResid) {
            commonDialog.backgroundResId = drawableResid;
            return this;
        }

        public Builder setWriteTextDuration(long duration) {
            commonDialog.writeTextDuration = duration;
            return this;
        }

        public Builder setBottomAnimDuration(long duration) {
            commonDialog.bottomAnimDuration = duration;
            return this;
        }

        /**
         * Feeds the horizontal selector, which the dialog requires; Java chooses between the two
         * setAdapter overloads by the argument's declared type.
         */
        public Builder setAdapter(BaseSelectAdapter adapter) {
            commonDialog.selectAdapter = adapter;
            return this;
        }

        /**
         * Feeds the vertical rvSubjectStudyTime list and may be left unset.
         */
        public Builder setAdapter(BaseQuickAdapter adapter) {
            commonDialog.timeAddAddAdapter = adapter;
            return this;
        }

        public Builder setHeaderUrl(String headerUrl) {
            commonDialog.headerUrl = headerUrl;
            return this;
        }


        /**
         * Applied to the dialog immediately rather than stored, unlike the other setters.
         */
        public Builder setCancelable(boolean single) {
            commonDialog.setCancelable(single);
            return this;
        }

        public Builder setCanceledOnTouchOutside(boolean touchOutside) {
            commonDialog.setCanceledOnTouchOutside(touchOutside);
            return this;
        }


        /**
         * Returns the dialog without showing it; its views are built by the first show().
         */
        public CommonUpdatePlanDialog create() {
            return commonDialog;
        }
    }

    /**
     * Offset used in every position bound: selectable positions start at HEADER_NUM + 1, and
     * restyling covers HEADER_NUM + 1 through HEADER_NUM + 21.
     */
    public final static int HEADER_NUM = 21;
}
