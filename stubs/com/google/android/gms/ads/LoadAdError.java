// Stand-in for the mobile ads SDK's load error; every load reports one, as no ad server is used.
package com.google.android.gms.ads;

public class LoadAdError extends AdError {
    public LoadAdError(String message) {
        super(message);
    }
}
