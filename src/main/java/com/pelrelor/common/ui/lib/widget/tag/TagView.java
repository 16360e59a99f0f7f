/*
 * Draws one tag as a pill: a background round rectangle with the text centred in it. onMeasure
 * sizes the view from the text width and font height plus fixed padding, and onDraw reuses the
 * same font metrics to centre the text. Colours can be changed at any time and take effect on the
 * next draw.
 */
package com.pelrelor.common.ui.lib.widget.tag;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.TypedValue;
import android.view.View;

/**
 * One tag of a TagContainerLayout: its text on a rounded (pill) background.
 */
public class TagView extends View {

    private final String text;
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint bgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    /**
     * Padding around the text: 12dp left and right, 6dp top and bottom.
     */
    private final int padH, padV;

    TagView(Context context, String text) {
        super(context);
        // A null text is shown as an empty tag, so getText never returns null.
        this.text = text == null ? "" : text;
        float density = getResources().getDisplayMetrics().density;
        padH = (int) (12 * density);
        padV = (int) (6 * density);
        // 13 in sp, so the text follows the user's font scale.
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 13,
                getResources().getDisplayMetrics()));
        textPaint.setColor(0xFF666666);
        bgPaint.setColor(0xFFF4F4F4);
    }

    public String getText() {
        return text;
    }

    public void setTagTextColor(int color) {
        textPaint.setColor(color);
        invalidate();
    }

    public void setTagBackgroundColor(int color) {
        bgPaint.setColor(color);
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        // Example at density 2: text measuring 50.3 px gives 51 + 48 = 99 px.
        int w = (int) Math.ceil(textPaint.measureText(text)) + 2 * padH;
        // Height covers the font's full ascent to descent, whatever the letters are.
        int h = (int) Math.ceil(fm.descent - fm.ascent) + 2 * padV;
        setMeasuredDimension(resolveSize(w, widthMeasureSpec), resolveSize(h, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        rect.set(0, 0, getWidth(), getHeight());
        // Radius of half the height gives semicircular ends.
        float r = getHeight() / 2f;
        canvas.drawRoundRect(rect, r, r, bgPaint);
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        // Ascent is negative, so this centres the text box vertically: height 60, ascent -20,
        // descent 6 gives 30 + 7 = 37.
        float baseline = getHeight() / 2f - (fm.ascent + fm.descent) / 2f;
        canvas.drawText(text, (getWidth() - textPaint.measureText(text)) / 2f, baseline, textPaint);
    }

    /**
     * Tag events of a TagContainerLayout; position is the tag's index in the list given to setTags.
     */
    public interface OnTagClickListener {
        /**
         * Receives the tag's text as shown, which is empty when setTags was given a null entry.
         */
        void onTagClick(int position, String text);

        void onTagLongClick(int position, String text);

        void onSelectedTagDrag(int position, String text);

        void onTagCrossClick(int position);
    }
}
