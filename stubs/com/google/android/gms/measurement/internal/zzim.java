// Stand-in for an internal class of the Play services measurement SDK, which is not used here:
// only the members the project's code names.
package com.google.android.gms.measurement.internal;

import com.google.android.gms.internal.ads.zzkh;

import java.net.URL;

public class zzim implements Runnable {
    public zzim(zzin requester, String appId, URL url, zzkh callback) {
    }

    @Override
    public void run() {
    }
}
