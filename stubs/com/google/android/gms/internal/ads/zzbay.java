// Stand-in for an internal class of the Google Mobile Ads SDK, which is not used here (no ad is
// loaded or shown): only the members the project's code names.
package com.google.android.gms.internal.ads;

import android.os.Parcelable;

import java.io.InputStream;

public class zzbay {
    public static final Parcelable.Creator CREATOR = null;
    public boolean zzb;
    public boolean zzc;
    public long zzd;
    public boolean zze;

    public InputStream zzc() {
        return null;
    }

    public boolean zze() {
        return false;
    }
}
