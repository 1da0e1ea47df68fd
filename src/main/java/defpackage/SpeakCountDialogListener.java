package defpackage;

import com.beltavel.colorcallerscreen.iosdialpad.activites.AM_CallAnnouncerActivity;

/**
 * Carries the call announcer screen into the speak count chooser, whose
 * SpeakCountOptionClickListener applies the picked count to it.
 */
public final class SpeakCountDialogListener {
    public final AM_CallAnnouncerActivity activity;

    // kind is always 0, the speak count chooser.
    public SpeakCountDialogListener(int kind, AM_CallAnnouncerActivity callAnnouncerActivity) {
        this.activity = callAnnouncerActivity;
    }
}
