/*
 * Declines the current call on click by passing the outgoing-call controller's activity to
 * CallManager.declineCall; the listener keeps no state beyond that controller.
 */
package defpackage;

import android.view.View;

import com.beltavel.colorcallerscreen.CallerId.main.outgoing_call.OutgoingCallController;
import com.beltavel.colorcallerscreen.CallerId.utils.CallManager;

public final class DeclineCallClickListener implements View.OnClickListener {
   public final OutgoingCallController controller;


   public DeclineCallClickListener(OutgoingCallController controller) {
      this.controller = controller;
   }


   public final void onClick(View view) {
      CallManager.declineCall(this.controller.activity);
   }
}
