/*
 * Click handler that asks the DialerController to play the tone for the '2' key; the clicked view
 * is ignored.
 */
package defpackage;

import android.view.View;

import com.beltavel.colorcallerscreen.CallerId.main.DialerController;

public final class DialToneClickListener implements View.OnClickListener {
    public final DialerController instance;

    public DialToneClickListener(DialerController dialerController) {
        this.instance = dialerController;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        this.instance.playTone('2');
    }
}
