/*
 * Runs a call-log query off the main thread and hands two lists back to a listener. startObserver
 * wraps this object in an Observable and passes it to CallLogQueryFunction, which receives this
 * object and so can read limit and fromNotification. Callbacks are delivered on the main thread.
 * onDone gets the same two list objects this class holds.
 */
package com.beltavel.colorcallerscreen.iosdialpad.observer;

import android.content.Context;

import com.beltavel.colorcallerscreen.iosdialpad.model.ContactHistoryBean;

import defpackage.CallLogQueryFunction;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;

public final class CallLogAsyncObserver {
    /**
     * Receives the all-calls list first and the missed-calls list second, matching the field
     * order.
     */
    public interface CallLogAsyncObserverListener {
        void onDone(ArrayList<ContactHistoryBean> list_menu_all, ArrayList<ContactHistoryBean> list_menu_missed);
    }

    public final Context context;
    public final boolean fromNotification;
    /**
     * Both lists start empty. onDone is passed these references, so the listener sees whatever the
     * query step left in them.
     */
    public ArrayList<ContactHistoryBean> list_menu_all = new ArrayList();
    public ArrayList<ContactHistoryBean> list_menu_missed = new ArrayList();
    public final boolean limit;

    public CallLogAsyncObserver(Context context, boolean limit, boolean fromNotification) {
        this.context = context;
        this.limit = limit;
        this.fromNotification = fromNotification;
    }

    /**
     * The query runs on the io scheduler; onDone runs on the main thread with both lists, after
     * completion or failure.
     */
    public final void startObserver(final CallLogAsyncObserverListener callLogAsyncObserverListener) {
        // subscribeOn moves the flatMap work to the io pool, and observeOn moves the callbacks to
        // the main thread, so onDone can touch views.
        Observable.just(this).flatMap(new CallLogQueryFunction(this)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<String>() {
            public void onSubscribe(Disposable disposable) {
            }

            // Emitted strings are ignored, and only the end of the stream triggers onDone.
            public void onNext(String str) {
            }

            // A failed query logs the error and still calls onDone with the lists as they stand.
            public void onError(Throwable th) {
                th.printStackTrace();
                callLogAsyncObserverListener.onDone(list_menu_all, list_menu_missed);
            }

            public void onComplete() {
                callLogAsyncObserverListener.onDone(list_menu_all, list_menu_missed);
            }
        });
    }
}
