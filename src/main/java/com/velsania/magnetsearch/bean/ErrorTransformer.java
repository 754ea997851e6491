package com.velsania.magnetsearch.bean;

import java.io.IOException;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

/**
 * Passes a failed request on as an IOException whose message names the failure, so every error
 * reaching a callback has a message.
 */
public class ErrorTransformer {

    public static <T> Function<Throwable, ObservableSource<T>> create() {
        // String.valueOf gives the class and message, and the original error stays as the cause.
        return error -> Observable.error(new IOException(String.valueOf(error), error));
    }
}
