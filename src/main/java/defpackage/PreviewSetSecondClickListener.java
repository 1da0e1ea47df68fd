package defpackage;

import android.view.View;

import com.beltavel.colorcallerscreen.iosdialpad.activites.AM_PreviewSetActivity;

/**
 * Forwards clicks to the activity's toggleBlur handler and keeps a strong reference to the
 * activity while the listener lives.
 */
public final class PreviewSetSecondClickListener implements View.OnClickListener {
    public final AM_PreviewSetActivity activity;

    public PreviewSetSecondClickListener(AM_PreviewSetActivity previewSetActivity) {
        this.activity = previewSetActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        this.activity.toggleBlur(view);
    }
}
