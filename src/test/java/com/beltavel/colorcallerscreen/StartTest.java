/*
 * Robolectric tests of where the start sequence ends: each launches the app with AppHost.launch()
 * and checks the class of the activity it returns. With another package as the default dialer the
 * app stops on the permission screen; after AppHost.dialer() it reaches the main screen.
 */
package com.beltavel.colorcallerscreen;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.telecom.TelecomManager;

import com.beltavel.colorcallerscreen.iosdialpad.activites.AM_ColorCallPermissionActivity;
import com.beltavel.colorcallerscreen.iosdialpad.activites.AM_MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The app's start: application, splash, consent and ads stand-ins, then the screen GotoMainScree picks. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    Application app;

    @Before
    public void host() {
        app = RuntimeEnvironment.getApplication();
        // Runs before each test, so the providers are in place before any launch.
        AppHost.installProviders();
    }

    @Test
    public void notDefaultDialerEndsOnPermissionScreen() throws Exception {
        // Robolectric's TelecomManager shadow names a package other than this app as the default
        // dialer.
        shadowOf((TelecomManager) app.getSystemService(Context.TELECOM_SERVICE)).setDefaultDialerPackage("com.android.dialer");
        Activity screen = AppHost.launch();
        assertEquals(AM_ColorCallPermissionActivity.class, screen.getClass());
    }

    @Test
    public void defaultDialerWithPermissionsEndsOnMainScreen() throws Exception {
        AppHost.dialer();
        Activity screen = AppHost.launch();
        assertEquals(AM_MainActivity.class, screen.getClass());
    }
}
