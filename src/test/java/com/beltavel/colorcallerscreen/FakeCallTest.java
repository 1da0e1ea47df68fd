/*
 * Robolectric tests that drive the fake-call feature through the app's real views, starting from
 * the main screen. Each test reaches the settings screen through openFakeCall, sets a caller,
 * photo, ringtone or schedule, and checks what lands in Preference and in the app's files
 * directory. scheduleAndRing picks the ten-second schedule, fires the alarm recorded by the shadow
 * AlarmManager and returns the notification that results. fullScreen then starts the activity
 * named by that notification's full-screen intent. HostProviders supplies the image, audio and
 * contact rows the pickers read, and host() runs AppHost's set-up before every test.
 */
package com.beltavel.colorcallerscreen;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.beltavel.colorcallerscreen.CallerId.main.FakeCallActivity;
import com.beltavel.colorcallerscreen.CallerId.utils.Preference;
import com.beltavel.colorcallerscreen.iosdialpad.activites.AM_FakeCallSettingActivity;
import com.beltavel.colorcallerscreen.iosdialpad.activites.AM_MusicPickerActivity;
import com.beltavel.colorcallerscreen.iosdialpad.customGallery.ImagesSelectorActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowNotificationManager;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Fake call: caller set-up, ringtone, the scheduled alarm, and the fake call screen it brings up. */
@RunWith(RobolectricTestRunner.class)
public class FakeCallTest {
    /**
     * The application from AppHost.dialer; file paths and every prefs() call are built on it.
     */
    Application app;
    /**
     * Shadow of this app's notification manager, read to check whether the ringing notification is
     * posted or already removed.
     */
    ShadowNotificationManager notifications;

    /**
     * Sets up the host providers first, then the app, and keeps the notification shadow of that
     * same app for the assertions.
     */
    @Before
    public void host() throws Exception {
        AppHost.installProviders();
        app = AppHost.dialer();
        notifications = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE));
    }

    /** Main screen → settings tab → fake call. */
    AM_FakeCallSettingActivity openFakeCall() throws Exception {
        Activity main = AppHost.launch();
        // Two clicks, the settings tab and then its fake-call row; the cast fails the test unless
        // AppHost.follow yields the fake-call settings screen.
        main.findViewById(R.id.loutSetting).performClick();
        main.findViewById(R.id.loutFakeCall).performClick();
        return (AM_FakeCallSettingActivity) AppHost.follow(main);
    }

    /** Lays the list out on a phone-sized screen and taps the row showing text. */
    static void tap(View list, String text) throws Exception {
        AppHost.idle();
        AppHost.layout(list);
        AppHost.click(list, text);
    }

    /** The system destroys a finishing activity. */
    static void destroy(Activity activity) {
        // Scans every controller AppHost recorded and drives only the one holding this activity
        // through pause, stop and destroy, so its teardown code runs before the test checks what
        // is left.
        for (ActivityController<? extends Activity> c : AppHost.started) if (c.get() == activity) c.pause().stop().destroy();
    }

    /**
     * A new Preference wrapper on the test's application for each call; tests seed values through
     * it before opening screens and read saved values after.
     */
    Preference prefs() {
        return new Preference(app);
    }

    @Test
    public void typedCallerWithPermittedPickedAndCroppedPhotoIsSaved() throws Exception {
        // Writes a 40×40 picture under external files and registers it as an image in the Camera
        // bucket, so the gallery has a row to pick.
        HostProviders.image(HostProviders.picture(new File(app.getExternalFilesDir(null), "DCIM/Camera/face.png"), 40, 40).getAbsolutePath(), "Camera");

        AM_FakeCallSettingActivity settings = openFakeCall();
        // Opening the caller-info panel exposes the name and number fields typed into next.
        settings.findViewById(R.id.loutCallerInfo).performClick();
        ((EditText) settings.findViewById(R.id.edt_name)).setText("Anna Berg");
        ((EditText) settings.findViewById(R.id.edt_number)).setText("555 0101");

        // The edit icon first leads to a screen asking for read-storage permission; the test
        // grants it in the shadow application and hands that activity a granted result (0), after
        // which the gallery selector is started from settings.
        settings.findViewById(R.id.iv_edit).performClick();
        Activity ask = AppHost.follow(settings);
        ShadowActivity.PermissionsRequest request = shadowOf(ask).getLastRequestedPermission();
        assertEquals("android.permission.READ_EXTERNAL_STORAGE", request.requestedPermissions[0]);
        shadowOf(app).grantPermissions(request.requestedPermissions);
        ask.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{0});
        ImagesSelectorActivity selector = (ImagesSelectorActivity) AppHost.follow(settings);
        AppHost.idle();
        // The recycler has no child views until laid out; its first child is the seeded picture.
        AppHost.layout(selector.rvImages);
        selector.rvImages.getChildAt(0).performClick();
        AppHost.back(settings, selector);

        // Picking the image opens a crop screen; confirming with the platform OK label and
        // returning must leave the delete button visible, which shows a photo is now set.
        Activity cropper = AppHost.follow(settings);
        tap(cropper.getWindow().getDecorView(), cropper.getString(android.R.string.ok));
        AppHost.back(settings, cropper);
        assertEquals(View.VISIBLE, settings.findViewById(R.id.btn_delete).getVisibility());

        // Saving stores name, number and the path of the cropped copy in the files directory.
        settings.findViewById(R.id.text_save).performClick();
        assertEquals("Anna Berg", prefs().getString("PREF_FC_NAME"));
        assertEquals("555 0101", prefs().getString("PREF_FC_NUMBER"));
        File saved = new File(app.getFilesDir(), "fake_call_image.jpg");
        assertEquals(saved.getAbsolutePath(), prefs().getString("PREF_FC_IMAGE"));
        // The decoded height may be off by up to 8 pixels from the 40-pixel source, so anything
        // from 32 to 48 passes.
        assertEquals(40, BitmapFactory.decodeFile(saved.getAbsolutePath()).getHeight(), 8);
        // After saving, the settings screen shows its option list again.
        assertEquals(View.VISIBLE, settings.findViewById(R.id.layoutOption).getVisibility());
    }

    @Test
    public void callerPickedFromContacts() throws Exception {
        // One unstarred contact with a single phone row; the contact list shows it by name.
        HostProviders.contact("Bob Stone", "555 0202", false);
        AM_FakeCallSettingActivity settings = openFakeCall();
        settings.findViewById(R.id.loutCallerInfo).performClick();
        settings.findViewById(R.id.loutChooseContact).performClick();
        Activity contacts = AppHost.follow(settings);
        // Tapping the name and going back must fill both fields on the settings screen before
        // anything is saved.
        tap(contacts.findViewById(R.id.rv_contacts), "Bob Stone");
        AppHost.back(settings, contacts);
        assertEquals("Bob Stone", ((EditText) settings.findViewById(R.id.edt_name)).getText().toString());
        assertEquals("555 0202", ((EditText) settings.findViewById(R.id.edt_number)).getText().toString());
        settings.findViewById(R.id.text_save).performClick();
        assertEquals("Bob Stone", prefs().getString("PREF_FC_NAME"));
        assertEquals("555 0202", prefs().getString("PREF_FC_NUMBER"));
    }

    @Test
    public void removedPhotoIsClearedOnSave() throws Exception {
        // Seeds a saved photo at the path the app itself saves to; delete hides its button and
        // saving must drop the key entirely, so getString returns null.
        prefs().setString("PREF_FC_IMAGE", HostProviders.picture(new File(app.getFilesDir(), "fake_call_image.jpg"), 40, 40).getAbsolutePath());
        AM_FakeCallSettingActivity settings = openFakeCall();
        settings.findViewById(R.id.loutCallerInfo).performClick();
        settings.findViewById(R.id.btn_delete).performClick();
        assertEquals(View.GONE, settings.findViewById(R.id.btn_delete).getVisibility());
        settings.findViewById(R.id.text_save).performClick();
        assertNull(prefs().getString("PREF_FC_IMAGE"));
    }

    @Test
    public void ringtonePickedFromDeviceAudio() throws Exception {
        // The song is 4096 zero bytes; the same length is checked later on the app's copy.
        File song = new File(app.getExternalFilesDir(null), "Music/song.mp3");
        song.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(song)) {
            out.write(new byte[4096]);
        }
        // Two rows share one file with 30 s and 3 s durations, which the shadow retriever also
        // reports; with Evening added below, the picker must list only two of the three rows, and
        // the taps show Morning and Evening are the two.
        HostProviders.audio(song.getAbsolutePath(), "Morning", 30000);
        HostProviders.audio(song.getAbsolutePath(), "Beep", 3000);
        // A file whose name has no extension, under folders whose names have dots.
        File evening = new File(song.getParentFile(), "evening");
        Files.copy(song.toPath(), evening.toPath());
        HostProviders.audio(evening.getAbsolutePath(), "Evening", 30000);

        AM_FakeCallSettingActivity settings = openFakeCall();
        settings.findViewById(R.id.loutSetRingTone).performClick();
        // Before any pick, the default-tone tick is the visible one.
        assertEquals(View.VISIBLE, settings.findViewById(R.id.iv_default).getVisibility());
        settings.findViewById(R.id.loutCustom).performClick();
        AM_MusicPickerActivity picker = (AM_MusicPickerActivity) AppHost.follow(settings);
        assertEquals(2, picker.ICallAudioListAdapter.getItemCount());
        tap(picker.recyclerView, "Morning");
        AppHost.back(settings, picker);

        // The chosen tone is copied into the files directory with the source's .mp3 extension, all
        // 4096 bytes, and the tick moves from default to custom.
        File copy = new File(app.getFilesDir(), "fake_ring_tone.mp3");
        assertEquals(copy.getAbsolutePath(), prefs().getString("PREF_FC_RINGTONE"));
        assertEquals(4096, copy.length());
        assertEquals(View.VISIBLE, settings.findViewById(R.id.iv_custom).getVisibility());
        assertEquals(View.GONE, settings.findViewById(R.id.iv_default).getVisibility());

        settings.findViewById(R.id.loutCustom).performClick();
        picker = (AM_MusicPickerActivity) AppHost.follow(settings);
        tap(picker.recyclerView, "Evening");
        AppHost.back(settings, picker);
        // The extensionless source gives a copy with no extension, so the extension must come from
        // the file name alone and not from dots in folder names.
        assertEquals(new File(app.getFilesDir(), "fake_ring_tone").getAbsolutePath(), prefs().getString("PREF_FC_RINGTONE"));
    }

    /** Schedules "10 second", lets the alarm fire and returns the notification it posts. */
    Notification scheduleAndRing() throws Exception {
        AM_FakeCallSettingActivity settings = openFakeCall();
        settings.findViewById(R.id.loutSetSchedule).performClick();
        // Taken before the tap so the trigger time is bounded: it must fall between this moment
        // plus 10000 ms and the time after the tap plus 10000 ms.
        long before = System.currentTimeMillis();
        tap(settings.findViewById(R.id.scheduleLout), "10 second");
        assertEquals(View.VISIBLE, settings.findViewById(R.id.layoutOption).getVisibility());

        AlarmManager alarms = (AlarmManager) app.getSystemService(Context.ALARM_SERVICE);
        ShadowAlarmManager.ScheduledAlarm alarm = shadowOf(alarms).peekNextScheduledAlarm();
        assertEquals(AlarmManager.RTC_WAKEUP, alarm.getType());
        assertTrue(alarm.getTriggerAtMs() >= before + 10000 && alarm.getTriggerAtMs() <= System.currentTimeMillis() + 10000);
        // No notification exists before the alarm fires; firing it and idling runs the work it
        // starts, and getNotification then returns what was posted, or null.
        assertNull(notifications.getNotification(4241));
        shadowOf(alarms).fireAlarm(alarm);
        AppHost.idle();
        return notifications.getNotification(4241);
    }

    /** The system opens the notification's full-screen intent and shows its window. */
    FakeCallActivity fullScreen(Notification ringing) throws Exception {
        // The intent saved inside the full-screen PendingIntent is started as the system would,
        // and the window is then reported visible.
        FakeCallActivity call = (FakeCallActivity) AppHost.start(shadowOf(ringing.fullScreenIntent).getSavedIntent());
        call.getWindow().getDecorView().dispatchWindowVisibilityChanged(View.VISIBLE);
        return call;
    }

    @Test
    public void scheduledAlarmRingsWithSavedCaller() throws Exception {
        // Seeds all four fake-call preferences: a 48×48 photo, an empty tone file in the files
        // directory, a name and a number.
        File photo = HostProviders.picture(new File(app.getFilesDir(), "fake_call_image.jpg"), 48, 48);
        File tone = new File(app.getFilesDir(), "fake_ring_tone.mp3");
        new FileOutputStream(tone).close();
        prefs().setString("PREF_FC_NAME", "Anna Berg");
        prefs().setString("PREF_FC_NUMBER", "555 0101");
        prefs().setString("PREF_FC_IMAGE", photo.getAbsolutePath());
        prefs().setString("PREF_FC_RINGTONE", tone.getAbsolutePath());

        Notification ringing = scheduleAndRing();
        // The notification's custom RemoteViews are inflated into a throwaway FrameLayout to read
        // the name and number it shows.
        View content = ringing.contentView.apply(app, new FrameLayout(app));
        assertEquals("Anna Berg", ((TextView) content.findViewById(R.id.pop_name)).getText().toString());
        assertEquals("555 0101", ((TextView) content.findViewById(R.id.pop_number)).getText().toString());
        // The channel's sound must be the saved tone exposed through the app's file provider as a
        // content uri, not as a raw file path.
        NotificationChannel channel = ((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getNotificationChannel(ringing.getChannelId());
        assertEquals("content://com.iApp.icall.dialer.callscreen.provider/files/fake_ring_tone.mp3", String.valueOf(channel.getSound()));

        FakeCallActivity call = fullScreen(ringing);
        assertEquals("Anna Berg", call.tv_contactName.getText().toString());
        assertEquals("555 0101", call.tv_contactNumber.getText().toString());
        // Width 48 shows the seeded photo is shown unscaled.
        assertEquals(48, ((BitmapDrawable) call.user_img.getDrawable()).getBitmap().getWidth());
        assertEquals(View.VISIBLE, call.incomingCallController.lay_incoming.getVisibility());
        assertEquals(View.GONE, call.outgoingCallController.lay_outgoing.getVisibility());
    }

    @Test
    public void slideAnswersWithRunningTimerAndEndCloses() throws Exception {
        FakeCallActivity call = fullScreen(scheduleAndRing());
        // Sliding answers: the outgoing layout replaces the incoming one and the notification is
        // removed.
        AppHost.slide(call.incomingCallController.slide_to_answer);
        assertEquals(View.VISIBLE, call.outgoingCallController.lay_outgoing.getVisibility());
        assertEquals(View.GONE, call.incomingCallController.lay_incoming.getVisibility());
        assertNull(notifications.getNotification(4241));
        // Advancing the main looper by one minute must move the chronometer to a text starting
        // "01:"; the text itself is the failure message.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(1));
        assertTrue(call.chronometer.getText().toString(), call.chronometer.getText().toString().startsWith("01:"));

        call.findViewById(R.id.loutDecline).performClick();
        assertTrue(call.isFinishing());
    }

    @Test
    public void themedButtonsAnswerOrDecline() throws Exception {
        // With themed green and red button images set, the incoming screen must show its button
        // row.
        prefs().setString("CallGreen", "file:///android_asset/btngreen/round.png");
        prefs().setString("CallRed", "file:///android_asset/btnred/round.png");
        Notification ringing = scheduleAndRing();
        FakeCallActivity call = fullScreen(ringing);
        assertEquals(View.VISIBLE, call.incomingCallController.loutButtons.getVisibility());
        call.incomingCallController.btnAccept.performClick();
        assertEquals(View.VISIBLE, call.outgoingCallController.lay_outgoing.getVisibility());

        // With AnswerLeft false, the same button on a new screen from the same notification must
        // end the call instead of answering it.
        prefs().setBoolean("AnswerLeft", false);
        call = fullScreen(ringing);
        call.incomingCallController.btnAccept.performClick();
        assertTrue(call.isFinishing());
    }

    @Test
    public void declineClosesAndRemovesNotification() throws Exception {
        FakeCallActivity call = fullScreen(scheduleAndRing());
        // The notification is checked only after destroy has run the activity's teardown.
        call.incomingCallController.txt_decline.performClick();
        assertTrue(call.isFinishing());
        destroy(call);
        assertNull(notifications.getNotification(4241));
    }

    @Test
    public void notificationButtonsAcceptOrDecline() throws Exception {
        Notification ringing = scheduleAndRing();
        View content = ringing.contentView.apply(app, new FrameLayout(app));
        // The accept button on the notification itself; after the services it started have run,
        // the notification is gone and the call screen opens already answered.
        content.findViewById(R.id.pop_accept).performClick();
        AppHost.startServices();
        assertNull(notifications.getNotification(4241));
        FakeCallActivity call = (FakeCallActivity) AppHost.follow(null);
        assertEquals(View.VISIBLE, call.outgoingCallController.lay_outgoing.getVisibility());

        // A second alarm, this time declined from the notification, must also clear it.
        ringing = scheduleAndRing();
        content = ringing.contentView.apply(app, new FrameLayout(app));
        content.findViewById(R.id.pop_decline).performClick();
        AppHost.startServices();
        assertNull(notifications.getNotification(4241));
    }
}
