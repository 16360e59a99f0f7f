// Stand-in for CC's livemodule demo module, which can't be had here.
package com.bokecc.livemodule.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.SeekBar;

/** The replay room's seek bar. */
public class RePlaySeekBar extends SeekBar {
    public RePlaySeekBar(Context context) {
        super(context);
    }

    public RePlaySeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RePlaySeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
