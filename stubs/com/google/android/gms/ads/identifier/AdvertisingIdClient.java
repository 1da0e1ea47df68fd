// Stand-in for the advertising id client. There is no advertising id service here, so every
// lookup fails.
package com.google.android.gms.ads.identifier;

import android.content.Context;

import java.io.IOException;

public class AdvertisingIdClient {
    public static Info getAdvertisingIdInfo(Context context) throws IOException {
        throw new IOException("No advertising id service");
    }

    public static final class Info {
        // The advertising id and the limit-tracking flag.
        public final String zza;
        public final boolean zzb;

        public Info(String id, boolean limitAdTracking) {
            this.zza = id;
            this.zzb = limitAdTracking;
        }
    }
}
