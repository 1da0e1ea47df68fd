/*
 * Slider listener that copies each new value into the activity's speech_pitch and applies it to
 * the activity's text-to-speech engine, whether or not the user made the change.
 */
package defpackage;

import com.beltavel.colorcallerscreen.iosdialpad.activites.AM_CallAnnouncerActivity;
import com.google.android.material.slider.Slider;

public final class PitchChangeListener implements Slider.OnChangeListener {
    public final AM_CallAnnouncerActivity activity;

    public PitchChangeListener(AM_CallAnnouncerActivity aM_CallAnnouncerActivity) {
        this.activity = aM_CallAnnouncerActivity;
    }

    @Override
    public final void onValueChange(Slider obj, float value, boolean fromUser) {
        Slider slider = (Slider) obj;
        AM_CallAnnouncerActivity aM_CallAnnouncerActivity = this.activity;
        aM_CallAnnouncerActivity.speech_pitch = value;
        // Zero or less is raised to 0.1, so setPitch never gets zero or a negative value; for
        // example, 0.0 becomes 0.1.
        if (value <= 0.0f) {
            aM_CallAnnouncerActivity.speech_pitch = 0.1f;
        }
        aM_CallAnnouncerActivity.tts.setPitch(aM_CallAnnouncerActivity.speech_pitch);
    }
}
