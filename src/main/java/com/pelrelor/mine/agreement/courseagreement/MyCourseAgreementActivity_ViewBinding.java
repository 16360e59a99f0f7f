/*
 * Binds MyCourseAgreementActivity's rvAddresses field to the layout's RecyclerView and releases it
 * on unbind. The one-argument constructor searches the activity window's decor view for the view.
 */
package com.pelrelor.mine.agreement.courseagreement;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelrelor.mine.R;

public class MyCourseAgreementActivity_ViewBinding implements Unbinder {
  private MyCourseAgreementActivity target;

  public MyCourseAgreementActivity_ViewBinding(MyCourseAgreementActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyCourseAgreementActivity_ViewBinding(MyCourseAgreementActivity target, View source) {
    this.target = target;

    // Throws when the id is absent or the view is not a RecyclerView.
    target.rvAddresses = Utils.findRequiredViewAsType(source, R.id.rvAddresses, "field 'rvAddresses'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MyCourseAgreementActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the field makes any second unbind call throw.
    this.target = null;

    target.rvAddresses = null;
  }
}
