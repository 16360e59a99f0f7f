/*
 * Fills LetterActivity's image field from the view with id pelrelor_leffter, and unbind clears
 * that field again.
 */
package com.pelrelor.mine.qa.letter;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelrelor.mine.R;

public class LetterActivity_ViewBinding implements Unbinder {
  private LetterActivity target;

  public LetterActivity_ViewBinding(LetterActivity target) {
    // With no root given, the lookup searches the whole window starting from its decor view.
    this(target, target.getWindow().getDecorView());
  }

  public LetterActivity_ViewBinding(LetterActivity target, View source) {
    this.target = target;

    target.pelrelorLeffter = Utils.findRequiredViewAsType(source, R.id.pelrelor_leffter, "field 'pelrelorLeffter'", ImageView.class);
  }

  @Override
  public void unbind() {
    LetterActivity target = this.target;
    // The target is nulled below, so a second unbind call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pelrelorLeffter = null;
  }
}
