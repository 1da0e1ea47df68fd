// Stand-in for one of the ad SDK's listeners (Facebook native ad list); it does nothing, as no ad is ever loaded.
package com.pesonal.adsdk;

import com.facebook.ads.NativeAdsManager;

public final class AppManage$67 implements NativeAdsManager.Listener {
    public final NativeAdsManager manager;

    public AppManage$67(NativeAdsManager manager) {
        this.manager = manager;
    }
}
