// Stand-in for MPAndroidChart (com.github.mikephil.charting), which the registry doesn't serve.
package com.github.mikephil.charting.highlight;

/** A selected entry; the stand-in chart selects none. */
public class Highlight {
}
