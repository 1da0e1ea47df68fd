/*
 * Toggles the microphone mute of the current call and keeps the mute icon's filled state in step
 * with the new setting.
 */
package defpackage;

import android.telecom.InCallService;
import android.view.View;

import com.beltavel.colorcallerscreen.CallerId.main.outgoing_call.OutgoingCallController;

public final class MuteToggleClickListener implements View.OnClickListener {
    public final OutgoingCallController controller;

    public MuteToggleClickListener(OutgoingCallController controller) {
        this.controller = controller;
    }

    @Override
    public final void onClick(View view) {
        InCallService inCallService = controller.inCallService;
        // When no in-call service is set on the controller, the click does nothing.
        if (inCallService != null) {
            // The current state is read from the service rather than from the icon, so the toggle
            // follows the real audio state.
            if (inCallService.getCallAudioState().isMuted()) {
                controller.inCallService.setMuted(false);
                OutgoingCallController.setFilledView(controller.ic_mute, false);
            } else {
                controller.inCallService.setMuted(true);
                OutgoingCallController.setFilledView(controller.ic_mute, true);
            }
        }
    }
}
