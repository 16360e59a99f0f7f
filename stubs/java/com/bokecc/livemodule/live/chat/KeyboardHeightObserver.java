// Stand-in for CC's livemodule demo module, which can't be had here.
package com.bokecc.livemodule.live.chat;

/** Told the soft keyboard's height (px, 0 when closed) and the screen orientation when it changes. */
public interface KeyboardHeightObserver {
    void onKeyboardHeightChanged(int height, int orientation);
}
