/*
 * Plays the '*' key tone through the dialer controller on every click, whichever view was clicked.
 */
package defpackage;

import android.view.View;

import com.beltavel.colorcallerscreen.CallerId.main.DialerController;

public final class DialerStarToneListener implements View.OnClickListener {
   public final DialerController controller;


   public DialerStarToneListener(DialerController controller) {
      this.controller = controller;
   }


   public final void onClick(View view) {
      this.controller.playTone('*');
   }
}
