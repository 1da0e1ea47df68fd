// Stand-in for the mobile ads SDK's banner view. It stays empty: no ad is loaded into it.
package com.google.android.gms.ads;

import android.content.Context;
import android.widget.FrameLayout;

import com.google.android.gms.ads.internal.client.zzea;

public abstract class BaseAdView extends FrameLayout {
    // The ad client; there is none here.
    public zzea zza;

    public BaseAdView(Context context) {
        super(context);
    }

    // Size, unit id and listener are not kept: no request is ever sent, so the view stays empty.
    public void setAdSize(AdSize adSize) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener adListener) {
    }

    public void loadAd(AdRequest adRequest) {
    }
}
