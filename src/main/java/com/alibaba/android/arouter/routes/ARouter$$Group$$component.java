/*
 * Registers a single provider route in the "component" group, so looking up
 * "/component/course_plan" yields the PlanComponentProviderImpl service rather than starting a
 * screen.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.pelrelor.course.lib.study.plan.catalogimpl.PlanComponentProviderImpl;

import java.util.Map;

public class ARouter$$Group$$component implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Like the other provider route, it is built with a null parameter map.
    atlas.put("/component/course_plan", RouteMeta.build(RouteType.PROVIDER, PlanComponentProviderImpl.class, "/component/course_plan", "component", null, -1, Integer.MIN_VALUE));
  }
}
