// Stand-in for an internal class of the Google Mobile Ads SDK, which is not used here (no ad is
// loaded or shown): only the members the project's code names.
package com.google.android.gms.internal.ads;

import android.os.Parcel;
import android.os.Parcelable;

public class zzayi {
    public static void zzd(Parcel parcel, Object value) {
    }

    public static Object zza(Parcel parcel, Parcelable.Creator creator) {
        return null;
    }
}
