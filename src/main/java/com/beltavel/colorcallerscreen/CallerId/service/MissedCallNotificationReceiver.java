/*
 * Turns the system's show-missed-calls broadcast into a start of CallLogNotificationsService with
 * its missed-call update action. Broadcasts without a phone number extra are ignored. If the
 * system refuses to start the service, the IllegalStateException is printed and the broadcast is
 * dropped.
 */
package com.beltavel.colorcallerscreen.CallerId.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.telecom.TelecomManager;

public final class MissedCallNotificationReceiver extends BroadcastReceiver {

    @Override
    public final void onReceive(Context context, Intent intent) {
        if (intent != null && TelecomManager.ACTION_SHOW_MISSED_CALLS_NOTIFICATION.equals(intent.getAction())) {
            String phoneNumber = intent.getStringExtra(TelecomManager.EXTRA_NOTIFICATION_PHONE_NUMBER);
            if (phoneNumber != null) {
                Intent serviceIntent = new Intent(context, CallLogNotificationsService.class);
                serviceIntent.setAction("com.beltavel.colorcallerscreen.CallerId.service.UPDATE_MISSED_CALL_NOTIFICATIONS");
                if (context != null) {
                    try {
                        context.startService(serviceIntent);
                    } catch (IllegalStateException exception) {
                        exception.printStackTrace();
                    }
                }
            }
        }
    }
}
