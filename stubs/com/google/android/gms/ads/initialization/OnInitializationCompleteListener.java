// Stand-in for the mobile ads SDK's start-up listener; the SDK is never started here.
package com.google.android.gms.ads.initialization;

public interface OnInitializationCompleteListener {
}
