/*
 * Shared, stateless button listener that cancels the clicked dialog, which also fires any cancel
 * listener set on it.
 */
package defpackage;

import android.content.DialogInterface;

public final class DialogCancelListener implements DialogInterface.OnClickListener {

    public static final DialogCancelListener instance = new DialogCancelListener();

    @Override
    public void onClick(final DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
