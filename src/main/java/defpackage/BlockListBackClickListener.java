package defpackage;

import android.view.View;

import com.beltavel.colorcallerscreen.iosdialpad.activites.AM_BlockListActivity;

/**
 * Sends the back button's click to the block list screen, which closes.
 */
public final class BlockListBackClickListener implements View.OnClickListener {
    public final AM_BlockListActivity activity;

    public BlockListBackClickListener(AM_BlockListActivity blockListActivity) {
        this.activity = blockListActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        this.activity.onBackClick(view);
    }
}
