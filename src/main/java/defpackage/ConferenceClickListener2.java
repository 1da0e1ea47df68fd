package defpackage;

import android.telecom.Call;
import android.view.View;

import com.beltavel.colorcallerscreen.CallerId.main.ParentCallActivity;
import com.beltavel.colorcallerscreen.CallerId.main.outgoing_call.OutgoingCallController;
import com.beltavel.colorcallerscreen.CallerId.utils.CallManager;
import com.beltavel.colorcallerscreen.iosdialpad.utils.DialogUtils;

/**
 * Opens the conference-participants dialog, one at a time.
 */
public final class ConferenceClickListener2 implements View.OnClickListener {
    public final OutgoingCallController controller;

    public ConferenceClickListener2(OutgoingCallController outgoingCallController) {
        this.controller = outgoingCallController;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        OutgoingCallController outgoingCallController = this.controller;
        ParentCallActivity parentCallActivity = outgoingCallController.activity;
        // The flag is set before the lookup and cleared again here if no conference was found
        // or the lookup threw, so later clicks can still open the dialog.
        if (!outgoingCallController.isConfCLicked) {
            outgoingCallController.isConfCLicked = true;
            try {
                Call conferenceCall = CallManager.getConferenceCall(parentCallActivity.getApplicationContext());
                // With no conference call, the flag is cleared and nothing is shown.
                if (conferenceCall != null) {
                    DialogUtils.openConferenceDialog(parentCallActivity, conferenceCall.getChildren(), new ConferenceClickListener3(outgoingCallController));
                } else {
                    outgoingCallController.isConfCLicked = false;
                }
            } catch (Exception e) {
                outgoingCallController.isConfCLicked = false;
                e.printStackTrace();
            }
        }
    }
}
