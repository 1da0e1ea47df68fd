/*
 * Stateless dialog button handler that closes the clicked dialog whichever button was pressed.
 * INSTANCE lets callers share one object.
 */
package defpackage;

import android.content.DialogInterface;

public final class DialogDismissListener implements DialogInterface.OnClickListener {
    public static final DialogDismissListener INSTANCE = new DialogDismissListener();

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialog, int i) {
        dialog.dismiss();
    }
}
