/*
 * Swaps the background of a chosen view between the focused and unfocused underline drawables
 * whenever the view this listener is registered on gains or loses focus.
 */
package com.pelrelor.mine.util;

import android.app.Activity;
import android.view.View;

import com.pelrelor.mine.R;

public class FocusListener implements View.OnFocusChangeListener {

    private View mView;

    public FocusListener(View view) {
        mView = view;
    }

    /**
     * The lookup runs once, here, so the activity's layout must already be set when this is
     * constructed.
     */
    public FocusListener(Activity activity, int viewId) {
        mView = activity.findViewById(viewId);
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // The v argument is ignored, so the restyled view can be a separate underline rather than
        // the focused field itself.
        mView.setBackgroundResource(hasFocus ? R.drawable.login_item_underline_focused_bg :
                R.drawable.login_item_underline_unfocused_bg);
    }
}
