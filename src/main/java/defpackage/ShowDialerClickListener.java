/*
 * Brings up the in-call dial pad on DialerController for the call that is active. The visibility
 * flag isVisible on DialerController guards against showing it twice, and the pad is tied to the
 * call found at click time.
 */
package defpackage;

import android.telecom.Call;
import android.view.View;

import com.beltavel.colorcallerscreen.CallerId.main.DialerController;
import com.beltavel.colorcallerscreen.CallerId.main.outgoing_call.OutgoingCallController;
import com.beltavel.colorcallerscreen.CallerId.utils.CallManager;
import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;

// Slides the in-call dial pad in for the active call if it is not already shown.
public final class ShowDialerClickListener implements View.OnClickListener {
    public final OutgoingCallController controller;
    public ShowDialerClickListener(OutgoingCallController outgoingCallController) {
        this.controller = outgoingCallController;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        OutgoingCallController outgoingCallController = this.controller;
        DialerController dialerController = outgoingCallController.dialerController;
        // An open pad makes repeated clicks do nothing.
        if (dialerController.isVisible) {
            return;
        }
        // The active call is looked up fresh from the app's call list at click time.
        Call activeCall = CallManager.getActiveCall(CallManager.getCallList(outgoingCallController.activity.getApplicationContext()));
        // Without an active call the pad stays hidden and isVisible stays false.
        if (activeCall != null) {
            // The controller's call is replaced so keys pressed on the pad reach this call.
            dialerController.call = activeCall;
            dialerController.dialerView.setVisibility(View.VISIBLE);
            // INVISIBLE, so the header, name and bottom controls keep their space
            // while the pad covers them.
            dialerController.top_ll.setVisibility(View.INVISIBLE);
            dialerController.swapContactName.setVisibility(View.INVISIBLE);
            dialerController.bottomPart.setVisibility(View.INVISIBLE);
            YoYo.with(Techniques.SlideInUp).duration(200L).playOn(dialerController.dialerView);
            // Digits typed during an earlier showing are cleared.
            dialerController.editText.setText("");
            // Set last, after the views are updated, so the early return above blocks later
            // clicks.
            dialerController.isVisible = true;
        }
    }
}
