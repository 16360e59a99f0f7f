/*
 * Binds ModifyWayActivity's two text views and sends clicks on both to its single onViewClick
 * handler, which tells them apart by view id. The constructor looks up views under the given root,
 * which is the window's decor view by default. It throws when an id is missing or a view has the
 * wrong type. unbind works once: it nulls the fields and removes both listeners.
 */
package com.pelrelor.mine.userinfo.modify.mobile;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelrelor.mine.R;

public class ModifyWayActivity_ViewBinding implements Unbinder {
  private ModifyWayActivity target;

  private View tvMsgCodeView;
  private View tvFaceView;

  public ModifyWayActivity_ViewBinding(ModifyWayActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ModifyWayActivity_ViewBinding(final ModifyWayActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tvMsgCode, "field 'tvMsgCode' and method 'onViewClick'");
    target.tvMsgCode = Utils.castView(view, R.id.tvMsgCode, "field 'tvMsgCode'", TextView.class);
    tvMsgCodeView = view;
    // Debounced, so a quick second tap on either view is dropped instead of opening a route twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvFace, "field 'tvFace' and method 'onViewClick'");
    target.tvFace = Utils.castView(view, R.id.tvFace, "field 'tvFace'", TextView.class);
    tvFaceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ModifyWayActivity target = this.target;
    // A repeated unbind throws here instead of nulling fields a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMsgCode = null;
    target.tvFace = null;

    tvMsgCodeView.setOnClickListener(null);
    tvMsgCodeView = null;
    tvFaceView.setOnClickListener(null);
    tvFaceView = null;
  }
}
