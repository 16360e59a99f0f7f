/*
 * Fills ForgetSetNewPasswordActivity's four view fields from views found under a root view and
 * sends clicks on Next and the clear icon to the activity's handlers. The one-argument constructor
 * uses the window's decor view as the root. It keeps the target and the two clickable views, so
 * unbind can null the fields and detach both listeners. unbind works only once.
 */
package com.pelrelor.mine.password;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelrelor.mine.R;

public class ForgetSetNewPasswordActivity_ViewBinding implements Unbinder {
  private ForgetSetNewPasswordActivity target;

  private View btnNextClickView;

  private View imgClearPasswordClickView;

  public ForgetSetNewPasswordActivity_ViewBinding(ForgetSetNewPasswordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ForgetSetNewPasswordActivity_ViewBinding(final ForgetSetNewPasswordActivity target,
      View source) {
    this.target = target;

    View view;
    // Lookup fails when the id is absent under source or the view is not of the given type.
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.etPassword, "field 'etPassword'", EditText.class);
    target.cbShowPassword = Utils.findRequiredViewAsType(source, R.id.cbShowPassword, "field 'cbShowPassword'", CheckBox.class);
    // The Next view is looked up once and used for both the field and the click listener, so the
    // message names both.
    view = Utils.findRequiredView(source, R.id.btnNext, "field 'btnNext' and method 'onFinishClicked'");
    target.btnNext = Utils.castView(view, R.id.btnNext, "field 'btnNext'", Button.class);
    btnNextClickView = view;
    // The debouncing listener drops rapid repeat clicks before onFinishClicked runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onFinishClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.imgClearPassword, "field 'imgClearPassword' and method 'onImgClearPwdClicked'");
    target.imgClearPassword = Utils.castView(view, R.id.imgClearPassword, "field 'imgClearPassword'", ImageView.class);
    imgClearPasswordClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onImgClearPwdClicked();
      }
    });
  }

  @Override
  public void unbind() {
    ForgetSetNewPasswordActivity target = this.target;
    // Nulling target on the first call makes any second unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etPassword = null;
    target.cbShowPassword = null;
    target.btnNext = null;
    target.imgClearPassword = null;

    // Removing the listeners drops the views' references to the activity.
    btnNextClickView.setOnClickListener(null);
    btnNextClickView = null;
    imgClearPasswordClickView.setOnClickListener(null);
    imgClearPasswordClickView = null;
  }
}
