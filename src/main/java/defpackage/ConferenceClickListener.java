/*
 * Builds a conference from the outgoing-call screen. It finds the active call in the app's call
 * list, then either joins that call with another one or asks it to merge an existing conference.
 */
package defpackage;

import android.telecom.Call;
import android.view.View;

import com.beltavel.colorcallerscreen.CallerId.main.outgoing_call.OutgoingCallController;
import com.beltavel.colorcallerscreen.CallerId.utils.CallManager;

import java.util.List;

public final class ConferenceClickListener implements View.OnClickListener {
    public final OutgoingCallController controller;

    public ConferenceClickListener(OutgoingCallController outgoingCallController) {
        this.controller = outgoingCallController;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View it) {
        Call activeCall = CallManager.getActiveCall(CallManager.getCallList(this.controller.activity.getApplicationContext()));
        // With no active call, the tap does nothing.
        if (activeCall != null) {
            List<Call> conferenceableCalls = activeCall.getConferenceableCalls();
            if (!conferenceableCalls.isEmpty()) {
                // Only the first conferenceable call in the list is joined on each tap.
                activeCall.conference(conferenceableCalls.get(0));
            } else if (activeCall.getDetails().can(4)) {
                activeCall.mergeConference();
            }
        }
    }
}
