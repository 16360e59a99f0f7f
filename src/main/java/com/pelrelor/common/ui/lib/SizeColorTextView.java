/*
 * A text view that restyles itself from its selected state every time it draws. The constructor
 * reads sizes, colors and a bold flag from XML attributes into fields, falling back to 16sp and
 * two color resources. onDraw then calls initSize, which picks the selected or unselected set.
 * initSize runs after super.onDraw, so a frame is drawn with the style set on the previous draw,
 * and a change of selection shows on a later draw.
 */
package com.pelrelor.common.ui.lib;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * 如果是未选中状态：
 * textSize为sct_defaultTextSize（默认sp16），textColor为sct_defaultTextColor，typeface为普通字体
 * <p>
 * 如果是选中状态：
 * textSize为sct_SelectTextSize（默认sp16），textColor为sct_SelectTextColor，
 * sct_defaultTextBold为true时typeface为粗体
 */
public class SizeColorTextView extends AppCompatTextView {
    /**
     * This default size in sp is used for both states when the layout sets no size attribute.
     */
    private static final int TAB_VIEW_TEXT_SIZE_SP = 16;

    /**
     * Colors are resolved ARGB ints and sizes are in pixels, which is why initSize applies them
     * with the pixel unit.
     */
    private int defaultTextColor;
    private int selectTextColor;
    private float defaultTextSize;
    private float selectTextSize;
    private boolean isBold;

    public SizeColorTextView(Context context) {
        this(context, null);
    }

    public SizeColorTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SizeColorTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // With no attributes, obtainStyledAttributes still returns the defaults below.
        final DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        // Converts 16sp to pixels for this display; with a density of 2 and a font scale of 1,
        // both defaults become 32px.
        float defaultTextSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP,
                TAB_VIEW_TEXT_SIZE_SP, displayMetrics);
        float selectTextSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP,
                TAB_VIEW_TEXT_SIZE_SP, displayMetrics);
        int textDefaultColor = getResources().getColor(R.color.common_color_light);
        int textSelectColor = getResources().getColor(R.color.common_theme);

        // getDimension returns pixels, so sizes written in XML in sp or dp arrive already scaled,
        // like the defaults. The bold flag defaults to true.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.sct_SizeColorTextView, defStyle, 0);
        defaultTextSize = typedArray.getDimension(R.styleable.sct_SizeColorTextView_sct_defaultTextSize, defaultTextSize);
        selectTextSize = typedArray.getDimension(R.styleable.sct_SizeColorTextView_sct_SelectTextSize, selectTextSize);
        defaultTextColor = typedArray.getColor(R.styleable.sct_SizeColorTextView_sct_defaultTextColor, textDefaultColor);
        selectTextColor = typedArray.getColor(R.styleable.sct_SizeColorTextView_sct_SelectTextColor, textSelectColor);
        isBold = typedArray.getBoolean(R.styleable.sct_SizeColorTextView_sct_defaultTextBold, true);
        typedArray.recycle();
        // The locals shadow the fields, so these qualified copies are the values initSize later
        // reads.
        this.defaultTextSize = defaultTextSize;
        this.selectTextSize = selectTextSize;
        this.defaultTextColor = defaultTextColor;
        this.selectTextColor = selectTextColor;
    }

    /**
     * Setting the size with the pixel unit avoids scaling the stored pixel values a second time.
     * The bold flag only affects the selected state; unselected text is always normal sans serif.
     */
    private void initSize() {
        if (isSelected()) {
            setTextColor(selectTextColor);
            setTextSize(TypedValue.COMPLEX_UNIT_PX, selectTextSize);
            if (isBold) {
                setTypeface(Typeface.DEFAULT, Typeface.BOLD);
            } else {
                setTypeface(Typeface.SANS_SERIF, Typeface.NORMAL);
            }
        } else {
            setTextColor(defaultTextColor);
            setTextSize(TypedValue.COMPLEX_UNIT_PX, defaultTextSize);
            setTypeface(Typeface.SANS_SERIF, Typeface.NORMAL);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        initSize();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
