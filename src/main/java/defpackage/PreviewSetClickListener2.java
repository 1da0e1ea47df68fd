/*
 * Routes a click on the preview screen to the activity's panel toggle, passing the tapped view
 * along; the listener holds nothing but the activity.
 */
package defpackage;

import android.view.View;

import com.beltavel.colorcallerscreen.iosdialpad.activites.AM_PreviewSetActivity;

public final class PreviewSetClickListener2 implements View.OnClickListener {
    public final AM_PreviewSetActivity activity;

    public PreviewSetClickListener2(AM_PreviewSetActivity previewSetActivity) {
        this.activity = previewSetActivity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.togglePanels(view);
    }
}
