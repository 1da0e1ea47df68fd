/*
 * Resets stored consent when the consent row is tapped: it hides the row, writes false for
 * IABTCF_gdprApplies in the app's own preferences, clears the consent SDK's saved state and shows
 * a short toast.
 */
package com.beltavel.colorcallerscreen.iosdialpad.controller;

import android.content.SharedPreferences;
import android.view.View;
import android.widget.Toast;

import com.google.android.gms.internal.consent_sdk.zza;
import com.google.android.gms.internal.consent_sdk.zzap;
import com.google.android.gms.internal.consent_sdk.zzco;
import com.google.android.gms.internal.consent_sdk.zzj;

import java.util.HashSet;

public final class ConsentResetClickListener implements View.OnClickListener {
    private final SettingController controller;

    public ConsentResetClickListener(SettingController controller) {
        this.controller = controller;
    }

    @Override
    public final void onClick(View view) {
        // Hidden at once; SettingController reads the flag written below when it is built, so the
        // row stays hidden on later visits too.
        this.controller.loutConsent.setVisibility(View.GONE);
        SharedPreferences prefsQuickResponse = this.controller.activity.getSharedPreferences("app.VideoStatusPref", 0);
        SharedPreferences.Editor mEditorc = prefsQuickResponse.edit();
        mEditorc.putBoolean("IABTCF_gdprApplies", false);
        // commit writes synchronously, so the false value is on disk before the SDK state is
        // cleared.
        mEditorc.commit();

        // Reset the consent SDK's stored consent state
        zzj consentInformation2 = zza.zza(this.controller.activity).zzb();
        // Clears a reference held inside the SDK's consent information object.
        consentInformation2.zzc.zzc.set(null);
        zzap consentStorage = consentInformation2.zza;
        HashSet storedKeys = consentStorage.zzd;
        // The stored key set goes to zzco.zzb before it is emptied, so that call still sees every
        // key.
        zzco.zzb(consentStorage.zzb, storedKeys);
        storedKeys.clear();
        // Removes the three consent keys from the SDK's preferences; apply writes them in the
        // background.
        consentStorage.zzc.edit().remove("stored_info").remove("consent_status").remove("consent_type").apply();
        // zzf is changed only while holding the lock on zzd.
        synchronized (consentInformation2.zzd) {
            consentInformation2.zzf = false;
        }

        Toast.makeText(this.controller.activity, "Consent reset", Toast.LENGTH_SHORT).show();

    }
}
