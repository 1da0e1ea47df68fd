// Stand-in for the consent SDK's listener for a consent form that could not be loaded.
package com.google.android.ump;

public interface UserMessagingPlatform$OnConsentFormLoadFailureListener {
    void onConsentFormLoadFailure(FormError formError);
}
