package com.velsania.magnetsearch.bean;

import java.nio.charset.StandardCharsets;

import io.reactivex.functions.Function;

/**
 * Turns a response body into its UTF-8 text.
 */
public class ResponseMapper {

    public static Function<byte[], String> create() {
        // Always UTF-8; invalid bytes become replacement characters.
        return body -> new String(body, StandardCharsets.UTF_8);
    }
}
