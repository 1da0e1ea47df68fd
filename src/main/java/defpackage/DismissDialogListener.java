/*
 * Dismisses the AlertDialog given at construction whenever the view it is attached to is clicked.
 */
package defpackage;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

public final class DismissDialogListener implements View.OnClickListener {
   public final AlertDialog dialog;


   public DismissDialogListener(AlertDialog dialog) {
      this.dialog = dialog;
   }


   public final void onClick(View view) {
      this.dialog.dismiss();
   }
}
