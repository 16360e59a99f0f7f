/*
 * Callbacks a countdown raises when it starts, on each tick, and when it finishes.
 */
package com.pelrelor.common.ui.lib.countdown;

public interface CountdownTimeListener {

    void onStart();

    void onTick(long millisUntilFinished);

    void onFinish();
}
