package defpackage;

import android.media.AudioManager;
import android.speech.tts.TextToSpeech;

import com.beltavel.colorcallerscreen.CallerId.main.TTSClass;
import com.beltavel.colorcallerscreen.CallerId.utils.Preference;

import java.util.Locale;

/**
 * Announces an incoming caller once the engine is ready, with the settings of the call announcer
 * screen: a known name only when "speak_name" is on, an unknown number only when "speak_unknown"
 * is on, and in vibrate or silent mode only when allowed there.
 */
public final class TtsTextInitListener implements TextToSpeech.OnInitListener {
    public final TTSClass ttsClass;
    // The contact name, or null for an unknown number.
    public final String name;
    public final String number;

    public TtsTextInitListener(TTSClass ttsClass, String name, String number) {
        this.ttsClass = ttsClass;
        this.name = name;
        this.number = number;
    }

    @Override // android.speech.tts.TextToSpeech.OnInitListener
    public final void onInit(int status) {
        if (status != TextToSpeech.SUCCESS) {
            return;
        }
        TTSClass ttsClass = this.ttsClass;
        Preference preference = ttsClass.preference;
        int ringerMode = ttsClass.audioManager.getRingerMode();
        if (ringerMode == AudioManager.RINGER_MODE_VIBRATE && !preference.getBoolean("speak_in_vibrate", false)) {
            return;
        }
        if (ringerMode == AudioManager.RINGER_MODE_SILENT && !preference.getBoolean("speak_in_silent", false)) {
            return;
        }
        String caller;
        if (name != null) {
            if (!preference.getBoolean("speak_name", false)) {
                return;
            }
            caller = name;
        } else {
            if (!preference.getBoolean("speak_unknown", false) || number == null) {
                return;
            }
            caller = number;
        }
        TextToSpeech tts = ttsClass.tts;
        tts.setLanguage(Locale.US);
        // Same values and lower bound as the announcer screen's sliders.
        tts.setSpeechRate(Math.max(0.1f, preference.getFloat("speech_rate")));
        tts.setPitch(Math.max(0.1f, preference.getFloat("speech_pitch")));
        // Same text as the announcer screen's test phrase.
        String text = preference.getString("txt_before", "") + " " + caller + " " + preference.getString("txt_after", "is calling");
        int count;
        try {
            count = Integer.parseInt(preference.getString("speak_count", "1"));
        } catch (NumberFormatException e) {
            count = 1;
        }
        ttsClass.startTTS(count, text);
    }
}
