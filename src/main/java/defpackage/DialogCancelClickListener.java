/*
 * Dialog button handler that cancels the dialog and then runs the wrapped view click listener with
 * a null view, which that listener must accept.
 */
package defpackage;

import android.content.DialogInterface;
import android.view.View;

public final class DialogCancelClickListener implements DialogInterface.OnClickListener {
    public final View.OnClickListener listener;

    public DialogCancelClickListener(View.OnClickListener listener) {
        this.listener = listener;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.cancel();
        listener.onClick(null);
    }
}
