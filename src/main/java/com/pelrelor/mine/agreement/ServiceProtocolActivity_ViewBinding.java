/*
 * Binds ServiceProtocolActivity's tvContent field to the layout's tvContent view and clears it on
 * unbind. The one-argument constructor looks the view up in the window's decor view.
 */
package com.pelrelor.mine.agreement;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelrelor.mine.R;

public class ServiceProtocolActivity_ViewBinding implements Unbinder {
  private ServiceProtocolActivity target;

  public ServiceProtocolActivity_ViewBinding(ServiceProtocolActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ServiceProtocolActivity_ViewBinding(ServiceProtocolActivity target, View source) {
    this.target = target;

    // Throws if the view is missing or is not a TextView, so layout and field must match.
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tvContent, "field 'tvContent'", TextView.class);
  }

  @Override
  public void unbind() {
    ServiceProtocolActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first means a repeated unbind throws instead of clearing twice.
    this.target = null;

    target.tvContent = null;
  }
}
