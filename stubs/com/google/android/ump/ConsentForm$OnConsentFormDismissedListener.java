// Stand-in for the consent SDK's listener for a closed consent form.
package com.google.android.ump;

public interface ConsentForm$OnConsentFormDismissedListener {
    void onConsentFormDismissed();
}
