/*
 * Item-click handler for a list inside a bottom sheet: it closes the sheet and then passes the
 * tapped row's position to a GetPositionListener.
 */
package defpackage;

import android.view.View;
import android.widget.AdapterView;

import com.beltavel.colorcallerscreen.iosdialpad.utils.DialogUtils;
import com.google.android.material.bottomsheet.BottomSheetDialog;

public final class BottomSheetItemClickListener2 implements AdapterView.OnItemClickListener {
    public final DialogUtils.GetPositionListener listener;
    public final BottomSheetDialog sheet;

    public BottomSheetItemClickListener2(BottomSheetDialog bottomSheetDialog, DialogUtils.GetPositionListener getPositionListener) {
        this.sheet = bottomSheetDialog;
        this.listener = getPositionListener;
    }

    public final void onItemClick(AdapterView adapterView, View view, int i, long j) {
        // The sheet is dismissed before the callback runs, so a listener that opens another dialog
        // does not stack it over this sheet.
        this.sheet.dismiss();
        // Only the adapter position i is passed on; the row id j and the view are ignored.
        this.listener.onPosition(i);
    }
}
