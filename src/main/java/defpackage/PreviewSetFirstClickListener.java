package defpackage;

import android.view.View;

import com.beltavel.colorcallerscreen.iosdialpad.activites.AM_PreviewSetActivity;

/**
 * Forwards clicks to the activity's applyTheme handler and keeps a strong reference to the
 * activity while the listener lives.
 */
public final class PreviewSetFirstClickListener implements View.OnClickListener {
    public final AM_PreviewSetActivity activity;

    public PreviewSetFirstClickListener(AM_PreviewSetActivity previewSetActivity) {
        this.activity = previewSetActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        this.activity.applyTheme(view);
    }
}
