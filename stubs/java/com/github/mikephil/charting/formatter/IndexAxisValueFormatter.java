// Stand-in for MPAndroidChart (com.github.mikephil.charting), which the registry doesn't serve.
package com.github.mikephil.charting.formatter;

/** Base for formatters whose labels are looked up by entry index; callers override getFormattedValue. */
public class IndexAxisValueFormatter extends ValueFormatter {
}
