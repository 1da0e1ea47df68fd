package defpackage;

import android.telecom.Call;
import android.view.View;

import com.beltavel.colorcallerscreen.CallerId.main.outgoing_call.OutgoingCallController;
import com.beltavel.colorcallerscreen.CallerId.utils.CallManager;

/**
 * Swaps the two calls: the held one is resumed, and the system puts the active one on hold in its
 * place. A tap with no held call does nothing.
 */
public final class SwapClickListener implements View.OnClickListener {
    public final OutgoingCallController controller;

    public SwapClickListener(OutgoingCallController outgoingCallController) {
        this.controller = outgoingCallController;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Call holdCall = CallManager.getHoldCall(CallManager.getCallList(this.controller.activity.getApplicationContext()));
        if (holdCall != null) {
            holdCall.unhold();
        }
    }
}
