/*
 * Listener object for contact observer callbacks that keeps a reference to the call history detail
 * screen it serves.
 */
package defpackage;

import com.beltavel.colorcallerscreen.iosdialpad.activites.AM_CallHistoryDetailActivity;
import com.beltavel.colorcallerscreen.iosdialpad.observer.ContactAsyncObserver;

public final class CallHistoryContactObserverListener implements ContactAsyncObserver.ContactAsyncObserverListener {
    public final AM_CallHistoryDetailActivity activity;

    public CallHistoryContactObserverListener(AM_CallHistoryDetailActivity aM_CallHistoryDetailActivity) {
        this.activity = aM_CallHistoryDetailActivity;
    }
}
