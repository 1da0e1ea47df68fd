/*
 * Click listener that forwards each click, with the clicked view, to the favourites activity's
 * onClearClick.
 */
package defpackage;

import android.view.View;

import com.beltavel.colorcallerscreen.iosdialpad.activites.AM_FavActivity;

public final class FavClickListener implements View.OnClickListener {
    public final AM_FavActivity activity;

    public FavClickListener(AM_FavActivity favActivity) {
        this.activity = favActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        this.activity.onClearClick(view);
    }
}
