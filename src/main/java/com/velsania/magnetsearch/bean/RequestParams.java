package com.velsania.magnetsearch.bean;

import java.util.HashMap;
import java.util.Map;

/**
 * Query parameters of the config requests.
 */
public class RequestParams {

    public static Map<String, String> create(String appId) {
        // A new mutable map on every call, so callers may add entries.
        Map<String, String> params = new HashMap<>();
        params.put("appId", appId);
        return params;
    }

    /**
     * The parameters of the update request: the same app id.
     */
    public static Map<String, String> createWithSign(String appId) {
        // A separate map, equal to the one create gives.
        return create(appId);
    }
}
