/*
 * Asks the dialer controller to play the tone for the '1' key each time the key view is clicked;
 * no digit is stored here.
 */
package defpackage;

import android.view.View;

import com.beltavel.colorcallerscreen.CallerId.main.DialerController;

public final class DialerKey1ClickListener implements View.OnClickListener {
    public final DialerController dialer;

    public DialerKey1ClickListener(DialerController dialerController) {
        this.dialer = dialerController;
    }

    @Override
    public final void onClick(View view) {
        this.dialer.playTone('1');
    }
}
