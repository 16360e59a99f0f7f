/*
 * Drives a verification-code button's label through a countdown. startCountDown starts the timer
 * and disables the text view. Each tick shows the whole seconds left in a light color, and
 * finishing restores the theme color, the prompt text and clickability. The isCountDowning flag
 * lets callers tell whether a countdown is still running.
 */
package com.pelrelor.mine.util;

import android.content.Context;
import android.os.CountDownTimer;
import android.widget.TextView;

import com.pelrelor.mine.R;

public class SMSCountdownUtil extends CountDownTimer {
    private TextView mTextView;
    private Context mContext;
    /**
     * Set true by startCountDown and false by onFinish; cancelling the timer leaves it unchanged.
     */
    private boolean isCountDowning;

    public SMSCountdownUtil(Context context, TextView textView, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        mTextView = textView;
        mContext = context;
    }

    public void startCountDown() {
        start();
        mTextView.setEnabled(false);
        isCountDowning = true;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        mTextView.setTextColor(mContext.getResources().getColor(R.color.common_color_light));
        // Integer division truncates, so 59500 ms remaining shows as 59s.
        mTextView.setText("已发送(" + millisUntilFinished / 1000 + "s)");
    }

    @Override
    public void onFinish() {
        mTextView.setTextColor(mContext.getResources().getColor(R.color.common_theme));
        mTextView.setText("获取验证码");
        mTextView.setEnabled(true);
        isCountDowning = false;
    }

    public boolean isCountDowning() {
        return isCountDowning;
    }
}
