// Stand-in for the ad SDK's config listener: ADS_SplashActivity.ADSinit reports through it.
package com.pesonal.adsdk;

public interface getDataListner {
    void onsuccess();

    void onRedirect(String url);

    void onUpdate(String version);

    void reloadActivity();
}
