/*
 * Observer that closes the screen held by an AddBlockActivityHolder by calling its activity's
 * onBackPressed when the stream completes. Each item is cast to String and not used, and errors
 * are only printed.
 */
package com.beltavel.colorcallerscreen.iosdialpad.observer;

import defpackage.AddBlockActivityHolder;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

public final class AddBlockAsyncObserver$1 implements Observer {

    public final AddBlockAsyncObserver.AddBlockAsyncObserverListener val$addBlockAsyncObserverListener;
    public AddBlockAsyncObserver$1(AddBlockActivityHolder addBlockActivityHolder){
        // The holder is stored under the listener type and cast back to AddBlockActivityHolder in
        // onComplete, so this field has to hold that class.
        this.val$addBlockAsyncObserverListener = addBlockActivityHolder;
    }

    @Override
    public final void onComplete() {
        ((AddBlockActivityHolder) this.val$addBlockAsyncObserverListener).activity.onBackPressed();
    }

    @Override
    public final void onError(Throwable e) {
        e.printStackTrace();
    }

    @Override
    public final void onNext(Object t) {
        String str = (String) t;
    }

    @Override
    public final void onSubscribe(Disposable d) {
    }
}
