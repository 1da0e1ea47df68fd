/*
 * Text-to-speech init callback for the call announcer screen. When the engine reports success it
 * sets the activity's TextToSpeech language to US English, and on any other status it does
 * nothing.
 */
package defpackage;

import android.speech.tts.TextToSpeech;

import com.beltavel.colorcallerscreen.iosdialpad.activites.AM_CallAnnouncerActivity;

import java.util.Locale;

public final class TtsInitListener implements TextToSpeech.OnInitListener {
    public final AM_CallAnnouncerActivity activity;

    public TtsInitListener(AM_CallAnnouncerActivity callAnnouncerActivity) {
        this.activity = callAnnouncerActivity;
    }

    @Override // android.speech.tts.TextToSpeech.OnInitListener
    public final void onInit(int i) {
        AM_CallAnnouncerActivity callAnnouncerActivity = this.activity;
        // 0 is TextToSpeech.SUCCESS. The activity's tts field must already be assigned by the time
        // this callback fires.
        if (i == 0) {
            callAnnouncerActivity.tts.setLanguage(Locale.US);
        } else {
            callAnnouncerActivity.getClass();
        }
    }
}
