// Stand-in for one of the ad SDK's listeners (exit banner); it does nothing, as no ad is ever loaded.
package com.pesonal.adsdk;

import com.google.android.gms.ads.AdListener;

public final class AppManage$1 extends AdListener {
    public final AppManage appManage;

    public AppManage$1(AppManage appManage) {
        this.appManage = appManage;
    }
}
