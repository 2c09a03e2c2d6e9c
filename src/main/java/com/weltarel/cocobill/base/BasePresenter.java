/*
 * Collects Disposables so that unSubscribe disposes all of them. clear leaves the container usable
 * for later register calls.
 */
package com.weltarel.cocobill.base;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public class BasePresenter {

    CompositeDisposable disposables = new CompositeDisposable();

    public void unSubscribe() {
        disposables.clear();
    }

    public void register(Disposable disposable) {
        disposables.add(disposable);
    }
}
