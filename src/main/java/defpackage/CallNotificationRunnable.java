/*
 * Pushes a call's current state to the notification listener service: it wraps the captured Call
 * in a new CallModel and asks the CallService's ColorCallNotificationListenerService to update the
 * given NotificationModel, passing the ongoing flag along.
 */
package defpackage;

import android.telecom.Call;

import com.beltavel.colorcallerscreen.CallerId.main.model.CallModel;
import com.beltavel.colorcallerscreen.CallerId.main.model.NotificationModel;
import com.beltavel.colorcallerscreen.CallerId.service.CallService;
import com.beltavel.colorcallerscreen.CallerId.service.notification.ColorCallNotificationListenerService;

public final class CallNotificationRunnable implements Runnable {
    public final Call call;
    public final boolean ongoing;
    public final NotificationModel notificationModel;
    public final CallService service;

    public CallNotificationRunnable(Call call, NotificationModel notificationModel, CallService callService, boolean ongoing) {
        this.service = callService;
        this.notificationModel = notificationModel;
        this.call = call;
        this.ongoing = ongoing;
    }

    @Override // java.lang.Runnable
    public final void run() {
        CallService callService = this.service;
        // The listener service is read when run executes, not at construction time. If it is null
        // then, the update is skipped without any error.
        ColorCallNotificationListenerService colorCallNotificationListenerService = callService.colorCallNotificationListenerService;
        if (colorCallNotificationListenerService != null) {
            CallModel callModel = new CallModel(this.call);
            colorCallNotificationListenerService.updateNotification(this.notificationModel, callModel, this.ongoing);
        }
    }
}
