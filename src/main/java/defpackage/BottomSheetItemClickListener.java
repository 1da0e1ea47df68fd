/*
 * Reports which row of a bottom-sheet list was tapped. The sheet is dismissed first, then the
 * row's adapter position goes to the caller's callback.
 */
package defpackage;

import android.view.View;
import android.widget.AdapterView;

import com.beltavel.colorcallerscreen.iosdialpad.utils.DialogUtils;
import com.google.android.material.bottomsheet.BottomSheetDialog;

public final class BottomSheetItemClickListener implements AdapterView.OnItemClickListener {
    public final BottomSheetDialog dialog;
    public final DialogUtils.GetPositionListener listener;

    public BottomSheetItemClickListener(BottomSheetDialog bottomSheetDialog, DialogUtils.GetPositionListener getPositionListener) {
        this.dialog = bottomSheetDialog;
        this.listener = getPositionListener;
    }

    @Override
    public final void onItemClick(AdapterView adapterView, View view, int i, long j) {
        DialogUtils.GetPositionListener getPositionListener = this.listener;
        this.dialog.dismiss();
        // i is the zero-based adapter position, so the third row reports 2; a cancel reports -100
        // instead.
        getPositionListener.onPosition(i);
    }
}
