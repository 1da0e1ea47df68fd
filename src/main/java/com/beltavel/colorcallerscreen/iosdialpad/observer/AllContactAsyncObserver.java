package com.beltavel.colorcallerscreen.iosdialpad.observer;

import android.app.Activity;

import com.beltavel.colorcallerscreen.iosdialpad.model.ContactBean;

import defpackage.ContactQueryFunction;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;

public final class AllContactAsyncObserver {
    public ArrayList<ContactBean> contacts = new ArrayList();
    public ArrayList<ContactBean> favContacts = new ArrayList();
    public final Activity activity;

    public interface AllContactAsyncObserverListener {
        void onDone(ArrayList<ContactBean> contacts, ArrayList<ContactBean> favContacts);
    }

    public AllContactAsyncObserver(Activity activity) {
        this.activity = activity;
    }

    /**
     * The query runs on the io scheduler, and onDone runs on the main thread with this object's
     * two lists once the stream completes or fails.
     */
    public final void startObserver(final AllContactAsyncObserverListener allContactAsyncObserverListener) {
        Observable.just(this).flatMap(new ContactQueryFunction(this)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<String>() {
            public void onSubscribe(Disposable disposable) {
            }

            public void onNext(String str) {
            }

            // When the query fails, onDone is still called with whatever the lists hold so far.
            public void onError(Throwable th) {
                th.printStackTrace();
                allContactAsyncObserverListener.onDone(contacts, favContacts);
            }

            public void onComplete() {
                allContactAsyncObserverListener.onDone(contacts, favContacts);
            }
        });
    }
}
