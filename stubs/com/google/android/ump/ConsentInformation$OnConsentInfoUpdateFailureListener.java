// Stand-in for the consent SDK's listener for a failed consent info update.
package com.google.android.ump;

public interface ConsentInformation$OnConsentInfoUpdateFailureListener {
    void onConsentInfoUpdateFailure(FormError formError);
}
