// Stand-in for the ad and remote-config SDK (com.pesonal.adsdk). There is no ad or config server
// here: the remote-config values are plain defaults that let the app run through, no ad is ever
// loaded or shown, and every show call runs the app's callback at once.
package com.pesonal.adsdk;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.rewarded.RewardedAd;

import org.json.JSONObject;

import java.util.ArrayList;

public class AppManage {
    private static AppManage instance;

    // The activity of the last getInstance(Activity) or ADSinit call.
    public static Activity activity;
    public static SharedPreferences mysharedpreferences;

    // Ad unit ids: empty, as no ad server hands any out.
    public static String ADMOB_I1 = "";
    public static String FACEBOOK_I1 = "";
    public static String ADMOB_N1 = "";
    public static String FACEBOOK_N1 = "";
    public static String ADMOB_NB1 = "";
    public static String FACEBOOK_NB1 = "";
    public static String ADMOB_B1 = "";
    public static String ADMOB_R1 = "";
    public static String ADMOB_AppOpen1 = "";
    public static String ADMOB_N_List = "";
    public static String FACEBOOK_N_List = "";
    public static String FACEBOOK_B1 = "";
    public static String ExitBanner1 = "";
    public static String APP_ID = "";
    public static String CLIENT_TOKEN = "";
    public static String AppId = "";
    public static String app_adPlatformSequence = "";
    public static String app_alernateAdShow = "";

    // Remote-config switches: every ad network and ad placement off, no intro screens.
    public static int admob_AdStatus = 0;
    public static int facebook_AdStatus = 0;
    public static int custom_AdStatus = 0;
    public static int test_AdStatus = 0;
    public static int app_adShowStatus = 0;
    public static int app_howShowAd = 0;
    public static int app_splashAd = 0;
    // 1: every start goes through fetchAd (0 would do so only on the first start).
    public static int app_splashAdStatus = 1;
    public static int app_notConsentAds = 0;
    public static int app_postcallAds = 0;
    public static int app_bottomADStatus = 0;
    public static int app_screenShow = 0;
    public static int app_screenCount = 0;
    public static int app_nativeAlter = 0;
    public static int app_nativeBannerAlter = 0;
    // Lists put an ad cell after every app_NativeCount items; the value must not be 0.
    public static int app_NativeCount = 3;
    public static int app_mainClickCntSwAd = 0;
    public static int isEncrypt = 0;

    public static String app_nativeColor = "#3F51B5";
    public static String app_colorCallauthKey = "";
    // The call-theme catalogue; the system property points it at a server on this machine.
    public static String app_colorCallApi = System.getProperty("app_colorCallApi", "http://127.0.0.1:8765/colorcall");
    public static JSONObject Custom_appopen = new JSONObject();

    public static boolean interStatus = false;
    public static ArrayList<Object> googleNativeAds = new ArrayList<>();
    public static ArrayList<Object> facebookNativeAds = new ArrayList<>();

    public String admob_b = "";
    public String admob_i = "";
    public String admob_n = "";
    public String admob_nb = "";
    public String admob_r = "";
    public String facebook_i = "";
    public String facebook_n = "";
    public String facebook_nb = "";
    public AdView googleBannerAd;
    public AdView googleExitBannerAd;
    public boolean isGoogleBannerLoaded = false;
    public boolean isFacebookBannerLoaded = false;
    public boolean isTestExitBannerLoaded = false;
    public RewardedAd mRewardedVideoAd;

    public interface MyCallback {
        void callbackCall();
    }

    public static AppManage getInstance(Context context) {
        if (context instanceof Activity) {
            activity = (Activity) context;
        }
        if (instance == null) {
            instance = new AppManage();
        }
        return instance;
    }

    // A plain rating dialog: "Rate" opens the app's store page, "Later" closes it.
    public static Dialog Rate(Activity activity) {
        return new AlertDialog.Builder(activity)
                .setTitle("Rate us")
                .setMessage("Enjoying the app? Please rate it.")
                .setPositiveButton("Rate", (dialog, which) -> activity.startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse("market://details?id=" + activity.getPackageName()))))
                .setNegativeButton("Later", null)
                .create();
    }

    // No interstitial is shown: the app goes on at once.
    public void show_INTERSTIAL(MyCallback callback, int clickCount, String admobId, String facebookId) {
        callback.callbackCall();
    }

    // No native ad is shown; the container is left as the caller set it.
    public void show_NATIVE(ViewGroup container, TextView placeholder, String admobId, String facebookId) {
    }

    public void show_NATIVEBANNER(ViewGroup container, TextView placeholder, String admobId, String facebookId) {
    }

    public void showAdapterNativeList(ViewGroup container, TextView placeholder) {
    }

    // No consent is asked for ads here, so no user counts as refusing.
    public boolean isUserNotConsent() {
        return false;
    }

    public void loadAdmobInterstitial(String adUnitId) {
    }

    public void loadFacebookInterstitial(String adUnitId) {
    }

    public void preloadGoogleNativeAd() {
    }

    public void preloadAdmobNativeBanner(Activity activity) {
    }

    public void preloadFacebookNativeAd() {
    }

    public void preloadFacebookNativeBannerAd() {
    }
}
