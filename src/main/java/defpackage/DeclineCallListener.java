/*
 * Declines the current call through CallManager when clicked, using the activity held by the
 * DialerController given at construction.
 */
package defpackage;

import android.view.View;

import com.beltavel.colorcallerscreen.CallerId.main.DialerController;
import com.beltavel.colorcallerscreen.CallerId.utils.CallManager;

public final class DeclineCallListener implements View.OnClickListener {
    public final DialerController dialerController;
    public DeclineCallListener(DialerController dialerController) {
        this.dialerController = dialerController;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // The activity is read from the controller at click time, not captured when the listener
        // is made.
        CallManager.declineCall(dialerController.activity);
    }
}
