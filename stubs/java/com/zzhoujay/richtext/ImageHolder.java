// Stand-in for RichText (com.zzhoujay.richtext), which the Maven registry doesn't serve.
package com.zzhoujay.richtext;

/** One image of the rich text and the size (px) it is shown at. */
public class ImageHolder {
    private int width;
    private int height;

    ImageHolder() {
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    int getWidth() {
        return width;
    }

    int getHeight() {
        return height;
    }

    /** Size of a loaded image; this stand-in loads no images, so it is never handed out. */
    public static class SizeHolder {
    }
}
