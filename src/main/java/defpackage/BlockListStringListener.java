/*
 * Receives a string from a dialog and starts a new background thread running a TaskRunnable built
 * from the block-list activity, that string and 0.
 */
package defpackage;

import com.beltavel.colorcallerscreen.iosdialpad.activites.AM_BlockListActivity;
import com.beltavel.colorcallerscreen.iosdialpad.utils.DialogUtils;

public final class BlockListStringListener implements DialogUtils.GetStringInterface {
   public final AM_BlockListActivity activity;


   public BlockListStringListener(AM_BlockListActivity activity) {
      this.activity = activity;
   }


   public final void onString(String text) {
      AM_BlockListActivity activity = this.activity;
      (new Thread(new TaskRunnable(activity, text, 0))).start();
   }
}
