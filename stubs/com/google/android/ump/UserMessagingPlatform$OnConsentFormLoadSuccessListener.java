// Stand-in for the consent SDK's listener for a loaded consent form.
package com.google.android.ump;

import com.google.android.gms.internal.consent_sdk.zzbb;

public interface UserMessagingPlatform$OnConsentFormLoadSuccessListener {
    void onConsentFormLoadSuccess(zzbb consentForm);
}
