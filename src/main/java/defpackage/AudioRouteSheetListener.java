/*
 * Click handler for an audio-route bottom sheet. On a tap, it asks the in-call service to route
 * call audio to the wired headset or earpiece, then dismisses the sheet, so one tap both picks the
 * route and closes the chooser.
 */
package defpackage;

import android.telecom.CallAudioState;
import android.telecom.InCallService;
import android.view.View;

import com.beltavel.colorcallerscreen.CallerId.service.CallService;
import com.google.android.material.bottomsheet.BottomSheetDialog;

/**
 * Telecom uses a wired headset if present, else the earpiece; the sheet then closes.
 */
public final class AudioRouteSheetListener implements View.OnClickListener {
    public final InCallService $service;
    public final BottomSheetDialog $sheet;

    public AudioRouteSheetListener(CallService callService, BottomSheetDialog bottomSheetDialog) {
        this.$service = callService;
        this.$sheet = bottomSheetDialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View it) {
        InCallService inCallService = this.$service;
        // setAudioRoute only makes a request; the route that results is reported later through the
        // service's audio-state callback.
        inCallService.setAudioRoute(CallAudioState.ROUTE_WIRED_OR_EARPIECE);
        this.$sheet.dismiss();
    }
}
