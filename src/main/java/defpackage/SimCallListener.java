/*
 * Handles a SIM choice from a position dialog by calling the stored number through the
 * call-capable phone account at that position. It also saves that position as the default SIM.
 */
package defpackage;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.telecom.PhoneAccountHandle;
import android.telecom.TelecomManager;

import androidx.core.content.ContextCompat;

import com.beltavel.colorcallerscreen.CallerId.utils.Preference;
import com.beltavel.colorcallerscreen.iosdialpad.utils.DialogUtils;

import java.util.List;

public final class SimCallListener implements DialogUtils.GetPositionListener {
    public final Activity activity;
    public final String number;
    public final Preference preference;

    public SimCallListener(Activity activity, String number, Preference preference) {
        this.activity = activity;
        this.number = number;
        this.preference = preference;
    }

    @Override
    public final void onPosition(int i) {
        TelecomManager telecomManager = (TelecomManager) activity.getSystemService(Context.TELECOM_SERVICE);
        // 0 is PERMISSION_GRANTED. Without the phone-state permission, which listing accounts
        // needs, or without the call permission, the choice is silently dropped.
        if (ContextCompat.checkSelfPermission(activity, "android.permission.READ_PHONE_STATE") == 0) {
            List<PhoneAccountHandle> callCapablePhoneAccounts = telecomManager.getCallCapablePhoneAccounts();
            Uri uri = Uri.fromParts("tel", number, "");
            Bundle bundle = new Bundle();
            // Position i indexes the account list in the order the telecom service returns it; a
            // position past its end throws.
            bundle.putParcelable("android.telecom.extra.PHONE_ACCOUNT_HANDLE", callCapablePhoneAccounts.get(i));
            if (ContextCompat.checkSelfPermission(activity, "android.permission.CALL_PHONE") == 0) {
                // The default is saved only when the call is actually requested.
                preference.setInteger("defaultSim", i);
                telecomManager.placeCall(uri, bundle);
            }
        }
    }
}
