package defpackage;

import android.telecom.Call;
import android.view.View;

import com.beltavel.colorcallerscreen.CallerId.main.outgoing_call.OutgoingCallController;

// Toggles hold: STATE_HOLDING resumes the call, any other state puts it on hold.
public final class HoldToggleClickListener implements View.OnClickListener {
    public final OutgoingCallController controller;
    public HoldToggleClickListener(OutgoingCallController outgoingCallController) {
        this.controller = outgoingCallController;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        OutgoingCallController outgoingCallController = this.controller;
        Call call = outgoingCallController.call;
        // With no call, the click does nothing.
        if (call != null) {
            // Only STATE_HOLDING counts as held. A dialing or ringing call also receives hold().
            if (call.getState() == Call.STATE_HOLDING) {
                outgoingCallController.call.unhold();
            } else {
                outgoingCallController.call.hold();
            }
        }
    }
}
