/*
 * Posts a simulated incoming-call notification when it receives a broadcast whose "isFakeCall"
 * extra is true; other broadcasts are ignored. The number and name come from stored fake-call
 * preferences, with fixed defaults. A FakeIncomingCallNotificationBuilder is built first: it
 * creates a fresh channel and resolves the ringtone, and this receiver uses that channel ID and
 * sound. Tapping the notification or its full-screen intent opens FakeCallActivity. Accept and
 * decline send FAKE_ACCEPT_CALL and FAKE_DECLINE_CALL to NotificationHandlerService, and the
 * notification uses ID 4241, apart from the real call IDs.
 */
package com.beltavel.colorcallerscreen.CallerId.service.notification;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.view.View;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;

import com.beltavel.colorcallerscreen.CallerId.main.FakeCallActivity;
import com.beltavel.colorcallerscreen.CallerId.main.NotificationHandlerService;
import com.beltavel.colorcallerscreen.CallerId.utils.Preference;
import com.beltavel.colorcallerscreen.R;

public class FakeCallBroadcastReceiver extends BroadcastReceiver {
     @Override
     public final void onReceive(Context context, Intent intent) {
            // A missing extra reads as false, so the broadcast does nothing.
            boolean isFake =intent.getBooleanExtra("isFakeCall",false);
            if(isFake){
                Preference preference=new Preference(context);
                // The arguments are number first, then name; "0123456789" and "XYZ" are used when
                // nothing is stored.
                InNotificationModel notificationModel = new InNotificationModel(
                        preference.getString("PREF_FC_NUMBER", "0123456789"),
                        preference.getString("PREF_FC_NAME", "XYZ"));
            NotificationManager notifyMgr = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            // Must run before the NotificationCompat.Builder below, since it creates the channel
            // whose ID that builder uses and computes soundUri.
            FakeIncomingCallNotificationBuilder incomingCallNotificationBuilder=
                    new FakeIncomingCallNotificationBuilder(context,
                            preference,
                            notificationModel);
            Intent intentFull = new Intent(context, FakeCallActivity.class);
            intentFull.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
            intentFull.putExtra("fromNotification", true);
            // Request code 0 with FLAG_UPDATE_CURRENT, so repeated fake calls reuse one
            // PendingIntent to FakeCallActivity.
            PendingIntent fullscreenPendingIntent = PendingIntent.getActivity(context, 0,
                    intentFull, PendingIntent.FLAG_UPDATE_CURRENT| PendingIntent.FLAG_IMMUTABLE);
            RemoteViews notificationLayout = new RemoteViews(context.getPackageName(),
                    R.layout.notification_view);

            try {
                String nameFromCall = notificationModel.nameFromCall;
                String sb;
                // Same layout rule as the real incoming call: the name goes on top with the number
                // below, or the number goes on top alone.
                if(nameFromCall!=null){
                    notificationLayout.setTextViewText(R.id.pop_name, nameFromCall);
                    sb = notificationModel.phoneNumberOfCall;
                    notificationLayout.setTextViewText(R.id.pop_number, sb);
                    notificationLayout.setViewVisibility(R.id.pop_number,View.VISIBLE);
                }else{
                    sb = notificationModel.phoneNumberOfCall;
                    notificationLayout.setTextViewText(R.id.pop_name, sb);
                    notificationLayout.setTextViewText(R.id.pop_number, "");
                    notificationLayout.setViewVisibility(R.id.pop_number,View.GONE);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Both buttons also carry isFake=true, beside the fake-specific action.
            Intent intentAccept = new Intent(context, NotificationHandlerService.class).setAction("com.beltavel.colorcallerscreen.CallerId.action.FAKE_ACCEPT_CALL").putExtra("isFake",true);
            PendingIntent pendingIntentAccept = PendingIntent.getService(context,0, intentAccept,  PendingIntent.FLAG_UPDATE_CURRENT| PendingIntent.FLAG_IMMUTABLE);
            Intent intentDecline = new Intent(context, NotificationHandlerService.class).setAction("com.beltavel.colorcallerscreen.CallerId.action.FAKE_DECLINE_CALL").putExtra("isFake",true);
            PendingIntent pendingIntentDecline = PendingIntent.getService(context,0, intentDecline,  PendingIntent.FLAG_UPDATE_CURRENT| PendingIntent.FLAG_IMMUTABLE);
            notificationLayout.setOnClickPendingIntent(R.id.pop_accept, pendingIntentAccept);
            notificationLayout.setOnClickPendingIntent(R.id.pop_decline, pendingIntentDecline);
            NotificationCompat.Builder builder = new NotificationCompat.Builder(context, incomingCallNotificationBuilder.NOTIFICATION_CHANNEL_ID);
            builder.setSmallIcon(R.drawable.notification_call);
            builder.setPriority(NotificationCompat.PRIORITY_HIGH);
            builder.setOngoing(true);
            builder.setCategory(NotificationCompat.CATEGORY_CALL);
            builder.setContentIntent(fullscreenPendingIntent);
            builder.setFullScreenIntent(fullscreenPendingIntent, true);
            // Unlike the silent real incoming notification, this one plays the chosen ringtone on
            // the ring stream; on Android O and later the channel's own sound and vibration apply.
            builder.setSound(incomingCallNotificationBuilder.soundUri, AudioManager.STREAM_RING);
            builder.setVibrate(incomingCallNotificationBuilder.vibrationPattern);
            builder.setDefaults(NotificationCompat.DEFAULT_LIGHTS);
            builder.setContent(notificationLayout);
            // Sets the same RemoteViews for the collapsed, expanded and heads-up views, decorated
            // with the system header.
            builder.setCustomBigContentView(notificationLayout);
            builder.setCustomHeadsUpContentView(notificationLayout);
            builder.setStyle(new NotificationCompat.DecoratedCustomViewStyle());
            Notification notification = builder.build();
            // FLAG_INSISTENT makes the sound repeat until the notification is cancelled or the
            // notification shade is opened.
            notification.flags = (notification.flags | Notification.FLAG_ONGOING_EVENT) | Notification.FLAG_INSISTENT;
            notifyMgr.notify(4241, notification);
        }
    }

}
