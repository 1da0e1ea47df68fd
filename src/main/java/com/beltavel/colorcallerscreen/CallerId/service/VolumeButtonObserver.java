/*
 * Reacts to content changes by comparing the music-stream volume with the last value it saw. When
 * the volume has moved by exactly one step, it stops the caller name announcement.
 */
package com.beltavel.colorcallerscreen.CallerId.service;

import android.content.Context;
import android.database.ContentObserver;
import android.media.AudioManager;
import android.os.Handler;

import com.beltavel.colorcallerscreen.CallerId.application.ICallApplication;

import defpackage.VolumeButtonListener;

public final class VolumeButtonObserver extends ContentObserver {

    public final Context context;
    public final ButtonInterface buttonInterface;
    /**
     * Baseline read in the constructor and updated on each change; an unchanged reading leaves it
     * as it is.
     */
    public int previousVolume;

    public VolumeButtonObserver(Context context, Handler handler, VolumeButtonListener buttonInterface) {
        super(handler);
        this.context = context;
        this.buttonInterface = buttonInterface;
        AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        previousVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
    }

    @Override
    public final boolean deliverSelfNotifications() {
        return super.deliverSelfNotifications();

    }

    @Override
    public final void onChange(boolean selfChange) {
        super.onChange(selfChange);
        AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        int currentVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        // Positive when the volume fell and negative when it rose. For example, 7 to 6 gives 1 and
        // stops speech, while a jump from 7 to 3 gives 4, which only moves the baseline and leaves
        // speech running.
        int direction = previousVolume - currentVolume;
        if (direction > 0) {
            previousVolume = currentVolume;
        } else if (direction < 0) {
            previousVolume = currentVolume;
        }
        // A single volume step up or down silences the caller name announcement
        if (direction == 1 || direction == -1) {
            // The constructor accepts only a VolumeButtonListener, so this cast always holds.
            ICallApplication application = ((VolumeButtonListener) buttonInterface).callApplication;
            ICallApplication.stopTTS(application);
        }
    }

    public interface ButtonInterface {

    }
}
