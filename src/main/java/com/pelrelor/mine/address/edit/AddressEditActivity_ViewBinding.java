/*
 * Binds the activity's views by id and wires its two click handlers, then undoes this in unbind.
 * The constructor looks up each required view and stores it in the activity field. For the area
 * and save views it also keeps the View and attaches a debouncing listener that forwards to
 * chooseAddress and onViewClicked. unbind nulls every field and detaches both listeners.
 */
package com.pelrelor.mine.address.edit;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelrelor.mine.R;

public class AddressEditActivity_ViewBinding implements Unbinder {
  private AddressEditActivity target;

  private View view7f0b0280;

  private View view7f0b02fc;

  /**
   * Uses the window's decor view as the root for every id lookup.
   */
  public AddressEditActivity_ViewBinding(AddressEditActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AddressEditActivity_ViewBinding(final AddressEditActivity target, View source) {
    this.target = target;

    View view;
    target.etName = Utils.findRequiredViewAsType(source, R.id.etName, "field 'etName'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.etPhone, "field 'etPhone'", EditText.class);
    // tvArea is both a field and a click target, so the view is also kept in view7f0b0280 so that
    // its listener can be removed later.
    view = Utils.findRequiredView(source, R.id.tvArea, "field 'tvArea' and method 'chooseAddress'");
    target.tvArea = Utils.castView(view, R.id.tvArea, "field 'tvArea'", TextView.class);
    view7f0b0280 = view;
    // ButterKnife's debouncing listener filters rapid repeat clicks before calling chooseAddress.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.chooseAddress(p0);
      }
    });
    target.etAddress = Utils.findRequiredViewAsType(source, R.id.etAddress, "field 'etAddress'", TextView.class);
    target.layoutAddress = Utils.findRequiredViewAsType(source, R.id.layoutAddress, "field 'layoutAddress'", LinearLayout.class);
    target.cbSelectDefault = Utils.findRequiredViewAsType(source, R.id.cbSelectDefault, "field 'cbSelectDefault'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.tvSaveAddress, "field 'tvSaveAddress' and method 'onViewClicked'");
    target.tvSaveAddress = Utils.castView(view, R.id.tvSaveAddress, "field 'tvSaveAddress'", TextView.class);
    view7f0b02fc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AddressEditActivity target = this.target;
    // A second unbind throws, because target was already cleared by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etName = null;
    target.etPhone = null;
    target.tvArea = null;
    target.etAddress = null;
    target.layoutAddress = null;
    target.cbSelectDefault = null;
    target.tvSaveAddress = null;

    // Removes the listeners so that these views stop referencing the activity.
    view7f0b0280.setOnClickListener(null);
    view7f0b0280 = null;
    view7f0b02fc.setOnClickListener(null);
    view7f0b02fc = null;
  }
}
