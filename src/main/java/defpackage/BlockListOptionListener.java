/*
 * Handles the choice made in a two-option menu on the block list screen. Position 0 builds a
 * themed dialog that asks for a number and wires its block and cancel buttons. Position 1 opens
 * the favourites screen with "from" set to "fromBLock". Any other position does nothing.
 */
package defpackage;

import android.content.Intent;
import android.view.ContextThemeWrapper;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.beltavel.colorcallerscreen.R;
import com.beltavel.colorcallerscreen.iosdialpad.activites.AM_BlockListActivity;
import com.beltavel.colorcallerscreen.iosdialpad.activites.AM_FavActivity;
import com.beltavel.colorcallerscreen.iosdialpad.utils.DialogUtils;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class BlockListOptionListener implements DialogUtils.GetPositionListener {
    public final AM_BlockListActivity activity;

    public BlockListOptionListener(AM_BlockListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onPosition(int i) {
        AM_BlockListActivity activity = this.activity;
        if (i == 0) {
            // Ask for a number to block
            BlockListStringListener blockNumberListener = new BlockListStringListener(activity);
            View view = activity.getLayoutInflater().inflate(R.layout.number_input_dialog, null);
            AlertDialog.Builder builder = new AlertDialog.Builder(new ContextThemeWrapper(activity, R.style.AlertDialogCustom));
            builder.setMessage("Block call From");
            builder.setCancelable(true);
            AlertDialog dialog = builder.create();
            // The inflated view is the dialog's content, with no extra spacing. This must be done
            // before show.
            dialog.setView(view);
            dialog.show();
            // The views are looked up in the inflated layout rather than in the dialog, so the
            // lookups work right after show.
            TextInputLayout inputLayout = (TextInputLayout) view.findViewById(R.id.edt_input_number);
            TextInputEditText numberText = (TextInputEditText) view.findViewById(R.id.edt_number);
            View blockButton = (MaterialButton) view.findViewById(R.id.block);
            View cancelButton = (MaterialButton) view.findViewById(R.id.cancel);
            // The block button passes the text field, its layout, the dialog and the block
            // callback to PhoneNumberInputOkListener.
            blockButton.setOnClickListener(new PhoneNumberInputOkListener(numberText, inputLayout, dialog, blockNumberListener));
            cancelButton.setOnClickListener(new DismissDialogListener(dialog));
        }
        if (i == 1) {
            activity.startActivity(new Intent(activity, AM_FavActivity.class).putExtra("from", "fromBLock"));
        }
    }
}
