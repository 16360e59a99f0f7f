/*
 * Registers the four activity routes of the "app" group. loadInto fills the path-to-RouteMeta map
 * that ARouter passes in, keying each entry by its path. Any "/app/..." path then resolves to the
 * listed activity and its typed extras.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.taltatra.jiaoyubd.MainActivity;
import com.taltatra.jiaoyubd.SplashActivity;
import com.taltatra.jiaoyubd.learning.amycourse.APlanCourseActivity;
import com.taltatra.jiaoyubd.learning.mycourse.MyCourseClassifyActivity;

import java.util.Map;

public class ARouter$$Group$$app implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Each anonymous HashMap pairs an extra name with ARouter's integer type code for it, which
    // the router uses when it reads or injects that extra. In RouteMeta.build, -1 is the route
    // priority and Integer.MIN_VALUE is the extra-flags value.
    atlas.put("/app/a/my_course", RouteMeta.build(RouteType.ACTIVITY, APlanCourseActivity.class, "/app/a/my_course", "app", new java.util.HashMap<String, Integer>(){{put("productCode", 8); put("stageList", 9); put("packageCode", 8); put("userProductRightId", 3); put("productType", 3); put("effectiveEnd", 4); put("whetherAudition", 3); }}, -1, Integer.MIN_VALUE));
    // A null parameter map means this route declares no typed extras.
    atlas.put("/app/main", RouteMeta.build(RouteType.ACTIVITY, MainActivity.class, "/app/main", "app", null, -1, Integer.MIN_VALUE));
    atlas.put("/app/my_course", RouteMeta.build(RouteType.ACTIVITY, MyCourseClassifyActivity.class, "/app/my_course", "app", new java.util.HashMap<String, Integer>(){{put("userProductId", 3); put("packageCode", 8); put("progress", 10); put("packageName", 8); put("packageType", 3); }}, -1, Integer.MIN_VALUE));
    atlas.put("/app/splash", RouteMeta.build(RouteType.ACTIVITY, SplashActivity.class, "/app/splash", "app", null, -1, Integer.MIN_VALUE));
  }
}
