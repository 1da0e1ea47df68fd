package com.beltavel.colorcallerscreen;

import android.app.Activity;
import android.app.Application;
import android.app.IntentService;
import android.app.Service;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.Settings;
import android.telecom.TelecomManager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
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
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The host's part under Robolectric, as Android does it: the manifest's providers that Robolectric
 * leaves out, the launcher found through the package manager, and each activity the app starts,
 * created in turn. {@link #main} starts the app and prints the screen it reaches.
 */
@RunWith(RobolectricTestRunner.class)
public class AppHost {
    public static final List<ActivityController<? extends Activity>> started = new ArrayList<>();

    /** The manifest's providers, which Robolectric leaves out, the phone's own data and the device id a phone has. */
    public static void installProviders() {
        Application app = RuntimeEnvironment.getApplication();
        Robolectric.setupContentProvider(InitializationProvider.class, app.getPackageName() + ".androidx-startup");
        HostProviders.install();
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "5f1c0a2b3d4e6f70");
    }

    /** A set-up phone: the user granted every permission and made the app the default dialer. */
    public static Application dialer() throws Exception {
        grantAll();
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app.getSystemService(TelecomManager.class)).setDefaultDialerPackage(app.getPackageName());
        return app;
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

    /** Runs each service start the app asked for (e.g. a notification button's), as Android does. */
    public static void startServices() throws Exception {
        for (Intent intent; (intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null; ) {
            Class<? extends Service> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Service.class);
            Service service = Robolectric.buildService(cls, intent).create().startCommand(0, 1).get();
            if (service instanceof IntentService) {
                shadowOf((Looper) ReflectionHelpers.getField(service, "mServiceLooper")).idle();
            }
        }
        flush();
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

    /**
     * Runs what the app's threads posted to the main thread and lets them go on, without moving
     * the clock (so no delayed task fires).
     */
    public static void flush() throws InterruptedException {
        for (int i = 0; i < 3; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(40);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets the app's threads run until the check holds; fails after a few seconds. */
    public static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 50 && !done.getAsBoolean(); i++) flush();
        assertTrue(done.getAsBoolean());
    }

    /** Hands a finished screen's result to the screen that started it, as Android does. */
    public static void back(Activity caller, Activity child) throws Exception {
        waitFor(child::isFinishing);
        shadowOf(caller).receiveResult(child.getIntent(), shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
        idle();
    }

    /** Taps the positive button of the dialog in front. */
    public static void confirm() throws Exception {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
    }

    /** Picks row i of the list in the dialog or sheet shown last. */
    public static void pick(int i) throws Exception {
        ListView list = ShadowDialog.getLatestDialog().findViewById(R.id.listView);
        list.performItemClick(list.getAdapter().getView(i, null, list), i, i);
        flush();
    }

    public static void touch(View view, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0));
    }

    /** A finger drags the slider from its start to its end. */
    public static void slide(View slider) throws Exception {
        float y = slider.getHeight() / 2f;
        touch(slider, MotionEvent.ACTION_DOWN, 10, y);
        touch(slider, MotionEvent.ACTION_MOVE, slider.getWidth() - 5, y);
        touch(slider, MotionEvent.ACTION_UP, slider.getWidth() - 5, y);
        idle();
    }

    /** Lays the view out on a phone-sized screen. */
    public static void layout(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 1920);
    }

    /** The first shown view under view that matches. */
    public static View find(View view, Predicate<View> match) {
        if (!view.isShown()) return null;
        if (match.test(view)) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), match);
                if (found != null) return found;
            }
        }
        return null;
    }

    public static View find(View root, String text) {
        return find(root, v -> v instanceof TextView && text.equals(((TextView) v).getText().toString().trim()));
    }

    /** Taps the view showing the text, or the nearest parent that takes the tap. */
    public static void click(View root, String text) {
        View view = find(root, text);
        while (!view.hasOnClickListeners()) view = (View) view.getParent();
        view.performClick();
    }

    public static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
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
