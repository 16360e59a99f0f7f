// Stand-in for Matisse (com.zhihu.matisse), which the Maven registry doesn't serve.
package com.zhihu.matisse;

import java.util.EnumSet;
import java.util.Set;

/** Media types the picker may offer. */
public enum MimeType {
    JPEG("image/jpeg"), PNG("image/png"), GIF("image/gif"), BMP("image/x-ms-bmp"), WEBP("image/webp");

    final String mimeType;

    MimeType(String mimeType) {
        this.mimeType = mimeType;
    }

    public static Set<MimeType> ofImage() {
        return EnumSet.of(JPEG, PNG, GIF, BMP, WEBP);
    }
}
