/*
 * Binds ESignCertificationActivity's flCertification field to its FrameLayout and clears it on
 * unbind. The one-argument constructor searches the window's decor view.
 */
package com.pelrelor.mine.certification.esign;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelrelor.mine.R;

public class ESignCertificationActivity_ViewBinding implements Unbinder {
  private ESignCertificationActivity target;

  public ESignCertificationActivity_ViewBinding(ESignCertificationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ESignCertificationActivity_ViewBinding(ESignCertificationActivity target, View source) {
    this.target = target;

    // Throws if the layout has no view with this id, so setLayoutView must have installed the
    // layout first.
    target.flCertification = Utils.findRequiredViewAsType(source, R.id.flCertification, "field 'flCertification'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    ESignCertificationActivity target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.flCertification = null;
  }
}
