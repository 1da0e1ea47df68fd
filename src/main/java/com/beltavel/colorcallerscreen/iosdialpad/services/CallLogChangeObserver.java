/*
 * Wraps a ContentObserver that forwards every change notification to a listener as the fixed
 * status "call", whatever selfChange says.
 */
package com.beltavel.colorcallerscreen.iosdialpad.services;

import android.database.ContentObserver;

public final class CallLogChangeObserver extends ContentObserver {


    public final CallLogChangeListener callLogChangeListener;

    /**
     * Creates a content observer.
     *
     * @param callLogChangeListener The listener notified whenever the observed content changes.
     */
    public CallLogChangeObserver(CallLogChangeListener callLogChangeListener) {
        // No Handler is given, so onChange is not posted to any looper and listeners cannot assume
        // they run on the main thread.
        super(null);
        this.callLogChangeListener = callLogChangeListener;
    }

    @Override
    public boolean deliverSelfNotifications() {
        return super.deliverSelfNotifications();
    }

    @Override
    public void onChange(boolean selfChange) {
        super.onChange(selfChange);
        callLogChangeListener.onChange("call");

    }

    public interface CallLogChangeListener {
        void onChange(String status);
    }

}
