package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.pelrelor.player.player.playback.ReplayMixPlayActivity;

import java.util.Map;

/**
 * Holds the "replay" group: the live-class replay room, which reads its extras from the intent.
 */
public class ARouter$$Group$$replay implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/replay/mix/player", RouteMeta.build(RouteType.ACTIVITY, ReplayMixPlayActivity.class, "/replay/mix/player", "replay", null, -1, Integer.MIN_VALUE));
  }
}
