// Stand-in for RichText (com.zzhoujay.richtext), which the Maven registry doesn't serve.
package com.zzhoujay.richtext.callback;

import com.zzhoujay.richtext.ImageHolder;

/** Lets the caller size each image of the rich text as it goes through its load steps. */
public interface ImageFixCallback {
    void onInit(ImageHolder holder);

    void onLoading(ImageHolder holder);

    void onSizeReady(ImageHolder holder, int imageWidth, int imageHeight, ImageHolder.SizeHolder sizeHolder);

    void onImageReady(ImageHolder holder, int width, int height);

    void onFailure(ImageHolder holder, Exception e);
}
