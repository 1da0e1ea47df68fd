/*
 * Recolours an AlertDialog's positive button with the design colour once the dialog appears.
 */
package defpackage;

import android.content.Context;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import com.beltavel.colorcallerscreen.R;

public final class DialogShowListener implements DialogInterface.OnShowListener {
    public final Context $context;
    public final AlertDialog $dialog;

    public DialogShowListener(AlertDialog alertDialog, Context context) {
        this.$dialog = alertDialog;
        this.$context = context;
    }

    @Override // android.content.DialogInterface.OnShowListener
    public final void onShow(DialogInterface dialogInterface) {
        // getButton(-1) returns DialogInterface.BUTTON_POSITIVE. An AlertDialog's buttons are only
        // available after it has been created and shown, which is why this runs in onShow.
        this.$dialog.getButton(-1).setTextColor(this.$context.getColor(R.color.design_color));
    }
}
