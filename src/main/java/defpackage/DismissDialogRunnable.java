/*
 * Dismisses the stored dialog when run, for example when posted to a handler or thread.
 */
package defpackage;

import android.app.Dialog;

import cn.pedant.SweetAlert.SweetAlertDialog;


public final class DismissDialogRunnable implements Runnable {
   public final SweetAlertDialog dialog;


   public DismissDialogRunnable(SweetAlertDialog dialog) {
      this.dialog = dialog;
   }


   public final void run() {
      Dialog dialog = this.dialog;
      // The isShowing check makes a second run, or a run after the dialog has closed, do nothing.
      if(dialog.isShowing()) {
         dialog.dismiss();
      }
   }
}
