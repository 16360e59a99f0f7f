// Stand-in for MPAndroidChart (com.github.mikephil.charting), which the registry doesn't serve.
package com.github.mikephil.charting.utils;

import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;

public abstract class Utils {

    public static float convertDpToPixel(float dp) {
        return dp * Resources.getSystem().getDisplayMetrics().density;
    }

    /**
     * Draws text with its anchor point (fractions of its width and height) at x,y, each line of it below the one
     * before; labels stay upright.
     */
    public static void drawXAxisValue(Canvas c, String text, float x, float y, Paint paint, MPPointF anchor, float angleDegrees) {
        Paint.FontMetrics fm = paint.getFontMetrics();
        for (String line : text.split("\n")) {
            c.drawText(line, x - paint.measureText(line) * anchor.x, y - (fm.descent - fm.ascent) * anchor.y - fm.ascent, paint);
            y += fm.descent - fm.ascent;
        }
    }
}
