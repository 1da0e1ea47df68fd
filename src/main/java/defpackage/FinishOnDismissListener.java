/*
 * Finishes the preview-set activity as soon as the dialog it is attached to is dismissed, whatever
 * caused the dismissal.
 */
package defpackage;

import android.content.DialogInterface;

import com.beltavel.colorcallerscreen.iosdialpad.activites.AM_PreviewSetActivity;

public final class FinishOnDismissListener implements DialogInterface.OnDismissListener
{
    public final AM_PreviewSetActivity activity;

    public FinishOnDismissListener(AM_PreviewSetActivity aMPreviewSetActivity)
    {
        activity = aMPreviewSetActivity;
    }

    public final void onDismiss(DialogInterface dialogInterface)
    {
        activity.finish();
    }
}
