// Stand-in for an internal class of the Google Mobile Ads SDK, which is not used here (no ad is
// loaded or shown): only the members the project's code names.
package com.google.android.gms.internal.ads;

import com.google.android.gms.internal.consent_sdk.zzbb;
import com.google.android.ump.UserMessagingPlatform$OnConsentFormLoadSuccessListener;

import java.util.concurrent.atomic.AtomicReference;

// Keeps the loaded consent form in the given reference.
public class zznc implements UserMessagingPlatform$OnConsentFormLoadSuccessListener {
    private final AtomicReference<Object> reference;

    public zznc(int classId, AtomicReference<Object> reference) {
        this.reference = reference;
    }

    @Override
    public void onConsentFormLoadSuccess(zzbb consentForm) {
        reference.set(consentForm);
    }
}
