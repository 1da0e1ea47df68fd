// Stand-in for one of the ad SDK's listeners (native ad list); it does nothing, as no ad is ever loaded.
package com.pesonal.adsdk;

import com.google.android.gms.ads.nativead.NativeAd;

public final class AppManage$66 implements NativeAd.OnNativeAdLoadedListener {
}
