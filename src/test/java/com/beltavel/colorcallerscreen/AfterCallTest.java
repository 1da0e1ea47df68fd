package com.beltavel.colorcallerscreen;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.Service;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.PowerManager;
import android.provider.CallLog;
import android.provider.ContactsContract;
import android.telecom.Call;
import android.telecom.InCallAdapter;
import android.telecom.Phone;
import android.telecom.PhoneAccount;
import android.telecom.PhoneAccountHandle;
import android.telecom.TelecomManager;
import android.telephony.SubscriptionManager;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.android.internal.telecom.IInCallAdapter;
import com.beltavel.colorcallerscreen.CallerId.main.ParentCallActivity;
import com.beltavel.colorcallerscreen.CallerId.main.PostCallActivity;
import com.beltavel.colorcallerscreen.CallerId.service.CallService;
import com.beltavel.colorcallerscreen.CallerId.utils.Preference;
import com.beltavel.colorcallerscreen.iosdialpad.activites.AM_MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowCall;
import org.robolectric.shadows.ShadowSubscriptionManager;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** After a call: the post-call screen, the missed-call notification and call reminders. */
@RunWith(RobolectricTestRunner.class)
public class AfterCallTest {
    Application app;
    TelecomManager telecom;
    NotificationManager notifications;
    CallService service;
    final List<String> requests = new ArrayList<>();

    @Before
    public void host() throws Exception {
        app = RuntimeEnvironment.getApplication();
        AppHost.installProviders();
        HostProviders.install();
        AppHost.grantAll();
        telecom = (TelecomManager) app.getSystemService(Context.TELECOM_SERVICE);
        notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        shadowOf(telecom).setDefaultDialerPackage(app.getPackageName());
        // One SIM, which is also the default account for calls.
        PhoneAccountHandle sim = new PhoneAccountHandle(new ComponentName("com.android.phone", "Telephony"), "1");
        telecom.registerPhoneAccount(PhoneAccount.builder(sim, "SIM 1").setCapabilities(PhoneAccount.CAPABILITY_CALL_PROVIDER).build());
        shadowOf(telecom).enablePhoneAccount(sim, true);
        shadowOf(telecom).setDefaultOutgoingPhoneAccount(PhoneAccount.SCHEME_TEL, sim);
        shadowOf(app.getSystemService(SubscriptionManager.class)).setActiveSubscriptionInfos(
                ShadowSubscriptionManager.SubscriptionInfoBuilder.newBuilder().setId(1).buildSubscriptionInfo());
        service = Robolectric.buildService(CallService.class).create().get();
        // The app's io work runs where it is subscribed, so each step is done when the looper is idle.
        RxJavaPlugins.setIoSchedulerHandler(io -> Schedulers.trampoline());
    }

    @After
    public void threads() {
        RxJavaPlugins.reset();
    }

    /** A call from the number, as telecom hands it to the in-call service; its requests go to {@link #requests}. */
    Call call(String number, int state) {
        IInCallAdapter adapter = (IInCallAdapter) Proxy.newProxyInstance(IInCallAdapter.class.getClassLoader(),
                new Class<?>[]{IInCallAdapter.class}, (proxy, method, args) -> {
                    if (method.getDeclaringClass() == Object.class) return method.invoke(requests, args);
                    requests.add(method.getName() + (args == null ? "" : " " + args[0]));
                    return null;
                });
        Call call = ReflectionHelpers.callConstructor(Call.class, ClassParameter.from(Phone.class, null),
                ClassParameter.from(String.class, "tc@" + number), ClassParameter.from(InCallAdapter.class, new InCallAdapter(adapter)),
                ClassParameter.from(String.class, app.getPackageName()), ClassParameter.from(int.class, 34));
        ShadowCall shadow = Shadow.extract(call);
        shadow.setState(state);
        shadow.setDetails(new Call.Details(state, "tc@" + number, Uri.fromParts("tel", number, null), TelecomManager.PRESENTATION_ALLOWED,
                null, TelecomManager.PRESENTATION_ALLOWED, null, 0, 0, null, 0, null, 0, null, null, null, 0, null,
                Call.Details.DIRECTION_INCOMING, 0, null));
        return call;
    }

    /** The call ends: telecom removes it from the in-call service. */
    Activity endCall(String number) throws Exception {
        service.onCallRemoved(call(number, Call.STATE_DISCONNECTED));
        return AppHost.follow(null);
    }

    /** Runs the intent services the app started, their work on this thread, then what they posted. */
    void runServices() throws Exception {
        for (Intent intent; (intent = shadowOf(app).getNextStartedService()) != null; ) {
            Class<?> cls = Class.forName(intent.getComponent().getClassName());
            Service started = Robolectric.buildService(cls.asSubclass(Service.class), intent).create().get();
            cls.getMethod("onHandleIntent", Intent.class).invoke(started, intent);
        }
        AppHost.idle();
    }

    /** Idles until the app's own threads have done what the check looks for. */
    static boolean waitFor(BooleanSupplier done) throws Exception {
        for (int i = 0; i < 50 && !done.getAsBoolean(); i++) AppHost.idle();
        return done.getAsBoolean();
    }

    static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void postCallScreenShowsTheLastCallAndItsActionsWork() throws Exception {
        HostProviders.call("5550142", CallLog.Calls.MISSED_TYPE, System.currentTimeMillis(), 0);
        Activity screen = endCall("5550142");
        assertEquals(PostCallActivity.class, screen.getClass());
        assertEquals("5550142", text(screen, R.id.txtContName));
        assertEquals("Missed Call", text(screen, R.id.txtTimeDuration));

        endCall("5550142").findViewById(R.id.loutCall).performClick();
        assertEquals(Uri.fromParts("tel", "5550142", ""), shadowOf(telecom).getLastOutgoingCall().address);

        endCall("5550142").findViewById(R.id.loutMessage).performClick();
        assertEquals(Uri.parse("sms:5550142"), shadowOf(app).getNextStartedActivity().getData());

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
        assertEquals("5550142", add.getStringExtra(ContactsContract.Intents.Insert.PHONE).replaceAll("[^0-9]", ""));

        endCall("5550142").findViewById(R.id.loutBlock).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppHost.idle();
        assertEquals(1, HostProviders.db.rawQuery("SELECT * FROM blocked WHERE original_number = '5550142'", null).getCount());

        screen = endCall("5550142");
        screen.findViewById(R.id.close_btn).performClick();
        // The screen is finished from a thread of its own.
        assertTrue(waitFor(screen::isFinishing));
    }

    @Test
    public void postCallScreenNamesTheContactAndStaysClosedWhenTurnedOff() throws Exception {
        HostProviders.contact("Anna Berg", "5551234", false);
        HostProviders.call("5551234", CallLog.Calls.INCOMING_TYPE, System.currentTimeMillis(), 75);
        Activity screen = endCall("5551234");
        assertEquals("Anna Berg", text(screen, R.id.txtContName));
        assertEquals("1 min 15 sec", text(screen, R.id.txtTimeDuration));

        new Preference(app).setBoolean("PostCallScreen", false);
        service.onCallRemoved(call("5551234", Call.STATE_DISCONNECTED));
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    /** Telecom reports a missed call to the default dialer, which shows its own notification. */
    Notification missedCall(String number) throws Exception {
        HostProviders.call(number, CallLog.Calls.MISSED_TYPE, System.currentTimeMillis(), 0);
        app.sendBroadcast(new Intent(TelecomManager.ACTION_SHOW_MISSED_CALLS_NOTIFICATION)
                .setPackage(app.getPackageName()).putExtra(TelecomManager.EXTRA_NOTIFICATION_PHONE_NUMBER, number));
        AppHost.idle();
        runServices();
        return shadowOf(notifications).getNotification(4244);
    }

    @Test
    public void missedCallNotificationCountsAndItsActionsWork() throws Exception {
        Notification missed = missedCall("5550199");
        assertEquals("Missed Call", missed.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("5550199", missed.extras.getString(Notification.EXTRA_TEXT));
        missed.actions[0].actionIntent.send();
        runServices();
        assertEquals(Uri.fromParts("tel", "5550199", ""), shadowOf(telecom).getLastOutgoingCall().address);
        assertNull(shadowOf(notifications).getNotification(4244));

        missedCall("5550199").actions[1].actionIntent.send();
        runServices();
        assertEquals(Uri.parse("sms:5550199"), shadowOf(app).getNextStartedActivity().getData());

        missedCall("5550199");
        missed = missedCall("5550177");
        assertEquals("2 Missed calls", missed.extras.getString(Notification.EXTRA_TEXT));
        assertNull(missed.actions);
        missed.deleteIntent.send();
        runServices();
        assertEquals(0, (int) new Preference(app).getInteger("missed_count"));

        missedCall("5550177").contentIntent.send();
        AppHost.follow(null);
        assertEquals(0, (int) new Preference(app).getInteger("missed_count"));
        assertNull(shadowOf(notifications).getNotification(4244));
    }

    @Test
    public void remindMeSetsAnAlarmWhoseNotificationCallsBack() throws Exception {
        // A call rings with the screen off, so the call screen opens at once.
        shadowOf(app.getSystemService(PowerManager.class)).setIsInteractive(false);
        Call ringing = call("5550123", Call.STATE_RINGING);
        shadowOf(service).addCall(ringing);
        service.onCallAdded(ringing);
        ParentCallActivity screen = (ParentCallActivity) AppHost.follow(null);
        assertTrue(waitFor(() -> screen.incomingCallController.call == ringing));
        screen.findViewById(R.id.loutRemindMe).performClick();
        ListView delays = ShadowDialog.getLatestDialog().findViewById(R.id.listView);
        long now = System.currentTimeMillis();
        delays.performItemClick(delays.getAdapter().getView(0, null, delays), 0, 0);
        assertEquals("[rejectCall tc@5550123]", requests.toString());

        AlarmManager alarms = app.getSystemService(AlarmManager.class);
        ShadowAlarmManager.ScheduledAlarm alarm = shadowOf(alarms).peekNextScheduledAlarm();
        assertEquals("five minutes", 300, (alarm.getTriggerAtMs() - now) / 1000);
        shadowOf(alarms).fireAlarm(alarm);
        AppHost.idle();
        Notification reminder = shadowOf(notifications).getNotification(4245);
        assertEquals("Call Reminder For \u2981 5550123", reminder.extras.getString(Notification.EXTRA_TITLE));
        reminder.actions[0].actionIntent.send();
        runServices();
        assertEquals(Uri.fromParts("tel", "5550123", ""), shadowOf(telecom).getLastOutgoingCall().address);
        assertNull(shadowOf(notifications).getNotification(4245));
        alarm.operation.send();
        AppHost.idle();
        shadowOf(notifications).getNotification(4245).actions[1].actionIntent.send();
        runServices();
        assertEquals(Uri.parse("sms:5550123"), shadowOf(app).getNextStartedActivity().getData());
    }
}
