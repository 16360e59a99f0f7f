/*
 * Tells ARouter which class loads each of the course library's five route groups; the first
 * segment of a navigated path picks the entry.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.Map;

/**
 * Route index of the course library: the groups it holds.
 */
public class ARouter$$Root$$courselib implements IRouteRoot {
  @Override
  public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
    routes.put("component", ARouter$$Group$$component.class);
    routes.put("course", ARouter$$Group$$course.class);
    // Group names match path segments exactly, so these spellings are the ones paths must use.
    routes.put("coursedowanload", ARouter$$Group$$coursedowanload.class);
    routes.put("curse", ARouter$$Group$$curse.class);
    routes.put("operation", ARouter$$Group$$operation.class);
  }
}
