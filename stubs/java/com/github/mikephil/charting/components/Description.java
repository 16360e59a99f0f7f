// Stand-in for MPAndroidChart (com.github.mikephil.charting), which the registry doesn't serve.
package com.github.mikephil.charting.components;

/** The chart's description; it holds no text here, so it draws nothing. */
public class Description extends ComponentBase {
}
