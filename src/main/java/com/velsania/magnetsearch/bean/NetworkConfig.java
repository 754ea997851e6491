package com.velsania.magnetsearch.bean;

/**
 * How ApiClient sends a request: how often a failed request is retried, and whether the query
 * parameters are sent.
 */
public class NetworkConfig {
    final int retryCount;
    final boolean useParams;

    /**
     * Only create makes instances; values are not checked, so any retry count is accepted.
     */
    private NetworkConfig(int retryCount, boolean useParams) {
        this.retryCount = retryCount;
        this.useParams = useParams;
    }

    public static NetworkConfig create(int retryCount, boolean useParams) {
        return new NetworkConfig(retryCount, useParams);
    }
}
