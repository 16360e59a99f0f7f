/*
 * An edit text that shows its right compound drawable as a clear button only while the field has
 * text, and empties the field when that drawable is tapped. The setCompoundDrawables override
 * captures the drawable in dRight whenever a non-null right drawable passes through, so it can be
 * hidden with null and shown again later. init wires the behavior only if a right drawable is
 * present at construction: a text watcher toggles the icon after every edit, and a focus listener
 * hides it on focus loss.
 */
package com.pelrelor.common.ui.lib.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;

public class ClearableEditText extends AppCompatEditText {

    /**
     * Kept even while the icon is hidden, because the override ignores null right drawables.
     */
    private Drawable dRight;

    public ClearableEditText(Context context) {
        this(context, null);
    }

    public ClearableEditText(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public ClearableEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        // With no right drawable at construction, no listeners are added and the view acts as a
        // plain edit text.
        if (getCompoundDrawables()[2] != null) {
            updateEditTextDrawable();
            addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    updateEditTextDrawable();
                }
            });
            // This fills the view's single focus listener slot, so a caller setting its own
            // listener replaces it and loses the hide-on-blur behavior.
            setOnFocusChangeListener(new OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    if (!hasFocus) {
                        setCompoundDrawables(getCompoundDrawables()[0], getCompoundDrawables()[1], null, getCompoundDrawables()[3]);
                    } else {
                        // Regaining focus on an empty field leaves the icon hidden.
                        if (getText() == null || getText().length() == 0) {
                            return;
                        }
                        setCompoundDrawables(getCompoundDrawables()[0], getCompoundDrawables()[1], dRight, getCompoundDrawables()[3]);
                    }
                }
            });
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (getCompoundDrawables()[2] != null) {
            if (event.getAction() == MotionEvent.ACTION_UP) {
                // The horizontal hit area is the column between the right padding and the
                // drawable's inner edge, because the total right padding includes the drawable and
                // its padding.
                boolean touchable = event.getX() >= (getWidth() - getTotalPaddingRight()) &&
                        (event.getX() <= (getWidth() - getPaddingRight()));
                int height = dRight.getBounds().height();
                // The vertical hit band is the drawable's height centered in the view: a view 48
                // px high with a 24 px drawable gives rows 12 to 36.
                int top = (getHeight() - height) / 2;
                boolean touch_vertical = event.getY() >= top && event.getY() <= (top + height);
                if (touchable && touch_vertical) {
                    setText("");
                    // Rewriting the action to cancel before passing it on keeps the superclass
                    // from handling the tap as an ordinary up event; clearing the text also fires
                    // the watcher, which hides the icon.
                    event.setAction(MotionEvent.ACTION_CANCEL);
                } 
            }
        }
        return super.onTouchEvent(event);
    }

    public void updateEditTextDrawable() {
        if (getText() == null || getText().length() == 0) {
            setCompoundDrawables(getCompoundDrawables()[0], getCompoundDrawables()[1], null, getCompoundDrawables()[3]);
        } else {
            setCompoundDrawables(getCompoundDrawables()[0], getCompoundDrawables()[1], dRight, getCompoundDrawables()[3]);
        }
    }

    @Override
    public void setCompoundDrawables(Drawable left, Drawable top, Drawable right, Drawable bottom) {
        if (right != null) {
            // A null right drawable hides the icon but keeps the last one for reuse.
            dRight = right;
        }
        super.setCompoundDrawables(left, top, right, bottom);
    }
}
