package com.velsania.magnetsearch.bean;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Receives one request: onStart on subscription, onSuccess with the response, or onError.
 */
public abstract class ResponseCallback implements Observer<String> {

    /**
     * Subclasses must also implement onError; only subscription, value and completion are mapped
     * here.
     */
    public abstract void onStart();

    public abstract void onSuccess(String response);

    @Override
    public void onSubscribe(Disposable d) {
        onStart();
    }

    @Override
    public void onNext(String response) {
        onSuccess(response);
    }

    /**
     * Nothing to do on completion: the response arrived in onNext.
     */
    @Override
    public void onComplete() {
    }
}
