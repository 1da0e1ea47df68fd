/*
 * Drives the splash screen from app start to the next activity, with state shared through static
 * AppManage fields and one consent object. The call order matters: onCreate must set
 * AppManage.mysharedpreferences before ADSinit, because the later steps read counters and flags
 * from it. The onsuccess callback must assign consentInformation before any consent listener runs,
 * since those listeners read the stored status from it. Routing ends in nextscreen, which picks an
 * intro screen by app_screenShow and paces it with per-screen counters in setScreenCount;
 * GotoMainScree makes the final choice between the main screen and the permission screen.
 */
package com.beltavel.colorcallerscreen.AM_SplashData;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;
import android.provider.Settings;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.google.android.gms.internal.consent_sdk.Jobs;
import com.beltavel.colorcallerscreen.CallerId.application.ICallApplication;
import com.beltavel.colorcallerscreen.CallerId.extra.PermissionCenter;
import com.beltavel.colorcallerscreen.MyAppOpenManager;
import com.beltavel.colorcallerscreen.SplashLoadCallback;
import com.beltavel.colorcallerscreen.R;
import com.beltavel.colorcallerscreen.iosdialpad.activites.AM_ColorCallPermissionActivity;
import com.beltavel.colorcallerscreen.iosdialpad.activites.AM_MainActivity;
import com.beltavel.colorcallerscreen.iosdialpad.utils.DefaultUtils;
import com.facebook.FacebookSdk;
import com.facebook.LoggingBehavior;
import com.facebook.ads.AudienceNetworkAds;
import com.facebook.ads.NativeAdsManager;
import com.google.android.gms.ads.AbstractAdRequestBuilder;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.google.android.gms.ads.internal.client.zzba;
import com.google.android.gms.ads.internal.client.zzdx;
import com.google.android.gms.ads.internal.client.zzec;
import com.google.android.gms.ads.internal.client.zzed;
import com.google.android.gms.ads.internal.client.zzei;
import com.google.android.gms.ads.internal.client.zzej;
import com.google.android.gms.ads.internal.client.zzp;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.internal.ads.zzbgc;
import com.google.android.gms.internal.ads.zzbhy;
import com.google.android.gms.internal.ads.zzbjb;
import com.google.android.gms.internal.ads.zzbsr;
import com.google.android.gms.internal.ads.zzcdr;
import com.google.android.gms.internal.ads.zzcec;
import com.google.android.gms.internal.ads.zzchv;
import com.google.android.gms.internal.ads.zzcpl;
import com.google.android.gms.internal.ads.zzeds;
import com.google.android.gms.internal.consent_sdk.zza;
import com.google.android.gms.internal.consent_sdk.zzag;
import com.google.android.gms.internal.consent_sdk.zzay;
import com.google.android.gms.internal.consent_sdk.zzbb;
import com.google.android.gms.internal.consent_sdk.zzbc;
import com.google.android.gms.internal.consent_sdk.zzbn;
import com.google.android.gms.internal.consent_sdk.zzbp;
import com.google.android.gms.internal.consent_sdk.zzbu;
import com.google.android.gms.internal.consent_sdk.zzbv;
import com.google.android.gms.internal.consent_sdk.zzbx;
import com.google.android.gms.internal.consent_sdk.zzca;
import com.google.android.gms.internal.consent_sdk.zzcb;
import com.google.android.gms.internal.consent_sdk.zzdl;
import com.google.android.gms.internal.consent_sdk.zzdm;
import com.google.android.gms.internal.consent_sdk.zzdq;
import com.google.android.gms.internal.consent_sdk.zzg;
import com.google.android.gms.internal.consent_sdk.zzj;
import com.google.android.gms.internal.consent_sdk.zzu;
import com.google.android.ump.ConsentRequestParameters;
import com.google.android.ump.FormError;
import com.google.android.ump.UserMessagingPlatform$OnConsentFormLoadFailureListener;
import com.google.android.ump.UserMessagingPlatform$OnConsentFormLoadSuccessListener;
import com.pesonal.adsdk.ADS_SplashActivity;
import com.pesonal.adsdk.ADS_SplashActivity$4;
import com.pesonal.adsdk.ADS_SplashActivity$5;
import com.pesonal.adsdk.AppManage;
import com.pesonal.adsdk.AppManage$1;
import com.pesonal.adsdk.AppManage$36;
import com.pesonal.adsdk.AppManage$37;
import com.pesonal.adsdk.AppManage$38;
import com.pesonal.adsdk.AppManage$65;
import com.pesonal.adsdk.AppManage$66;
import com.pesonal.adsdk.AppManage$67;
import com.pesonal.adsdk.AppManage$68;
import com.pesonal.adsdk.getDataListner;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Collections;
import java.util.HashSet;
import java.util.Objects;

/**
 * Splash activity flow. onCreate runs ADSinit. On success, a consent info update starts, and
 * loadForm1 shows the consent form while the status asks for it; any other status, or a form that
 * fails to load, goes on to initAdsAndStart. That method preloads ads and calls fetchAd, which
 * ends in nextscreen.
 */
public class AM_SplashScreenActivity extends ADS_SplashActivity {
    /**
     * Assigned in the ADSinit onsuccess callback. The update listeners, the form listeners and
     * AM_SplashScreenActivity$4$1 are all created after that point and read it for the consent
     * status.
     */
    public zzj consentInformation;
    public final String ConsentTag = "Status :";

    // Sets up the Facebook SDK and the ad networks, preloads ads and then leaves the splash screen.
    public static void initAdsAndStart(AM_SplashScreenActivity activity) {
        // The Facebook SDK id and client token are set only when APP_ID is non-empty; otherwise
        // those SDK fields keep whatever values they already hold.
        if (!AppManage.APP_ID.isEmpty()) {
            FacebookSdk.applicationId = AppManage.APP_ID;
            FacebookSdk.appClientToken = AppManage.CLIENT_TOKEN;
            LoggingBehavior loggingBehavior = LoggingBehavior.APP_EVENTS;
            HashSet<LoggingBehavior> hashSet = FacebookSdk.loggingBehaviors;
            // The shared set is locked while it is changed. Whenever GRAPH_API_DEBUG_INFO is
            // present, GRAPH_API_DEBUG_WARNING is added as well.
            synchronized (hashSet) {
                hashSet.add(loggingBehavior);
                if (hashSet.contains(LoggingBehavior.GRAPH_API_DEBUG_INFO) && !hashSet.contains(LoggingBehavior.GRAPH_API_DEBUG_WARNING)) {
                    hashSet.add(LoggingBehavior.GRAPH_API_DEBUG_WARNING);
                }
            }
        }
        AppManage appManage = AppManage.getInstance(activity);
        // The label lets the two early breaks skip the rest of mobile ads setup. If zzd is already
        // set, the listener is only queued. If zze is set, zze() is called instead. Otherwise zzd
        // is set under the zzb lock and setup continues.
        initMobileAds:
        if (AppManage.admob_AdStatus == 1) {
            // AppManage.activity is used here, not the activity parameter; a null value throws
            // IllegalArgumentException.
            Activity adActivity = AppManage.activity;
            AppManage$36 initListener = new AppManage$36();
            zzej mobileAds = zzej.zzf();
            synchronized (mobileAds.zzb) {
                if (mobileAds.zzd) {
                    mobileAds.zzc.add(initListener);
                    break initMobileAds;
                }
                if (mobileAds.zze) {
                    mobileAds.zze();
                    break initMobileAds;
                }
                mobileAds.zzd = true;
                mobileAds.zzc.add(initListener);
            }
            if (adActivity == null) {
                throw new IllegalArgumentException("Context cannot be null.");
            }
            synchronized (mobileAds.zzf) {
                try {
                    mobileAds.zzA(adActivity);
                    mobileAds.zzg.zzs(new zzei(mobileAds));
                    mobileAds.zzg.zzo(new zzbsr());
                    mobileAds.zzi.getClass();
                    mobileAds.zzi.getClass();
                } catch (RemoteException e) {
                    zzcec.zzk("MobileAdsSettingManager initialization failed", e);
                }
                zzbgc.zza(adActivity);
                // Two pairs of flag checks pick where setup runs: the first true pair uses the
                // zzcdr.zza executor, the second true pair uses zzcdr.zzb, and if neither pair
                // holds, setup runs on the calling thread.
                if (!((Boolean) zzbhy.zza.zze()).booleanValue() || !((Boolean) zzba.zza.zzd.zza(zzbgc.zzkF)).booleanValue()) {
                    if (!((Boolean) zzbhy.zzb.zze()).booleanValue() || !((Boolean) zzba.zza.zzd.zza(zzbgc.zzkF)).booleanValue()) {
                        zzcec.zze("Initializing on calling thread");
                        mobileAds.zzz(adActivity);
                    } else {
                        zzcdr.zzb.execute(new zzed(mobileAds, adActivity));
                    }
                } else {
                    zzcec.zze("Initializing on bg thread");
                    zzcdr.zza.execute(new zzec(mobileAds, adActivity));
                }
            }
        }
        // The Audience Network SDK is set up only when facebook_AdStatus is 1, independently of
        // the AdMob block above.
        if (AppManage.facebook_AdStatus == 1) {
            AudienceNetworkAds.initialize(AppManage.activity);
        }
        String sequence;
        // app_howShowAd 0 takes the platform order from app_adPlatformSequence; any other value
        // takes it from app_alernateAdShow. For example, "Admob,Facebookaudiencenetwork" splits
        // into two entries and runs both preload blocks in that order. Entries are not trimmed, so
        // " Admob" with a leading space matches neither name and is skipped.
        if (AppManage.app_howShowAd == 0) {
            sequence = AppManage.app_adPlatformSequence;
        } else {
            sequence = AppManage.app_alernateAdShow;
        }
        String[] platforms = sequence.split(",");
        // Copies the first-slot ad unit ids into the instance fields that the preload calls below
        // read.
        appManage.admob_nb = AppManage.ADMOB_NB1;
        appManage.admob_n = AppManage.ADMOB_N1;
        appManage.admob_b = AppManage.ADMOB_B1;
        appManage.admob_i = AppManage.ADMOB_I1;
        appManage.admob_r = AppManage.ADMOB_R1;
        appManage.facebook_nb = AppManage.FACEBOOK_NB1;
        appManage.facebook_n = AppManage.FACEBOOK_N1;
        AppManage interstitialManage = AppManage.getInstance(AppManage.activity);
        String admobInterstitial = AppManage.ADMOB_I1;
        String facebookInterstitial = AppManage.FACEBOOK_I1;
        interstitialManage.admob_i = admobInterstitial;
        interstitialManage.facebook_i = facebookInterstitial;
        // Interstitials are preloaded unless the stored app_adShowStatus is 0; a missing key
        // counts as 1. Each network also needs its status set to 1 and a non-empty unit id.
        if (AppManage.mysharedpreferences.getInt("app_adShowStatus", 1) != 0) {
            if (AppManage.admob_AdStatus == 1 && !interstitialManage.admob_i.isEmpty()) {
                interstitialManage.loadAdmobInterstitial(interstitialManage.admob_i);
            }
            if (AppManage.facebook_AdStatus == 1 && !interstitialManage.facebook_i.isEmpty()) {
                interstitialManage.loadFacebookInterstitial(interstitialManage.facebook_i);
            }
        }
        // Each entry triggers its network's preloads. A name listed twice runs its block twice,
        // limited only by the loaded flags, null checks and size caps inside it.
        for (int i = 0; i < platforms.length; i++) {
            if (platforms[i].equalsIgnoreCase("Admob")) {
                // The exit banner loads only in test status 1, when it is not yet loaded and its
                // unit id is set.
                if (AppManage.test_AdStatus == 1 && !appManage.isTestExitBannerLoaded && !AppManage.ExitBanner1.isEmpty()) {
                    appManage.googleExitBannerAd = new AdView(AppManage.activity);
                    appManage.googleExitBannerAd.setAdSize(AdSize.MEDIUM_RECTANGLE);
                    appManage.googleExitBannerAd.setAdUnitId(AppManage.ExitBanner1);
                    appManage.googleExitBannerAd.loadAd(new AdRequest.Builder().build());
                    appManage.googleExitBannerAd.setAdListener(new AppManage$1(appManage));
                }
                // A new AdView is created whenever no banner is loaded and AdMob is on, but it
                // only loads a request when admob_b is non-empty.
                if (!appManage.isGoogleBannerLoaded && AppManage.admob_AdStatus == 1) {
                    appManage.googleBannerAd = new AdView(AppManage.activity);
                    if (!appManage.admob_b.isEmpty()) {
                        appManage.googleBannerAd.setAdSize(AdSize.SMART_BANNER);
                        appManage.googleBannerAd.setAdUnitId(appManage.admob_b);
                        appManage.googleBannerAd.loadAd(new AdRequest.Builder().build());
                        appManage.googleBannerAd.setAdListener(new AppManage$37(appManage));
                    }
                }
                appManage.preloadGoogleNativeAd();
                appManage.preloadAdmobNativeBanner(AppManage.activity);
                appManage.admob_r = AppManage.ADMOB_R1;
                // A rewarded ad is requested only when none is held yet, so repeated runs do not
                // stack requests.
                if (AppManage.admob_AdStatus == 1 && !appManage.admob_r.isEmpty() && appManage.mRewardedVideoAd == null) {
                    RewardedAd.load(AppManage.activity, appManage.admob_r, new AdRequest.Builder().build(), new AppManage$68(appManage));
                }
                // Another native batch is requested only while the pool holds fewer than 15 ads
                // and a native unit list is set.
                if (AppManage.googleNativeAds.size() < 15 && AppManage.admob_AdStatus == 1 && !AppManage.ADMOB_N_List.isEmpty()) {
                    AdLoader.Builder builder = new AdLoader.Builder(AppManage.activity, AppManage.ADMOB_N_List);
                    builder.forNativeAd(new AppManage$66());
                    builder.withAdListener(new AppManage$65());
                    try {
                        // Native options use fixed arguments. If they cannot be applied, the error
                        // is logged and the load still goes ahead.
                        builder.zzb.zzo(new zzbjb(4, false, -1, false, 1, null, false, 0, 0, false, 1 - 1));
                    } catch (RemoteException e2) {
                        zzcec.zzk("Failed to specify native ad options", e2);
                    }
                    AdLoader adLoader = builder.build();
                    AbstractAdRequestBuilder requestBuilder = new AdRequest.Builder();
                    zzdx requestParcel = new zzdx(requestBuilder.zza);
                    // Loads up to 5 native ads in one request
                    try {
                        // A RemoteException here is logged and the batch is dropped, with no
                        // retry.
                        adLoader.zzc.zzh(zzp.zza(adLoader.zzb, requestParcel), 5);
                    } catch (RemoteException e3) {
                        zzcec.zzh("Failed to load ads.", e3);
                    }
                }
            } else if (platforms[i].equalsIgnoreCase("Facebookaudiencenetwork")) {
                // The Facebook banner is built and loaded only when none is loaded yet, Facebook
                // is on and FACEBOOK_B1 is set.
                if (!appManage.isFacebookBannerLoaded && AppManage.facebook_AdStatus == 1 && !AppManage.FACEBOOK_B1.isEmpty()) {
                    com.facebook.ads.AdView adView = new com.facebook.ads.AdView(AppManage.activity, AppManage.FACEBOOK_B1, com.facebook.ads.AdSize.BANNER_HEIGHT_50);
                    adView.loadAd(adView.buildLoadAdConfig().withAdListener(new AppManage$38(appManage)).build());
                }
                appManage.preloadFacebookNativeAd();
                appManage.preloadFacebookNativeBannerAd();
                // Uses the same cap of 15 as the AdMob pool, requesting batches of 5 through
                // NativeAdsManager.
                if (AppManage.facebookNativeAds.size() < 15 && AppManage.facebook_AdStatus == 1 && !AppManage.FACEBOOK_N_List.isEmpty()) {
                    NativeAdsManager nativeAdsManager = new NativeAdsManager(AppManage.activity, AppManage.FACEBOOK_N_List, 5);
                    nativeAdsManager.setListener(new AppManage$67(nativeAdsManager));
                    nativeAdsManager.loadAds();
                }
            }
        }
        // Shuffles whatever both native pools hold at this moment, so the display order varies
        // between launches.
        Collections.shuffle(AppManage.facebookNativeAds);
        Collections.shuffle(AppManage.googleNativeAds);
        // With app_splashAdStatus 0, only the first launch shows a splash ad: the missing "First"
        // key is written as "False" with a synchronous commit, so later launches skip straight to
        // nextscreen. Any other value always goes through fetchAd.
        if (AppManage.app_splashAdStatus == 0) {
            if (AppManage.mysharedpreferences.getString("First", "").equalsIgnoreCase("")) {
                SharedPreferences.Editor edit = AppManage.mysharedpreferences.edit();
                edit.putString("First", "False");
                edit.commit();
                activity.fetchAd();
            } else {
                activity.nextscreen();
            }
        } else {
            activity.fetchAd();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Lets the layout draw behind a transparent status bar and outside the normal window
        // limits.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        getWindow().setStatusBarColor(Color.TRANSPARENT);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
                WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        setContentView(R.layout.activity_splash_screen);

        // When developer options are enabled, the dialog is shown and onCreate returns before the
        // preferences and ADSinit are set up, so the splash flow never starts.
        if (android.provider.Settings.Global.getInt(getContentResolver(), android.provider.Settings.Global.DEVELOPMENT_SETTINGS_ENABLED, 0) == 1) {
            DeveloperDialog developerDialog = new DeveloperDialog(this);
            developerDialog.show();
            return;
        }
        // MD5 of the device id (the result is not used)
        String md5;
        String android_id = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
        try {
            MessageDigest messageDigest = MessageDigest.getInstance("MD5");
            messageDigest.update(android_id.getBytes());
            byte messageDigestMD5[] = messageDigest.digest();
            StringBuffer hexString = new StringBuffer();
            // Each digest byte is masked with 0xFF and left-padded to two hex digits. For example,
            // byte -1 becomes "ff" and byte 10 becomes "a", then "0a".
            for (int i = 0; i < messageDigestMD5.length; i++) {
                String h = Integer.toHexString(0xFF & messageDigestMD5[i]);
                while (h.length() < 2) {
                    h = "0" + h;
                }
                hexString.append(h);
            }
            md5 = hexString.toString();
        } catch (NoSuchAlgorithmException e) {
            md5 = "";
        }

        md5.toUpperCase();

        // Must run before ADSinit, because initAdsAndStart, fetchAd and setScreenCount all read
        // this shared preferences instance.
        AppManage.mysharedpreferences = getSharedPreferences(getPackageName(), MODE_PRIVATE);
        PackageInfo packageInfo;
        // Stays 0 if the package lookup fails, and that 0 is what ADSinit receives.
        int version = 0;
        PackageManager manager = this.getPackageManager();
        //GetVersionCode
        try {
            packageInfo = manager.getPackageInfo(this.getPackageName(), 0);
            version = packageInfo.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        // Only onsuccess continues the splash flow. onRedirect and onUpdate show blocking dialogs
        // whose buttons belong to ADS_SplashActivity, and reloadActivity does nothing.
        ADSinit(this, version, new getDataListner() {
            @Override
            public void onsuccess() {
                // Assigned before the listeners below exist, so every consent callback sees a
                // non-null object.
                consentInformation = zza.zza(AM_SplashScreenActivity.this).zzb();
                ConsentRequestParameters.Builder builder = new ConsentRequestParameters.Builder();
                builder.zza = false;
                builder.zzb = AppManage.AppId;
                ConsentRequestParameters params = new ConsentRequestParameters(builder);
                zzj info = consentInformation;
                AM_SplashScreenActivity$2 successListener = new AM_SplashScreenActivity$2(AM_SplashScreenActivity.this);
                AM_SplashScreenActivity$3 failureListener = new AM_SplashScreenActivity$3(AM_SplashScreenActivity.this);
                // Requests a consent info update in the background
                synchronized (info.zzd) {
                    // Sets zzf under the zzd lock. The status readers in loadForm1 and
                    // AM_SplashScreenActivity$4$1 read the stored status only while this flag is
                    // true and use 0 otherwise.
                    info.zzf = true;
                }
                zzu updater = info.zzb;
                // Both listeners call loadForm1, so the form step runs whether the update succeeds
                // or fails.
                updater.zzd.execute(new zzchv(updater, AM_SplashScreenActivity.this, params, successListener, failureListener));
            }

            @Override
            public void onRedirect(String uri) {
                final Dialog dialog = new Dialog(AM_SplashScreenActivity.this, R.style.FullWidth_Dialog);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(
                        Color.TRANSPARENT));

                dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
                // The redirect dialog cannot be cancelled by an outside touch or the back key, so
                // its button is the only way out.
                dialog.setCanceledOnTouchOutside(false);
                dialog.setCancelable(false);
                dialog.setContentView(R.layout.dialog_update);
                ImageView img = dialog.findViewById(R.id.img);
                ImageView img1 = dialog.findViewById(R.id.img1);
                img.setVisibility(View.GONE);
                img1.setVisibility(View.VISIBLE);
                img1.setImageResource(R.drawable.ic_new_app_install);
                TextView txtUpdate = (TextView) dialog.findViewById(R.id.txtUpdate);
                TextView txtMsg = (TextView) dialog.findViewById(R.id.txtMsg);
                TextView txtTitle = dialog.findViewById(R.id.txtTitle);
                txtTitle.setText("Install our new app now and enjoy");
                txtMsg.setText("We have transferred our server, so install our new app by clicking the button below to enjoy the new features of app.");
                txtUpdate.setText("Install Now");
                txtUpdate.getBackground().setTint(Color.parseColor("#00771D"));
                // The button handler receives both the redirect uri and this dialog.
                txtUpdate.setOnClickListener(new ADS_SplashActivity$5(AM_SplashScreenActivity.this, uri, dialog));
                dialog.show();
            }

            @Override
            public void onUpdate(String version) {
                // Unlike onRedirect, the cancel settings are left unchanged here, so the platform
                // defaults apply.
                final Dialog dialog = new Dialog(AM_SplashScreenActivity.this, R.style.FullWidth_Dialog);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(
                        Color.TRANSPARENT));

                dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
                dialog.setContentView(R.layout.dialog_update);
                ImageView img = dialog.findViewById(R.id.img);
                ImageView img1 = dialog.findViewById(R.id.img1);
                img1.setVisibility(View.GONE);
                img.setVisibility(View.VISIBLE);
                TextView txtTitle = dialog.findViewById(R.id.txtTitle);
                txtTitle.setText("Update available");
                TextView txtMsg = dialog.findViewById(R.id.txtMsg);
                txtMsg.setText("Update our new app now and enjoy");
                img.setImageDrawable(getResources().getDrawable(R.drawable.update_img));
                TextView txtUpdate = (TextView) dialog.findViewById(R.id.txtUpdate);
                txtUpdate.setText("Update Now");
                // The button handler receives only the activity, not the dialog or the version
                // string.
                txtUpdate.setOnClickListener(new ADS_SplashActivity$4(AM_SplashScreenActivity.this));
                dialog.show();
            }

            @Override
            public void reloadActivity() {

            }
        });
    }

    /**
     * On API 33 and up, the main screen needs the app set as default, notifications granted (0 is
     * PackageManager.PERMISSION_GRANTED) and contact permission; failing any of these opens the
     * permission screen. Below API 33, only the default check decides. Every branch finishes the
     * splash.
     */
    public final void GotoMainScree() {
        if (Build.VERSION.SDK_INT >= 33) {
            if (DefaultUtils.isAppDefaultSet(this) && ContextCompat.checkSelfPermission(this, "android.permission.POST_NOTIFICATIONS") == 0 && PermissionCenter.checkContactPermission(this)) {
                startActivity(new Intent(this, AM_MainActivity.class));
                finish();
            } else {
                startActivity(new Intent(this, AM_ColorCallPermissionActivity.class));
                finish();
            }
        } else {
            if (!DefaultUtils.isAppDefaultSet(this)) {
                startActivity(new Intent(this, AM_ColorCallPermissionActivity.class));
                finish();
            } else {
                startActivity(new Intent(this, AM_MainActivity.class));
                finish();
            }
        }
    }

    /**
     * app_splashAd 1 takes the app open ad path. Any other value waits 4000 ms, then shows an
     * interstitial and continues with nextscreen.
     */
    public final void fetchAd() {
        if (AppManage.app_splashAd == 1) {
            MyAppOpenManager myAppOpenManager = ICallApplication.myAppOpenManager;
            // Each exit leads to nextscreen. onerror first tries an interstitial through
            // show_INTERSTIAL and calls nextscreen from its callback, while nextscreen forwards to
            // the activity directly.
            MyAppOpenManager.splshADlistner splashListener = new MyAppOpenManager.splshADlistner() {
                @Override
                public void onerror() {
                    AppManage.getInstance(AM_SplashScreenActivity.this).show_INTERSTIAL(new AppManage.MyCallback() {
                        @Override
                        public void callbackCall() {
                            nextscreen();
                        }
                    }, AppManage.app_mainClickCntSwAd, AppManage.ADMOB_I1, AppManage.FACEBOOK_I1);
                }

                @Override
                public void nextscreen() {
                    AM_SplashScreenActivity.this.nextscreen();
                }
            };
            // The order of checks decides the ad. An AdMob app open ad is used when ads are shown,
            // AdMob is on and ADMOB_AppOpen1 is set. Otherwise a custom app open dialog is used
            // when the custom status is 1 and an image is set. Otherwise onerror falls back to an
            // interstitial.
            if (AppManage.app_adShowStatus == 1 && AppManage.admob_AdStatus == 1 && !AppManage.ADMOB_AppOpen1.equalsIgnoreCase("")) {
                // A user without consent gets the custom dialog when app_notConsentAds is 1 and an
                // image is set, and the interstitial fallback when no image is set. All other
                // users get a real app open ad request.
                if (AppManage.getInstance(myAppOpenManager.currentActivity).isUserNotConsent() && AppManage.app_notConsentAds == 1) {
                    if (!AppManage.Custom_appopen.optString("image").equalsIgnoreCase("")) myAppOpenManager.dialogAppOpenAds(splashListener);
                    else splashListener.onerror();
                } else {
                    // The load callback is stored on the manager before the request starts, so the
                    // manager holds the listener that ends the splash.
                    myAppOpenManager.loadCallback = new SplashLoadCallback(myAppOpenManager, splashListener);
                    AdRequest request = new AdRequest.Builder().build();
                    AppOpenAd.load(
                            myAppOpenManager.application,
                            AppManage.ADMOB_AppOpen1,
                            request,
                            myAppOpenManager.loadCallback);
                }
            } else if (AppManage.app_adShowStatus == 1 && AppManage.custom_AdStatus == 1 && !AppManage.Custom_appopen.optString("image").equalsIgnoreCase("")) {
                myAppOpenManager.dialogAppOpenAds(splashListener);
            } else {
                splashListener.onerror();
            }
        } else {
            // The no-argument Handler binds to the calling thread's Looper, so fetchAd must run on
            // a thread that has one, such as the main thread.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    AppManage.getInstance(AM_SplashScreenActivity.this).show_INTERSTIAL(new AppManage.MyCallback() {
                        @Override
                        public void callbackCall() {
                            nextscreen();
                        }
                    }, AppManage.app_mainClickCntSwAd, AppManage.ADMOB_I1, AppManage.FACEBOOK_I1);
                }
            }, 4000);
        }
    }

    /**
     * Loads the consent form. On load failure it goes on with initAdsAndStart, so the splash
     * proceeds without the form.
     */
    public final void loadForm1() {
        UserMessagingPlatform$OnConsentFormLoadSuccessListener onConsentFormLoadSuccessListener = new UserMessagingPlatform$OnConsentFormLoadSuccessListener() {
            @Override
            public void onConsentFormLoadSuccess(zzbb consentForm) {
                // Reads the status the same way as AM_SplashScreenActivity$4$1: the stored
                // "consent_status" while zzf is set, else 0.
                zzj info = consentInformation;
                boolean requested;
                synchronized (info.zzd) {
                    requested = info.zzf;
                }
                int consentStatus = requested ? info.zza.zzc.getInt("consent_status", 0) : 0;
                // Status 2 stores IABTCF_gdprApplies as true in "app.VideoStatusPref" with a
                // synchronous commit, then shows the form. Any other status skips the form and
                // starts ads at once.
                if (consentStatus == 2) {
                    SharedPreferences sp = AM_SplashScreenActivity.this.getSharedPreferences("app.VideoStatusPref", Context.MODE_PRIVATE);
                    SharedPreferences.Editor editor = sp.edit();
                    editor.putBoolean("IABTCF_gdprApplies", true);
                    editor.commit();

                    AM_SplashScreenActivity$4$1 dismissedListener = new AM_SplashScreenActivity$4$1(AM_SplashScreenActivity.this);
                    // Shows the consent form in a full-screen dialog
                    if (Looper.myLooper() != Looper.getMainLooper()) {
                        throw new IllegalStateException("Method must be call on main thread.");
                    }
                    // The flag lets each form object be shown only once. A second attempt logs a
                    // zzg error and calls the dismissed listener directly; that listener rechecks
                    // the status and may build a fresh form through loadForm1.
                    if (!consentForm.zzj.compareAndSet(false, true)) {
                        new zzg(3, consentForm.zza ? "Privacy options form is being loading. Please try again later."
                                : "ConsentForm#show can only be invoked once.").zza();
                        dismissedListener.onConsentFormDismissed();
                    } else {
                        zzbu formView = consentForm.zzi;
                        zzca formClient = formView.zzb;
                        Objects.requireNonNull(formClient);
                        formView.zza.post(new zzeds(1, formClient));
                        zzay lifecycleCallbacks = new zzay(consentForm, AM_SplashScreenActivity.this);
                        // The lifecycle callbacks object is both registered on zzb and stored in
                        // zzm.
                        consentForm.zzb.registerActivityLifecycleCallbacks(lifecycleCallbacks);
                        consentForm.zzm.set(lifecycleCallbacks);
                        consentForm.zzd.zza = AM_SplashScreenActivity.this;
                        // A non-cancellable dialog stops the back key from closing the form. The
                        // layout -1, -1 means MATCH_PARENT on both axes, and ColorDrawable(0)
                        // gives a transparent background.
                        Dialog dialog = new Dialog(AM_SplashScreenActivity.this, android.R.style.Theme_Translucent_NoTitleBar);
                        dialog.setContentView(consentForm.zzi);
                        dialog.setCancelable(false);
                        Window window = dialog.getWindow();
                        // A null window takes the same route as a repeated show: an error is
                        // logged and the dismissed listener runs at once.
                        if (window == null) {
                            new zzg(3, "Activity with null windows is passed in.").zza();
                            dismissedListener.onConsentFormDismissed();
                        } else {
                            window.setLayout(-1, -1);
                            window.setBackgroundDrawable(new ColorDrawable(0));
                            window.setFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED, WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
                            // The dismissed listener is stored before show, so closing the dialog
                            // reaches AM_SplashScreenActivity$4$1 and its status check.
                            consentForm.zzl.set(dismissedListener);
                            dialog.show();
                            consentForm.zzh = dialog;
                            consentForm.zzi.zzd("UMP_messagePresented", "");
                        }
                    }
                } else {
                    initAdsAndStart(AM_SplashScreenActivity.this);
                }
            }
        };

        UserMessagingPlatform$OnConsentFormLoadFailureListener onConsentFormLoadFailureListener = new UserMessagingPlatform$OnConsentFormLoadFailureListener() {
            @Override
            public void onConsentFormLoadFailure(FormError formError) {
                // A form that fails to load skips consent entirely and goes on to ad setup and the
                // next screen.
                initAdsAndStart(AM_SplashScreenActivity.this);
            }
        };

        // Builds the consent form and loads it
        zzbn formLoader = zza.zza(this).zzc();
        // The thread check runs before any form work, so calling loadForm1 off the main thread
        // throws instead of reaching either listener.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new IllegalStateException("Method must be call on main thread.");
        }
        zzbp formSource = (zzbp) formLoader.zzc.get();
        // A null source goes to the failure listener, which goes on with initAdsAndStart.
        if (formSource == null) {
            onConsentFormLoadFailureListener.onConsentFormLoadFailure(new zzg(3, "No available form can be built.").zza());
        } else {
            // Wires the source into the job cache and builds the provider chain that produces the
            // form (zzbb) on which the load is started.
            Jobs jobs = (Jobs) formLoader.zza.zza_3();
            jobs.onlyCacheJobs = formSource;
            zzag component = (zzag) jobs.jobs;
            zzdq formClientProvider = zzdm.zzb(new zzbx(component.zzb));
            zzcpl formSourceProvider = new zzcpl(formSource);
            zzdl formProvider = new zzdl();
            zzcb formClient = new zzcb(component.zzb, formClientProvider, component.zzh, component.zzi, formProvider, component.zzc);
            zzbv formViewProvider = new zzbv(formClientProvider, formClient);
            zzdq consentFormProvider = zzdm.zzb(new zzbc(component.zzb, component.zzd, formClientProvider, component.zzc, formSourceProvider, formViewProvider));
            // formProvider was created on 656 and its zza is still null, so this check passes and
            // zza is assigned exactly once.
            if (formProvider.zza != null) {
                throw new IllegalStateException();
            }
            formProvider.zza = consentFormProvider;
            ((zzbb) formProvider.zza_3()).zzb(onConsentFormLoadSuccessListener, onConsentFormLoadFailureListener);
        }
    }

    /**
     * The mapping runs in reverse order: 1 opens the fifth screen, 2 the fourth, 3 the third, 4
     * the second and 5 the first. A value of 0, or any value outside 0–5, goes straight to the
     * main or permission screen.
     */
    public final void nextscreen() {
        if (AppManage.app_screenShow == 0) {
            GotoMainScree();
        } else if (AppManage.app_screenShow == 1) {
            setScreenCount("screen_fifth_count", AM_FifthScreen.class);
        } else if (AppManage.app_screenShow == 2) {
            setScreenCount("screen_fourth_count", AM_FourthScreen.class);
        } else if (AppManage.app_screenShow == 3) {
            setScreenCount("screen_third_count", AM_ThirdScreen.class);
        } else if (AppManage.app_screenShow == 4) {
            setScreenCount("screen_two_count", AM_SecondScreen.class);
        } else if (AppManage.app_screenShow == 5) {
            setScreenCount("screen_one_count", AM_FirstScreen.class);
        } else {
            GotoMainScree();
        }
    }

    /**
     * app_screenCount sets the pacing. 0 shows the screen every time. 1 shows it once, moving the
     * counter from 0 to 1, and then always goes to the main screen. With 2, the counter runs 0
     * then 1, 1 then 2, 2 then 1, so launches go show, main, show, main. With 3, the counter runs
     * 0 then 1, 1 then 2, 2 then 3, 3 then 0, so launches go show, main, main, show, then show
     * again from 0.
     */
    public final void setScreenCount(String pref, Class<?> screen) {
        int count1 = AppManage.mysharedpreferences.getInt(pref, 0);
        if (AppManage.app_screenCount == 0) {
            startActivity(new Intent(this, screen));
        } else if (AppManage.app_screenCount == 1) {
            if (count1 == 0) {
                int count = count1;
                AppManage.mysharedpreferences.edit().putInt(pref, ++count).apply();
                startActivity(new Intent(this, screen));
            } else {
                GotoMainScree();
            }
        } else if (AppManage.app_screenCount == 2) {
            if (count1 == 0) {
                int count = count1;
                AppManage.mysharedpreferences.edit().putInt(pref, ++count).apply();
                startActivity(new Intent(this, screen));
            } else {
                if (count1 == 1) {
                    int count = count1;
                    AppManage.mysharedpreferences.edit().putInt(pref, ++count).apply();
                    GotoMainScree();
                } else {
                    AppManage.mysharedpreferences.edit().putInt(pref, 1).apply();
                    startActivity(new Intent(this, screen));
                }
            }

        } else if (AppManage.app_screenCount == 3) {
            if (count1 == 0) {
                int count = count1;
                AppManage.mysharedpreferences.edit().putInt(pref, ++count).apply();
                startActivity(new Intent(this, screen));
            } else {
                if (count1 == 1 || count1 == 2) {
                    int count = count1;
                    AppManage.mysharedpreferences.edit().putInt(pref, ++count).apply();
                    GotoMainScree();
                } else {
                    AppManage.mysharedpreferences.edit().putInt(pref, 0).apply();
                    startActivity(new Intent(this, screen));
                }
            }

        }
        // Finishes this activity and the same-affinity activities below it in the task, so back
        // does not return to the splash; activities just started sit above it and stay open.
        finishAffinity();
    }
}
