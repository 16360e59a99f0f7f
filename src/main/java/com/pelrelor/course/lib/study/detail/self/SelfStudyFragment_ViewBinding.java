/*
 * Binds the four view fields of SelfStudyFragment to their views by resource id, and clears them
 * again on unbind.
 */
package com.pelrelor.course.lib.study.detail.self;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelrelor.course.lib.R;

public class SelfStudyFragment_ViewBinding implements Unbinder {
  private SelfStudyFragment target;

  public SelfStudyFragment_ViewBinding(SelfStudyFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or the view has another
    // type. The quoted field name appears in that error.
    target.rvStudyReport = Utils.findRequiredViewAsType(source, R.id.rvStudyReport, "field 'rvStudyReport'", RecyclerView.class);
    target.ivNotNetwork = Utils.findRequiredViewAsType(source, R.id.iv_not_network, "field 'ivNotNetwork'", ImageView.class);
    target.tvNotNetwork = Utils.findRequiredViewAsType(source, R.id.tv_not_network, "field 'tvNotNetwork'", TextView.class);
    target.llStudyNoData = Utils.findRequiredViewAsType(source, R.id.llStudyNoData, "field 'llStudyNoData'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    SelfStudyFragment target = this.target;
    // A second unbind throws, since target was already cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so this binding no longer holds the fragment.
    this.target = null;

    // Nulling the fields drops the fragment's references to the old views, so they can be released
    // after the view is destroyed.
    target.rvStudyReport = null;
    target.ivNotNetwork = null;
    target.tvNotNetwork = null;
    target.llStudyNoData = null;
  }
}
