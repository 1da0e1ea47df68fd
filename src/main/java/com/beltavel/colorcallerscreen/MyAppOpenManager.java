/*
 * Shows an app open ad each time the whole app comes back to the foreground, except while the
 * splash activity is current. The class registers for per-activity callbacks, which keep
 * currentActivity up to date. It also observes the process lifecycle, whose ON_START event runs
 * onStart. onStart reads global switches in AppManage and then does one of three things: show a
 * loaded AdMob ad, fetch one for the next start, or build a full-screen dialog from the
 * Custom_appopen JSON. AppManage.interStatus is shared state that skips one showing and is then
 * reset. A loaded ad is kept in appOpenAd with its loadTime and counts as available for four
 * hours.
 */
package com.beltavel.colorcallerscreen;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.browser.customtabs.CustomTabsIntent;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.bumptech.glide.Glide;
import com.beltavel.colorcallerscreen.AM_SplashData.AM_SplashScreenActivity;
import com.beltavel.colorcallerscreen.CallerId.application.ICallApplication;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.pesonal.adsdk.AppManage;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Random;

public class MyAppOpenManager implements Application.ActivityLifecycleCallbacks, LifecycleObserver {

    /**
     * Loaded AdMob ad waiting to be shown; the load callback in fetchAd sets it and dismissal
     * clears it, so a non-null value with a fresh loadTime means an ad is ready.
     */
    public AppOpenAd appOpenAd = null;
    /**
     * Most recently started or resumed activity; it hosts the AdMob ad, the dialogs and the custom
     * tab, and is null after that activity is destroyed until another one starts.
     */
    public Activity currentActivity;
    public final ICallApplication application;
    /**
     * Replaced by a new callback on every fetch that passes the switch checks.
     */
    public AppOpenAd.AppOpenAdLoadCallback loadCallback;
    /**
     * Static, so every instance shares it; it is set only while an AdMob ad is on screen, and
     * onStart checks it to avoid showing a second one.
     */
    public static boolean isShowingAd = false;
    /** Constructor. */
    public MyAppOpenManager(ICallApplication myApplication) {
        this.application = myApplication;
        // Per-activity callbacks only track currentActivity; the app-level start event comes from
        // the process observer registered next.
        this.application.registerActivityLifecycleCallbacks(this);
        // ProcessLifecycleOwner sends ON_START when the app's first activity starts after all were
        // stopped, so onStart runs on launch and on each return from background, not on every
        // activity change.
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart() {

        // Nothing is shown while the splash activity is current.
        if (currentActivity instanceof AM_SplashScreenActivity) {
        } else {
            // AdMob branch: the global ad switch and the AdMob switch must both equal 1; otherwise
            // the else branch can fall back to the custom dialog.
            if (AppManage.app_adShowStatus == 1 && AppManage.admob_AdStatus == 1) {
                // A true interStatus skips this one showing and is reset to false, so each time it
                // is set, exactly one start goes without an ad.
                if (!AppManage.interStatus) {
                    // Users flagged as not consenting get the custom dialog instead of AdMob when
                    // app_notConsentAds is 1, and only if an image list is set, since the dialog
                    // picks its random index from that list.
                    if (AppManage.getInstance(currentActivity).isUserNotConsent() && AppManage.app_notConsentAds == 1) {
                        if (!AppManage.Custom_appopen.optString("image").equalsIgnoreCase("")) dialogAppOpenAds();
                    } else if (!isShowingAd && isAdAvailable()) {
                        // On dismissal this clears the ad and isShowingAd and starts the next
                        // load, so each loaded AdMob ad is shown once.
                        FullScreenContentCallback fullScreenContentCallback =
                                new FullScreenContentCallback() {
                                    @Override
                                    public void onAdDismissedFullScreenContent() {
                                        AppManage.interStatus = false;
                                        // Set the reference to null so isAdAvailable() returns false.
                                        MyAppOpenManager.this.appOpenAd = null;
                                        MyAppOpenManager.isShowingAd = false;
                                        fetchAd();
                                    }

                                    @Override
                                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                                    }

                                    @Override
                                    public void onAdShowedFullScreenContent() {
                                        MyAppOpenManager.isShowingAd = true;
                                    }
                                };
                        // The callback is attached before show so the showed and dismissed events
                        // reach it.
                        appOpenAd.setFullScreenContentCallback(fullScreenContentCallback);
                        appOpenAd.show(currentActivity);

                    } else {
                        // No usable ad: none is loaded, it is older than four hours, or one is
                        // already on screen; request one for a later start.
                        AppManage.interStatus = false;
                        fetchAd();
                    }
                } else {
                    AppManage.interStatus = false;
                }
            }else{
                if (!AppManage.interStatus) {
                    // Custom-dialog fallback when AdMob is off: it needs the global switch and
                    // custom_AdStatus both at 1 and a non-empty image list.
                    if(AppManage.app_adShowStatus == 1 && AppManage.custom_AdStatus ==1 && !AppManage.Custom_appopen.optString("image").equalsIgnoreCase("") ){
                        dialogAppOpenAds();
                    }else{
                        AppManage.interStatus = false;
                    }
                }else{
                    AppManage.interStatus = false;
                }
            }
        }
    }

    /** Request an ad. */
    public void fetchAd() {

        // Have unused ad, no need to fetch another.
        if (isAdAvailable()) {
            return;
        }

        // Loads only when ads and AdMob are enabled and an ad unit id is set; otherwise the call
        // does nothing and isAdAvailable stays false.
        if (AppManage.app_adShowStatus == 1 && AppManage.admob_AdStatus == 1 && !AppManage.ADMOB_AppOpen1.equalsIgnoreCase("")) {
            loadCallback =
                    new AppOpenAd.AppOpenAdLoadCallback() {
                        /**
                         * Called when an app open ad has loaded.
                         *
                         * @param ad the loaded app open ad.
                         */
                        @Override
                        public void onAdLoaded(AppOpenAd ad) {
                            appOpenAd = ad;
                            // Stamping the load time lets isAdAvailable expire this ad four hours
                            // later.
                            loadTime = (new Date()).getTime();
                        }

                        /**
                         * Called when an app open ad has failed to load.
                         *
                         * @param loadAdError the error.
                         */
                        @Override
                        public void onAdFailedToLoad(LoadAdError loadAdError) {
                        }
                    };
            AdRequest request = new AdRequest.Builder().build();
            // The application is the context for loading, and the result arrives later through
            // loadCallback, so appOpenAd is still null right after fetchAd returns.
            AppOpenAd.load(
                    application, AppManage.ADMOB_AppOpen1, request,loadCallback);
        }
    }

    /** Utility method to check if ad was loaded more than n hours ago. */
    private boolean wasLoadTimeLessThanNHoursAgo(long numHours) {
        // Elapsed milliseconds since the last load; while loadTime is still 0 this is the full
        // epoch time, so the check fails until a load has stamped it.
        long dateDifference = (new Date()).getTime() - this.loadTime;
        long numMilliSecondsPerHour = 3600000;
        // Example: numHours 4 gives a limit of 14,400,000 ms, so an ad loaded 3 hours ago
        // (10,800,000 ms) passes and one loaded 5 hours ago (18,000,000 ms) fails.
        return (dateDifference < (numMilliSecondsPerHour * numHours));
    }

    /** Check if ad exists and can be shown. */
    public boolean isAdAvailable() {
        // Both conditions are needed, because an ad reference alone may be stale, and fetchAd
        // relies on this to avoid loading a second ad.
        return appOpenAd != null && wasLoadTimeLessThanNHoursAgo(4);
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

    }

    @Override
    public void onActivityStarted(Activity activity) {
        // Setting it on both start and resume keeps it on the foreground activity by the time
        // onStart or a dialog uses it.
        currentActivity = activity;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        currentActivity = activity;
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {

    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {

    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // Cleared only when the tracked activity is destroyed. The next start or resume sets it again.
        if (currentActivity == activity) currentActivity = null;
    }

    /**
     * Epoch milliseconds of the last successful load, 0 before any; wasLoadTimeLessThanNHoursAgo
     * compares it with the current time.
     */
    public long loadTime = 0;


    /**
     * The splash screen's listener: onerror when no app open ad is shown, nextscreen once one
     * has been closed.
     */
    public interface splshADlistner {
        void onerror();

        void nextscreen();
    }

    /** Shows the custom app open ad and moves the splash screen on when it is closed or clicked. */
    public void dialogAppOpenAds(final splshADlistner listner) {
        Random random = new Random();

        // Each Custom_appopen field is a comma-separated string, and the entries at one position
        // across image, short_disc, disc, button_titel, title and redirectLink make up one ad.
        // Every list therefore needs at least as many entries as image.
        String string = AppManage.Custom_appopen.optString("image");
        String[] stringArray = TextUtils.split(string, ",");
        List<String> imageList = new ArrayList<String>(Arrays.asList(stringArray));


        string = AppManage.Custom_appopen.optString("short_disc");
        stringArray = TextUtils.split(string, ",");
        List<String> shortdisc = new ArrayList<String>(Arrays.asList(stringArray));


        string = AppManage.Custom_appopen.optString("disc");
        stringArray = TextUtils.split(string, ",");
        List<String> discdata = new ArrayList<String>(Arrays.asList(stringArray));

        string = AppManage.Custom_appopen.optString("button_titel");
        stringArray = TextUtils.split(string, ",");
        List<String> titel = new ArrayList<String>(Arrays.asList(stringArray));

        string = AppManage.Custom_appopen.optString("title");
        stringArray = TextUtils.split(string, ",");
        List<String> nativetitel = new ArrayList<String>(Arrays.asList(stringArray));


        string = AppManage.Custom_appopen.optString("redirectLink");
        stringArray = TextUtils.split(string, ",");
        final List<String> redirectLink = new ArrayList<String>(Arrays.asList(stringArray));


        // The index is bounded only by the image list: an image string of "a,b,c" gives three
        // entries and poss from 0 to 2, while an empty string gives zero entries and nextInt(0)
        // throws.
        final int poss = random.nextInt(imageList.size());
        // The dialog uses currentActivity as its window context, so an activity must be current
        // when this runs.
        final Dialog dialog = new Dialog(currentActivity, R.style.FullWidth_Dialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.app_open_ad);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Not cancelable, so back does not close it; only the ad area, the action button or the
        // skip view dismiss it.
        dialog.setCancelable(false);
        dialog.show();

        TextView description = dialog.findViewById(R.id.description);
        TextView shortdesc = dialog.findViewById(R.id.shortdes);


        final TextView actionBTN = dialog.findViewById(R.id.action_btn);
        description.setText("" + discdata.get(poss));
        shortdesc.setText("" + shortdisc.get(poss));

        actionBTN.setText("" + titel.get(poss));
        ImageView imageView = dialog.findViewById(R.id.imageview);
        // Glide fills the image view asynchronously, after the dialog is already showing.
        Glide.with(currentActivity).load(imageList.get(poss)).into(imageView);

        TextView tvTitelnative = dialog.findViewById(R.id.titel);
        tvTitelnative.setText("" + nativetitel.get(poss));


        // A malformed app_nativeColor makes parseColor throw, and the catch leaves the button tint
        // unchanged.
        try {
            if (!AppManage.app_nativeColor.equals(""))
                actionBTN.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor(AppManage.app_nativeColor)));

        } catch (Exception e) {
            e.printStackTrace();
        }

        LinearLayout clickad = dialog.findViewById(R.id.ll_adsview);
        clickad.setOnClickListener(new View.OnClickListener() {
            @SuppressLint({"ResourceType"})
            public final void onClick(View view) {
                // The dialog closes and the splash moves on before the link opens. interStatus is
                // then set so that the start which follows returning from the link shows no app
                // open ad.
                dialog.dismiss();
                listner.nextscreen();
                AppManage.interStatus = true;

                CustomTabsIntent customTabsIntent = null;
                try {
                    CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
                    // The toolbar colour is the white colour resource read as a string. If
                    // building the intent throws, no link opens, but the dialog is already closed
                    // and the listener already called.
                    builder.setToolbarColor(Color.parseColor(currentActivity.getString(+R.color.white)));
                    builder.setShowTitle(true);

                    customTabsIntent = builder.build();
                } catch (Exception unused) {
                    return;
                }
                Intent intent = customTabsIntent.intent;

                try {
                    // The intent is pinned to the browser package named here; if that launch
                    // throws, the catch swallows it and nothing opens.
                    intent.setPackage("com.android.chrome");
                    intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                    customTabsIntent.launchUrl(currentActivity, Uri.parse(redirectLink.get(poss) + ""));
                } catch (Exception e) {
                }
            }
        });
        // The action button repeats the ad area's behaviour step for step.
        actionBTN.setOnClickListener(new View.OnClickListener() {
            @SuppressLint({"ResourceType"})
            public final void onClick(View view) {
                dialog.dismiss();
                listner.nextscreen();
                AppManage.interStatus = true;
                CustomTabsIntent customTabsIntent = null;
                try {
                    CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
                    builder.setToolbarColor(Color.parseColor(currentActivity.getString(+R.color.white)));
                    builder.setShowTitle(true);

                    customTabsIntent = builder.build();
                } catch (Exception unused) {
                    return;
                }
                Intent intent = customTabsIntent.intent;

                try {
                    intent.setPackage("com.android.chrome");
                    intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                    customTabsIntent.launchUrl(currentActivity, Uri.parse(redirectLink.get(poss) + ""));
                } catch (Exception e) {
                }
            }
        });
        RelativeLayout relativeLayout = dialog.findViewById(R.id.btnSkip);
        // Skip only moves the splash on; interStatus is left as it was.
        relativeLayout.setOnClickListener(new View.OnClickListener() {
            public final void onClick(View v) {
                dialog.dismiss();
                listner.nextscreen();
            }
        });
    }

    /**
     * Same dialog as the listener version, used by onStart for foreground returns; there is no
     * listener to advance here, and each exit sets interStatus.
     */
    public void dialogAppOpenAds() {
        Random random = new Random();

        String string = AppManage.Custom_appopen.optString("image");
        String[] stringArray = TextUtils.split(string, ",");
        List<String> imageList = new ArrayList<String>(Arrays.asList(stringArray));


        string = AppManage.Custom_appopen.optString("short_disc");
        stringArray = TextUtils.split(string, ",");
        List<String> shortdisc = new ArrayList<String>(Arrays.asList(stringArray));


        string = AppManage.Custom_appopen.optString("disc");
        stringArray = TextUtils.split(string, ",");
        List<String> discdata = new ArrayList<String>(Arrays.asList(stringArray));

        string = AppManage.Custom_appopen.optString("button_titel");
        stringArray = TextUtils.split(string, ",");
        List<String> titel = new ArrayList<String>(Arrays.asList(stringArray));

        string = AppManage.Custom_appopen.optString("title");
        stringArray = TextUtils.split(string, ",");
        List<String> nativetitel = new ArrayList<String>(Arrays.asList(stringArray));


        string = AppManage.Custom_appopen.optString("redirectLink");
        stringArray = TextUtils.split(string, ",");
        final List<String> redirectLink = new ArrayList<String>(Arrays.asList(stringArray));


        final int poss = random.nextInt(imageList.size());
        final Dialog dialog = new Dialog(currentActivity, R.style.FullWidth_Dialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.app_open_ad);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCancelable(false);
        dialog.show();

        TextView description = dialog.findViewById(R.id.description);
        TextView shortdesc = dialog.findViewById(R.id.shortdes);


        final TextView actionBTN = dialog.findViewById(R.id.action_btn);
        description.setText("" + discdata.get(poss));
        shortdesc.setText("" + shortdisc.get(poss));

        actionBTN.setText("" + titel.get(poss));
        ImageView imageView = dialog.findViewById(R.id.imageview);
        Glide.with(currentActivity).load(imageList.get(poss)).into(imageView);

        TextView tvTitelnative = dialog.findViewById(R.id.titel);
        tvTitelnative.setText("" + nativetitel.get(poss));


        try {
            if (!AppManage.app_nativeColor.equals(""))
                actionBTN.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor(AppManage.app_nativeColor)));

        } catch (Exception e) {
            e.printStackTrace();
        }

        LinearLayout clickad = dialog.findViewById(R.id.ll_adsview);
        clickad.setOnClickListener(new View.OnClickListener() {
            @SuppressLint({"ResourceType"})
            public final void onClick(View view) {
                dialog.dismiss();
                // Set to true so that returning from the opened link skips the next onStart ad.
                AppManage.interStatus = true;

                CustomTabsIntent customTabsIntent = null;
                try {
                    CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
                    builder.setToolbarColor(Color.parseColor(currentActivity.getString(+R.color.white)));
                    builder.setShowTitle(true);

                    customTabsIntent = builder.build();
                } catch (Exception unused) {
                    return;
                }
                Intent intent = customTabsIntent.intent;

                try {
                    intent.setPackage("com.android.chrome");
                    intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                    customTabsIntent.launchUrl(currentActivity, Uri.parse(redirectLink.get(poss) + ""));
                } catch (Exception e) {
                }
            }
        });
        actionBTN.setOnClickListener(new View.OnClickListener() {
            @SuppressLint({"ResourceType"})
            public final void onClick(View view) {
                dialog.dismiss();
                AppManage.interStatus = true;
                CustomTabsIntent customTabsIntent = null;
                try {
                    CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
                    builder.setToolbarColor(Color.parseColor(currentActivity.getString(+R.color.white)));
                    builder.setShowTitle(true);

                    customTabsIntent = builder.build();
                } catch (Exception unused) {
                    return;
                }
                Intent intent = customTabsIntent.intent;

                try {
                    intent.setPackage("com.android.chrome");
                    intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                    customTabsIntent.launchUrl(currentActivity, Uri.parse(redirectLink.get(poss) + ""));
                } catch (Exception e) {
                }
            }
        });
        RelativeLayout relativeLayout = dialog.findViewById(R.id.btnSkip);
        relativeLayout.setOnClickListener(new View.OnClickListener() {
            public final void onClick(View v) {
                dialog.dismiss();
                // Unlike in the splash version, skip resets interStatus, so the next foreground
                // return can show an ad again.
                AppManage.interStatus = false;
            }
        });
    }


}
