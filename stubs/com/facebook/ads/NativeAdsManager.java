// Stand-in for the Facebook ad network's native ad list loader. There is no ad network: loadAds
// sends nothing and the listener is never called.
package com.facebook.ads;

import android.content.Context;

public class NativeAdsManager {
    public NativeAdsManager(Context context, String placementId, int count) {
    }

    public void setListener(Listener listener) {
    }

    public void loadAds() {
    }

    public interface Listener {
    }
}
