/*
 * Opens the default-app dialog with Utility.openDefaultAppDialog and the stored context whenever a
 * dialog button is pressed; the dialog and button index are ignored.
 */
package defpackage;

import android.content.Context;
import android.content.DialogInterface;

import com.beltavel.colorcallerscreen.CallerId.utils.Utility;

public final class OpenDefaultAppClickListener implements DialogInterface.OnClickListener {
   public final Context context;


   public OpenDefaultAppClickListener(Context context) {
      this.context = context;
   }


   public final void onClick(DialogInterface dialog, int which) {
      Utility.openDefaultAppDialog(this.context);
   }
}
