/*
 * Receives the results of a call-log query for the call service and raises a missed-call
 * notification from the first entry of the second result list.
 */
package defpackage;

import com.beltavel.colorcallerscreen.CallerId.service.CallService;
import com.beltavel.colorcallerscreen.CallerId.service.notification.ColorCallNotificationListenerService;
import com.beltavel.colorcallerscreen.iosdialpad.model.ContactHistoryBean;
import com.beltavel.colorcallerscreen.iosdialpad.observer.CallLogAsyncObserver;

import java.util.ArrayList;

public final class MissedCallLogListener implements CallLogAsyncObserver.CallLogAsyncObserverListener {
    public final CallService service;

    public MissedCallLogListener(CallService callService) {
        this.service = callService;
    }

    @Override
    public final void onDone(ArrayList arrayList, ArrayList arrayList2) {
        // The first list is ignored, and an empty second list means there is nothing to notify.
        if (arrayList2.size() != 0) {
            CallService callService = this.service;
            ColorCallNotificationListenerService colorCallNotificationListenerService = callService.colorCallNotificationListenerService;
            // The service's notification listener reference can be null, and in that case the
            // entry is dropped without retry.
            if (colorCallNotificationListenerService != null) {
                colorCallNotificationListenerService.createMissedCall((ContactHistoryBean) arrayList2.get(0));
            }
        }
    }
}
