/*
 * Each test makes the app the default dialer under Robolectric, fills the phone's call log or
 * contacts through HostProviders, then ends a call or sends a broadcast the way telecom would.
 * Screens, notifications and alarms are checked through Robolectric shadows. Notification buttons
 * and alarms only queue intents, so the test sends their pending intents itself and then runs the
 * queued service starts through AppHost.startServices. The setup must run in order: providers,
 * then dialer role and permissions, then HostTelecom.bind.
 */
package com.beltavel.colorcallerscreen;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.PowerManager;
import android.provider.CallLog;
import android.provider.ContactsContract;
import android.telecom.Call;
import android.telecom.TelecomManager;

import com.beltavel.colorcallerscreen.CallerId.main.ParentCallActivity;
import com.beltavel.colorcallerscreen.CallerId.main.PostCallActivity;
import com.beltavel.colorcallerscreen.CallerId.utils.Preference;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlarmManager;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** After a call: the post-call screen, the missed-call notification and call reminders. */
@RunWith(RobolectricTestRunner.class)
public class AfterCallTest {
    /**
     * Filled in host() before each test; telecom's shadow records outgoing calls and the manager
     * holds posted notifications.
     */
    Application app;
    TelecomManager telecom;
    NotificationManager notifications;

    @Before
    public void host() throws Exception {
        // Providers go in first, so the app's startup initializers and phone data exist before any
        // later step touches them.
        AppHost.installProviders();
        app = AppHost.dialer();
        telecom = app.getSystemService(TelecomManager.class);
        notifications = app.getSystemService(NotificationManager.class);
        HostTelecom.bind();
    }

    /** A call from the number rings and ends unanswered; returns the screen the app shows then. */
    Activity endCall(String number) throws Exception {
        // The call rings and goes straight to disconnected without being answered; follow(null)
        // then creates each app activity started and returns the last one, or null if none
        // started.
        HostTelecom.state(HostTelecom.ring(number), Call.STATE_DISCONNECTED);
        return AppHost.follow(null);
    }

    @Test
    public void postCallScreenShowsTheLastCallAndItsActionsWork() throws Exception {
        // The log row is written before the call ends, and the screen's duration label follows it:
        // a missed row with zero seconds reads "Missed Call".
        HostProviders.call("5550142", CallLog.Calls.MISSED_TYPE, System.currentTimeMillis(), 0);
        Activity screen = endCall("5550142");
        assertEquals(PostCallActivity.class, screen.getClass());
        // With no contact stored for the number, the name field shows the number itself.
        assertEquals("5550142", AppHost.text(screen, R.id.txtContName));
        assertEquals("Missed Call", AppHost.text(screen, R.id.txtTimeDuration));

        // Each action below is tapped on the screen of a newly ended call; the call action shows
        // up as telecom's last outgoing call with a tel URI.
        endCall("5550142").findViewById(R.id.loutCall).performClick();
        assertEquals(Uri.fromParts("tel", "5550142", ""), shadowOf(telecom).getLastOutgoingCall().address);

        endCall("5550142").findViewById(R.id.loutMessage).performClick();
        assertEquals(Uri.parse("sms:5550142"), shadowOf(app).getNextStartedActivity().getData());

        // The chat action only starts when the package manager knows an activity for this intent,
        // so one is registered; filterEquals then compares action, data and package.
        Intent chat = new Intent(Intent.ACTION_VIEW, Uri.parse("https://api.whatsapp.com/send?phone=5550142")).setPackage("com.whatsapp");
        ResolveInfo whatsapp = new ResolveInfo();
        whatsapp.activityInfo = new ActivityInfo();
        whatsapp.activityInfo.packageName = "com.whatsapp";
        whatsapp.activityInfo.name = "com.whatsapp.Conversation";
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(chat, whatsapp);
        endCall("5550142").findViewById(R.id.loutWhatsapp).performClick();
        assertTrue(chat.filterEquals(shadowOf(app).getNextStartedActivity()));

        endCall("5550142").findViewById(R.id.loutAdd).performClick();
        Intent add = shadowOf(app).getNextStartedActivity();
        assertEquals(ContactsContract.Contacts.CONTENT_URI, add.getData());
        // Non-digits are stripped first, so any formatting the app adds to the number still
        // matches.
        assertEquals("5550142", add.getStringExtra(ContactsContract.Intents.Insert.PHONE).replaceAll("[^0-9]", ""));

        endCall("5550142").findViewById(R.id.loutBlock).performClick();
        AppHost.confirm();
        // Confirming the block dialog must leave exactly one blocked row for the number.
        assertEquals(1, HostProviders.db.rawQuery("SELECT * FROM blocked WHERE original_number = '5550142'", null).getCount());

        screen = endCall("5550142");
        screen.findViewById(R.id.close_btn).performClick();
        // The screen is finished from a thread of its own.
        AppHost.waitFor(screen::isFinishing);
    }

    /** The setting that keeps the screen closed is InCallTest's call-end job. */
    @Test
    public void postCallScreenNamesTheContact() throws Exception {
        HostProviders.contact("Anna Berg", "5551234", false);
        HostProviders.call("5551234", CallLog.Calls.INCOMING_TYPE, System.currentTimeMillis(), 75);
        Activity screen = endCall("5551234");
        assertEquals("Anna Berg", AppHost.text(screen, R.id.txtContName));
        // 75 seconds splits into 75 / 60 = 1 minute and 75 % 60 = 15 seconds.
        assertEquals("1 min 15 sec", AppHost.text(screen, R.id.txtTimeDuration));
    }

    /** Telecom reports a missed call to the default dialer, which shows its own notification. */
    Notification missedCall(String number) throws Exception {
        // Returns the notification under the missed-call id, or null when the app posted none; the
        // receiver runs during idle and its service starts only in startServices.
        HostProviders.call(number, CallLog.Calls.MISSED_TYPE, System.currentTimeMillis(), 0);
        app.sendBroadcast(new Intent(TelecomManager.ACTION_SHOW_MISSED_CALLS_NOTIFICATION)
                .setPackage(app.getPackageName()).putExtra(TelecomManager.EXTRA_NOTIFICATION_PHONE_NUMBER, number));
        AppHost.idle();
        AppHost.startServices();
        return shadowOf(notifications).getNotification(4244);
    }

    @Test
    public void missedCallNotificationCountsAndItsActionsWork() throws Exception {
        Notification missed = missedCall("5550199");
        assertEquals("Missed Call", missed.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("5550199", missed.extras.getString(Notification.EXTRA_TEXT));
        missed.actions[0].actionIntent.send();
        AppHost.startServices();
        // The call-back button places the call and removes the notification.
        assertEquals(Uri.fromParts("tel", "5550199", ""), shadowOf(telecom).getLastOutgoingCall().address);
        assertNull(shadowOf(notifications).getNotification(4244));

        missedCall("5550199").actions[1].actionIntent.send();
        AppHost.startServices();
        assertEquals(Uri.parse("sms:5550199"), shadowOf(app).getNextStartedActivity().getData());

        // The message action must have reset the count, since these two calls then read "2 Missed
        // calls"; with more than one missed call the notification carries no buttons.
        missedCall("5550199");
        missed = missedCall("5550177");
        assertEquals("2 Missed calls", missed.extras.getString(Notification.EXTRA_TEXT));
        assertNull(missed.actions);
        // Dismissing the notification fires its delete intent, which sets the stored missed count
        // back to 0.
        missed.deleteIntent.send();
        AppHost.startServices();
        assertEquals(0, (int) new Preference(app).getInteger("missed_count"));

        // Opening the notification starts an app screen, which also clears the count and the
        // notification.
        missedCall("5550177").contentIntent.send();
        AppHost.follow(null);
        assertEquals(0, (int) new Preference(app).getInteger("missed_count"));
        assertNull(shadowOf(notifications).getNotification(4244));
    }

    @Test
    public void remindMeSetsAnAlarmWhoseNotificationCallsBack() throws Exception {
        // A call rings with the screen off, so the call screen opens at once.
        shadowOf(app.getSystemService(PowerManager.class)).setIsInteractive(false);
        String id = HostTelecom.ring("5550123");
        ParentCallActivity screen = HostTelecom.screen();
        // The ringing call reaches the screen's controller from the app's threads, so the test
        // waits for it before tapping.
        AppHost.waitFor(() -> screen.incomingCallController.call == HostTelecom.call(id));
        screen.findViewById(R.id.loutRemindMe).performClick();
        // The time is read before the pick, so the alarm's offset is measured from before it was
        // set.
        long now = System.currentTimeMillis();
        AppHost.pick(0);
        // Picking the first reminder row rejects the call with no message, and that is the only
        // telecom request made.
        assertEquals(List.of("rejectCall " + id + " false null"), HostTelecom.requests);

        AlarmManager alarms = app.getSystemService(AlarmManager.class);
        ShadowAlarmManager.ScheduledAlarm alarm = shadowOf(alarms).peekNextScheduledAlarm();
        // Integer division drops the few milliseconds between reading the clock and setting the
        // alarm, leaving 300 seconds.
        assertEquals("five minutes", 300, (alarm.getTriggerAtMs() - now) / 1000);
        shadowOf(alarms).fireAlarm(alarm);
        AppHost.idle();
        Notification reminder = shadowOf(notifications).getNotification(4245);
        assertEquals("Call Reminder For \u2981 5550123", reminder.extras.getString(Notification.EXTRA_TITLE));
        reminder.actions[0].actionIntent.send();
        AppHost.startServices();
        assertEquals(Uri.fromParts("tel", "5550123", ""), shadowOf(telecom).getLastOutgoingCall().address);
        assertNull(shadowOf(notifications).getNotification(4245));
        // Sending the alarm's intent again posts the reminder anew, since the call-back button
        // removed it.
        alarm.operation.send();
        AppHost.idle();
        shadowOf(notifications).getNotification(4245).actions[1].actionIntent.send();
        AppHost.startServices();
        assertEquals(Uri.parse("sms:5550123"), shadowOf(app).getNextStartedActivity().getData());
    }
}
