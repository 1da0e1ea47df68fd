// Stand-in for one of the ad SDK's listeners (Facebook banner); it does nothing, as no ad is ever loaded.
package com.pesonal.adsdk;

import com.facebook.ads.AdListener;

public final class AppManage$38 implements AdListener {
    public final AppManage appManage;

    public AppManage$38(AppManage appManage) {
        this.appManage = appManage;
    }
}
