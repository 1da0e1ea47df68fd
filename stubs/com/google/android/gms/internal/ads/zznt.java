// Stand-in for an internal class of the Google Mobile Ads SDK, which is not used here (no ad is
// loaded or shown): only the members the project's code names.
package com.google.android.gms.internal.ads;

import com.google.android.ump.FormError;
import com.google.android.ump.UserMessagingPlatform$OnConsentFormLoadFailureListener;

public class zznt implements UserMessagingPlatform$OnConsentFormLoadFailureListener {
    public static final zznt zza$3 = new zznt();

    @Override
    public void onConsentFormLoadFailure(FormError error) {
    }
}
