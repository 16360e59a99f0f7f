/*
 * Connects CertificationSucActivity's two text-view fields to the views with matching ids and
 * clears them again on unbind. The single-argument constructor searches the activity's decor view,
 * so it must run after the layout is set; a missing view or one of another type makes the lookup
 * fail with a message naming the field.
 */
package com.pelrelor.mine.certification.suc;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelrelor.mine.R;

public class CertificationSucActivity_ViewBinding implements Unbinder {
  private CertificationSucActivity target;

  @UiThread
  public CertificationSucActivity_ViewBinding(CertificationSucActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CertificationSucActivity_ViewBinding(CertificationSucActivity target, View source) {
    this.target = target;

    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", AppCompatTextView.class);
    target.tvCardNo = Utils.findRequiredViewAsType(source, R.id.tvCardNo, "field 'tvCardNo'", AppCompatTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CertificationSucActivity target = this.target;
    // Unbinding works only once: target is nulled on the first call, so a second call throws, and
    // the activity keeps no view references afterwards.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.tvCardNo = null;
  }
}
