/*
 * Contract for a UI screen that exposes its coupon list adapter.
 */
package com.pelrelor.course.lib.coupons;

import com.pelrelor.common.ui.lib.base.ibase.IBaseUI;

public interface ICouponsListView extends IBaseUI {
  public CouponsListAdapter getCouponsListAdapter();
}
