package com.velsania.magnetsearch.bean;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Receives one request: onStart on subscription, onSuccess with the response, or onError.
 */
public abstract class ResponseCallback implements Observer<Object> {

    public abstract void onStart();

    public abstract void onSuccess(Object response);

    @Override
    public void onSubscribe(Disposable d) {
        onStart();
    }

    @Override
    public void onNext(Object response) {
        onSuccess(response);
    }

    @Override
    public void onComplete() {
    }
}
