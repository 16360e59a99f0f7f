/*
 * Glide bitmap transformation that paints the source through a BitmapShader into a rounded
 * rectangle of the same size, squaring off the bottom corners again for TOP. equals, hashCode and
 * updateDiskCacheKey each take in both radius and cornerType, so Glide's memory and disk caches
 * keep results for different roundings apart.
 */
package com.pelrelor.common.ui.lib.util.image;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.nio.charset.Charset;
import java.security.MessageDigest;

/**
 * Glide 圆角变换：四角或只有上边两角为圆角，radius 为像素。
 */
public class RoundedCornersTransformation extends BitmapTransformation {

    private static final String ID = "com.pelrelor.common.ui.lib.util.image.RoundedCornersTransformation.1";

    public enum CornerType {
        ALL, TOP
    }

    private final int radius;
    private final CornerType cornerType;

    public RoundedCornersTransformation(int radius, CornerType cornerType) {
        this.radius = radius;
        this.cornerType = cornerType;
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        int width = toTransform.getWidth();
        int height = toTransform.getHeight();
        // The output has the source's size, not outWidth by outHeight. pool.get hands back a
        // cleared bitmap, so the pixels outside the rounded rectangle stay transparent.
        Bitmap bitmap = pool.get(width, height, Bitmap.Config.ARGB_8888);
        bitmap.setHasAlpha(true);
        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setShader(new BitmapShader(toTransform, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        canvas.drawRoundRect(new RectF(0, 0, width, height), radius, radius, paint);
        // Example: a 200x100 bitmap with radius 20 is repainted from row 20 to row 100 as a plain
        // rectangle, which leaves only the two top corners rounded; min keeps that rectangle
        // inside the bitmap when the radius exceeds the height.
        if (cornerType == CornerType.TOP) {
            // 下半部分补成直角
            canvas.drawRect(new RectF(0, Math.min(radius, height), width, height), paint);
        }
        // Detaches the canvas from the output bitmap before the bitmap is returned.
        canvas.setBitmap(null);
        return bitmap;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof RoundedCornersTransformation
                && ((RoundedCornersTransformation) o).radius == radius
                && ((RoundedCornersTransformation) o).cornerType == cornerType;
    }

    @Override
    public int hashCode() {
        // radius * 10 + ordinal keeps similar settings apart, for example radius 8 with ALL (80)
        // and radius 8 with TOP (81).
        return ID.hashCode() + radius * 10 + cornerType.ordinal();
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update((ID + radius + cornerType).getBytes(Charset.forName("UTF-8")));
    }
}
