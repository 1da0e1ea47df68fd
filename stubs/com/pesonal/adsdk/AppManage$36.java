// Stand-in for one of the ad SDK's listeners (ad network start-up); it does nothing, as no ad is ever loaded.
package com.pesonal.adsdk;

import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public final class AppManage$36 implements OnInitializationCompleteListener {
}
