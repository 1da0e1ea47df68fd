/*
 * Robolectric tests of the main screen's settings tab and the screens and dialogs its rows open.
 * host() installs the providers and makes the app the default dialer before every test. settings()
 * then launches the main screen, stores it in main and opens the tab, and open() taps a row and
 * returns the activity it started, so settings() must come first. Results are read back from the
 * blocked-number provider, the Preference, PreferenceUtils and TinyDB stores, the shadowed
 * text-to-speech engines, camera torch callbacks, dialogs, toasts and started intents. settle()
 * drains the main looper several times for work that posts more work.
 */
package com.beltavel.colorcallerscreen;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.provider.CallLog;
import android.hardware.camera2.CameraManager;
import android.provider.BlockedNumberContract.BlockedNumbers;
import android.speech.tts.TextToSpeech;
import android.telecom.TelecomManager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.recyclerview.widget.RecyclerView;

import com.beltavel.colorcallerscreen.CallerId.application.ICallApplication;
import com.beltavel.colorcallerscreen.CallerId.main.TTSClass;
import com.beltavel.colorcallerscreen.CallerId.utils.PreferenceUtils;
import com.beltavel.colorcallerscreen.CallerId.utils.Preference;
import com.beltavel.colorcallerscreen.iosdialpad.activites.AM_BlockListActivity;
import com.beltavel.colorcallerscreen.iosdialpad.activites.AM_ButtonThemeActivity;
import com.beltavel.colorcallerscreen.iosdialpad.activites.AM_CallAnnouncerActivity;
import com.beltavel.colorcallerscreen.iosdialpad.activites.AM_CallHistoryDetailActivity;
import com.beltavel.colorcallerscreen.iosdialpad.activites.AM_DarkModeActivity;
import com.beltavel.colorcallerscreen.iosdialpad.activites.AM_FavActivity;
import com.beltavel.colorcallerscreen.iosdialpad.activites.AM_MainActivity;
import com.beltavel.colorcallerscreen.iosdialpad.activites.AM_QuickResponseActivity;
import com.beltavel.colorcallerscreen.iosdialpad.utils.TinyDB;
import com.google.android.material.textfield.TextInputLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowCameraCharacteristics;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The settings tab of the main screen and the screens its rows open. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    Application app;
    /**
     * Set by settings(). open(), and every test touching the main screen, reads it.
     */
    AM_MainActivity main;

    @Before
    public void host() throws Exception {
        AppHost.installProviders();
        // The dialer setup returns the application, which later calls use for content access and
        // stores.
        app = AppHost.dialer();
    }

    /** Starts the app and opens its settings tab. */
    void settings() throws Exception {
        main = (AM_MainActivity) AppHost.launch();
        main.findViewById(R.id.loutSetting).performClick();
        assertTrue(main.findViewById(R.id.setting_layout).isShown());
    }

    Activity open(int row) throws Exception {
        main.findViewById(row).performClick();
        return AppHost.follow(main);
    }

    static void settle() throws Exception {
        // Four idle passes give a chain of posted tasks, such as a dialog click that starts a
        // reload that then updates a list, time to finish.
        for (int i = 0; i < 4; i++) AppHost.idle();
    }

    static View latestDialog() {
        return ShadowDialog.getLatestDialog().getWindow().getDecorView();
    }

    List<String> blocked() {
        List<String> numbers = new ArrayList<>();
        // Sorted by number, so the lists compare in a stable order: 5550101 before 5550123.
        try (Cursor c = app.getContentResolver().query(BlockedNumbers.CONTENT_URI, new String[]{"original_number"}, null, null, "original_number")) {
            while (c.moveToNext()) numbers.add(c.getString(0));
        }
        return numbers;
    }

    void block(String number) {
        // Writes straight into the system blocked-number provider, ahead of any screen.
        ContentValues v = new ContentValues();
        v.put("original_number", number);
        app.getContentResolver().insert(BlockedNumbers.CONTENT_URI, v);
    }

    @Test
    public void blockListListsTypedNumbersAndUnblocks() throws Exception {
        HostProviders.contact("Ann Lee", "5550101", false);
        block("5550101");
        settings();
        AM_BlockListActivity list = (AM_BlockListActivity) open(R.id.loutBlock);
        // A blocked number that belongs to a contact is shown under the contact's name. The
        // screen's description serves as the failure message.
        assertTrue(AppHost.describe(list), AppHost.describe(list).contains("Ann Lee"));

        list.text_add.performClick();
        AppHost.click(latestDialog(), "Add contact manually");
        View input = latestDialog();
        input.findViewById(R.id.block).performClick();
        // An empty number is refused with an error on the input layout and nothing is stored; the
        // second tap, with a number typed in, blocks it.
        assertEquals("Please enter valid mobile number", ((TextInputLayout) input.findViewById(R.id.edt_input_number)).getError().toString());
        ((EditText) input.findViewById(R.id.edt_number)).setText("5550123");
        input.findViewById(R.id.block).performClick();
        settle();
        assertEquals(List.of("5550101", "5550123"), blocked());
        assertTrue(AppHost.describe(list).contains("5550123"));

        View row = AppHost.find(list.recyclerView, "Ann Lee");
        while (row.getParent() != list.recyclerView) row = (View) row.getParent();
        row.findViewById(R.id.delete_blocked_contact).performClick();
        AppHost.confirm();
        settle();
        assertEquals(List.of("5550123"), blocked());
        assertFalse(AppHost.describe(list).contains("Ann Lee"));
    }

    @Test
    public void blockFromContactsRecentsAndContactDetails() throws Exception {
        long ann = HostProviders.contact("Ann Lee", "5550101", false);
        HostProviders.phone(ann, "5550102");
        HostProviders.call("5550199", CallLog.Calls.MISSED_TYPE, System.currentTimeMillis(), 0);
        settings();
        AM_BlockListActivity list = (AM_BlockListActivity) open(R.id.loutBlock);
        list.text_add.performClick();
        AppHost.click(latestDialog(), "Import from contact");
        AM_FavActivity picker = (AM_FavActivity) AppHost.follow(list);
        AppHost.click(picker.getWindow().getDecorView(), "Ann Lee");
        settle();
        // Importing a contact blocks every one of its numbers, and the picker then closes.
        assertEquals(List.of("5550101", "5550102"), blocked());
        assertTrue(picker.isFinishing());

        // The contact's details offer each number's block state from the same store.
        AM_CallHistoryDetailActivity details = (AM_CallHistoryDetailActivity) AppHost.start(new Intent(app, AM_CallHistoryDetailActivity.class)
                .putExtra("contact_id", String.valueOf(ann)).putExtra("show_logs", false).putExtra("title", "Contacts"));
        settle();
        AppHost.click(details.getWindow().getDecorView(), app.getString(R.string.unblock_this_number));
        AppHost.confirm();
        // Unblocking one of the two numbers leaves the other blocked, and the unblocked row's
        // label returns to the block text.
        assertEquals(1, blocked().size());
        assertTrue(AppHost.describe(details).contains(app.getString(R.string.block_this_number)));

        // A number in the recents tab is blocked from its details.
        main.findViewById(R.id.loutRecent).performClick();
        settle();
        // The only seeded call, 5550199, is row 0 of the recents list. Its details offer a block
        // option that writes to the same provider.
        main.recentController.recent_all_recycler_view.getChildAt(0).findViewById(R.id.viewBtn).performClick();
        AM_CallHistoryDetailActivity recent = (AM_CallHistoryDetailActivity) AppHost.follow(main);
        recent.txt_option_block_contact.performClick();
        AppHost.confirm();
        assertTrue(blocked().contains("5550199"));
    }

    @Test
    public void quickResponsesListAddAndDelete() throws Exception {
        settings();
        AM_QuickResponseActivity screen = (AM_QuickResponseActivity) open(R.id.loutQuickResponse);
        assertTrue(AppHost.describe(screen).contains(app.getString(R.string.meeting_right_now)));
        // The screen starts with four built-in replies.
        assertEquals(4, screen.ICallQuickResponseAdapter.getItemCount());

        screen.text_add.performClick();
        AppHost.confirm();
        // Confirming the add dialog right away, with nothing typed, leaves four replies.
        assertEquals(4, screen.ICallQuickResponseAdapter.getItemCount());
        screen.text_add.performClick();
        AlertDialog add = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) AppHost.find(add.getWindow().getDecorView(), v -> v instanceof EditText)).setText("Call you soon");
        add.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
        assertTrue(AppHost.describe(screen).contains("Call you soon"));
        // The new reply is also saved, making five stored entries.
        assertEquals(5, new TinyDB(app).getListObject().size());

        // The defaults cannot be deleted; the added reply can.
        View first = AppHost.find(screen.recyclerView, app.getString(R.string.meeting_right_now));
        ((View) first.getParent()).findViewById(R.id.iv_delete).performClick();
        View added = AppHost.find(screen.recyclerView, "Call you soon");
        ((View) added.getParent()).findViewById(R.id.iv_delete).performClick();
        settle();
        // Only the added reply was removed, so the screen and the stored list are both back at
        // four.
        assertEquals(4, screen.ICallQuickResponseAdapter.getItemCount());
        assertEquals(4, new TinyDB(app).getListObject().size());
    }

    @Test
    public void callAnnouncerSavesAndIncomingCallSpeaks() throws Exception {
        settings();
        AM_CallAnnouncerActivity screen = (AM_CallAnnouncerActivity) open(R.id.loutCallAnnouncer);
        screen.loutSpeakCount.performClick();
        // Item index 2 of the count dialog is shown as 3.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(2);
        assertEquals("3", screen.tvSpeakCount.getText().toString());
        screen.slider_speech_rate.setValue(1.5f);
        screen.slider_pitch.setValue(0.8f);
        screen.switch_caller_name.setChecked(true);
        screen.edt_test.setText("Ann");
        screen.button_test.performClick();
        // The test button speaks the typed name in the announcement phrase, which starts with a
        // space.
        assertEquals(" Ann is calling", shadowOf(screen.tts).getLastSpokenText());
        screen.text_save.performClick();
        assertTrue(screen.isFinishing());
        Preference preference = new Preference(app);
        // The count is saved as a string, while rate and pitch are saved as floats.
        assertEquals("3", preference.getString("speak_count"));
        assertEquals(1.5f, preference.pref.getFloat("speech_rate", 0), 0.001);
        assertEquals(0.8f, preference.pref.getFloat("speech_pitch", 0), 0.001);

        // An incoming call from a contact is announced with these settings once the engine is up;
        // an unknown number is not, as its switch stays off.
        TTSClass known = new TTSClass((ICallApplication) app, preference, "Ann Lee", "5550101");
        // The shadowed engine does not start on its own, so its init listener is called by hand
        // with SUCCESS. The saved count of 3 gives three announcements.
        shadowOf(known.tts).getOnInitListener().onInit(TextToSpeech.SUCCESS);
        assertEquals(List.of(" Ann Lee is calling", " Ann Lee is calling", " Ann Lee is calling"), shadowOf(known.tts).getSpokenTextList());
        TTSClass unknown = new TTSClass((ICallApplication) app, preference, null, "5550199");
        shadowOf(unknown.tts).getOnInitListener().onInit(TextToSpeech.SUCCESS);
        assertNull(shadowOf(unknown.tts).getLastSpokenText());
    }

    @Test
    public void flashPostCallAndAnswerSideRowsToggle() throws Exception {
        CameraManager cameras = (CameraManager) app.getSystemService(Context.CAMERA_SERVICE);
        // A fake camera "0" lets the torch be used. The callback records each on and off change in
        // order.
        shadowOf(cameras).addCamera("0", ShadowCameraCharacteristics.newCameraCharacteristics());
        List<Boolean> torch = new ArrayList<>();
        cameras.registerTorchCallback(new CameraManager.TorchCallback() {
            @Override
            public void onTorchModeChanged(String cameraId, boolean enabled) {
                torch.add(enabled);
            }
        }, null);
        settings();
        Preference preference = new Preference(app);
        main.findViewById(R.id.lout_Flash).performClick();
        assertTrue(main.settingController.switchFlash.isChecked());
        // Tapping the flash row blinks the torch once on a real-time delay, so the test sleeps 1.2
        // seconds before checking for on then off. The switch state is saved under led_flash.
        Thread.sleep(1200);
        assertEquals(List.of(true, false), torch);
        assertTrue(PreferenceUtils.getInstance().sharedPreferences.getBoolean("led_flash", false));
        // A tap on the switch itself turns the feature off and saves false.
        main.settingController.switchFlash.performClick();
        assertFalse(main.settingController.switchFlash.isChecked());
        assertFalse(PreferenceUtils.getInstance().sharedPreferences.getBoolean("led_flash", true));

        // The post-call screen is on by default. The row tap turns it off and saves PostCallScreen
        // as false.
        assertTrue(main.settingController.switchPostCallScreen.isChecked());
        main.findViewById(R.id.loutPostCallScreen).performClick();
        assertFalse(main.settingController.switchPostCallScreen.isChecked());
        assertFalse(preference.getBoolean("PostCallScreen", true));

        assertEquals("Left", main.settingController.txtBtnPosChange.getText().toString().trim());
        // The answer side starts on Left. A tap moves it to Right and saves AnswerLeft as false.
        main.findViewById(R.id.loutBtnPosChange).performClick();
        assertEquals("Right", main.settingController.txtBtnPosChange.getText().toString().trim());
        assertFalse(preference.getBoolean("AnswerLeft", true));
    }

    @Test
    public void darkModeIsStoredAndAppliedAtStart() throws Exception {
        settings();
        AM_DarkModeActivity screen = (AM_DarkModeActivity) open(R.id.loutDarkTheme);
        assertTrue(screen.iv_default.isShown());
        screen.tv_dark.performClick();
        screen.text_save.performClick();
        // The dark choice is saved as 102 and applied right away as night mode.
        assertEquals(102, (int) new Preference(app).getInteger("systemTheme"));
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());

        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
        // After the mode is reset, running the application's onCreate applies the stored choice
        // again at start.
        app.onCreate();
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());
        // The default night mode is process-wide static state, so it is reset for the tests that
        // follow.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
    }

    @Test
    public void buttonThemeListsAssetsAndStoresTheChoice() throws Exception {
        settings();
        AM_ButtonThemeActivity screen = (AM_ButtonThemeActivity) open(R.id.loutChangeButton);
        RecyclerView grid = screen.recyclerView;
        // The thumbnails come from the btnthumb asset folder, and the first one starts selected.
        assertEquals(List.of("btnthumb/default.png", "btnthumb/round.png"), screen.thumbPaths);
        assertTrue(grid.getChildAt(0).findViewById(R.id.loutSelected).isShown());

        View second = grid.getChildAt(1);
        float x = second.getLeft() + second.getWidth() / 2f, y = second.getTop() + second.getHeight() / 2f;
        // A real down and up touch, 50 ms apart, at the centre of the second cell, goes through
        // the grid's own touch handling.
        grid.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        grid.dispatchTouchEvent(MotionEvent.obtain(0, 50, MotionEvent.ACTION_UP, x, y, 0));
        settle();
        Preference preference = new Preference(app);
        // The choice is saved as asset URIs with the same file name in the btngreen and btnred
        // folders.
        assertEquals("file:///android_asset/btngreen/round.png", preference.getString("CallGreen"));
        assertEquals("file:///android_asset/btnred/round.png", preference.getString("CallRed"));
        assertTrue(grid.getChildAt(1).findViewById(R.id.loutSelected).isShown());
        assertFalse(grid.getChildAt(0).findViewById(R.id.loutSelected).isShown());
        assertTrue(app.getAssets().list("btngreen").length > 0);
    }

    @Test
    public void accountConsentAndLinkRows() throws Exception {
        // A true gdprApplies flag in this preference file makes the consent row show. Without a
        // named maker, the trouble guide stays hidden.
        app.getSharedPreferences("app.VideoStatusPref", 0).edit().putBoolean("IABTCF_gdprApplies", true).commit();
        settings();
        assertFalse(main.findViewById(R.id.loutTroubleGuide).isShown());
        View consent = main.findViewById(R.id.loutConsent);
        assertTrue(consent.isShown());
        // The tap clears the flag, hides the row and confirms with a toast.
        consent.performClick();
        assertFalse(consent.isShown());
        assertFalse(app.getSharedPreferences("app.VideoStatusPref", 0).getBoolean("IABTCF_gdprApplies", true));
        assertEquals("Consent reset", ShadowToast.getTextOfLatestToast());

        main.findViewById(R.id.lout_SimSettings).performClick();
        assertEquals(TelecomManager.ACTION_CHANGE_PHONE_ACCOUNTS, shadowOf(main).getNextStartedActivity().getAction());
        main.findViewById(R.id.loutRate).performClick();
        assertEquals("market://details?id=" + app.getPackageName(), shadowOf(main).getNextStartedActivity().getDataString());
        main.findViewById(R.id.loutShare).performClick();
        // The share intent is wrapped in a chooser. Its text ends with the store link for this
        // package.
        Intent share = shadowOf(main).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("details?id=" + app.getPackageName()));
        main.findViewById(R.id.loutPrivacy).performClick();
        assertEquals(app.getString(R.string.privacy_policy_url), shadowOf(main).getNextStartedActivity().getDataString());
        main.findViewById(R.id.loutMore).performClick();
        assertEquals(app.getString(R.string.more_apps_url), shadowOf(main).getNextStartedActivity().getDataString());
    }

    @Test
    public void troubleGuideShowsOnANamedMaker() throws Exception {
        // On this maker the trouble guide row shows, and its dialog contains the auto-start
        // permission entry.
        ShadowBuild.setManufacturer("Xiaomi");
        settings();
        View guide = main.findViewById(R.id.loutTroubleGuide);
        assertTrue(guide.isShown());
        guide.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertTrue(dialog.findViewById(R.id.auto_start_permission).isShown());
    }
}
