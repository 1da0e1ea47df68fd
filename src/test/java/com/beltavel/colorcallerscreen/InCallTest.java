/*
 * Robolectric tests that drive calls through HostTelecom (ring, dial, state) and check how the
 * app's call screen, call notifications, flash and spoken announcer respond. Each test sets a
 * preference or device state, starts a call, acts on the screen, a sheet or a notification, then
 * compares HostTelecom.requests, a list of strings such as "answerCall <id> 0", against what
 * telecom should have been asked to do. Requests pile up across the calls of one test, so later
 * checks read them by position. The @Before step gives every test the contact Anna Berg, the flash
 * setting off and no FlashLight instance left from an earlier test.
 */
package com.beltavel.colorcallerscreen;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.KeyguardManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.hardware.camera2.CameraManager;
import android.media.AudioManager;
import android.os.PowerManager;
import android.provider.Settings;
import android.speech.tts.TextToSpeech;
import android.telecom.Call;
import android.telecom.CallAudioState;
import android.telecom.PhoneAccount;
import android.telecom.TelecomManager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.beltavel.colorcallerscreen.CallerId.main.ParentCallActivity;
import com.beltavel.colorcallerscreen.CallerId.main.PostCallActivity;
import com.beltavel.colorcallerscreen.CallerId.main.utils.FlashLight;
import com.beltavel.colorcallerscreen.CallerId.utils.Preference;
import com.beltavel.colorcallerscreen.CallerId.utils.PreferenceUtils;
import com.beltavel.colorcallerscreen.iosdialpad.activites.AM_MainActivity;

import defpackage.TtsTextInitListener;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowCameraCharacteristics;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowTextToSpeech;

import java.io.File;
import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Calls from telecom through CallService: the call screen, its sheets, notifications, flash and announcer. */
@RunWith(RobolectricTestRunner.class)
public class InCallTest {
    Application app;
    Preference preference;
    /**
     * Contact id returned by HostProviders.contact, needed later to attach a photo to Anna Berg.
     */
    long anna;

    @Before
    public void host() throws Exception {
        AppHost.installProviders();
        app = AppHost.dialer();
        preference = new Preference(app);
        // A new process: no flash left blinking from an earlier call, the flash setting off.
        if (FlashLight.get != null && FlashLight.get.timer != null) FlashLight.get.timer.cancel();
        // Cancelling the old timer first and then clearing the static reference means each test
        // starts with FlashLight.get null.
        FlashLight.get = null;
        // commit writes the setting at once, so it is off before the first call rings.
        PreferenceUtils.getInstance().editor.putBoolean("led_flash", false).commit();
        HostTelecom.bind();
        anna = HostProviders.contact("Anna Berg", "5551234", false);
    }

    /**
     * Clicks the view and then flushes, so callers can assert on the click's effects right after
     * it returns.
     */
    static void click(Activity activity, int id) throws Exception {
        activity.findViewById(id).performClick();
        AppHost.flush();
    }

    /**
     * Reads a posted notification by id from the shadow NotificationManager; null means it was
     * never posted or was cancelled. Tests use 4242 for the incoming-call notification and 4243
     * for the ongoing-call one.
     */
    Notification notification(int id) {
        return shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(id);
    }

    /** Taps a button of the notification's own layout. */
    void tapNotification(int notificationId, int buttonId) throws Exception {
        AppHost.waitFor(() -> notification(notificationId) != null);
        // The notification's RemoteViews are inflated into a throwaway FrameLayout so their
        // buttons can be clicked like ordinary views.
        notification(notificationId).contentView.apply(app, new FrameLayout(app)).findViewById(buttonId).performClick();
        // As with the ongoing-notification action below, AppHost.startServices follows the tap
        // before the caller reads HostTelecom.requests.
        AppHost.startServices();
    }

    /** The TTS engine reports it is ready to the announcer the app made for the ringing call. */
    static ShadowTextToSpeech engineReady() throws Exception {
        // Only an engine that has a TtsTextInitListener and is not shut down counts, so an engine
        // left from an earlier ring is not picked up.
        AppHost.waitFor(() -> ShadowTextToSpeech.getLastTextToSpeechInstance() != null
                && shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).getOnInitListener() instanceof TtsTextInitListener
                && !shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).isShutdown());
        ShadowTextToSpeech tts = shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance());
        // Reporting SUCCESS to the listener by hand lets the announcer speak; the returned shadow
        // records the spoken text, stop and shutdown.
        tts.getOnInitListener().onInit(TextToSpeech.SUCCESS);
        return tts;
    }

    @Test
    public void incomingCallShowsCallerAndSlideAnswers() throws Exception {
        preference.setBoolean("alvideo", true);
        preference.setString("videouri", "android.resource://" + app.getPackageName() + "/" + R.raw.a5);
        // A 30 by 30 picture becomes Anna's contact photo, which the screen must load in place of
        // its default image.
        HostProviders.photo(anna, HostProviders.picture(new File(app.getFilesDir(), "anna.png"), 30, 30));
        String id = HostTelecom.ring("5551234");
        ParentCallActivity screen = HostTelecom.screen();
        assertEquals("Anna Berg", AppHost.text(screen, R.id.tv_contactName));
        // The number line is the SIM label, a separator character, then the number.
        assertEquals("SIM 1 \u2981 5551234", AppHost.text(screen, R.id.tv_contactNumber));
        assertEquals(app.getString(R.string.ringing), AppHost.text(screen, R.id.chronometer));
        // The photo as Glide loads it, not a picture of the app's own.
        AppHost.waitFor(() -> screen.user_img.getDrawable() instanceof BitmapDrawable
                && shadowOf(screen.user_img.getDrawable()).getCreatedFromResId() == -1);
        assertEquals(View.VISIBLE, screen.videoWallpaper.getVisibility());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.lay_incoming).getVisibility());

        // The list holds exactly one entry after the slide, so ringing and showing the screen send
        // nothing to telecom.
        AppHost.slide(screen.findViewById(R.id.slide_to_answer));
        assertEquals(Arrays.asList("answerCall " + id + " 0"), HostTelecom.requests);
        assertEquals(View.GONE, screen.findViewById(R.id.lay_incoming).getVisibility());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.lay_outgoing).getVisibility());
    }

    @Test
    public void darkOrLockedPhoneOpensCallScreenAtOnce() throws Exception {
        // A dark screen: ringing alone starts ParentCallActivity with isNew true, without the user
        // opening anything.
        shadowOf(app.getSystemService(PowerManager.class)).setIsInteractive(false);
        String first = HostTelecom.ring("5551234");
        Intent open = shadowOf(app).getNextStartedActivity();
        assertEquals(ParentCallActivity.class.getName(), open.getComponent().getClassName());
        assertTrue(open.getBooleanExtra("isNew", false));
        HostTelecom.state(first, Call.STATE_DISCONNECTED);
        // Clearing the started activities makes the next check see only what the second ring
        // starts.
        shadowOf(app).clearNextStartedActivities();

        shadowOf(app.getSystemService(PowerManager.class)).setIsInteractive(true);
        // Screen on but keyguard in restricted input mode also counts as locked and opens the
        // screen at once.
        shadowOf(app.getSystemService(KeyguardManager.class)).setinRestrictedInputMode(true);
        HostTelecom.ring("5559876");
        assertEquals(ParentCallActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void answerButtonsFollowTheSideSetting() throws Exception {
        preference.setString("CallGreen", "file:///android_asset/green.png");
        // The SIM as telecom lists it without an icon.
        app.getSystemService(TelecomManager.class).registerPhoneAccount(PhoneAccount.builder(HostTelecom.sim, "SIM 1")
                .setCapabilities(PhoneAccount.CAPABILITY_CALL_PROVIDER | PhoneAccount.CAPABILITY_SIM_SUBSCRIPTION).setIsEnabled(true).build());
        String first = HostTelecom.ring("5551234");
        ParentCallActivity screen = HostTelecom.screen();
        assertEquals("Anna Berg", AppHost.text(screen, R.id.tv_contactName));
        // A contact without a photo gets the default picture.
        assertEquals(R.drawable.contdefault, shadowOf(screen.user_img.getDrawable()).getCreatedFromResId());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.loutButtons).getVisibility());
        // AnswerLeft is not yet set, and in that state btnAccept answers.
        click(screen, R.id.btnAccept);
        assertEquals("answerCall " + first + " 0", HostTelecom.requests.get(0));

        // With AnswerLeft false the same button now rejects, so the two buttons swap sides. The
        // trailing false and null mean no text message, unlike the quick-reply decline.
        preference.setBoolean("AnswerLeft", false);
        String second = HostTelecom.ring("5559876");
        screen = HostTelecom.screen();
        click(screen, R.id.btnAccept);
        assertEquals("rejectCall " + second + " false null", HostTelecom.requests.get(1));
    }

    /** Remind-me and the reminder it sets: AfterCallTest. */
    @Test
    public void declineWithQuickReply() throws Exception {
        String first = HostTelecom.ring("5551234");
        click(HostTelecom.screen(), R.id.loutMessage);
        // The first entry of the reply list is the meeting_right_now text; the reject carries true
        // and that text.
        AppHost.pick(0);
        assertEquals("rejectCall " + first + " true " + app.getString(R.string.meeting_right_now), HostTelecom.requests.get(0));
    }

    @Test
    public void incomingNotificationAcceptsAndDeclines() throws Exception {
        String first = HostTelecom.ring("5551234");
        // The notification can be posted after ring returns, hence the wait before reading it.
        AppHost.waitFor(() -> notification(4242) != null);
        View content = notification(4242).contentView.apply(app, new FrameLayout(app));
        assertEquals("Anna Berg", ((TextView) content.findViewById(R.id.pop_name)).getText().toString());
        tapNotification(4242, R.id.pop_accept);
        assertEquals("answerCall " + first + " 0", HostTelecom.requests.get(0));
        // Accepting removes the incoming notification and opens the call screen.
        assertNull(notification(4242));
        assertEquals(ParentCallActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());

        String second = HostTelecom.ring("5559876");
        tapNotification(4242, R.id.pop_decline);
        assertEquals("rejectCall " + second + " false null", HostTelecom.requests.get(1));
        // After the second call is declined, only the first call remains in the service.
        assertEquals(1, HostTelecom.service.getCalls().size());

        // A withheld number, which has no handle, gets the notification too.
        assertNull(notification(4242));
        // ring(null) gives the call no number at all.
        String withheld = HostTelecom.ring(null);
        tapNotification(4242, R.id.pop_decline);
        assertEquals("rejectCall " + withheld + " false null", HostTelecom.requests.get(2));
    }

    @Test
    public void ringingBlinksFlashAndAnnouncesUntilVolumeKeyOrAnswer() throws Exception {
        CameraManager camera = app.getSystemService(CameraManager.class);
        // Camera "0" gives the flash a torch to switch; waitForTorch reads its mode.
        shadowOf(camera).addCamera("0", ShadowCameraCharacteristics.newCameraCharacteristics());
        // The flash setting lives in PreferenceUtils and the announcer setting in Preference, two
        // separate stores.
        PreferenceUtils.getInstance().editor.putBoolean("led_flash", true).commit();
        preference.setBoolean("speak_name", true);
        String id = HostTelecom.ring("5551234");
        ShadowTextToSpeech tts = engineReady();
        // The expected text starts with a space.
        assertEquals(" Anna Berg is calling", tts.getLastSpokenText());
        waitForTorch(camera, true);

        ParentCallActivity screen = HostTelecom.screen();
        // A volume key only stops the current speech; the engine is not shut down here, unlike the
        // screen-off case.
        screen.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_DOWN));
        assertTrue(tts.isStopped());
        AppHost.slide(screen.findViewById(R.id.slide_to_answer));
        assertEquals(Call.STATE_ACTIVE, HostTelecom.call(id).getState());
        waitForTorch(camera, false);
        // Waiting 1.7 s after the torch goes off checks that no blink left running switches it
        // back on.
        Thread.sleep(1700);
        assertFalse(shadowOf(camera).getTorchMode("0"));
    }

    static void waitForTorch(CameraManager camera, boolean on) throws InterruptedException {
        // Polls at most 40 times, 50 ms apart (about 2 s), then asserts, so a timeout fails
        // showing the torch's actual state; a torch that changes on the third check returns after
        // about 150 ms.
        for (int i = 0; i < 40 && shadowOf(camera).getTorchMode("0") != on; i++) Thread.sleep(50);
        assertEquals(on, shadowOf(camera).getTorchMode("0"));
    }

    @Test
    public void screenOffOrVolumeStepSilencesAnnouncer() throws Exception {
        preference.setBoolean("speak_name", true);
        HostTelecom.ring("5551234");
        ShadowTextToSpeech tts = engineReady();
        // Turning the screen off shuts the announcer's engine down completely.
        app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        AppHost.flush();
        assertTrue(tts.isShutdown());

        HostTelecom.ring("5559876");
        tts = engineReady();
        AudioManager audio = app.getSystemService(AudioManager.class);
        // The music volume goes up one step and a change is sent for the volume_music_speaker
        // settings URI; together they shut the second engine down.
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, audio.getStreamVolume(AudioManager.STREAM_MUSIC) + 1, 0);
        app.getContentResolver().notifyChange(Settings.System.getUriFor("volume_music_speaker"), null);
        AppHost.flush();
        assertTrue(tts.isShutdown());
    }

    @Test
    public void ongoingCallControls() throws Exception {
        String id = HostTelecom.dial("5551234");
        ParentCallActivity screen = HostTelecom.screen();
        assertEquals(app.getString(R.string.dialing), AppHost.text(screen, R.id.chronometer));
        // Hold stays disabled while the call is only dialing.
        assertFalse(screen.findViewById(R.id.loutHold).isEnabled());
        // Backdating the connect time by 65 s makes the chronometer start at 01:05, hence the
        // "01:" prefix check.
        HostTelecom.lines.get(id).connected = System.currentTimeMillis() - 65000;
        HostTelecom.state(id, Call.STATE_ACTIVE);
        AppHost.idle();
        assertEquals("Anna Berg", AppHost.text(screen, R.id.tv_contactName));
        assertTrue(AppHost.text(screen, R.id.chronometer).startsWith("01:"));
        assertTrue(screen.findViewById(R.id.loutHold).isEnabled());
        assertEquals("Anna Berg", notification(4243).extras.getString(Notification.EXTRA_TITLE));

        click(screen, R.id.loutMute);
        click(screen, R.id.loutSpeaker);
        // Once every route is offered, the speaker button opens a route sheet instead of switching
        // straight to the speaker.
        HostTelecom.offerRoutes(CallAudioState.ROUTE_ALL);
        click(screen, R.id.loutSpeaker);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_ear).performClick();
        click(screen, R.id.loutHold);
        assertEquals(app.getString(R.string.hold), AppHost.text(screen, R.id.chronometer));
        click(screen, R.id.loutHold);
        click(screen, R.id.loutKeypad);
        assertEquals(View.VISIBLE, screen.findViewById(R.id.dialerView).getVisibility());
        click(screen, R.id.lout_num1);
        click(screen, R.id.lout_numhash);
        assertEquals("1#", AppHost.text(screen, R.id.edt_dial));
        // Routes 8 and 5 are CallAudioState.ROUTE_SPEAKER and ROUTE_WIRED_OR_EARPIECE. Each keypad
        // digit sends a tone start followed by a tone stop.
        assertEquals(Arrays.asList("mute true", "setAudioRoute 8 null", "setAudioRoute 5 null", "holdCall " + id, "unholdCall " + id,
                "playDtmfTone " + id + " 1", "stopDtmfTone " + id, "playDtmfTone " + id + " #", "stopDtmfTone " + id), HostTelecom.requests);

        click(screen, R.id.loutAddCall);
        Intent dialer = shadowOf(app).getNextStartedActivity();
        assertEquals(AM_MainActivity.class.getName(), dialer.getComponent().getClassName());
        // Add call opens the dialer with checkAddCall true so it knows a call is already in
        // progress.
        assertTrue(dialer.getBooleanExtra("checkAddCall", false));

        // The first action of the ongoing notification hangs up the call.
        notification(4243).actions[0].actionIntent.send();
        AppHost.startServices();
        assertEquals("disconnectCall " + id, HostTelecom.requests.get(HostTelecom.requests.size() - 1));
    }

    @Test
    public void secondCallSwapsMergesAndSplits() throws Exception {
        String first = HostTelecom.dial("5551234");
        HostTelecom.state(first, Call.STATE_ACTIVE);
        String second = HostTelecom.ring("5559876");
        ParentCallActivity screen = HostTelecom.screen();
        AppHost.slide(screen.findViewById(R.id.slide_to_answer));
        // Answering the second call puts the first on hold, and the swap bar names it.
        assertEquals(Call.STATE_HOLDING, HostTelecom.call(first).getState());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.loutSwap).getVisibility());
        assertEquals("Anna Berg", AppHost.text(screen, R.id.swapContactName));

        click(screen, R.id.loutSwap);
        assertEquals(Call.STATE_ACTIVE, HostTelecom.call(first).getState());
        click(screen, R.id.loutMerge);
        AppHost.idle();
        // Index 2 is where the conference request lands in the list after the earlier answer and
        // swap.
        assertEquals("conference " + first + " " + second, HostTelecom.requests.get(2));
        assertEquals("Conference Call", AppHost.text(screen, R.id.tv_contactName));

        click(screen, R.id.btnConferenceInfo);
        Dialog sheet = ShadowDialog.getLatestDialog();
        sheet.findViewById(R.id.image_split_call).performClick();
        AppHost.flush();
        assertEquals("splitFromConference " + first, HostTelecom.requests.get(3));
        // The split request detaches the first call from the conference, leaving it with no
        // parent.
        assertNull(HostTelecom.call(first).getParent());
    }

    @Test
    public void callEndClosesScreenAndOpensPostCallWhenOn() throws Exception {
        String id = HostTelecom.dial("5551234");
        ParentCallActivity screen = HostTelecom.screen();
        HostTelecom.state(id, Call.STATE_ACTIVE);
        AppHost.waitFor(() -> notification(4243) != null);
        click(screen, R.id.loutDecline);
        AppHost.idle();
        assertEquals("disconnectCall " + id, HostTelecom.requests.get(0));
        // Ending the call closes the screen and cancels the ongoing notification.
        assertTrue(screen.isFinishing());
        assertNull(notification(4243));
        Intent post = shadowOf(app).getNextStartedActivity();
        assertEquals(PostCallActivity.class.getName(), post.getComponent().getClassName());
        // The post-call screen gets the ended call's number.
        assertEquals("5551234", post.getStringExtra("number"));

        // With PostCallScreen off, a call that telecom ends still closes the screen, but nothing
        // new is started.
        preference.setBoolean("PostCallScreen", false);
        id = HostTelecom.dial("5559876");
        screen = HostTelecom.screen();
        HostTelecom.state(id, Call.STATE_DISCONNECTED);
        AppHost.idle();
        assertTrue(screen.isFinishing());
        assertNull(shadowOf(app).getNextStartedActivity());
    }
}
