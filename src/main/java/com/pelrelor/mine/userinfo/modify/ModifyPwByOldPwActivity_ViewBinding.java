/*
 * Fills ModifyPwByOldPwActivity's six input fields and its confirm TextView from views found by id
 * under a root view, and clears them in unbind. Only the confirm view gets a click listener here,
 * and it calls onSureModifyClick with no argument. The check boxes and text fields get their
 * listeners in the activity's initData. The one-argument constructor uses the window's decor view
 * as root.
 */
package com.pelrelor.mine.userinfo.modify;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelrelor.mine.R;

public class ModifyPwByOldPwActivity_ViewBinding implements Unbinder {
  private ModifyPwByOldPwActivity target;

  private View tvSureModifyView;

  public ModifyPwByOldPwActivity_ViewBinding(ModifyPwByOldPwActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ModifyPwByOldPwActivity_ViewBinding(final ModifyPwByOldPwActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws with the given field description if the id is missing or the view has a
    // different type, so a layout without these ids fails when binding.
    target.etOldPwd = Utils.findRequiredViewAsType(source, R.id.etOldPwd, "field 'etOldPwd'", EditText.class);
    target.cbShowOldPwd = Utils.findRequiredViewAsType(source, R.id.cbShowOldPwd, "field 'cbShowOldPwd'", CheckBox.class);
    target.etNewPwd = Utils.findRequiredViewAsType(source, R.id.etNewPwd, "field 'etNewPwd'", EditText.class);
    target.cbShowNewPwd = Utils.findRequiredViewAsType(source, R.id.cbShowNewPwd, "field 'cbShowNewPwd'", CheckBox.class);
    target.etSurePwd = Utils.findRequiredViewAsType(source, R.id.etSurePwd, "field 'etSurePwd'", EditText.class);
    target.cbShowSurePwd = Utils.findRequiredViewAsType(source, R.id.cbShowSurePwd, "field 'cbShowSurePwd'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.tvSureModify, "field 'tvSureModify' and method 'onSureModifyClick'");
    target.tvSureModify = Utils.castView(view, R.id.tvSureModify, "field 'tvSureModify'", TextView.class);
    tvSureModifyView = view;
    // The debouncing listener drops rapid repeat clicks before calling onSureModifyClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSureModifyClick();
      }
    });
  }

  @Override
  public void unbind() {
    ModifyPwByOldPwActivity target = this.target;
    // A second unbind throws here because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etOldPwd = null;
    target.cbShowOldPwd = null;
    target.etNewPwd = null;
    target.cbShowNewPwd = null;
    target.etSurePwd = null;
    target.cbShowSurePwd = null;
    target.tvSureModify = null;

    // The listener is detached through the stored view, because target.tvSureModify has already
    // been nulled at this point.
    tvSureModifyView.setOnClickListener(null);
    tvSureModifyView = null;
  }
}
