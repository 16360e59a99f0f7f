/*
 * Butter Knife binding: it looks up the activity's QR image view and share layout, stores them in
 * the activity's fields, and unbind nulls them again.
 */
package com.pelrelor.questionbank.lib.test_friends;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelrelor.questionbank.lib.R;

public class TestFriendsActivity_ViewBinding implements Unbinder {
  private TestFriendsActivity target;

  public TestFriendsActivity_ViewBinding(TestFriendsActivity target) {
    // Without an explicit root view, the window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  public TestFriendsActivity_ViewBinding(TestFriendsActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or has the wrong type, naming the field
    // in the message.
    target.ivQrCode = Utils.findRequiredViewAsType(source, R.id.ivQrCode, "field 'ivQrCode'", ImageView.class);
    target.llTestFriendsShare = Utils.findRequiredViewAsType(source, R.id.llTestFriendsShare, "field 'llTestFriendsShare'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    TestFriendsActivity target = this.target;
    // A second unbind fails here, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivQrCode = null;
    target.llTestFriendsShare = null;
  }
}
