/*
 * Creates the high-importance "Incoming Calls" channel on Android O and later and carries the ID,
 * vibration pattern, model and CallModel that createIncomingNotification reads back.
 */
package com.beltavel.colorcallerscreen.CallerId.service.notification;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.media.AudioAttributes;
import android.os.Build;

import com.beltavel.colorcallerscreen.CallerId.main.model.CallModel;
import com.beltavel.colorcallerscreen.R;

public final class IncomingCallNotificationBuilder {

    /**
     * The pattern waits 1000 ms, then vibrates for 1000 ms.
     */
    public final long[] vibrationPattern = {1000, 1000};
    public final String NOTIFICATION_CHANNEL_ID;
    public final InNotificationModel notificationModel;
    public final CallModel callModel;

    public IncomingCallNotificationBuilder(Context context, InNotificationModel notificationModel) {
        this.callModel = notificationModel.callModel;
        this.notificationModel = notificationModel;
        // The ID is a fixed string resource, so after the first run createNotificationChannel only
        // updates the name and description, not the sound or vibration.
        this.NOTIFICATION_CHANNEL_ID =context.getString(R.string.default_incoming_notification_channel_id);
        NotificationManager notifyMgr = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(NOTIFICATION_CHANNEL_ID, "Incoming Calls", NotificationManager.IMPORTANCE_HIGH);
            channel.setDescription("Incoming Calls");
            channel.setVibrationPattern(vibrationPattern);
            channel.enableVibration(true);
            // Silent channel, which matches the null sound set on the notification itself.
            channel.setSound(null, new AudioAttributes.Builder()
                    .setUsage(AudioAttributes.USAGE_NOTIFICATION)
                    .build());
            notifyMgr.createNotificationChannel(channel);
        }
    }

}
