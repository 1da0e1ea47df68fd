/*
 * The tests fill in and send the contact form, and launch the app with AppManage's remote-config
 * fields set by hand, checking which intro screen the splash opens and how far each next button
 * leads. AppHost.launch follows every activity started, so each result is the screen the user
 * would end on. Those config fields are static and outlive a test, so configBack resets them, and
 * the launch count the splash keeps lives in the app's shared preferences, which are cleared
 * between runs.
 */
package com.beltavel.colorcallerscreen;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.telecom.TelecomManager;

import com.beltavel.colorcallerscreen.AM_SplashData.AM_FifthScreen;
import com.beltavel.colorcallerscreen.AM_SplashData.AM_FirstScreen;
import com.beltavel.colorcallerscreen.AM_SplashData.AM_FourthScreen;
import com.beltavel.colorcallerscreen.AM_SplashData.AM_SecondScreen;
import com.beltavel.colorcallerscreen.AM_SplashData.AM_ThirdScreen;
import com.beltavel.colorcallerscreen.iosdialpad.activites.AM_ColorCallPermissionActivity;
import com.beltavel.colorcallerscreen.iosdialpad.activites.AM_ContactUsActivity;
import com.beltavel.colorcallerscreen.iosdialpad.activites.AM_MainActivity;
import com.pesonal.adsdk.AppManage;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The contact-us form and the intro screens the splash opens when the remote config asks for them. */
@RunWith(RobolectricTestRunner.class)
public class ContactUsIntroTest {
    Application app;

    @Before
    public void host() throws Exception {
        AppHost.installProviders();
        app = AppHost.dialer();
    }

    @After
    public void configBack() {
        // Static fields keep their values across tests in the same process, so both go back to 0.
        AppManage.app_screenShow = 0;
        AppManage.app_screenCount = 0;
    }

    /** The form as the theme preview's "report issue" item opens it, filled in and sent. */
    AM_ContactUsActivity send(String name, String email, String message) throws Exception {
        AM_ContactUsActivity form = (AM_ContactUsActivity) AppHost.start(
                new Intent(app, AM_ContactUsActivity.class).putExtra("fileName", "theme_1.mp4"));
        form.nameEditText.setText(name);
        form.emailEditText.setText(email);
        form.msgEditText.setText(message);
        form.findViewById(R.id.btnSend).performClick();
        // Idle lets validation and the dialog it opens run before the test checks them.
        AppHost.idle();
        return form;
    }

    @Test
    public void validFormIsAccepted() throws Exception {
        AM_ContactUsActivity form = send("Anna Bell", "anna@example.com", "The theme does not play.");
        assertNull(form.nameEditText.getError());
        assertNull(form.emailEditText.getError());
        assertNull(form.msgEditText.getError());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog != null && dialog.isShowing());
    }

    @Test
    public void emptyFieldOrMalformedEmailShowsTheErrorAndSendsNothing() throws Exception {
        // An empty name and an address with nothing after the at sign each get an error, while a
        // non-empty message gets none.
        AM_ContactUsActivity form = send("", "anna@", "Hello");
        assertNotNull(form.nameEditText.getError());
        assertNotNull(form.emailEditText.getError());
        assertNull(form.msgEditText.getError());
        // No dialog and no started activity shows that a failed check stops the send.
        assertNull(ShadowDialog.getLatestDialog());
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    Activity next(Activity screen) throws Exception {
        screen.findViewById(R.id.btnNext).performClick();
        // Follow returns the screen passed in when the tap starts nothing.
        return AppHost.follow(screen);
    }

    @Test
    public void screenShowFiveRunsEveryIntroScreenToTheMainScreen() throws Exception {
        // With 5, the splash opens the first of the five intro screens and each next button moves
        // one screen on, the last one to the main screen.
        AppManage.app_screenShow = 5;
        Activity screen = AppHost.launch();
        assertEquals(AM_FirstScreen.class, screen.getClass());
        Class<?>[] order = {AM_SecondScreen.class, AM_ThirdScreen.class, AM_FourthScreen.class, AM_FifthScreen.class, AM_MainActivity.class};
        for (Class<?> expected : order) {
            screen = next(screen);
            assertEquals(expected, screen.getClass());
        }
    }

    @Test
    public void screenShowPicksTheIntroScreenAndItsLastStepChecksTheDialer() throws Exception {
        // Value n opens intro screen 6 - n, so 1 gives the fifth and 4 the second.
        Class<?>[] byValue = {AM_FifthScreen.class, AM_FourthScreen.class, AM_ThirdScreen.class, AM_SecondScreen.class};
        for (int value = 1; value <= 4; value++) {
            AppManage.app_screenShow = value;
            assertEquals(byValue[value - 1], AppHost.launch().getClass());
        }
        AppManage.app_screenShow = 1;
        Activity fifth = AppHost.launch();
        // Once another package is the default dialer, the fifth screen's next button leads to the
        // permission screen instead of the main screen.
        shadowOf((TelecomManager) app.getSystemService(Context.TELECOM_SERVICE)).setDefaultDialerPackage("com.android.dialer");
        assertEquals(AM_ColorCallPermissionActivity.class, next(fifth).getClass());
    }

    /** The screen each of the next starts reaches with this screen count. */
    String starts(int screenCount, int times) throws Exception {
        AppManage.app_screenShow = 1;
        AppManage.app_screenCount = screenCount;
        StringBuilder seen = new StringBuilder();
        for (int i = 0; i < times; i++) {
            // With screenShow 1 the intro is the fifth screen, so "I" marks a start that showed it
            // and "M" any other start.
            seen.append(AppHost.launch() instanceof AM_FifthScreen ? "I" : "M");
        }
        return seen.toString();
    }

    @Test
    public void screenCountDecidesHowOftenTheIntroShows() throws Exception {
        // A count of 0 shows the intro on every start.
        assertEquals("III", starts(0, 3));
        // Clearing the preferences resets the launch count, so each count is checked from a first
        // start.
        app.getSharedPreferences(app.getPackageName(), 0).edit().clear().commit();
        assertEquals("IMMM", starts(1, 4));
        app.getSharedPreferences(app.getPackageName(), 0).edit().clear().commit();
        assertEquals("IMIM", starts(2, 4));
        app.getSharedPreferences(app.getPackageName(), 0).edit().clear().commit();
        // A count of 3 shows the intro on starts one, four and five of six.
        assertEquals("IMMIIM", starts(3, 6));
    }
}
