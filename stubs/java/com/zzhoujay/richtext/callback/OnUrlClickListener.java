// Stand-in for RichText (com.zzhoujay.richtext), which the Maven registry doesn't serve.
package com.zzhoujay.richtext.callback;

/** A tapped link; returning true means it was handled, false lets the link open as usual. */
public interface OnUrlClickListener {
    boolean urlClicked(String url);
}
