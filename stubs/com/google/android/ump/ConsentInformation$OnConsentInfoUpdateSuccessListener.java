// Stand-in for the consent SDK's listener for a finished consent info update.
package com.google.android.ump;

public interface ConsentInformation$OnConsentInfoUpdateSuccessListener {
    void onConsentInfoUpdateSuccess();
}
