package com.pelrelor.common.ui.lib.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;

/**
 * DrawerLayout that also works inside a wrap_content parent: it measures itself with the size it
 * is offered instead of failing on a non-EXACTLY measure spec.
 */
public class SmartDrawerLayout extends DrawerLayout {

    public SmartDrawerLayout(Context context) {
        super(context);
    }

    public SmartDrawerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SmartDrawerLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(exactly(widthMeasureSpec), exactly(heightMeasureSpec));
    }

    private static int exactly(int spec) {
        return View.MeasureSpec.getMode(spec) == View.MeasureSpec.EXACTLY ? spec
                : View.MeasureSpec.makeMeasureSpec(View.MeasureSpec.getSize(spec), View.MeasureSpec.EXACTLY);
    }
}
