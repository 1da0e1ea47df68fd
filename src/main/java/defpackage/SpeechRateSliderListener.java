/*
 * Applies the call-announcer slider value as the text-to-speech speech rate and keeps it on the
 * activity for later use.
 */
package defpackage;

import com.beltavel.colorcallerscreen.iosdialpad.activites.AM_CallAnnouncerActivity;
import com.google.android.material.slider.Slider;

public final class SpeechRateSliderListener implements Slider.OnChangeListener {
    public final AM_CallAnnouncerActivity activity;

    public SpeechRateSliderListener(AM_CallAnnouncerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onValueChange(Slider obj, float f, boolean fromUser) {
        Slider slider = (Slider) obj;
        AM_CallAnnouncerActivity activity = this.activity;
        activity.speech_rate = f;
        // Values at or below zero become 0.1, so a slider at 0 gives a rate of 0.1 while 1.5
        // passes through unchanged.
        if (f <= 0.0f) {
            activity.speech_rate = 0.1f;
        }
        activity.tts.setSpeechRate(activity.speech_rate);
    }
}
