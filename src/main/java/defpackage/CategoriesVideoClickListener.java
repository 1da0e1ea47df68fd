/*
 * Click listener that forwards each click, with the clicked view, to the categories video
 * activity's onBackClicked; it holds only the activity reference.
 */
package defpackage;

import android.view.View;

import com.beltavel.colorcallerscreen.iosdialpad.activites.AM_CategoriesVideoActivity;

public final class CategoriesVideoClickListener implements View.OnClickListener {
    public final AM_CategoriesVideoActivity activity;

    public CategoriesVideoClickListener(AM_CategoriesVideoActivity categoriesVideoActivity) {
        this.activity = categoriesVideoActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        this.activity.onBackClicked(view);
    }
}
