/*
 * Dismisses a SweetAlertDialog when run, for posting as a delayed or queued task.
 */
package defpackage;

import cn.pedant.SweetAlert.SweetAlertDialog;

public final class DismissDialogRunnable2 implements Runnable {
    public final SweetAlertDialog dialog;
    public DismissDialogRunnable2(SweetAlertDialog sweetAlertDialog) {
        this.dialog = sweetAlertDialog;
    }

    @Override // java.lang.Runnable
    public final void run() {
        SweetAlertDialog sweetAlertDialog = this.dialog;
        // The isShowing check makes a second run, or a run after the user closed it, do nothing.
        if (sweetAlertDialog.isShowing()) {
            sweetAlertDialog.dismiss();
        }
    }
}
