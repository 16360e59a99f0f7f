/*
 * Overlays a watermark showing the saved user's student number on top of whatever sits beneath it.
 * One copy scrolls horizontally, and a second copy, one character per line, fades in and out at
 * random spots. initData reads the stored UserBean and fills both texts. After a one-second delay
 * it picks random positions and starts two endless AnimatorSet loops. A global layout listener
 * keeps the parent size that randomLeftPosition needs. The markDetached flag is shared by the
 * attach/detach callbacks and both end listeners, so the loops stop restarting once the view
 * leaves the window.
 */
package com.pelrelor.common.ui.lib.widget;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelrelor.common.ui.lib.R;
import com.pelrelor.common.ui.lib.bean.UserBean;
import com.pelrelor.common.ui.lib.http.util.SPUtils;
import com.pelrelor.common.ui.lib.util.LogUtils;
import com.pelrelor.common.ui.lib.util.ScreenUtils;

import java.util.Random;

public class XtVideoMarkView extends LinearLayout {

    private TextView tvTranslate;
    private TextView tvRandom;
    private LinearLayout llTranslate;
    private LinearLayout llAlpha;
    private Random random;
    private final String TAG = "XtVideoMarkView";
    /**
     * These stay zero until the first layout pass, and randomLeftPosition does nothing while
     * either of them is zero.
     */
    private int parentWidth;
    private int parentHeight;
    /**
     * Holds the wall-clock time of the previous alpha-loop end; the next end only restarts the
     * loop if more than 18 s have passed since this time.
     */
    private long lastAlphaAnimTime = 0;
    /**
     * Needed because AnimatorSet.cancel() also reports onAnimationEnd; without this flag,
     * cancelling on detach would immediately start the loop again.
     */
    private boolean markDetached = false;

    public XtVideoMarkView(Context context) {
        this(context, null);
    }

    public XtVideoMarkView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public XtVideoMarkView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
        initData();
    }

    private void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.layout_video_mark_xt, this);
        tvTranslate = findViewById(R.id.tvTranslate);
        tvRandom = findViewById(R.id.tvRandom);
        llTranslate = findViewById(R.id.llTranslate);
        llAlpha = findViewById(R.id.llAlpha);
    }

    private void initData() {
        random = new Random();
        // The listener is never removed, so the two sizes follow every later layout pass and not
        // just the first one.
        getViewTreeObserver().addOnGlobalLayoutListener(() -> {
            parentWidth = getWidth();//父布局宽度
            parentHeight = getHeight();//父布局高度
            LogUtils.e(TAG, "====parentWidth====" + parentWidth);
        });
        // With no saved user, nothing is shown and no loop is created, so onAttachedToWindow finds
        // both sets null and starts nothing.
        UserBean userBean = SPUtils.getInstance().getObjFromJsonString("userBean", UserBean.class);
        if (userBean != null) {
            tvTranslate.setText(userBean.getStudentNumber() == null ? "" : userBean.getStudentNumber());
            // A null or empty student number gives "" here, and also in tvTranslate through the
            // check above.
            tvRandom.setText(toVerticalText(userBean.getStudentNumber()));
            // The one-second delay lets the first layout run so parentWidth/parentHeight are set
            // before randomLeftPosition reads them; any exception from setup is swallowed and the
            // loops then stay unstarted.
            postDelayed(() -> {
                try {
                    randomTopPosition();
                    randomLeftPosition();
                    startLoopWithAlpha();
                    startLoopWithInterval();
                } catch (Exception e) {
                }
            }, 1000);
        }
    }


    AnimatorSet loopAnimatorSetTrans;

    //水平平移动画 永久循环（左右循环，沿水平轴）
    private void startLoopWithInterval() {
        try {
            LogUtils.e(TAG, "====startLoopWithInterval====" + parentWidth);
            // 1. 创建平移动画
            int transWidth = ScreenUtils.dp2px(1440);//平移动画距离dp
            // The start value is a raw -100 px, but the end comes from dp2px(1440), so the travel
            // distance grows with screen density.
            ObjectAnimator translateAnim = ObjectAnimator.ofFloat(tvTranslate, "translationX", -100, transWidth);
            translateAnim.setDuration(60000); // 动画持续时间：60秒
            translateAnim.setInterpolator(new LinearInterpolator()); // 匀速

            // 2. 创建一个 “占位动画”，延迟 240 秒（4 分钟）
            ValueAnimator delayAnim = ValueAnimator.ofFloat(0f, 1f); // 不影响 View，仅做延迟
            delayAnim.setDuration(240000); // 延迟 4 分钟
            delayAnim.setInterpolator(new LinearInterpolator()); // 匀速优化动画完美衔接

            // 3. 组合动画（先走 60 秒，再延迟 240 秒）
            loopAnimatorSetTrans = new AnimatorSet();
            // One cycle lasts 60 s of movement plus 240 s of idle, 300 s in total; during the idle
            // part tvTranslate rests at its final translation and is only hidden when the whole
            // set ends.
            loopAnimatorSetTrans.playSequentially(translateAnim, delayAnim);

            // 4. 添加监听，实现无限循环
            loopAnimatorSetTrans.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {
                    tvTranslate.setVisibility(View.VISIBLE);
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    // This also runs on cancel, so a detached view is left with the scrolling text
                    // hidden.
                    tvTranslate.setVisibility(GONE);
                    if (markDetached) {
                        return;
                    }
                    // Each new pass gets a fresh vertical offset before the set is restarted.
                    randomTopPosition();
                    loopAnimatorSetTrans.start(); // 动画执行完 5 分钟后，重新开始整个循环
                }

                @Override
                public void onAnimationCancel(Animator animation) {
                }

                @Override
                public void onAnimationRepeat(Animator animation) {
                }
            });
            loopAnimatorSetTrans.start();
        } catch (Exception e) {
        }
    }

    /**
     * 随机生成高度
     */
    public void randomTopPosition() {
        try {
            // The offset range is 54 dp minus 20 dp; at density 3 that is 162 − 60 = 102 px, so
            // nextInt gives a top margin of 0 to 101 px.
            int height = ScreenUtils.dp2px(54) - ScreenUtils.dp2px(20);
            // 随机生成顶部偏移
            int margin = random.nextInt(height);
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) tvTranslate.getLayoutParams();
            if (params == null) {
                params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            }
            // 设置边距
            params.topMargin = margin;
            LogUtils.e(TAG, "====params====" + margin);
            // 应用 LayoutParams
            tvTranslate.setLayoutParams(params);
        } catch (Exception e) {
        }
    }

    /**
     * 随机生成坐标
     */
    public void randomLeftPosition() {
        try {
            LogUtils.e(parentWidth + "====" + "params====" + parentHeight);
            if (parentWidth == 0 || parentHeight == 0) {
                return;
            }
            // 获取容器的宽高
            llAlpha.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
            tvRandom.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
            int width = llAlpha.getWidth();
            int height = llAlpha.getHeight();
            // The text width is taken as a fixed 20 dp, which is enough for one character per
            // line.
            int textViewWidth = ScreenUtils.dp2px(20);
            int textViewHeight = tvRandom.getHeight();//测量高
            // Example: llAlpha 1080 px wide and 20 dp = 60 px gives leftMargin in 0–1019; if the
            // text does not fit, the method returns and the previous position stays.
            int leftLimit = width - textViewWidth;
            if (leftLimit <= 0) {
                return;
            }
            int margin = random.nextInt(leftLimit);
            // The same bound applies vertically: the top margin keeps the whole vertical text
            // inside llAlpha, or the method returns without moving it.
            int topLimit = height - textViewHeight;
            if (topLimit <= 0) {
                return;
            }
            int topMargin = random.nextInt(topLimit);
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) tvRandom.getLayoutParams();
            if (params == null) {
                params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            }
            // 设置边距
            params.leftMargin = margin;
            params.topMargin = topMargin;
            LogUtils.e(TAG, margin + "====params====" + topMargin);
            tvRandom.setLayoutParams(params);
        } catch (Exception e) {
        }
    }

    AnimatorSet loopAnimatorSetAlpha;

    //透明度 闪烁动画
    private void startLoopWithAlpha() {
        try {
            // 1. 创建透明动画
            long alphaDuration = 1000;
            // One alpha cycle is a 1 s fade-in, a 20 s hold and a 1 s fade-out, about 22 s in
            // total.
            ObjectAnimator alphaInAnim = ObjectAnimator.ofFloat(tvRandom, "alpha", 0.0f, 1.0f);
            alphaInAnim.setDuration(alphaDuration);
            ValueAnimator waitAnim = ValueAnimator.ofFloat(0f, 1f); // 不影响 View，仅做延迟
            waitAnim.setDuration(20_000); // 延迟 20 秒
            waitAnim.setInterpolator(new LinearInterpolator()); // 匀速优化动画完美衔接
            ObjectAnimator alphaOutAnim = ObjectAnimator.ofFloat(tvRandom, "alpha", 1.0f, 0.0f);
            alphaOutAnim.setDuration(alphaDuration);
            loopAnimatorSetAlpha = new AnimatorSet();
            // 组合动画（淡入，停留 20 秒，再淡出）
            loopAnimatorSetAlpha.playSequentially(alphaInAnim, waitAnim, alphaOutAnim);
            // 添加监听，实现循环
            loopAnimatorSetAlpha.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {
                    tvRandom.setVisibility(VISIBLE);
                }

                @Override
                public void onAnimationEnd(Animator animator) {
                    if (markDetached) {
                        return;
                    }
                    // 距上次结束超过 18 秒才重新开始循环
                    if (System.currentTimeMillis() - lastAlphaAnimTime > 18_000) {
                        randomLeftPosition();
                        loopAnimatorSetAlpha.start();
                    }
                    lastAlphaAnimTime = System.currentTimeMillis();
                }

                @Override
                public void onAnimationCancel(Animator animator) {
                }

                @Override
                public void onAnimationRepeat(Animator animator) {
                }
            });

            // 开始动画
            loopAnimatorSetAlpha.start();
        } catch (Exception e) {
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        markDetached = false;
        // isStarted() keeps a running set from being restarted. A set cancelled on detach is not
        // started, so on reattach it runs again from its first step. On the very first attach both
        // sets are still null.
        if (loopAnimatorSetTrans != null && !loopAnimatorSetTrans.isStarted()) {
            loopAnimatorSetTrans.start();
        }
        if (loopAnimatorSetAlpha != null && !loopAnimatorSetAlpha.isStarted()) {
            loopAnimatorSetAlpha.start();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // The flag must be set before cancel(), because cancel triggers the end listeners, which
        // check it.
        markDetached = true;
        if (loopAnimatorSetTrans != null) {
            loopAnimatorSetTrans.cancel();
        }
        if (loopAnimatorSetAlpha != null) {
            loopAnimatorSetAlpha.cancel();
        }
        super.onDetachedFromWindow();
    }

    /**
     * Puts a newline between characters with none at the end, e.g. "abc" becomes "a\nb\nc"; null
     * or empty input gives "".
     */
    public static String toVerticalText(String text) {
        if (TextUtils.isEmpty(text)) {
            return "";
        }
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < text.length(); i++) {
            builder.append(text.charAt(i));
            if (i != text.length() - 1) {
                builder.append("\n");
            }
        }
        return builder.toString();
    }
}
