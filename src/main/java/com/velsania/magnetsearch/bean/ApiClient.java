/*
 * Builds service objects whose methods all send the same GET to the base URL and return the body
 * as an Observable of bytes. The proxy ignores which method was called: only the arguments, read
 * as maps of query parameters, shape the request, and nothing is sent until the Observable is
 * subscribed.
 */
package com.velsania.magnetsearch.bean;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Proxy;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Map;

import io.reactivex.Observable;
import io.reactivex.Scheduler;

/**
 * Makes a service interface whose every method is a GET of the base URL, sent on the subscribe
 * scheduler, retried as the network config says, and answered on the observe scheduler.
 */
public class ApiClient {
    private final String baseUrl;
    private final NetworkConfig networkConfig;
    private final Scheduler subscribeScheduler;
    private final Scheduler observeScheduler;

    private ApiClient(Builder builder) {
        this.baseUrl = builder.baseUrl;
        this.networkConfig = builder.networkConfig;
        this.subscribeScheduler = builder.subscribeScheduler;
        this.observeScheduler = builder.observeScheduler;
    }

    @SuppressWarnings("unchecked")
    public <T> T create(Class<T> service) {
        // fromCallable defers the GET to each subscription; retry resubscribes up to retryCount
        // times after a failure, so with 2 the request is tried at most 3 times. networkConfig is
        // read when a method is called, not at build.
        return (T) Proxy.newProxyInstance(service.getClassLoader(), new Class<?>[]{service},
                (proxy, method, args) -> Observable.fromCallable(() -> get(args))
                        .retry(networkConfig.retryCount)
                        .subscribeOn(subscribeScheduler)
                        .observeOn(observeScheduler));
    }

    /**
     * The map arguments become the query only when the network config sends parameters.
     */
    private byte[] get(Object[] args) throws IOException {
        StringBuilder query = new StringBuilder();
        // With useParams off, or with no arguments (a no-argument method gives null), the bare
        // base URL is requested. Each argument must be a Map; entries are URL-encoded as UTF-8 and
        // joined, so {q=a b} then {s=1} gives ?q=a+b&s=1.
        if (networkConfig.useParams && args != null) {
            for (Object arg : args) {
                for (Map.Entry<?, ?> param : ((Map<?, ?>) arg).entrySet()) {
                    query.append(query.length() == 0 ? '?' : '&')
                            .append(URLEncoder.encode(String.valueOf(param.getKey()), "UTF-8")).append('=')
                            .append(URLEncoder.encode(String.valueOf(param.getValue()), "UTF-8"));
                }
            }
        }
        // The query is appended to baseUrl exactly as it stands.
        HttpURLConnection connection = (HttpURLConnection) new URL(baseUrl + query).openConnection();
        try {
            // getResponseCode sends the request; any status but 200 becomes an IOException, which
            // the retry counts as a failure.
            int code = connection.getResponseCode();
            if (code != HttpURLConnection.HTTP_OK) {
                throw new IOException("HTTP " + code);
            }
            // The whole body is buffered in memory in 8 KB reads.
            try (InputStream in = connection.getInputStream()) {
                ByteArrayOutputStream body = new ByteArrayOutputStream();
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) != -1; ) {
                    body.write(buffer, 0, n);
                }
                return body.toByteArray();
            }
        } finally {
            // Runs on success and on every exception, releasing the connection.
            connection.disconnect();
        }
    }

    public static class Builder {
        private String baseUrl;
        private NetworkConfig networkConfig;
        private Scheduler subscribeScheduler;
        private Scheduler observeScheduler;

        public Builder baseUrl(String baseUrl) {
            this.baseUrl = baseUrl;
            return this;
        }

        public Builder networkConfig(NetworkConfig networkConfig) {
            this.networkConfig = networkConfig;
            return this;
        }

        public Builder subscribeScheduler(Scheduler scheduler) {
            this.subscribeScheduler = scheduler;
            return this;
        }

        public Builder observeScheduler(Scheduler scheduler) {
            this.observeScheduler = scheduler;
            return this;
        }

        /**
         * build checks nothing; an unset config or scheduler fails only when a service method is
         * called.
         */
        public ApiClient build() {
            return new ApiClient(this);
        }
    }
}
