// Stand-in for the Facebook ad network's start-up; there is no ad network here.
package com.facebook.ads;

import android.content.Context;

public final class AudienceNetworkAds {
    public static void initialize(Context context) {
    }
}
