/*
 * Shared, stateless button listener that dismisses the clicked dialog without going through its
 * cancel path.
 */
package defpackage;

import android.content.DialogInterface;

public final class DialogDismissListener3 implements DialogInterface.OnClickListener {

    public static final DialogDismissListener3 INSTANCE = new DialogDismissListener3();

    @Override
    public void onClick(final DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
