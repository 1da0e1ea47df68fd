/*
 * Stateless dialog button listener that cancels the dialog whatever button was pressed; the single
 * INSTANCE is shared by every dialog that uses it.
 */
package defpackage;

import android.content.DialogInterface;

public final class CancelClickListener implements DialogInterface.OnClickListener {
    public static final CancelClickListener INSTANCE = new CancelClickListener();

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.cancel();
    }
}
