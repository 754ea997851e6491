/*
 * Fills ARouter's route atlas for the search group: the framework calls loadInto the first time a
 * path under this group is needed, and the method adds one RouteMeta per path, five activities and
 * one provider. Each map key repeats the path stored inside its RouteMeta, and every entry names
 * the group "search", which is the key the root table files this class under.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.lorbemex.seedsearch.ui.activitys.DownloadActivity;
import com.lorbemex.seedsearch.ui.activitys.MainActivity;
import com.lorbemex.seedsearch.ui.activitys.UseProtocolActivity;
import com.lorbemex.seedsearch.ui.activitys.search.MovieDetailsActivity;
import com.lorbemex.seedsearch.ui.activitys.search.SearchResultActivity;
import com.lorbemex.seedsearch.utils.JsonServiceImpl;

import java.util.Map;

/**
 * Map.put replaces an earlier entry with the same key, so two routes declaring one path would
 * leave only the last one in the atlas.
 */
public class ARouter$$Group$$search implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // One entry per @Route of the group, in path order. The movie extra is typed 11
    // (TypeKind.OBJECT): it travels as JSON through the SerializationService.
    atlas.put("/search/act/download", RouteMeta.build(RouteType.ACTIVITY, DownloadActivity.class, "/search/act/download", "search", null, -1, -2147483648));
    atlas.put("/search/act/main", RouteMeta.build(RouteType.ACTIVITY, MainActivity.class, "/search/act/main", "search", null, -1, -2147483648));
    atlas.put("/search/act/movie_details", RouteMeta.build(RouteType.ACTIVITY, MovieDetailsActivity.class, "/search/act/movie_details", "search", new java.util.HashMap<String, Integer>(){{put("movie", 11); }}, -1, -2147483648));
    atlas.put("/search/act/protocol", RouteMeta.build(RouteType.ACTIVITY, UseProtocolActivity.class, "/search/act/protocol", "search", null, -1, -2147483648));
    atlas.put("/search/act/search_result", RouteMeta.build(RouteType.ACTIVITY, SearchResultActivity.class, "/search/act/search_result", "search", null, -1, -2147483648));
    // The same class and path are also listed in the providers table under the
    // SerializationService interface name, so both entries must stay in step.
    atlas.put("/search/service/json", RouteMeta.build(RouteType.PROVIDER, JsonServiceImpl.class, "/search/service/json", "search", null, -1, -2147483648));
  }
}
