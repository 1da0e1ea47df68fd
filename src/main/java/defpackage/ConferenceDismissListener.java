package defpackage;

import android.content.DialogInterface;

/**
 * When the conference sheet closes, by any path, lets the conference button open it again.
 */
public final class ConferenceDismissListener implements DialogInterface.OnDismissListener {
    public final ConferenceClickListener3 listener;

    public ConferenceDismissListener(ConferenceClickListener3 conferenceClickListener3) {
        this.listener = conferenceClickListener3;
    }

    @Override // android.content.DialogInterface.OnDismissListener
    public final void onDismiss(DialogInterface dialogInterface) {
        // ConferenceClickListener3 clears the controller's isConfCLicked flag.
        this.listener.onClick(null);
    }
}
