/*
 * Makes bitmaps from drawable resources or from views by drawing them onto an ARGB_8888 canvas,
 * and writes a bitmap to the app's public image folder before registering it with the gallery.
 * saveBitmap takes its Context from ApplicationUtils.getApp() and its folder from
 * FileUtils.publicImageDir, and reports the outcome with a Toasty message.
 */
package com.pelrelor.common.ui.lib.util;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.pelrelor.common.ui.lib.widget.toast.Toasty;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * 位图工具类：资源转位图、控件截图、保存到相册。
 */
public class BitmapUtils {

    private BitmapUtils() {
    }

    /**
     * 把图片资源（位图或形状等 drawable）画成位图。
     */
    public static Bitmap resToBitmap(Context context, int resId) {
        Drawable drawable = ContextCompat.getDrawable(context, resId);
        if (drawable == null) {
            return null;
        }
        // A BitmapDrawable's own bitmap is handed back as is rather than being drawn again.
        if (drawable instanceof BitmapDrawable && ((BitmapDrawable) drawable).getBitmap() != null) {
            return ((BitmapDrawable) drawable).getBitmap();
        }
        // Shapes and colours report an intrinsic size of -1, so each side is kept at least 1 px;
        // createBitmap throws on a size of 0 or less.
        int w = Math.max(drawable.getIntrinsicWidth(), 1);
        int h = Math.max(drawable.getIntrinsicHeight(), 1);
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, w, h);
        drawable.draw(canvas);
        return bitmap;
    }

    /**
     * 按控件当前大小截图；还没有布局过（宽或高为 0）的控件先按内容量一次大小。
     */
    public static Bitmap viewToBitmap(View view) {
        int w = view.getWidth();
        int h = view.getHeight();
        if (w <= 0 || h <= 0) {
            // UNSPECIFIED with size 0 lets the view take whatever size its content wants; layout
            // then places it at 0,0 so that draw has real bounds.
            int spec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
            view.measure(spec, spec);
            w = Math.max(view.getMeasuredWidth(), 1);
            h = Math.max(view.getMeasuredHeight(), 1);
            view.layout(0, 0, w, h);
        }
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    /**
     * 存成 publicImageDir 下的 name.jpg，再放进系统相册，并提示保存结果。
     */
    public static void saveBitmap(Bitmap bitmap, String name) {
        Context context = ApplicationUtils.getApp();
        FileUtils.createDir(FileUtils.publicImageDir);
        File file = new File(FileUtils.publicImageDir, name + ".jpg");
        try (OutputStream os = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, os);
        } catch (IOException e) {
            e.printStackTrace();
            Toasty.normal(context, "图片保存失败").show();
            return;
        }
        String url = null;
        try {
            url = MediaStore.Images.Media.insertImage(context.getContentResolver(), file.getAbsolutePath(), name, null);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // When insertImage throws or returns null, a media-scanner broadcast is sent instead so
        // the file can still show up in the gallery; the success toast is shown in both cases.
        if (url == null) {
            Intent scanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file));
            context.sendBroadcast(scanIntent);
        }
        Toasty.normal(context, "图片已保存到相册").show();
    }
}
