/*
 * Binds AddressListActivity's views. The constructor finds rvAddresses and wires tvCreateAddress
 * clicks to onViewClicked, and unbind reverses both. A required lookup throws if the id is absent
 * from the layout.
 */
package com.pelrelor.mine.address;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelrelor.mine.R;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public class AddressListActivity_ViewBinding implements Unbinder {
  private AddressListActivity target;

  private View tvCreateAddressView;

  public AddressListActivity_ViewBinding(AddressListActivity target) {
    // Uses the window's decor view as the root, so any view in the activity layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  public AddressListActivity_ViewBinding(final AddressListActivity target, View source) {
    this.target = target;

    View view;
    target.rvAddresses = Utils.findRequiredViewAsType(source, R.id.rvAddresses, "field 'rvAddresses'", SwipeRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tvCreateAddress, "method 'onViewClicked'");
    tvCreateAddressView = view;
    // The debouncing listener drops repeat taps that arrive in quick succession before forwarding
    // to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    AddressListActivity target = this.target;
    // A second unbind throws because the target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvAddresses = null;

    tvCreateAddressView.setOnClickListener(null);
    tvCreateAddressView = null;
  }
}
