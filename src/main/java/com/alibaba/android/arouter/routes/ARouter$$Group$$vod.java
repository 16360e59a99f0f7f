/*
 * Registers the two player Activities of group vod, which ARouter$$Root$$player maps to this
 * class. Neither declares an extras map, so ARouter converts no query parameters for them on a Uri
 * launch.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.pelrelor.player.player.aliyun.AliyunPlayerActivity;
import com.pelrelor.player.player.vod.VodPlayerActivity;

import java.util.Map;

/**
 * Holds the "vod" group: the recorded-video players. Both read their extras from the intent.
 */
public class ARouter$$Group$$vod implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Each key equals its path argument, as exact lookup needs.
    atlas.put("/vod/ali_player", RouteMeta.build(RouteType.ACTIVITY, AliyunPlayerActivity.class, "/vod/ali_player", "vod", null, -1, Integer.MIN_VALUE));
    atlas.put("/vod/player", RouteMeta.build(RouteType.ACTIVITY, VodPlayerActivity.class, "/vod/player", "vod", null, -1, Integer.MIN_VALUE));
  }
}
