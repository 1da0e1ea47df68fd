/*
 * Forwards every click on its view to the call-history detail activity's onSmsClick, passing the
 * clicked view along unchanged.
 */
package defpackage;

import android.view.View;

import com.beltavel.colorcallerscreen.iosdialpad.activites.AM_CallHistoryDetailActivity;

public final class CallHistoryActionClickListener implements View.OnClickListener {
   public final AM_CallHistoryDetailActivity activity;


   public CallHistoryActionClickListener(AM_CallHistoryDetailActivity activity) {
      this.activity = activity;
   }


   public final void onClick(View view) {
      this.activity.onSmsClick(view);
   }
}
