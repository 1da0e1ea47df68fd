/*
 * Load callback for the splash flow: it shows the app open ad as soon as it loads and reports the
 * outcome to the splash listener. A failed load or a failed show calls onerror, and a dismissal
 * calls nextscreen. Each of these outcomes also asks the manager to fetch an ad for later
 * foreground returns.
 */
package com.beltavel.colorcallerscreen;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

public final class SplashLoadCallback extends AppOpenAd.AppOpenAdLoadCallback {
    private final MyAppOpenManager manager;
    private final MyAppOpenManager.splshADlistner listner;

    public SplashLoadCallback(MyAppOpenManager manager, MyAppOpenManager.splshADlistner listner) {
        this.manager = manager;
        this.listner = listner;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        this.listner.onerror();
        // This ad never goes into manager.appOpenAd, so fetchAd loads a separate ad for onStart.
        manager.fetchAd();
    }

    @Override
    public void onAdLoaded(AppOpenAd appOpenAd) {
        appOpenAd.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdDismissedFullScreenContent() {
                listner.nextscreen();
                manager.fetchAd();
            }

            @Override
            public void onAdFailedToShowFullScreenContent(AdError adError) {
                listner.onerror();
                manager.fetchAd();
            }

            @Override
            public void onAdShowedFullScreenContent() {
            }
        });
        // Shown on whatever activity is current when loading finishes, once the callback is set
        // so that a failure to show reaches the splash.
        appOpenAd.show(this.manager.currentActivity);
    }
}
