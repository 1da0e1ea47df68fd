// Stand-in for one of the ad SDK's listeners (rewarded ad); it does nothing, as no ad is ever loaded.
package com.pesonal.adsdk;

import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

public final class AppManage$68 extends RewardedAdLoadCallback {
    public final AppManage appManage;

    public AppManage$68(AppManage appManage) {
        this.appManage = appManage;
    }
}
