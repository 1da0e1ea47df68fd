// Stand-in for one of the ad SDK's listeners (native ad list); it does nothing, as no ad is ever loaded.
package com.pesonal.adsdk;

import com.google.android.gms.ads.AdListener;

public final class AppManage$65 extends AdListener {
}
