/*
 * Click handler that starts the dialpad main activity from the outgoing call controller's
 * activity, passing the boolean extra "checkAddCall" as true.
 */
package defpackage;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.beltavel.colorcallerscreen.CallerId.main.outgoing_call.OutgoingCallController;
import com.beltavel.colorcallerscreen.iosdialpad.activites.AM_MainActivity;

public final class AddCallClickListener implements View.OnClickListener {
    public final OutgoingCallController controller;

    public AddCallClickListener(OutgoingCallController controller) {
        this.controller = controller;
    }

    @Override
    public final void onClick(View view) {
        // The controller's activity is both the context for the Intent and the activity that
        // starts the new screen.
        Context activity = controller.activity;
        activity.startActivity(new Intent(activity, AM_MainActivity.class).putExtra("checkAddCall", true));
    }
}
