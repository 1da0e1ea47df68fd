/*
 * Sets US English on the TTS engine once the engine reports that it is ready.
 */
package defpackage;

import android.speech.tts.TextToSpeech;

import com.beltavel.colorcallerscreen.CallerId.main.TTSClass;

import java.util.Locale;

public final class TtsInitListener2 implements TextToSpeech.OnInitListener {
    public final TTSClass ttsClass;

    public TtsInitListener2(TTSClass ttsClass) {
        this.ttsClass = ttsClass;
    }

    @Override
    public final void onInit(int i) {
        TTSClass ttsClass = this.ttsClass;
        // Status 0 is TextToSpeech.SUCCESS; on any other status the language is left unset and
        // nothing else happens.
        if (i == 0) {
            ttsClass.tts.setLanguage(Locale.US);
            return;
        }
        ttsClass.getClass();
    }
}
