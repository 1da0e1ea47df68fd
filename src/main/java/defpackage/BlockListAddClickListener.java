package defpackage;

import android.view.View;

import com.beltavel.colorcallerscreen.iosdialpad.activites.AM_BlockListActivity;

/**
 * Sends the add label's click to the block list screen, which offers typing a number or picking a
 * contact.
 */
public final class BlockListAddClickListener implements View.OnClickListener {
    public final AM_BlockListActivity activity;

    public BlockListAddClickListener(AM_BlockListActivity blockListActivity) {
        this.activity = blockListActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        this.activity.onAddClick(view);
    }
}
