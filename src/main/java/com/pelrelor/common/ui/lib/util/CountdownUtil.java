/*
 * Wraps CountDownTimer so that a listener set with setCountdownListener gets every tick and the
 * finish; with no listener set, both callbacks do nothing.
 */
package com.pelrelor.common.ui.lib.util;

import android.content.Context;
import android.os.CountDownTimer;

/**
 * 倒计时，每次计时与结束都交给 ICountdownListener。
 */
public class CountdownUtil extends CountDownTimer {

    private ICountdownListener mListener;

    /**
     * Both times are in milliseconds: millisInFuture is the total, and countDownInterval is the
     * gap between onTick calls.
     */
    public CountdownUtil(Context context, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
    }

    public void setCountdownListener(ICountdownListener listener) {
        mListener = listener;
    }

    public void startCountDown() {
        start();
    }

    @Override
    public void onTick(long millisUntilFinished) {
        if (mListener != null) {
            mListener.onTick(millisUntilFinished);
        }
    }

    @Override
    public void onFinish() {
        if (mListener != null) {
            mListener.onFinish();
        }
    }

    public interface ICountdownListener {
        void onTick(long millisUntilFinished);

        void onFinish();
    }
}
