/*
 * Click listener for the dialpad's 6 key. Each click asks the DialerController it was built with
 * to play the tone for the character '6'.
 */
package defpackage;

import android.view.View;

import com.beltavel.colorcallerscreen.CallerId.main.DialerController;

public final class PlayTone6Listener implements View.OnClickListener {
    public final DialerController dialer;

    public PlayTone6Listener(DialerController dialerController) {
        this.dialer = dialerController;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View v) {
        this.dialer.playTone('6');
    }
}
