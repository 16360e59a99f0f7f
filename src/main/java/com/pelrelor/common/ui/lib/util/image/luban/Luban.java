/*
 * Compresses one image file. Luban.with(context) returns a Builder; load, ignoreBy and
 * setCompressListener set the path, the size limit and the listener, and Builder.launch builds a
 * Luban and starts it. launch posts onStart to the main thread, then a background thread runs
 * compress and posts either onSuccess with the resulting file or onError with whatever was thrown.
 * Each compressed file gets a fresh name in the app cache's luban_disk_cache folder.
 */
package com.pelrelor.common.ui.lib.util.image.luban;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * 图片压缩：按长边采样缩小、按拍摄方向转正，再存成 JPEG。在子线程压缩，回调回到主线程。
 * 不超过 ignoreBy（KB）的图片不压缩，原文件直接交给 onSuccess。
 */
public class Luban {

    /** 按 2 的幂采样，直到长边再减半就不足此像素数 */
    private static final int MAX_SIDE = 1280;
    /**
     * JPEG quality passed to Bitmap.compress for every file that is re-encoded.
     */
    private static final int QUALITY = 60;

    private final File cacheDir;
    private final String path;
    private final int ignoreSize;
    private final OnCompressListener listener;
    /**
     * Bound to the main looper, so every listener call runs there, in the order it was posted.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    private Luban(Builder builder) {
        cacheDir = new File(builder.context.getCacheDir(), "luban_disk_cache");
        path = builder.path;
        ignoreSize = builder.ignoreSize;
        listener = builder.listener;
    }

    public static Builder with(Context context) {
        return new Builder(context);
    }

    private void launch() {
        // Posted before the thread starts, so onStart is queued ahead of the result callback.
        handler.post(() -> {
            if (listener != null) {
                listener.onStart();
            }
        });
        new Thread(() -> {
            try {
                File result = compress();
                handler.post(() -> {
                    if (listener != null) {
                        listener.onSuccess(result);
                    }
                });
            } catch (Throwable e) {
                // Catching Throwable also sends failures such as running out of memory during
                // decoding to onError instead of letting them end the thread.
                handler.post(() -> {
                    if (listener != null) {
                        listener.onError(e);
                    }
                });
            }
        }, "luban").start();
    }

    private File compress() throws IOException {
        File source = new File(path);
        if (!source.isFile()) {
            throw new IOException("image not found: " + path);
        }
        // ignoreSize is in KB: with the default 100, a file of 102400 bytes or less is returned as
        // it is, without being rotated or re-encoded.
        if (source.length() <= ignoreSize * 1024L) {
            return source;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int longSide = Math.max(options.outWidth, options.outHeight);
        int sample = 1;
        // Example: a 4000px long side gives 4000 / 2 = 2000 ≥ 1280, so sample becomes 2; then 4000
        // / 4 = 1000 stops the loop, and the image decodes at about 2000px. A 1000px side keeps
        // sample 1.
        while (longSide / (sample * 2) >= MAX_SIDE) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        // Null when the file cannot be decoded, which also covers a bounds pass that found no
        // size.
        if (bitmap == null) {
            throw new IOException("not an image: " + path);
        }
        bitmap = rotate(bitmap, degree(path));
        if (!cacheDir.isDirectory() && !cacheDir.mkdirs()) {
            throw new IOException("can not create " + cacheDir);
        }
        // nanoTime gives each run its own file name, so earlier results are not overwritten.
        File target = new File(cacheDir, System.nanoTime() + ".jpg");
        try (OutputStream os = new FileOutputStream(target)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, QUALITY, os);
        } finally {
            // Recycled once it has been written, even if writing fails, because only the file is
            // returned.
            bitmap.recycle();
        }
        return target;
    }

    private static int degree(String path) {
        try {
            int orientation = new ExifInterface(path).getAttributeInt(ExifInterface.TAG_ORIENTATION,
                    ExifInterface.ORIENTATION_NORMAL);
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    return 90;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    return 180;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    return 270;
                default:
                    return 0;
            }
        } catch (IOException e) {
            // An EXIF block that cannot be read is treated as upright.
            return 0;
        }
    }

    private static Bitmap rotate(Bitmap bitmap, int degree) {
        if (degree == 0) {
            return bitmap;
        }
        Matrix matrix = new Matrix();
        matrix.postRotate(degree);
        Bitmap rotated = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        // createBitmap may hand back the same bitmap; the source is recycled only when a new one
        // was made.
        if (rotated != bitmap) {
            bitmap.recycle();
        }
        return rotated;
    }

    public static class Builder {
        private final Context context;
        private String path;
        private int ignoreSize = 100;
        private OnCompressListener listener;

        Builder(Context context) {
            this.context = context;
        }

        public Builder load(String path) {
            this.path = path;
            return this;
        }

        /**
         * 不压缩的大小上限，单位 KB。
         */
        public Builder ignoreBy(int size) {
            this.ignoreSize = size;
            return this;
        }

        public Builder setCompressListener(OnCompressListener listener) {
            this.listener = listener;
            return this;
        }

        public void launch() {
            new Luban(this).launch();
        }
    }
}
