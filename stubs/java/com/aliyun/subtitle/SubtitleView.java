// Stand-in for the Aliyun Player SDK, which can't be had here.
package com.aliyun.subtitle;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Shows subtitle lines, one child row (a LinearLayout holding a TextView) per line, styled with
 * the defaults last set.
 */
public class SubtitleView extends LinearLayout {
    /** One line: id names it for dismiss. */
    public static class Subtitle {
        public String id;
        public String content;
    }

    /** Text colour ("#RRGGBB"), size (px) and location of lines shown from now on. */
    public static class DefaultValueBuilder {
        private String color = "#FFFFFF";
        private int size;
        private int location;

        public DefaultValueBuilder setColor(String color) {
            this.color = color;
            return this;
        }

        public DefaultValueBuilder setSize(int size) {
            this.size = size;
            return this;
        }

        /** Kept for the owner's layout; the view shows its lines where it is placed. */
        public DefaultValueBuilder setLocation(int location) {
            this.location = location;
            return this;
        }
    }

    private DefaultValueBuilder defaults = new DefaultValueBuilder();

    public SubtitleView(Context context) {
        this(context, null);
    }

    public SubtitleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER_HORIZONTAL);
    }

    public void setDefaultValue(DefaultValueBuilder builder) {
        defaults = builder;
    }

    public void show(Subtitle subtitle) {
        LinearLayout row = new LinearLayout(getContext());
        row.setTag(subtitle.id);
        TextView text = new TextView(getContext());
        text.setText(subtitle.content);
        text.setTextColor(Color.parseColor(defaults.color));
        if (defaults.size > 0) {
            text.setTextSize(TypedValue.COMPLEX_UNIT_PX, defaults.size);
        }
        row.addView(text);
        addView(row);
    }

    /** Removes the lines shown under this id. */
    public void dismiss(String id) {
        for (int i = getChildCount() - 1; i >= 0; i--) {
            View row = getChildAt(i);
            if (id == null ? row.getTag() == null : id.equals(row.getTag())) {
                removeViewAt(i);
            }
        }
    }

    public void clearSubtitles() {
        removeAllViews();
    }
}
