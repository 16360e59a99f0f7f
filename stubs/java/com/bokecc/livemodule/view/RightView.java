// Stand-in for CC's livemodule demo module, which can't be had here.
package com.bokecc.livemodule.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** A side panel of a room, holding what its owner adds; showRight shows it, a tap on it hides it. */
public class RightView extends FrameLayout {
    public RightView(Context context) {
        this(context, null);
    }

    public RightView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setVisibility(GONE);
        setOnClickListener(v -> setVisibility(GONE));
    }

    /** type: which of the owner's contents is asked for; the panel shows all it holds. */
    public void showRight(int type) {
        setVisibility(VISIBLE);
        bringToFront();
    }
}
