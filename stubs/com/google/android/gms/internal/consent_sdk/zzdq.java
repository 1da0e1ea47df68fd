// Stand-in for the consent SDK: a provider, which hands out one part of the consent set-up.
package com.google.android.gms.internal.consent_sdk;

public interface zzdq {
    Object zza_3();
}
