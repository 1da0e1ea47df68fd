/*
 * Click handler for a bottom sheet button: it disconnects the given telecom call, then dismisses
 * the sheet, so one tap both hangs up and closes it.
 */
package defpackage;

import android.telecom.Call;
import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;

public final class HangUpClickListener implements View.OnClickListener {
    public final Call call;
    public final BottomSheetDialog sheet;

    public HangUpClickListener(Call call, BottomSheetDialog bottomSheetDialog) {
        this.call = call;
        this.sheet = bottomSheetDialog;
    }

    @Override
    public final void onClick(View view) {
        this.call.disconnect();
        this.sheet.dismiss();
    }
}
