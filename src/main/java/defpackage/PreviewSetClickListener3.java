/*
 * Stateless click listener shared through the single INSTANCE; each click passes the view to
 * AM_PreviewSetActivity's static ignoreClickTwo.
 */
package defpackage;

import android.view.View;

import com.beltavel.colorcallerscreen.iosdialpad.activites.AM_PreviewSetActivity;

public final class PreviewSetClickListener3 implements View.OnClickListener {
    public static final PreviewSetClickListener3 INSTANCE = new PreviewSetClickListener3();

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        AM_PreviewSetActivity.ignoreClickTwo(view);
    }
}
