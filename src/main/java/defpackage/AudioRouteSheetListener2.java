/*
 * Click handler for a bottom sheet option that asks the in-call service to send call audio over
 * Bluetooth and then dismisses the sheet.
 */
package defpackage;

import android.telecom.CallAudioState;
import android.telecom.InCallService;
import android.view.View;

import com.beltavel.colorcallerscreen.CallerId.service.CallService;
import com.google.android.material.bottomsheet.BottomSheetDialog;

public final class AudioRouteSheetListener2 implements View.OnClickListener {
    /**
     * The field is typed as the general InCallService, although the constructor takes the app's
     * CallService; only setAudioRoute is used.
     */
    public final InCallService callService;
    public final BottomSheetDialog dialog;

    public AudioRouteSheetListener2(CallService callService, BottomSheetDialog dialog) {
        this.callService = callService;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        // The sheet closes right after the route is requested.
        callService.setAudioRoute(CallAudioState.ROUTE_BLUETOOTH);
        dialog.dismiss();
    }
}
