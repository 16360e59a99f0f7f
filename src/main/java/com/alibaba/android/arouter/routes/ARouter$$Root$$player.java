/*
 * Points ARouter at the group classes for paths beginning /live, /replay and /vod; ARouter loads a
 * group class only when one of its paths is first requested.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.Map;

/**
 * Route index of the player module: the groups it holds.
 */
public class ARouter$$Root$$player implements IRouteRoot {
  @Override
  public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
    routes.put("live", ARouter$$Group$$live.class);
    routes.put("replay", ARouter$$Group$$replay.class);
    routes.put("vod", ARouter$$Group$$vod.class);
  }
}
