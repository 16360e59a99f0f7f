/*
 * Fills the "base" route group with three activity routes. Each is keyed by its path in the map
 * ARouter hands to loadInto, so paths under "/base" resolve to the shared web and payment screens.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.pelrelor.common.ui.lib.base.DialogWebActivity;
import com.pelrelor.common.ui.lib.base.WebActivity;
import com.pelrelor.common.ui.lib.pay.choice.PaymentChoiceActivity;

import java.util.Map;

public class ARouter$$Group$$base implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The dialog and plain web routes declare the same single extra, isFaceIdentity, with the same
    // type code, so callers can pass it to either screen in the same way.
    atlas.put("/base/dialog_web", RouteMeta.build(RouteType.ACTIVITY, DialogWebActivity.class, "/base/dialog_web", "base", new java.util.HashMap<String, Integer>(){{put("isFaceIdentity", 0); }}, -1, Integer.MIN_VALUE));
    // Extra names are case-sensitive keys, so callers must supply "OrderCode" and "orderFlowCode"
    // with exactly this casing.
    atlas.put("/base/payment_choice", RouteMeta.build(RouteType.ACTIVITY, PaymentChoiceActivity.class, "/base/payment_choice", "base", new java.util.HashMap<String, Integer>(){{put("end_date", 4); put("course_id", 3); put("course_name", 8); put("price", 6); put("orderFlowCode", 8); put("order_amount", 6); put("OrderCode", 8); put("productNames", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/base/web", RouteMeta.build(RouteType.ACTIVITY, WebActivity.class, "/base/web", "base", new java.util.HashMap<String, Integer>(){{put("isFaceIdentity", 0); }}, -1, Integer.MIN_VALUE));
  }
}
