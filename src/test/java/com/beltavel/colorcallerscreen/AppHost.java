package com.beltavel.colorcallerscreen;

import android.app.Activity;
import android.app.Application;
import android.app.IntentService;
import android.app.Service;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.startup.InitializationProvider;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Request;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/**
 * The host's part under Robolectric, as Android does it: the manifest's providers that Robolectric
 * leaves out, the launcher found through the package manager, and each activity the app starts,
 * created in turn. {@link #main} starts the app and prints the screen it reaches.
 */
@RunWith(RobolectricTestRunner.class)
public class AppHost {
    public static final List<ActivityController<? extends Activity>> started = new ArrayList<>();

    /** The manifest's providers, which Robolectric leaves out, and the device id a phone has. */
    public static void installProviders() {
        Application app = RuntimeEnvironment.getApplication();
        Robolectric.setupContentProvider(InitializationProvider.class, app.getPackageName() + ".androidx-startup");
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "5f1c0a2b3d4e6f70");
    }

    /** The user's answer to every permission the app declares. */
    public static void grantAll() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        String[] permissions = app.getPackageManager().getPackageInfo(app.getPackageName(),
                android.content.pm.PackageManager.GET_PERMISSIONS).requestedPermissions;
        shadowOf(app).grantPermissions(permissions);
    }

    /** Starts the launcher activity and follows the activities it starts; returns the last one. */
    public static Activity launch() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        return follow(start(intent));
    }

    public static Activity start(Intent intent) throws Exception {
        ComponentName component = intent.getComponent();
        if (component == null) {
            component = intent.resolveActivity(RuntimeEnvironment.getApplication().getPackageManager());
        }
        Class<? extends Activity> cls = Class.forName(component.getClassName()).asSubclass(Activity.class);
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(cls, intent).setup();
        started.add(controller);
        return controller.get();
    }

    /** Runs the next service start the app asked for (e.g. a notification button's), as Android does. */
    public static Service startService() throws Exception {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        Class<? extends Service> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Service.class);
        Service service = Robolectric.buildService(cls, intent).create().startCommand(0, 1).get();
        if (service instanceof IntentService) {
            shadowOf((Looper) ReflectionHelpers.getField(service, "mServiceLooper")).idle();
        }
        return service;
    }

    /** Lets delays and background work run, and creates each app activity that is started. */
    public static Activity follow(Activity current) throws Exception {
        for (int quiet = 0; quiet < 5; ) {
            idle();
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next == null) {
                quiet++;
                continue;
            }
            quiet = 0;
            ComponentName target = next.resolveActivity(RuntimeEnvironment.getApplication().getPackageManager());
            if (target != null && target.getPackageName().equals(RuntimeEnvironment.getApplication().getPackageName())) {
                current = start(next.setComponent(target));
            }
        }
        return current;
    }

    public static void idle() throws InterruptedException {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        Thread.sleep(50);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The activity's name and the texts a user sees on it. */
    public static String describe(Activity activity) {
        StringBuilder out = new StringBuilder("Screen: " + activity.getClass().getName());
        texts(activity.getWindow().getDecorView(), out);
        return out.toString();
    }

    static void texts(View view, StringBuilder out) {
        if (!view.isShown()) return;
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.toString().trim().length() > 0) out.append("\n  ").append(text.toString().trim());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) texts(group.getChildAt(i), out);
        }
    }

    @Test
    public void start() throws Exception {
        installProviders();
        System.out.println(describe(launch()));
    }

    public static void main(String[] args) {
        Result result = new JUnitCore().run(Request.method(AppHost.class, "start"));
        for (Failure failure : result.getFailures()) System.out.println(failure.getTrace());
        System.exit(result.wasSuccessful() ? 0 : 1);
    }
}
