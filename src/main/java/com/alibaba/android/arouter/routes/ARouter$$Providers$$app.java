package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IProviderGroup;
import com.lorbemex.seedsearch.utils.JsonServiceImpl;

import java.util.Map;

/**
 * Path and group repeat the group's JsonServiceImpl entry, so lookup by interface and lookup by
 * path reach one class.
 */
public class ARouter$$Providers$$app implements IProviderGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> providers) {
    // Keyed by the service interface, so navigation(SerializationService.class) finds the JSON
    // service without knowing its path.
    providers.put("com.alibaba.android.arouter.facade.service.SerializationService", RouteMeta.build(RouteType.PROVIDER, JsonServiceImpl.class, "/search/service/json", "search", null, -1, -2147483648));
  }
}
