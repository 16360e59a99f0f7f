/*
 * Image view that clips all of its drawing to a rounded rectangle the size of the view. The shape
 * is rebuilt on every draw from the current width and height, so the corners follow any size
 * change.
 */
package com.pelrelor.common.ui.lib.widget.image;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.pelrelor.common.ui.lib.R;

/**
 * ImageView clipped to rounded corners (attribute riv_radius); without the attribute it is a
 * circle, as for head portraits.
 */
public class RoundImageView extends AppCompatImageView {

    private final Path clipPath = new Path();
    private final RectF rect = new RectF();
    /** Corner radius in px; negative means a circle. */
    private final float radius;

    public RoundImageView(Context context) {
        this(context, null);
    }

    public RoundImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.RoundImageView);
        // -1 marks the attribute as missing; onDraw treats any negative radius as a circle.
        radius = a.getDimension(R.styleable.RoundImageView_riv_radius, -1f);
        a.recycle();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Reset first so shapes from earlier draws don't pile up in the reused path.
        clipPath.reset();
        rect.set(0, 0, getWidth(), getHeight());
        // e.g. 200 x 120 px with no radius gives r = 60, a pill shape; a square view gives a
        // circle.
        float r = radius < 0 ? Math.min(getWidth(), getHeight()) / 2f : radius;
        clipPath.addRoundRect(rect, r, r, Path.Direction.CW);
        canvas.save();
        canvas.clipPath(clipPath);
        super.onDraw(canvas);
        canvas.restore();
    }
}
