/*
 * Fills ModifyNickNameActivity's annotated fields and wires its click handlers from views found by
 * id under a root view; unbind undoes both. The one-argument constructor uses the activity
 * window's decor view as that root. unbind may run only once, and a second call throws.
 */
package com.pelrelor.mine.userinfo.modify;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelrelor.mine.R;

public class ModifyNickNameActivity_ViewBinding implements Unbinder {
  private ModifyNickNameActivity target;

  private View ivClearView;

  private View btnSureView;

  public ModifyNickNameActivity_ViewBinding(ModifyNickNameActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ModifyNickNameActivity_ViewBinding(final ModifyNickNameActivity target, View source) {
    this.target = target;

    View view;
    // Throws with this field description if the id is missing or the view has a different type.
    target.edNickName = Utils.findRequiredViewAsType(source, R.id.edNickName, "field 'edNickName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.ivClear, "field 'ivClear' and method 'onClearClick'");
    target.ivClear = Utils.castView(view, R.id.ivClear, "field 'ivClear'", ImageView.class);
    ivClearView = view;
    // The debouncing listener drops rapid repeat clicks before calling onClearClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClearClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnSure, "field 'btnSure' and method 'onSureClick'");
    target.btnSure = Utils.castView(view, R.id.btnSure, "field 'btnSure'", Button.class);
    btnSureView = view;
    // The view is also kept in btnSureView, so unbind can detach its listener after the target
    // field has been nulled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSureClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ModifyNickNameActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes any later unbind call fail the check above.
    this.target = null;

    target.edNickName = null;
    target.ivClear = null;
    target.btnSure = null;

    ivClearView.setOnClickListener(null);
    ivClearView = null;
    btnSureView.setOnClickListener(null);
    btnSureView = null;
  }
}
