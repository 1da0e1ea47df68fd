/*
 * During an outgoing call, a tap opens AM_MainActivity with the boolean extra checkContacts set to
 * true.
 */
package defpackage;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.beltavel.colorcallerscreen.CallerId.main.outgoing_call.OutgoingCallController;
import com.beltavel.colorcallerscreen.iosdialpad.activites.AM_MainActivity;

public final class OutgoingCallContactsClickListener implements View.OnClickListener {
    public final OutgoingCallController controller;

    public OutgoingCallContactsClickListener(OutgoingCallController outgoingCallController) {
        this.controller = outgoingCallController;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View it) {
        OutgoingCallController outgoingCallController = this.controller;
        Context activity = outgoingCallController.activity;
        // The controller's activity serves both as the context that starts the screen and as the
        // intent's source context. No flags are added, so the screen starts in the default way for
        // an activity.
        activity.startActivity(new Intent(activity, AM_MainActivity.class).putExtra("checkContacts", true));
    }
}
