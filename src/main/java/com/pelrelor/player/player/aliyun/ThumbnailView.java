/*
 * Builds the seek preview in code as a vertical stack: a fixed-size image above a white time
 * label. Callers set the image and text, then show or hide the whole view.
 */
package com.pelrelor.player.player.aliyun;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 拖动进度时的缩略图：上面是目标位置的画面，下面是“目标时间/总时长”
 */
public class ThumbnailView extends LinearLayout {
    private final ImageView ivThumbnail;
    private final TextView tvTime;

    public ThumbnailView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER_HORIZONTAL);
        ivThumbnail = new ImageView(context);
        // The fixed 160x90 dp frame is a 16:9 box; bitmaps of other shapes are fitted by the
        // ImageView's default scaling.
        addView(ivThumbnail, new LayoutParams(AliyunUtils.dip2px(context, 160), AliyunUtils.dip2px(context, 90)));
        tvTime = new TextView(context);
        tvTime.setTextColor(Color.WHITE);
        addView(tvTime);
    }

    public void setThumbnailPicture(Bitmap bitmap) {
        ivThumbnail.setImageBitmap(bitmap);
    }

    public void setTime(String position, String duration) {
        // Both strings are shown as given, for example "01:10/45:00"; formatting is left to the
        // caller.
        tvTime.setText(position + "/" + duration);
    }

    public void showThumbnailView() {
        setVisibility(VISIBLE);
    }

    public void hideThumbnailView() {
        // Uses GONE rather than INVISIBLE, so the hidden view takes no layout space.
        setVisibility(GONE);
    }
}
