/*
 * An abstract RxJava Observer that turns the stream callbacks into template hooks. onSubscribe
 * runs onStart. onNext and onError each run onPreResult first, then the abstract handleNext or
 * handleError. Any exception a handler throws is printed and swallowed, never passed back into the
 * stream.
 */
package com.weltarel.cocobill.base;

import android.accounts.NetworkErrorException;
import android.content.Context;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.net.ConnectException;
import java.net.UnknownHostException;
import java.util.concurrent.TimeoutException;

public abstract class BaseObserver<T> implements Observer<T> {

    /**
     * Left null when the no-arg constructor is used.
     */
    protected Context context;

    public BaseObserver(Context context) {
        this.context = context;
    }

    public BaseObserver() {
    }

    /**
     * The Disposable is not kept, so this observer cannot cancel its own subscription.
     */
    @Override
    public void onSubscribe(Disposable d) {
        onStart();
    }

    protected void onStart() {
    }

    @Override
    public void onNext(T value) {
        onPreResult();
        try {
            handleNext(value);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    protected abstract void handleNext(T next) throws Exception;

    protected void onPreResult(){

    }

    @Override
    public void onError(Throwable e) {
        onPreResult();
        try {
            // Only these exact types or their subclasses count as network errors. A network
            // exception wrapped in another exception gets false.
            if (e instanceof ConnectException
                    || e instanceof TimeoutException
                    || e instanceof NetworkErrorException
                    || e instanceof UnknownHostException) {
                handleError(e, true);
            } else {
                handleError(e, false);
            }
        } catch (Exception e1) {
            e1.printStackTrace();
        }
    }

    protected abstract void handleError(Throwable e, boolean isNetWorkError) throws Exception;

    @Override
    public void onComplete() {
    }
}
