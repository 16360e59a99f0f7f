// Stand-in for RichText (com.zzhoujay.richtext), which the Maven registry doesn't serve.
package com.zzhoujay.richtext.callback;

import java.util.List;

/** A tapped image: all image urls of the text and the index of the tapped one. */
public interface OnImageClickListener {
    void imageClicked(List<String> imageUrls, int position);
}
