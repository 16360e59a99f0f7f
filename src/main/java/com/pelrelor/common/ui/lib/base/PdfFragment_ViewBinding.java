/*
 * Binds PdfFragment's pdfView and llPdfBottom fields to views found in the fragment's layout. The
 * constructor sets both fields right away. unbind sets them back to null and can be called only
 * once, since a second call throws IllegalStateException.
 */
package com.pelrelor.common.ui.lib.base;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.barteksc.pdfviewer.PDFView;
import com.pelrelor.common.ui.lib.R;

public class PdfFragment_ViewBinding implements Unbinder {
  private PdfFragment target;

  public PdfFragment_ViewBinding(PdfFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType takes the description string for its error message when a view is
    // missing or of the wrong type.
    target.pdfView = Utils.findRequiredViewAsType(source, R.id.pdfView, "field 'pdfView'", PDFView.class);
    target.llPdfBottom = Utils.findRequiredViewAsType(source, R.id.llPdfBottom, "field 'llPdfBottom'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    PdfFragment target = this.target;
    // target is cleared on the first unbind, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pdfView = null;
    target.llPdfBottom = null;
  }
}
