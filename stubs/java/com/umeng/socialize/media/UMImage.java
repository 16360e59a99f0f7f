// Stand-in for Umeng Share (com.umeng.socialize), which the Maven registry doesn't serve.
package com.umeng.socialize.media;

import android.content.Context;
import android.graphics.Bitmap;

/** An image to share: a bitmap or an image url. No share leaves the app here. */
public class UMImage {

    public UMImage(Context context, Bitmap bitmap) {
    }

    public UMImage(Context context, String url) {
    }
}
