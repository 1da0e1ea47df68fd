// Stand-in for the consent SDK: a provider whose source is set after it is made (zza), so that
// parts can refer to each other.
package com.google.android.gms.internal.consent_sdk;

public final class zzdl implements zzdq {
    public zzdq zza;

    @Override
    public Object zza_3() {
        return zza.zza_3();
    }
}
