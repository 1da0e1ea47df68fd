/*
 * Runs one of two actions chosen by kind. Kind 0 copies the current width and height of a
 * ContactController's tempTextView into clearButtonWidth and clearButtonHeight. Any other kind
 * calls zzr on a zzeqe.
 */
package defpackage;

import android.view.View;

import com.beltavel.colorcallerscreen.iosdialpad.controller.ContactController;
import com.google.android.gms.internal.ads.zzeqe;

public final class ViewMeasureTask implements Runnable {
    public final int kind;
    public final Object target;

    public ViewMeasureTask(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0:
                ContactController contactController = (ContactController) target;
                // getWidth and getHeight return 0 until the view has been laid out, so this branch
                // only records real sizes after layout.
                View tempTextView = contactController.tempTextView;
                contactController.clearButtonWidth = tempTextView.getWidth();
                contactController.clearButtonHeight = tempTextView.getHeight();
                return;
            default:
                ((zzeqe) target).zzr();
                return;
        }
    }
}
