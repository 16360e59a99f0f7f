/*
 * Drives Android's CountDownTimer so that a TextView shows the remaining time, with the time
 * formatted by TimeUtils and inserted into a format string. Start, tick and finish are also passed
 * on to an optional CountdownTimeListener. The constructor builds the starting text.
 * startCountDown starts the timer, shows that text and raises onStart. Each tick rebuilds the text
 * from the remaining milliseconds and shows it again. isCountDowning is set in startCountDown and
 * cleared in onFinish.
 */
package com.pelrelor.common.ui.lib.countdown;

import android.content.Context;
import android.os.CountDownTimer;
import android.widget.TextView;

import com.pelrelor.common.ui.lib.R;
import com.pelrelor.common.ui.lib.util.TimeUtils;

/**
 * 倒计时
 */
public class CountdownTimeUtil extends CountDownTimer {

    /**
     * 默认的时间倒数单位, 1秒
     */
    private static final long DEFAULT_TIME_INTERVAL = 1 * 1000;

    /**
     * True from startCountDown until onFinish; read through isCountDowning().
     */
    private boolean isCountDowning;

    private Context mContext;
    private TextView mTextView;
    /**
     * 显示文字的格式
     */
    private String mStr;
    /**
     * 剩余时间格式化后的文字
     */
    private String mTimeStr;
    /**
     * 填入格式化后时间的显示文字
     */
    private String mTextViewStr;

    private CountdownTimeListener mListener;

    public CountdownTimeUtil(Context context, TextView textView, long millisInFuture, CountdownTimeListener listener) {
        super(millisInFuture, DEFAULT_TIME_INTERVAL);
        this.mTextView = textView;
        this.mContext = context;
        mTimeStr = TimeUtils.timeToTimePeriodString(millisInFuture);
        // The default format comes from the countdown_time string resource; String.format fills
        // its first placeholder with the formatted time.
        mStr = mContext.getResources().getString(R.string.countdown_time);
        mTextViewStr = String.format(mStr, mTimeStr);
        mListener = listener;
    }

    /**
     * Same as the first constructor but with a caller-supplied format and tick interval; for
     * example, an interval of 500 ticks twice a second.
     */
    public CountdownTimeUtil(Context context, TextView textView, String str, long millisInFuture, long countDownInterval, CountdownTimeListener listener) {
        super(millisInFuture, countDownInterval);
        this.mTextView = textView;
        this.mContext = context;
        this.mStr = str;
        mTimeStr = TimeUtils.timeToTimePeriodString(millisInFuture);
        mTextViewStr = String.format(str, mTimeStr);
        mListener = listener;
    }

    public void startCountDown() {
        start();
        if (mTextView != null) {
            // Shows the full starting time at once, until the first tick rewrites it.
            mTextView.setText(mTextViewStr);
        }
        isCountDowning = true;
        if (mListener != null) {
            mListener.onStart();
        }
    }

    @Override
    public void onTick(long millisUntilFinished) {

        mTimeStr = TimeUtils.timeToTimePeriodString(millisUntilFinished);
        // Rebuilt from the milliseconds the timer passes in, so the text follows the timer rather
        // than a local counter.
        mTextViewStr = String.format(mStr, mTimeStr);

        if (mTextView != null) {
            mTextView.setText(mTextViewStr);
        }
        if (mListener != null) {
            mListener.onTick(millisUntilFinished);
        }
    }

    @Override
    public void onFinish() {
        isCountDowning = false;
        if (mListener != null) {
            mListener.onFinish();
        }
    }

    /**
     * 是否正在计时
     */
    public boolean isCountDowning() {
        return isCountDowning;
    }
}
