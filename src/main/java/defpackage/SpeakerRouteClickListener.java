/*
 * Click handler for the audio route button of a call screen, and it does nothing when
 * inCallService is null. It reads the current CallAudioState. When Bluetooth is a supported route,
 * it opens a route picker dialog. Otherwise it changes the route itself: from any route other than
 * speaker to speaker, and from speaker to the wired headset if supported, else to the earpiece.
 */
package defpackage;

import android.os.Build;
import android.telecom.CallAudioState;
import android.telecom.InCallService;
import android.view.View;

import com.beltavel.colorcallerscreen.CallerId.main.outgoing_call.OutgoingCallController;
import com.beltavel.colorcallerscreen.iosdialpad.utils.DialogUtils;

public final class SpeakerRouteClickListener implements View.OnClickListener {
    public final OutgoingCallController controller;

    public SpeakerRouteClickListener(OutgoingCallController outgoingCallController) {
        this.controller = outgoingCallController;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        OutgoingCallController outgoingCallController = this.controller;
        InCallService inCallService = outgoingCallController.inCallService;
        if (inCallService != null) {
            CallAudioState callAudioState = inCallService.getCallAudioState();
            // With Bluetooth available, let the user pick the route; otherwise toggle the speaker
            if ((callAudioState.getSupportedRouteMask() & CallAudioState.ROUTE_BLUETOOTH) != 0) {
                // The Bluetooth device list and the active device getters exist only from API 28;
                // older versions pass null for both.
                if (Build.VERSION.SDK_INT >= 28) {
                    // The wired-headset bit tells the dialog whether that route can be
                    // offered.
                    DialogUtils.openSpeakerOption(outgoingCallController.activity, callAudioState.getSupportedBluetoothDevices(), (callAudioState.getSupportedRouteMask() & CallAudioState.ROUTE_WIRED_HEADSET) != 0, outgoingCallController.inCallService, callAudioState.getRoute(), callAudioState.getActiveBluetoothDevice());
                } else {
                    DialogUtils.openSpeakerOption(outgoingCallController.activity, null, (callAudioState.getSupportedRouteMask() & CallAudioState.ROUTE_WIRED_HEADSET) != 0, outgoingCallController.inCallService, callAudioState.getRoute(), null);
                }
            } else if (callAudioState.getRoute() != CallAudioState.ROUTE_SPEAKER) {
                outgoingCallController.inCallService.setAudioRoute(CallAudioState.ROUTE_SPEAKER);
            } else if ((callAudioState.getSupportedRouteMask() & CallAudioState.ROUTE_WIRED_HEADSET) != 0) {
                outgoingCallController.inCallService.setAudioRoute(CallAudioState.ROUTE_WIRED_HEADSET);
            } else {
                outgoingCallController.inCallService.setAudioRoute(CallAudioState.ROUTE_EARPIECE);
            }
        }
    }
}
