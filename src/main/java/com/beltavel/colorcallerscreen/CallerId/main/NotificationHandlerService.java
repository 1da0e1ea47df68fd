/*
 * Handles notification button intents one at a time on IntentService's worker thread.
 * onHandleIntent strips the shared action prefix, reads the call service and its notification
 * listener from the application, and switches on the rest of the action; an action that matches no
 * case does nothing. Call actions find their call through getRingingCall or the notification
 * listener. Missed-call and reminder actions hand a number to callBack or openMessage. The
 * fake-call actions go through removeFakeNotification, which FakeCallActivity also calls.
 */
package com.beltavel.colorcallerscreen.CallerId.main;

import android.app.IntentService;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.telecom.Call;
import android.view.View;

import com.beltavel.colorcallerscreen.CallerId.application.ICallApplication;
import com.beltavel.colorcallerscreen.CallerId.service.CallService;
import com.beltavel.colorcallerscreen.CallerId.service.notification.ColorCallNotificationListenerService;
import com.beltavel.colorcallerscreen.CallerId.utils.CallManager;
import com.beltavel.colorcallerscreen.CallerId.utils.Preference;
import com.beltavel.colorcallerscreen.iosdialpad.activites.AM_MainActivity;
import com.beltavel.colorcallerscreen.iosdialpad.utils.PhoneBookUtils;

import java.util.List;

/**
 * Target of every notification button: the incoming call (4242), the active call (4243), missed
 * calls (4244), the call reminder (4245) and the fake call (4241). Each action works on the call
 * or number its notification was posted for, then removes that notification.
 */
public final class NotificationHandlerService extends IntentService {
    /**
     * Prefix of every action this service handles; only the part after it is switched on, so
     * "com.beltavel.colorcallerscreen.CallerId.action.ACCEPT_CALL" becomes "ACCEPT_CALL".
     */
    public static final String ACTION = "com.beltavel.colorcallerscreen.CallerId.action.";

    public NotificationHandlerService() {
        // The name labels IntentService's worker thread.
        super(NotificationHandlerService.class.getName());
    }

    /**
     * Cancels the fake-call notification and deletes its channel, whose id was saved when it was
     * built, so a new ringtone takes effect on the next fake call.
     */
    public static void removeFakeNotification(Context context, Preference preference) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        manager.cancel(4241);
        // Read without a default; when no id was saved, only the cancel happens.
        String channelId = preference.getString("fake_channel_id");
        // Notification channels exist from API 26, so older releases only cancel the notification.
        if (channelId != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.deleteNotificationChannel(channelId);
        }
    }

    @Override
    public final void onHandleIntent(Intent intent) {
        // IntentService can pass a null intent; it is ignored, and so is any intent without an
        // action.
        if (intent == null || intent.getAction() == null) {
            return;
        }
        String action = intent.getAction().replace(ACTION, "");
        Preference preference = new Preference(this);
        NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        // inCallService may be null; notifications is then null as well, and each branch has a
        // path for that case.
        CallService inCallService = ((ICallApplication) getApplicationContext()).inCallService;
        ColorCallNotificationListenerService notifications = inCallService == null ? null : inCallService.colorCallNotificationListenerService;
        switch (action) {
            case "ACCEPT_CALL": {
                Call call = getRingingCall();
                if (call != null) {
                    // Answers with the call's own video state, so a video call is answered as
                    // video.
                    call.answer(call.getDetails().getVideoState());
                    Intent screen = new Intent(this, ParentCallActivity.class);
                    // CLEAR_TOP drops any activities above an existing call screen in its task.
                    screen.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    screen.putExtra("fromNotification", true);
                    // The number is the handle's part after the scheme, so tel:5551234 gives
                    // 5551234; a call with no handle sends null.
                    screen.putExtra("incomingNumber", call.getDetails().getHandle() == null ? null : call.getDetails().getHandle().getSchemeSpecificPart());
                    startActivity(screen);
                }
                // The incoming notification is removed even when no ringing call was found.
                if (notifications != null) {
                    notifications.removeIncomingNotification();
                }
                break;
            }
            case "DECLINE_CALL": {
                Call call = getRingingCall();
                if (call != null) {
                    // Rejects the call without sending a text reply.
                    call.reject(false, null);
                }
                if (notifications != null) {
                    notifications.removeIncomingNotification();
                }
                break;
            }
            case "HANG_UP_CALL": {
                // The call the active-call notification shows, else the active one.
                Call call = notifications != null && notifications.callModel != null ? notifications.callModel.call : null;
                if (call == null) {
                    call = CallManager.getActiveCall(CallManager.getCallList(getApplicationContext()));
                }
                CallManager.disconnect(call);
                if (notifications != null) {
                    // The listener removes its own active-call notification; without the listener,
                    // the notification is cancelled by its id.
                    notifications.removeNotification();
                } else {
                    manager.cancel(4243);
                }
                break;
            }
            case "CALLBACK":
            case "MESSAGE": {
                String number = notifications != null && notifications.contactHistoryBean != null ? notifications.contactHistoryBean.phoneNumber : null;
                // The count is reset and the notification cancelled before the number is checked,
                // so both happen on every tap.
                preference.setInteger("missed_count", 0);
                manager.cancel(4244);
                if (number == null) {
                    // The number is gone with the call service: open the recent calls instead.
                    startActivity(new Intent(this, AM_MainActivity.class).putExtra("checkAddCall", true).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP));
                } else if (action.equals("CALLBACK")) {
                    callBack(number);
                } else {
                    openMessage(number);
                }
                break;
            }
            case "DELETE":
                // Swiping the missed-call notification away restarts its count.
                preference.setInteger("missed_count", 0);
                break;
            case "CALLBACK_REMINDER":
            case "MESSAGE_REMINDER": {
                // The reminder's number as saved in preferences; when none was saved, the
                // notification is only cancelled.
                String number = preference.getString("reminderNumber");
                manager.cancel(4245);
                if (number != null) {
                    if (action.equals("CALLBACK_REMINDER")) {
                        callBack(number);
                    } else {
                        openMessage(number);
                    }
                }
                break;
            }
            case "FAKE_ACCEPT_CALL":
                removeFakeNotification(this, preference);
                ICallApplication.stopTTS(getApplicationContext());
                // The full action is forwarded, and FakeCallActivity compares it to open the call
                // already answered.
                startActivity(new Intent(this, FakeCallActivity.class).setAction(intent.getAction()).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP));
                break;
            case "FAKE_DECLINE_CALL":
                removeFakeNotification(this, preference);
                // Declining opens nothing; only the notification and the speech stop.
                ICallApplication.stopTTS(getApplicationContext());
                break;
        }
    }

    /**
     * Returns the first call in STATE_RINGING, or null when the call list is null or no call is
     * ringing.
     */
    public final Call getRingingCall() {
        List<Call> calls = CallManager.getCallList(getApplicationContext());
        if (calls != null) {
            for (Call call : calls) {
                if (call.getState() == Call.STATE_RINGING) {
                    return call;
                }
            }
        }
        return null;
    }

    /**
     * Places the call straight away on a single SIM with a default account. Otherwise the main
     * screen opens and asks for the SIM, as its "placeCall" extra does.
     */
    public final void callBack(final String number) {
        // The main screen gets the number under "reminderNumber" for both reminder and missed-call
        // callbacks.
        PhoneBookUtils.makeCallByContextOnlyDefaultOrSingle(getApplicationContext(), number, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(NotificationHandlerService.this, AM_MainActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.putExtra("placeCall", true);
                intent.putExtra("reminderNumber", number);
                startActivity(intent);
            }
        });
    }

    public final void openMessage(String number) {
        // The sms: scheme asks the messaging app to open a new message to this number.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("sms:" + number));
        // NEW_TASK is needed to start an activity from a service context.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            startActivity(intent);
        } catch (Exception e) {
            // With no app for sms:, the failure is logged and nothing opens.
            e.printStackTrace();
        }
    }
}
