/*
 * Butter Knife binder for RegisterSetPasswordActivity. It looks up the password field, the check
 * box and the next button in the given root view and assigns them to the activity's fields. It
 * routes button clicks through a debouncing listener to onFinishClicked, and unbind clears the
 * fields and that listener again.
 */
package com.pelrelor.mine.register;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelrelor.mine.R;

public class RegisterSetPasswordActivity_ViewBinding implements Unbinder {
  private RegisterSetPasswordActivity target;

  private View btnNextView;

  public RegisterSetPasswordActivity_ViewBinding(RegisterSetPasswordActivity target) {
    // With no root view given, it searches the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public RegisterSetPasswordActivity_ViewBinding(final RegisterSetPasswordActivity target,
      View source) {
    this.target = target;

    View view;
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.etPassword, "field 'etPassword'", EditText.class);
    target.cbShowPassword = Utils.findRequiredViewAsType(source, R.id.cbShowPassword, "field 'cbShowPassword'", CheckBox.class);
    // findRequiredView fails with the given description if the id is not in the layout, so the
    // layout must contain all three views.
    view = Utils.findRequiredView(source, R.id.btnNext, "field 'btnNext' and method 'onFinishClicked'");
    target.btnNext = Utils.castView(view, R.id.btnNext, "field 'btnNext'", Button.class);
    // The button is kept here so that unbind can remove its listener.
    btnNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFinishClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RegisterSetPasswordActivity target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etPassword = null;
    target.cbShowPassword = null;
    target.btnNext = null;

    btnNextView.setOnClickListener(null);
    btnNextView = null;
  }
}
