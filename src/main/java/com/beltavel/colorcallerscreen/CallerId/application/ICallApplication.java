/*
 * Sets up the process and holds app-wide state. onCreate publishes the instance in a static field,
 * starts the app-open manager and OneSignal, and prepares the PreferenceUtils singleton. It then
 * hooks screen and media-button broadcasts and system-settings changes to listeners, applies the
 * saved night mode and seeds default quick replies. decryptAES is a standalone static helper, and
 * stopTTS reaches the shared TTSClass through a context that must be this Application.
 */
package com.beltavel.colorcallerscreen.CallerId.application;

import android.annotation.SuppressLint;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Handler;
import android.provider.Settings;
import android.speech.tts.TextToSpeech;

import androidx.appcompat.app.AppCompatDelegate;

import com.beltavel.colorcallerscreen.CallerId.main.TTSClass;
import com.beltavel.colorcallerscreen.CallerId.service.CallService;
import com.beltavel.colorcallerscreen.CallerId.service.ScreenReceiver;
import com.beltavel.colorcallerscreen.CallerId.service.VolumeButtonObserver;
import com.beltavel.colorcallerscreen.CallerId.utils.Preference;
import com.beltavel.colorcallerscreen.CallerId.utils.PreferenceUtils;
import com.beltavel.colorcallerscreen.MyAppOpenManager;
import com.beltavel.colorcallerscreen.R;
import com.beltavel.colorcallerscreen.iosdialpad.model.QuickResponseModel;
import com.beltavel.colorcallerscreen.iosdialpad.utils.SecureSharedPreferences;
import com.beltavel.colorcallerscreen.iosdialpad.utils.SessionManager;
import com.beltavel.colorcallerscreen.iosdialpad.utils.TinyDB;
import com.onesignal.OneSignal;
import com.onesignal.debug.LogLevel;

import defpackage.ScreenOffListener;
import defpackage.VolumeButtonListener;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class ICallApplication extends Application {
    public static ICallApplication applicationInstance;

    /**
     * Derives a 16-byte AES key as the MD5 digest of the key string's UTF-16LE bytes, decrypts
     * data in ECB mode with PKCS7 padding, and decodes the plaintext as UTF-16LE. A wrong key or
     * corrupt input normally fails padding removal and throws.
     */
    public static String decryptAES(String key, byte[] data) throws Exception {
        MessageDigest md = MessageDigest.getInstance("md5");
        String base64Decoded = key;
        byte[] byteData = base64Decoded.getBytes(StandardCharsets.UTF_16LE);
        byte[] keyHash = md.digest(byteData);
        SecretKeySpec secretKeySpec = new SecretKeySpec(keyHash, "AES");
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS7Padding");
        cipher.init(Cipher.DECRYPT_MODE, secretKeySpec);
        byte[] byteArray = data;
        byte[] encryptedData = cipher.doFinal(byteArray);

            return new String(encryptedData, StandardCharsets.UTF_16LE);

    }

    public TTSClass ttsClass;
    public CallService inCallService;

    public static MyAppOpenManager myAppOpenManager;

    @Override
    @SuppressLint("WrongConstant")
    public final void onCreate() {
        super.onCreate();
        // Set before anything else because the PreferenceUtils setup below uses it as its context.
        applicationInstance=this;
        SharedPreferences sharedPreferences_one = getSharedPreferences(getPackageName(), Context.MODE_PRIVATE);
        myAppOpenManager = new MyAppOpenManager(this);
        OneSignal.getDebug().setLogLevel(LogLevel.VERBOSE);
        OneSignal.initWithContext(this, "YOUR_ONESIGNAL_APP_ID");
        PreferenceUtils instance = PreferenceUtils.getInstance();
        Context applicationcontext = applicationInstance;
        // isInit makes this setup run once per process, and the singleton then holds both the
        // perfutilkey preferences and one shared editor.
        if (!instance.isInit) {
            instance.sharedPreferences = applicationcontext.getSharedPreferences("perfutilkey", 0);
            SharedPreferences sharedPreferences2 = instance.sharedPreferences;
            SharedPreferences.Editor edit = sharedPreferences2.edit();
            instance.editor = edit;
            instance.isInit = true;
        }

        Context applicationcontext2 = getApplicationContext();
        // Only takes and releases the SessionManager class lock
        synchronized (SessionManager.class) {
        }
        new SecureSharedPreferences(applicationcontext2).getInt("language", 0);
        IntentFilter screenStateFilter = new IntentFilter();
        screenStateFilter.addAction(Intent.ACTION_SCREEN_ON);
        screenStateFilter.addAction(Intent.ACTION_SCREEN_OFF);
        screenStateFilter.addAction(Intent.ACTION_MEDIA_BUTTON);
        // On API 34 and later a runtime-registered receiver must declare whether it is exported,
        // so the flagged overload is used there.
        if (Build.VERSION.SDK_INT > 33) {
            ScreenReceiver screenofonreciever = new ScreenReceiver(new ScreenOffListener(this));
            registerReceiver(screenofonreciever, screenStateFilter, Context.RECEIVER_EXPORTED);
        } else {
            ScreenReceiver screenofonreciever = new ScreenReceiver(new ScreenOffListener(this));
            registerReceiver(screenofonreciever, screenStateFilter);
        }
        // notifyForDescendants is true, so the observer hears changes to any Settings.System
        // entry, and new Handler() binds its callbacks to the main looper because onCreate runs on
        // the main thread.
        getApplicationContext().getContentResolver().registerContentObserver(Settings.System.CONTENT_URI, true, new VolumeButtonObserver(this, new Handler(),new VolumeButtonListener(this)));
        SharedPreferences sh = getSharedPreferences("app.VideoStatusPref",
                Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sh.edit();
        // Stored codes are 100 to follow the system, 101 to force light and 102 to force dark.
        // With nothing stored, Android 10 and later default to 100 and older releases to 101, and
        // any other stored value leaves the mode as is.
        Number phneTheme = sh.getInt("systemTheme", (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q  ? 100 : 101));
        if (phneTheme.intValue() == 100) {
            AppCompatDelegate.setDefaultNightMode(-1);
        } else if (phneTheme.intValue() == 101) {
            AppCompatDelegate.setDefaultNightMode(1);
        } else if (phneTheme.intValue() == 102) {
            AppCompatDelegate.setDefaultNightMode(2);
        }
        TinyDB tinyDB = new TinyDB( this);

        ArrayList<QuickResponseModel> modelList = tinyDB.getListObject();
        // Seeds four default replies only when the saved list is empty, so a list the user has
        // emptied is refilled on the next start.
        if (modelList.isEmpty()) {
            modelList.add(new QuickResponseModel(getString(R.string.meeting_right_now), false));
            modelList.add(new QuickResponseModel(getString(R.string.driving_right_now), false));
            modelList.add(new QuickResponseModel(getString(R.string.busy_right_now), false));
            modelList.add(new QuickResponseModel(getString(R.string.not_convenient), false));
            tinyDB.putListObject(modelList);
        }

    }

    @Override
    public final void onConfigurationChanged(Configuration configuration) {
        super.onConfigurationChanged(configuration);
    }


    /**
     * The context must be the ICallApplication itself, because an Activity or any other context
     * fails the cast with ClassCastException. A missing TTSClass is built just so its engine can
     * be stopped, and the field keeps that instance afterwards.
     */
    public static void stopTTS(Context context) {
        ICallApplication app = (ICallApplication) context;

        if (app.ttsClass == null) {
            // If ttsClass is not already initialized, create it.
            app.ttsClass = new TTSClass(app, new Preference(app));
        }

        TextToSpeech tts = app.ttsClass.tts;

        tts.stop();      // Stop any ongoing speech
        tts.shutdown();  // Release TTS resources
    }

}
