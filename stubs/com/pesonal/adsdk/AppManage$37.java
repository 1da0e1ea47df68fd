// Stand-in for one of the ad SDK's listeners (banner); it does nothing, as no ad is ever loaded.
package com.pesonal.adsdk;

import com.google.android.gms.ads.AdListener;

public final class AppManage$37 extends AdListener {
    public final AppManage appManage;

    public AppManage$37(AppManage appManage) {
        this.appManage = appManage;
    }
}
