/*
 * Click listener that plays the '#' tone through its DialerController, whichever view was clicked.
 */
package defpackage;

import android.view.View;

import com.beltavel.colorcallerscreen.CallerId.main.DialerController;

public final class DialerSharpClickListener implements View.OnClickListener {
    public final DialerController controller;

    public DialerSharpClickListener(DialerController controller) {
        this.controller = controller;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        this.controller.playTone('#');
    }
}
