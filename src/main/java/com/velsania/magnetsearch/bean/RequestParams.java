package com.velsania.magnetsearch.bean;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.Map;

/**
 * Query parameters of the config requests.
 */
public class RequestParams {

    public static Map<String, String> create(String appId) {
        Map<String, String> params = new HashMap<>();
        params.put("appId", appId);
        return params;
    }

    /**
     * Adds the request time and an MD5 sign of the app id and that time.
     */
    public static Map<String, String> createWithSign(String appId) {
        Map<String, String> params = create(appId);
        String time = String.valueOf(System.currentTimeMillis());
        params.put("time", time);
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest((appId + time).getBytes(StandardCharsets.UTF_8));
            params.put("sign", String.format("%032x", new BigInteger(1, digest)));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
        return params;
    }
}
