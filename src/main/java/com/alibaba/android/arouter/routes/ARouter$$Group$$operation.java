/*
 * Registers the single route of the "operation" group, mapping "/operation/spellgroup_list" to an
 * activity class from another package, with one parameter, alreadyJoin, of type code 3.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.pelrelor.course.lib.operation.FreeDataListActivity;

import java.util.HashMap;
import java.util.Map;

public class ARouter$$Group$$operation implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/operation/spellgroup_list", RouteMeta.build(RouteType.ACTIVITY, FreeDataListActivity.class, "/operation/spellgroup_list", "operation", new HashMap<String, Integer>() {{put("alreadyJoin", 3); }}, -1, Integer.MIN_VALUE));
  }
}
