// Stand-in for the consent SDK: the provider of the form view joined to its form client.
package com.google.android.gms.internal.consent_sdk;

public final class zzbv implements zzdq {
    private final zzdq formView;
    private final zzcb formClient;

    public zzbv(zzdq formView, zzcb formClient) {
        this.formView = formView;
        this.formClient = formClient;
    }

    @Override
    public Object zza_3() {
        zzbu view = (zzbu) formView.zza_3();
        view.zzb = (zzca) formClient.zza_3();
        return view;
    }
}
