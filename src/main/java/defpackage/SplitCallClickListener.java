package defpackage;

import android.telecom.Call;
import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;

public final class SplitCallClickListener implements View.OnClickListener {
    public final Call call;
    public final BottomSheetDialog sheet;

    public SplitCallClickListener(Call call, BottomSheetDialog bottomSheetDialog) {
        this.call = call;
        this.sheet = bottomSheetDialog;
    }

    @Override
    public final void onClick(View view) {
        // Takes this participant out of the conference as a call of its own; the sheet closes at
        // once.
        this.call.splitFromConference();
        this.sheet.dismiss();
    }
}
