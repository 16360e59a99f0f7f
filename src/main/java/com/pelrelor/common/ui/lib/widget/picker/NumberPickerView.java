/*
 * Self-drawn vertical wheel picker whose whole scroll state is one float, offset, which puts row i
 * in the middle at i times the row height. Drags change offset directly, a Scroller drives flings
 * and settling through computeScroll, and snap rounds offset to a row. Setters go through
 * setPicked, which clamps and never notifies; only snap, after a user gesture settles on a new
 * row, calls the listener.
 */
package com.pelrelor.common.ui.lib.widget.picker;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.Scroller;

/**
 * Wheel picker: shows the displayed values in rows, the picked one in the middle between two
 * lines; drag or fling to pick. Values run from minValue to maxValue and value v shows
 * displayedValues[v - minValue]. A pick made by the user is reported to OnValueChangeListener.
 */
public class NumberPickerView extends View {

    /**
     * Rows visible at once; after layout a row is the view height divided by this.
     */
    private static final int SHOW_COUNT = 5;

    private String[] displayedValues = new String[0];
    private Bitmap[] drawableRight;
    private int minValue, maxValue;
    /** Index of the picked row (value - minValue). */
    private int pickedIndex;
    /** Scroll position in px: row i is in the middle at offset i * itemHeight. */
    private float offset;
    private float lastY;

    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint linePaint = new Paint();
    /**
     * itemHeightDefault, 44dp, is the row height before layout and for measuring; gap separates
     * the text from its right icon.
     */
    private final float textSizeNormal, textSizeSelected, itemHeightDefault, gap;
    private final Scroller scroller;
    private VelocityTracker velocityTracker;
    /**
     * Fling velocity bounds in px per second: slower releases snap instead, and faster ones are
     * capped.
     */
    private final int minFling, maxFling;
    private OnValueChangeListener onValueChangeListener;

    public NumberPickerView(Context context) {
        this(context, null);
    }

    public NumberPickerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NumberPickerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = getResources().getDisplayMetrics().density;
        textSizeNormal = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14, getResources().getDisplayMetrics());
        textSizeSelected = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 17, getResources().getDisplayMetrics());
        itemHeightDefault = 44 * density;
        gap = 6 * density;
        textPaint.setTextAlign(Paint.Align.CENTER);
        linePaint.setColor(0xFFDDDDDD);
        linePaint.setStrokeWidth(density);
        scroller = new Scroller(context);
        ViewConfiguration vc = ViewConfiguration.get(context);
        minFling = vc.getScaledMinimumFlingVelocity();
        maxFling = vc.getScaledMaximumFlingVelocity();
    }

    public void setDisplayedValues(String[] displayedValues) {
        this.displayedValues = displayedValues == null ? new String[0] : displayedValues;
        invalidate();
    }

    public String[] getDisplayedValues() {
        return displayedValues;
    }

    public void setMinValue(int minValue) {
        this.minValue = minValue;
        // pickedIndex is kept as an index, so changing minValue shifts the value: index 3 with min
        // 0 is value 3, and after setMinValue(10) it is 13. It is also clamped to the new range.
        setPicked(pickedIndex);
    }

    public void setMaxValue(int maxValue) {
        this.maxValue = maxValue;
        setPicked(pickedIndex);
    }

    public int getMaxValue() {
        return maxValue;
    }

    /**
     * Moves the wheel to value without telling the listener.
     */
    public void setValue(int value) {
        // Out-of-range values are clamped, e.g. min 0, max 9 and value 15 pick index 9.
        setPicked(value - minValue);
    }

    /**
     * New values with the range 0..length-1 and the given index picked; needRefresh redraws.
     */
    public void setDisplayedValuesAndPickedIndex(String[] values, int pickedIndex, boolean needRefresh) {
        this.displayedValues = values == null ? new String[0] : values;
        this.minValue = 0;
        // An empty array gives maxValue -1, so rowCount is 0, pickedIndex becomes 0 and touches
        // are ignored.
        this.maxValue = this.displayedValues.length - 1;
        setPicked(pickedIndex);
        if (needRefresh) {
            requestLayout();
            invalidate();
        }
    }

    /**
     * New values with the range 0..length-1; the first one is picked.
     */
    public void refreshByNewDisplayedValues(String[] values) {
        setDisplayedValuesAndPickedIndex(values, 0, true);
    }

    /**
     * Optional icon drawn right of each row's text; bitmaps[i] belongs to row i and may be null.
     */
    public void setDrawableRight(Bitmap[] bitmaps) {
        this.drawableRight = bitmaps;
        invalidate();
    }

    public void setOnValueChangedListener(OnValueChangeListener listener) {
        this.onValueChangeListener = listener;
    }

    private int rowCount() {
        // Never negative, even when maxValue is below minValue.
        return Math.max(0, maxValue - minValue + 1);
    }

    private float itemHeight() {
        // Height is 0 before layout, so the 44dp default row height is used until then.
        return getHeight() > 0 ? getHeight() / (float) SHOW_COUNT : itemHeightDefault;
    }

    private void setPicked(int index) {
        // Stops any fling or settle first; otherwise computeScroll would overwrite the new offset.
        scroller.forceFinished(true);
        pickedIndex = Math.max(0, Math.min(index, rowCount() - 1));
        offset = pickedIndex * itemHeight();
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int w = getSuggestedMinimumWidth() + getPaddingLeft() + getPaddingRight();
        // Preferred height is five default rows, 220dp plus padding; resolveSize lets the parent's
        // spec override it.
        int h = (int) (itemHeightDefault * SHOW_COUNT) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(w, widthMeasureSpec), resolveSize(h, heightMeasureSpec));
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The row height follows the view height, so the picked row's offset is recomputed for the
        // new size.
        offset = pickedIndex * itemHeight();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float itemH = itemHeight();
        float centerY = getHeight() / 2f;
        canvas.drawLine(0, centerY - itemH / 2, getWidth(), centerY - itemH / 2, linePaint);
        canvas.drawLine(0, centerY + itemH / 2, getWidth(), centerY + itemH / 2, linePaint);
        // No more rows than there are strings are drawn, so a short displayedValues array is never
        // indexed past its end.
        int count = Math.min(rowCount(), displayedValues.length);
        // Only rows that can be on screen are drawn, plus one spare on each side; e.g. centre 250,
        // row 100 and offset 300 give first = 0 - 1, clamped to 0, and last = 6 + 1 = 7, clamped
        // to count - 1.
        int first = Math.max(0, (int) Math.floor((offset - centerY) / itemH) - 1);
        int last = Math.min(count - 1, (int) Math.ceil((offset + centerY) / itemH) + 1);
        for (int i = first; i <= last; i++) {
            float rowCenter = centerY + i * itemH - offset;
            // 1 in the middle row, falling towards 0 two rows away.
            float nearness = Math.max(0f, 1f - Math.abs(rowCenter - centerY) / (itemH * 2.5f));
            textPaint.setTextSize(textSizeNormal + (textSizeSelected - textSizeNormal) * nearness);
            // Grey runs from 0x99 far away to 0x33 in the middle; nearness 0.5 gives 0x66,
            // repeated in all three channels as an opaque grey.
            int grey = (int) (0x99 - (0x99 - 0x33) * nearness);
            textPaint.setColor(0xFF000000 | grey << 16 | grey << 8 | grey);
            String text = displayedValues[i] == null ? "" : displayedValues[i];
            Paint.FontMetrics fm = textPaint.getFontMetrics();
            // Shifts the baseline so the text's ascent-to-descent box is centred on the row.
            float baseline = rowCenter - (fm.ascent + fm.descent) / 2f;
            canvas.drawText(text, getWidth() / 2f, baseline, textPaint);
            Bitmap icon = drawableRight != null && i < drawableRight.length ? drawableRight[i] : null;
            if (icon != null) {
                // The icon starts gap px right of the centred text's right edge and is centred on
                // the row vertically.
                float left = getWidth() / 2f + textPaint.measureText(text) / 2f + gap;
                canvas.drawBitmap(icon, left, rowCenter - icon.getHeight() / 2f, null);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (rowCount() == 0) {
            return false;
        }
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                scroller.forceFinished(true);
                lastY = event.getY();
                // Keeps a scrolling parent from taking over the drag once it starts here.
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                float maxOffset = (rowCount() - 1) * itemHeight();
                // Moving the finger up raises offset; it may overshoot by one row past the first
                // or last row, and snap brings it back on release.
                offset = Math.max(-itemHeight(), Math.min(maxOffset + itemHeight(), offset + lastY - event.getY()));
                lastY = event.getY();
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                velocityTracker.computeCurrentVelocity(1000, maxFling);
                float vy = velocityTracker.getYVelocity();
                velocityTracker.recycle();
                velocityTracker = null;
                if (Math.abs(vy) > minFling) {
                    // vy is negated because an upward fling has negative vy but must raise offset;
                    // the fling stays between the first and last rows, and computeScroll snaps
                    // when it ends.
                    scroller.fling(0, (int) offset, 0, (int) -vy, 0, 0, 0, (int) ((rowCount() - 1) * itemHeight()));
                    invalidate();
                } else {
                    snap();
                }
                break;
            default:
                break;
        }
        return true;
    }

    @Override
    public void computeScroll() {
        if (scroller.computeScrollOffset()) {
            offset = scroller.getCurrY();
            invalidate();
            // When a fling ends, snap either starts a short settle scroll or, if already on a row,
            // reports the pick; a finished settle comes back here and then reports.
            if (scroller.isFinished()) {
                snap();
            }
        }
    }

    /**
     * Settles on the nearest row; once it is in place, a changed pick goes to the listener.
     */
    private void snap() {
        float itemH = itemHeight();
        // Rounds to the nearest row and clamps it, e.g. offset 130 with 100 px rows gives index 1
        // and target 100.
        int index = Math.max(0, Math.min(Math.round(offset / itemH), rowCount() - 1));
        int target = (int) (index * itemH);
        // More than a pixel away: animate 200 ms to the row and report later, from computeScroll.
        if (Math.abs(target - offset) >= 1f) {
            scroller.startScroll(0, (int) offset, 0, (int) (target - offset), 200);
            invalidate();
            return;
        }
        offset = target;
        invalidate();
        // Only a changed row is reported, with old and new values rather than indices.
        if (index != pickedIndex) {
            int oldVal = pickedIndex + minValue;
            pickedIndex = index;
            if (onValueChangeListener != null) {
                onValueChangeListener.onValueChange(this, oldVal, index + minValue);
            }
        }
    }

    public interface OnValueChangeListener {
        void onValueChange(NumberPickerView picker, int oldVal, int newVal);
    }
}
