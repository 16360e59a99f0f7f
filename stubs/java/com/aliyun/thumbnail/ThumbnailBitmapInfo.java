// Stand-in for the Aliyun Player SDK, which can't be had here.
package com.aliyun.thumbnail;

import android.graphics.Bitmap;

/** A thumbnail cut from the sprite image. */
public class ThumbnailBitmapInfo {
    private final Bitmap thumbnailBitmap;

    public ThumbnailBitmapInfo(Bitmap thumbnailBitmap) {
        this.thumbnailBitmap = thumbnailBitmap;
    }

    public Bitmap getThumbnailBitmap() {
        return thumbnailBitmap;
    }
}
