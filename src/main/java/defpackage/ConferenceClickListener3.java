/*
 * Clears the outgoing-call controller's isConfCLicked flag when clicked, and does nothing else.
 */
package defpackage;

import android.view.View;

import com.beltavel.colorcallerscreen.CallerId.main.outgoing_call.OutgoingCallController;

public final class ConferenceClickListener3 implements View.OnClickListener {

    public final OutgoingCallController controller;

    public ConferenceClickListener3(final OutgoingCallController controller) {
        this.controller = controller;
    }

    @Override
    public void onClick(final View v) {
        this.controller.isConfCLicked = false;
    }
}
