/*
 * Click listener for the dialpad's 3 key. Each click asks the DialerController it was built with
 * to play the tone for the character '3'.
 */
package defpackage;

import android.view.View;

import com.beltavel.colorcallerscreen.CallerId.main.DialerController;

public final class PlayTone3Listener implements View.OnClickListener {
    public final DialerController dialer;

    public PlayTone3Listener(DialerController dialerController) {
        this.dialer = dialerController;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View v) {
        this.dialer.playTone('3');
    }
}
