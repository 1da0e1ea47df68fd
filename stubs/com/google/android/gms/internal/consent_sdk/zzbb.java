// Stand-in for the consent SDK's consent form. Loading it succeeds at once; the app shows it only
// for a stored consent status of 2, which the stand-in consent info update never stores.
package com.google.android.gms.internal.consent_sdk;

import android.app.Application;
import android.app.Dialog;

import com.google.android.ump.ConsentForm$OnConsentFormDismissedListener;
import com.google.android.ump.UserMessagingPlatform$OnConsentFormLoadFailureListener;
import com.google.android.ump.UserMessagingPlatform$OnConsentFormLoadSuccessListener;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

public final class zzbb {
    // True for the privacy options form.
    public boolean zza;
    public final Application zzb;
    public final FormHost zzd = new FormHost();
    public Dialog zzh;
    public final zzbu zzi;
    // Set once the form has been shown.
    public final AtomicBoolean zzj = new AtomicBoolean(false);
    public final AtomicReference<ConsentForm$OnConsentFormDismissedListener> zzl = new AtomicReference<>();
    public final AtomicReference<zzay> zzm = new AtomicReference<>();

    public zzbb(Application application, zzbu formView) {
        this.zzb = application;
        this.zzi = formView;
    }

    public void zzb(UserMessagingPlatform$OnConsentFormLoadSuccessListener successListener,
                    UserMessagingPlatform$OnConsentFormLoadFailureListener failureListener) {
        successListener.onConsentFormLoadSuccess(this);
    }
}
