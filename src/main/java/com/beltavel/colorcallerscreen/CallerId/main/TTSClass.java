/*
 * Wraps an Android TextToSpeech engine for speaking text aloud. Each constructor looks up the
 * AudioManager and starts the engine with an init listener that receives this instance, and
 * startTTS then queues speech on that engine.
 */
package com.beltavel.colorcallerscreen.CallerId.main;

import android.annotation.SuppressLint;
import android.content.Context;
import android.media.AudioManager;
import android.speech.tts.TextToSpeech;

import com.beltavel.colorcallerscreen.CallerId.application.ICallApplication;
import com.beltavel.colorcallerscreen.CallerId.utils.Preference;

import defpackage.TtsInitListener2;
import defpackage.TtsTextInitListener;

@SuppressLint("WrongConstant")
public final class TTSClass {
    public final AudioManager audioManager;
    public TextToSpeech tts = null;
    public final Preference preference;

    public TTSClass(ICallApplication application, Preference preference, String firstText, String secondText) {
        this.preference = preference;
        audioManager = (AudioManager) application.getSystemService(Context.AUDIO_SERVICE);
        // Both strings are handed to the init listener together with this instance.
        tts = new TextToSpeech(application, new TtsTextInitListener(this, firstText, secondText));
    }

    public TTSClass(ICallApplication application, Preference preference) {
        this.preference = preference;
        audioManager = (AudioManager) application.getSystemService(Context.AUDIO_SERVICE);
        tts = new TextToSpeech(application, new TtsInitListener2(this));
    }

    public TTSClass(Context context, Preference preference) {
        this.preference = preference;
        audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        tts = new TextToSpeech(context, new TtsInitListener2(this));
    }

    // speaks the text the given number of times, with one second of silence after each
    public final void startTTS(int count, String text) {
        // Queue mode 1 is TextToSpeech.QUEUE_ADD, so each text and pause is appended after
        // anything already queued: count 3 queues six items, and count zero or less queues
        // nothing.
        int i = 0;
        while (i < count) {
            // Every repetition shares one utterance id, built from this object's hash code.
            String utteranceId = "" + hashCode();
            tts.speak(text, 1, null, utteranceId);
            tts.playSilentUtterance(1000, 1, utteranceId);
            i++;
        }
    }
}
