/*
 * Click handler for the dialer's zero key that asks the dialer controller to play the '0' tone.
 */
package defpackage;

import android.view.View;

import com.beltavel.colorcallerscreen.CallerId.main.DialerController;

public final class DialerZeroKeyListener implements View.OnClickListener {
    public final DialerController controller;

    public DialerZeroKeyListener(DialerController controller) {
        this.controller = controller;
    }

    @Override
    public final void onClick(View view) {
        controller.playTone('0');
    }
}
