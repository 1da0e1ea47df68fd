/*
 * Adapts a dialog button callback to a view click listener: it cancels the dialog and then runs a
 * SpeedDialClickListener2 with no view.
 */
package defpackage;

import android.content.DialogInterface;
import android.view.View;

public final class DialogClickAdapter implements DialogInterface.OnClickListener {
    public final View.OnClickListener clickListener;

    /**
     * The constructor accepts only SpeedDialClickListener2, whose click handler does not read its
     * view, which is why null can be passed below.
     */
    public DialogClickAdapter(SpeedDialClickListener2 speedDialClickListener2) {
        this.clickListener = speedDialClickListener2;
    }

    public final void onClick(DialogInterface dialogInterface, int i) {
        // The dialog is cancelled before the listener starts the favourites screen; the button
        // index i is ignored.
        dialogInterface.cancel();
        this.clickListener.onClick((View) null);
    }
}
