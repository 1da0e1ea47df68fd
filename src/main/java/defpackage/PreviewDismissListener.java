/*
 * Finishes the individual preview activity whenever the dialog this listener is attached to is
 * dismissed, so closing that dialog by any means also closes the screen behind it.
 */
package defpackage;

import android.content.DialogInterface;

import com.beltavel.colorcallerscreen.iosdialpad.activites.AM_IndividualPreviewActivity;

public final class PreviewDismissListener implements DialogInterface.OnDismissListener {
    public final AM_IndividualPreviewActivity activity;

    public PreviewDismissListener(AM_IndividualPreviewActivity individualPreviewActivity) {
        this.activity = individualPreviewActivity;
    }

    @Override // android.content.DialogInterface.OnDismissListener
    public final void onDismiss(DialogInterface dialogInterface) {
        this.activity.finish();
    }
}
