/*
 * Builds and cancels the call notifications: an incoming-call heads-up with accept and decline
 * buttons (ID 4242), an ongoing active-call notification with a hang-up action (ID 4243), and a
 * missed-call notification whose running count is stored in Preference (ID 4244).
 * createIncomingNotification and updateNotification store the current CallModel in callModel, post
 * their notification, then schedule two main-thread checks. The 3-second check reads callModel
 * when it fires, and starts ParentCallActivity only if that call is still ringing.
 * removeIncomingNotification and removeNotification cancel by ID and null callModel, so calling
 * either before the check fires stops that launch.
 */
package com.beltavel.colorcallerscreen.CallerId.service.notification;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.telecom.Call;
import android.view.View;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;

import com.beltavel.colorcallerscreen.CallerId.application.ICallApplication;
import com.beltavel.colorcallerscreen.CallerId.main.NotificationHandlerService;
import com.beltavel.colorcallerscreen.CallerId.main.ParentCallActivity;
import com.beltavel.colorcallerscreen.CallerId.main.model.CallModel;
import com.beltavel.colorcallerscreen.CallerId.main.model.NotificationModel;
import com.beltavel.colorcallerscreen.CallerId.utils.Preference;
import com.beltavel.colorcallerscreen.R;
import com.beltavel.colorcallerscreen.iosdialpad.activites.AM_MainActivity;
import com.beltavel.colorcallerscreen.iosdialpad.model.ContactHistoryBean;

import defpackage.ActionRunnable;

@SuppressLint("OverrideAbstract")
public final class ColorCallNotificationListenerService {
    /**
     * The call whose notification is showing. It is set by createIncomingNotification and
     * updateNotification and nulled by both remove methods; the delayed check reads whatever it
     * holds when it runs.
     */
    public CallModel callModel;
    /**
     * Each schedule call replaces this with a new Handler; replacing the reference does not remove
     * runnables already posted, so two quick calls leave two pending checks.
     */
    public Handler timerHandler;
    public Handler timerHandler2;
    public Context context;
    /**
     * The last missed call passed to createMissedCall; its number and name fill the text when only
     * one call is counted.
     */
    public ContactHistoryBean contactHistoryBean;
    /**
     * Holds "missed_count", which createMissedCall increments on every call.
     */
    public final Preference preference;

    /**
     * The context is used for system services, PendingIntents and starting the activity; the
     * remove methods replace it with the application instance only if it is null.
     */
    public ColorCallNotificationListenerService(Context context) {
        this.context = context;
        preference = new Preference(context);
    }

    /**
     * Every 500 ms while the first call is live, ActionRunnable case 0 checks again; once it has
     * ended, the system's missed-call notification is cancelled. Missed calls themselves come from
     * the call log through CallLogNotificationsService.
     */
    public void checkAfterSometimeForMissedCallNotification() {
        timerHandler2 = new Handler(Looper.getMainLooper());
        timerHandler2.postDelayed(new ActionRunnable(0, this), 500L);
    }

    /**
     * Posts a one-shot check on the main looper 3000 ms later; the call's state is read then, not
     * now.
     */
    public void checkAfterSometimeForNotification() {
        timerHandler = new Handler(Looper.getMainLooper());
        timerHandler.postDelayed(() -> {
            // callModel is null if a remove method ran in the meantime, and a call that was
            // answered or ended no longer ringing, so in both cases nothing is launched.
            if (callModel != null &&(callModel.call.getState()==Call.STATE_RINGING)) {
                // The full-screen intent's extras, read before removeIncomingNotification clears
                // callModel, so the screen loads the call and the caller's theme.
                Intent intent = new Intent(context, ParentCallActivity.class).putExtra("fromNotification", true);
                // A call without a handle sends a null number extra instead of throwing.
                intent.putExtra("incomingNumber", callModel.call.getDetails().getHandle() == null ? null : callModel.call.getDetails().getHandle().getSchemeSpecificPart());
                removeIncomingNotification();
                // NEW_TASK lets startActivity work from a non-Activity context; CLEAR_TOP brings
                // an existing ParentCallActivity to the top instead of stacking another one.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                context.startActivity(intent);
            }
        }, 3000L);
    }

    /**
     * Posts the incoming-call heads-up for notificationModel.callModel, then starts both delayed
     * checks.
     */
    public void createIncomingNotification(InNotificationModel notificationModel){
        // Stored first, because the delayed checks started at the end read this field.
        this.callModel = notificationModel.callModel;
        NotificationManager notifyMgr = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Constructing the builder also creates the incoming channel on Android O and later, so it
        // must come before the NotificationCompat.Builder that uses its channel ID.
        IncomingCallNotificationBuilder incomingCallNotificationBuilder=new IncomingCallNotificationBuilder(context, notificationModel);
        Intent intentFull = new Intent(context, ParentCallActivity.class);
        intentFull.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        intentFull.putExtra("fromNotification", true);
        // When there is no CallModel, the intent carries no number extra at all.
        if(incomingCallNotificationBuilder.callModel!=null){
            try {
                // A conference call has no single remote number, so the screen is opened with a
                // null number.
                if(incomingCallNotificationBuilder.callModel.call.getDetails().hasProperty(Call.Details.PROPERTY_CONFERENCE)){
                    intentFull.putExtra("incomingNumber", (String) null);
                }else{
                    intentFull.putExtra("incomingNumber", incomingCallNotificationBuilder.callModel.call.getDetails().getHandle().getSchemeSpecificPart());
                }
            } catch (Exception e) {
                intentFull.putExtra("incomingNumber", (String) null);
                e.printStackTrace();
            }
        }
        // The PendingIntent uses request code 0 with FLAG_UPDATE_CURRENT, so a matching
        // ParentCallActivity PendingIntent, such as the one updateNotification makes, has its
        // extras replaced by these.
        PendingIntent fullscreenPendingIntent = PendingIntent.getActivity(context, 0,
                intentFull, PendingIntent.FLAG_UPDATE_CURRENT| PendingIntent.FLAG_IMMUTABLE);
        InNotificationModel notificationModel1=incomingCallNotificationBuilder.notificationModel;
        RemoteViews notificationLayout = new RemoteViews(context.getPackageName(),
                R.layout.notification_view);
        try {
            String nameFromCall = notificationModel1.nameFromCall;
            String sb;
            // With a name, the top line shows the name and the second shows the number; with no
            // name, the number moves to the top line and the second line is hidden.
            if(nameFromCall!=null){
                notificationLayout.setTextViewText(R.id.pop_name, nameFromCall);
                sb = notificationModel1.phoneNumberOfCall;
                notificationLayout.setTextViewText(R.id.pop_number, sb);
                notificationLayout.setViewVisibility(R.id.pop_number,View.VISIBLE);
            }else{
                sb = notificationModel1.phoneNumberOfCall;
                notificationLayout.setTextViewText(R.id.pop_name, sb);
                notificationLayout.setTextViewText(R.id.pop_number, "");
                notificationLayout.setViewVisibility(R.id.pop_number,View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Accept and decline share request code 0 but differ in action, so they stay two separate
        // PendingIntents routed to NotificationHandlerService.
        Intent intentAccept = new Intent(context, NotificationHandlerService.class).setAction("com.beltavel.colorcallerscreen.CallerId.action.ACCEPT_CALL");
        PendingIntent pendingIntentAccept = PendingIntent.getService(context,0, intentAccept,  PendingIntent.FLAG_UPDATE_CURRENT| PendingIntent.FLAG_IMMUTABLE);
        Intent intentDecline = new Intent(context, NotificationHandlerService.class).setAction("com.beltavel.colorcallerscreen.CallerId.action.DECLINE_CALL");
        PendingIntent pendingIntentDecline = PendingIntent.getService(context,0, intentDecline,  PendingIntent.FLAG_UPDATE_CURRENT| PendingIntent.FLAG_IMMUTABLE);
        notificationLayout.setOnClickPendingIntent(R.id.pop_accept, pendingIntentAccept);
        notificationLayout.setOnClickPendingIntent(R.id.pop_decline, pendingIntentDecline);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, incomingCallNotificationBuilder.NOTIFICATION_CHANNEL_ID);
        builder.setSmallIcon(R.drawable.notification_call);
        builder.setPriority(NotificationCompat.PRIORITY_HIGH);
        builder.setOngoing(true);
        builder.setCategory(NotificationCompat.CATEGORY_CALL);
        builder.setContentIntent(fullscreenPendingIntent);
        // With high priority and the call category, the full-screen intent lets the system open
        // ParentCallActivity directly instead of only showing the heads-up.
        builder.setFullScreenIntent(fullscreenPendingIntent, true);
        // The notification plays no sound of its own, which matches the silent incoming channel.
        builder.setSound(null);
        builder.setVibrate(incomingCallNotificationBuilder.vibrationPattern);
        builder.setDefaults(Notification.DEFAULT_LIGHTS);
        builder.setContent(notificationLayout);
        builder.setCustomHeadsUpContentView(notificationLayout);
        Notification notification = builder.build();
        // The flags are added to the built Notification, after the builder has set its own.
        notification.flags = (notification.flags | Notification.FLAG_SHOW_LIGHTS) | Notification.FLAG_ONGOING_EVENT;
        // 4242 is the ID that both remove methods cancel.
        notifyMgr.notify(4242, notification);
        checkAfterSometimeForNotification();
        checkAfterSometimeForMissedCallNotification();
    }

    /**
     * Increments the stored missed-call count and posts the missed-call notification, which
     * summarises the calls once there is more than one.
     */
    @SuppressLint("UnspecifiedImmutableFlag")
    public void createMissedCall(ContactHistoryBean missed_call){
        this.contactHistoryBean = missed_call;
        // Cancels the incoming heads-up and clears callModel first, so a pending 3-second check
        // cannot open the call screen for the missed call.
        removeIncomingNotification();
        // Example: with 2 already stored, count becomes 3, the title reads "Missed Calls", the
        // text reads "3 Missed calls" and no action buttons are added.
        int count=preference.getInteger("missed_count")+1;
        preference.setInteger("missed_count",count);
        String PRIMARY_CHANNEL_ID = context.getString(R.string.default_missedcall_notification_channel_id);
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        NotificationCompat.Builder builder;
        // On O and later, the channel is created only if it is missing, with vibration off; before
        // O there is no channel, and priority is set further down instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            builder = new NotificationCompat.Builder(context, PRIMARY_CHANNEL_ID);
            NotificationChannel notificationChannel = manager.getNotificationChannel(PRIMARY_CHANNEL_ID);
            if (notificationChannel == null) {
                NotificationChannel channel = new NotificationChannel(PRIMARY_CHANNEL_ID, "Missed Calls",NotificationManager.IMPORTANCE_HIGH);
                channel.setDescription("Missed Calls");
                channel.enableVibration(false);
                manager.createNotificationChannel(channel);
            }
        } else {
            builder = new NotificationCompat.Builder(context, (String) null);
        }
        Intent intent = new Intent(context, AM_MainActivity.class).setAction("com.beltavel.colorcallerscreen.CallerId.action.MISSED_CALL");
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("checkAddCall",true);
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT| PendingIntent.FLAG_IMMUTABLE);
        builder.setContentIntent(pendingIntent);
        builder.setSmallIcon(android.R.drawable.stat_notify_missed_call);
        builder.setAutoCancel(true);
        builder.setNumber(count);
        builder.setBadgeIconType(NotificationCompat.BADGE_ICON_SMALL);
        if(count>1){
            builder.setContentTitle("Missed Calls");
            builder.setContentText(count+" Missed calls");
        }else{
            builder.setContentTitle("Missed Call");
            // For a single call with a null number, no content text is set.
            String MissedCall = contactHistoryBean.phoneNumber;
            if (MissedCall != null) {
                String displayName = contactHistoryBean.displayName;
                // An empty display name falls back to the number
                if(displayName!=null&&displayName.equals(""))
                    displayName=null;
                if (displayName!=null) {
                    builder.setContentText(displayName);
                } else {
                    builder.setContentText(MissedCall);
                }
            }
        }
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            builder.setPriority(NotificationCompat.PRIORITY_HIGH);
        }
        builder.setOngoing(false);
        builder.setCategory(NotificationCompat.CATEGORY_CALL);

        // The callback, message and dismiss intents differ only by action and carry no extras.
        Intent intentReject = new Intent(context, NotificationHandlerService.class).setAction("com.beltavel.colorcallerscreen.CallerId.action.CALLBACK");
        PendingIntent pendingIntentAccept = PendingIntent.getService(context, 0, intentReject, PendingIntent.FLAG_UPDATE_CURRENT| PendingIntent.FLAG_IMMUTABLE);
        Intent intentReply = new Intent(context, NotificationHandlerService.class).setAction("com.beltavel.colorcallerscreen.CallerId.action.MESSAGE");
        PendingIntent pendingIntentDecline = PendingIntent.getService(context, 0, intentReply, PendingIntent.FLAG_UPDATE_CURRENT| PendingIntent.FLAG_IMMUTABLE);
        Intent dismissIntent = new Intent(context, NotificationHandlerService.class).setAction("com.beltavel.colorcallerscreen.CallerId.action.DELETE");
        PendingIntent dismissPendingIntent = PendingIntent.getService(context, 0,
                dismissIntent, PendingIntent.FLAG_UPDATE_CURRENT| PendingIntent.FLAG_IMMUTABLE);
        // Callback and message buttons appear only for a single missed call, when the notification
        // refers to one number.
        if(count<=1) {
            builder.addAction(0, "CALL BACK", pendingIntentAccept);
            builder.addAction(0, "MESSAGE", pendingIntentDecline);
        }
        // The delete intent fires when the user swipes the notification away.
        builder.setDeleteIntent(dismissPendingIntent);
        Notification notification=builder.build();
        manager.notify(4244, notification);
        new Handler().postDelayed(() -> {
        }, 500L);
    }

    /**
     * Cancels only the incoming heads-up (4242) and clears callModel; any exception is caught and
     * printed.
     */
    public void removeIncomingNotification() {
        try {
            // Falls back to the application instance when context is null.
            if (this.context == null) {
                context = ICallApplication.applicationInstance;
            }
            if (context != null) {
                NotificationManager notificationManager = (NotificationManager) this.context.getSystemService(Context.NOTIFICATION_SERVICE);
                notificationManager.cancel(4242);
                this.callModel = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Cancels both the incoming (4242) and the active-call (4243) notifications and clears
     * callModel; unlike removeIncomingNotification, it does not catch exceptions.
     */
    public void removeNotification() {
        if (this.context == null) {
            context = ICallApplication.applicationInstance;
        }
        if (context != null) {
            NotificationManager notificationManager = (NotificationManager) this.context.getSystemService(Context.NOTIFICATION_SERVICE);
            notificationManager.cancel(4242);
            notificationManager.cancel(4243);
            this.callModel = null;
        }
    }

    /**
     * Replaces the active-call notification for callModel, or removes all call notifications if
     * that call has no Call object or is disconnecting or disconnected.
     */
    public void updateNotification(NotificationModel notificationModel,
                                   CallModel callModel,
                                   boolean isDialpadShown){
        // Clears both notifications and callModel, then restores callModel for the new one.
        removeNotification();
        this.callModel = callModel;
        Call call = callModel.call;
        if (call != null && call.getState() != Call.STATE_DISCONNECTING && call.getState() != Call.STATE_DISCONNECTED) {
            // removeIncomingNotification nulls callModel again, so the next line assigns it once
            // more.
            removeIncomingNotification();
            this.callModel = callModel;
            Intent intent = new Intent(ICallApplication.applicationInstance, ParentCallActivity.class);
            intent.putExtra("fromNotification", true);
            if (this.callModel != null) {
                try {
                    // The number is omitted only for a conference while the dial pad is shown; in
                    // other cases the handle is read, and a missing handle falls to the catch,
                    // which sends null.
                    if (this.callModel.call.getDetails().hasProperty(Call.Details.PROPERTY_CONFERENCE)&&isDialpadShown) {
                        intent.putExtra("incomingNumber", (String) null);
                    } else {
                        intent.putExtra("incomingNumber", this.callModel.call.getDetails().getHandle().getSchemeSpecificPart());
                    }
                } catch (Exception e) {
                    intent.putExtra("incomingNumber", (String) null);
                    e.printStackTrace();
                }
            }
            // Uses the application instance as its context and request code 0, so this
            // PendingIntent matches the one createIncomingNotification makes, and
            // FLAG_UPDATE_CURRENT replaces its extras.
            PendingIntent pendingIntent = PendingIntent.getActivity(ICallApplication.applicationInstance, 0,
                    intent, PendingIntent.FLAG_UPDATE_CURRENT| PendingIntent.FLAG_IMMUTABLE);

            String PRIMARY_CHANNEL_ID = context.getString(R.string.default_outgoing_notification_channel_id);
            NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            NotificationCompat.Builder builder;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                builder = new NotificationCompat.Builder(context, PRIMARY_CHANNEL_ID);
                NotificationChannel notificationChannel = manager.getNotificationChannel(PRIMARY_CHANNEL_ID);
                if (notificationChannel == null) {
                    // The active-call channel uses default importance, so it does not pop up as a
                    // heads-up the way the incoming channel does.
                    NotificationChannel channel = new NotificationChannel(PRIMARY_CHANNEL_ID, "Active Calls", NotificationManager.IMPORTANCE_DEFAULT);
                    channel.setDescription("Active Calls");
                    manager.createNotificationChannel(channel);
                }
            } else {
                builder = new NotificationCompat.Builder(context, (String) null);
            }


            builder.setContentIntent(pendingIntent);
            builder.setSmallIcon(R.drawable.notification_call);
            builder.setAutoCancel(false);
            builder.setContentTitle(notificationModel.titleName);
            builder.setContentText(notificationModel.desc);
            builder.setLargeIcon(notificationModel.bitmap);
            builder.setOngoing(true);
            builder.setCategory(NotificationCompat.CATEGORY_CALL);
            Intent hangupIntent = new Intent(context, NotificationHandlerService.class).setAction("com.beltavel.colorcallerscreen.CallerId.action.HANG_UP_CALL");
            // The hang-up intent uses request code 0 with its own action, so it does not clash
            // with the other NotificationHandlerService intents.
            PendingIntent hangupPendingIntent = PendingIntent.getService(context, 0, hangupIntent,
                    PendingIntent.FLAG_MUTABLE);
            builder.addAction(0, "Hang Up", hangupPendingIntent);
            Notification notification = builder.build();
            notification.flags = notification.flags | Notification.FLAG_ONGOING_EVENT;
            // 4243 is cancelled by removeNotification, which the else branch below also calls.
            manager.notify(4243, notification);

            // Schedules both checks again for the call just stored.
            checkAfterSometimeForNotification();
            checkAfterSometimeForMissedCallNotification();
        } else {
            removeNotification();
        }
    }

}
