/*
 * Places a call to the stored number through the call-capable phone account at the chosen position
 * and saves that position as "defaultSim". It then runs the onCallPlaced listener with a null
 * view.
 */
package defpackage;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.telecom.PhoneAccountHandle;
import android.telecom.TelecomManager;
import android.view.View;

import com.beltavel.colorcallerscreen.CallerId.utils.Preference;
import com.beltavel.colorcallerscreen.iosdialpad.utils.DialogUtils;

import java.util.List;

public final class SimSelectCallListener implements DialogUtils.GetPositionListener {
    public final Activity activity;
    public final String number;
    public final Preference preference;
    public final View.OnClickListener onCallPlaced;

    public SimSelectCallListener(Activity activity, String number, Preference preference, View.OnClickListener onCallPlaced) {
        this.activity = activity;
        this.number = number;
        this.preference = preference;
        this.onCallPlaced = onCallPlaced;
    }

    @Override
    public final void onPosition(int i) {
        // No permission is checked here, so the caller must already hold the phone-state and call
        // permissions before this runs.
        TelecomManager telecomManager = (TelecomManager) activity.getSystemService(Context.TELECOM_SERVICE);
        List<PhoneAccountHandle> callCapablePhoneAccounts = telecomManager.getCallCapablePhoneAccounts();
        Uri uri = Uri.fromParts("tel", number, "");
        Bundle bundle = new Bundle();
        // A position outside the account list throws before anything is saved or dialed.
        bundle.putParcelable("android.telecom.extra.PHONE_ACCOUNT_HANDLE", callCapablePhoneAccounts.get(i));
        preference.setInteger("defaultSim", i);
        telecomManager.placeCall(uri, bundle);
        // This runs only if placeCall returned without throwing.
        onCallPlaced.onClick(null);
    }
}
