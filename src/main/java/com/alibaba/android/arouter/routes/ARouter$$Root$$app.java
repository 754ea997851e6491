package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.Map;

/**
 * The key must equal the group argument of every RouteMeta in ARouter$$Group$$search.
 */
public class ARouter$$Root$$app implements IRouteRoot {
  @Override
  public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
    // Every path of the app starts with /search, so one group holds all its routes; the group is
    // loaded the first time one of its paths is navigated to.
    routes.put("search", ARouter$$Group$$search.class);
  }
}
