/*
 * Lets ARouter find the MineProvider service by its interface: the key is the interface's full
 * class name, and the entry points at MineProviderImpl, which path /mine/provider also reaches.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IProviderGroup;
import com.pelrelor.mine.provider.MineProviderImpl;

import java.util.Map;

/**
 * Provider index of the mine module: services looked up by their interface's name.
 */
public class ARouter$$Providers$$mine implements IProviderGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> providers) {
    // Renaming or moving the interface requires changing this key too.
    providers.put("com.pelrelor.common.ui.lib.provide.MineProvider", RouteMeta.build(RouteType.PROVIDER, MineProviderImpl.class, "/mine/provider", "mine", null, -1, Integer.MIN_VALUE));
  }
}
