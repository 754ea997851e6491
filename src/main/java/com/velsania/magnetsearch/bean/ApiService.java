package com.velsania.magnetsearch.bean;

import java.util.Map;

import io.reactivex.Observable;

/**
 * The config requests. ApiClient turns each into a GET of its base URL; the maps are the query
 * parameters. Each emits the response body once.
 */
public interface ApiService {
    /**
     * Method names only label the call; ApiClient sends every one to the same base URL.
     */
    Observable<byte[]> getMagnetRules(Map<String, String> params);

    Observable<byte[]> getMagnetRulesFallback();

    Observable<byte[]> getIp();

    Observable<byte[]> getCommon(Map<String, String> params);

    Observable<byte[]> getAdConfig(Map<String, String> params);

    Observable<byte[]> getRecommend(Map<String, String> params);

    /**
     * Both maps go into one query, so a key present in both appears twice.
     */
    Observable<byte[]> getUpdate(Map<String, String> params, Map<String, String> signParams);
}
