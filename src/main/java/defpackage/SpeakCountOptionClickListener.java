/*
 * Dialog item listener. The clicked index picks a string from the options list, which is stored as
 * the announcer activity's speak_count and shown in tvSpeakCount, and then the dialog is
 * dismissed.
 */
package defpackage;

import android.content.DialogInterface;

import com.beltavel.colorcallerscreen.iosdialpad.activites.AM_CallAnnouncerActivity;

import java.util.ArrayList;

public final class SpeakCountOptionClickListener implements DialogInterface.OnClickListener {
    public final ArrayList speakCountOptions;
    public final SpeakCountDialogListener holder;

    public SpeakCountOptionClickListener(ArrayList arrayList, SpeakCountDialogListener speakCountDialogListener) {
        this.speakCountOptions = arrayList;
        this.holder = speakCountDialogListener;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        // The list is a raw ArrayList, so a non-String entry fails on this cast, and an index
        // outside the list throws before anything is stored.
        String speakCount = (String) this.speakCountOptions.get(i);
        // The holder's activity must be an AM_CallAnnouncerActivity, or the cast throws.
        AM_CallAnnouncerActivity announcer = (AM_CallAnnouncerActivity) this.holder.activity;
        announcer.speak_count = speakCount;
        announcer.tvSpeakCount.setText(speakCount);
        dialogInterface.dismiss();
    }
}
