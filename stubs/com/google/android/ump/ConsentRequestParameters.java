// Stand-in for the consent SDK's request parameters.
package com.google.android.ump;

public class ConsentRequestParameters {
    // Whether the user is under the age of consent, and the app id.
    public final boolean zza;
    public final String zzb;

    public ConsentRequestParameters(Builder builder) {
        this.zza = builder.zza;
        this.zzb = builder.zzb;
    }

    public static final class Builder {
        public boolean zza;
        public String zzb;
    }
}
