/*
 * Controls the camera torch through CameraManager, using the first camera ID the device lists. One
 * shared instance comes from get(), and turn() switches the torch only when the requested state
 * differs from isFlashOn, the last state it set. blink() runs a Timer that alternates the torch
 * through turn() and counts each switch-off.
 */
package com.beltavel.colorcallerscreen.CallerId.main.utils;

import android.content.Context;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraManager;

import java.util.Timer;
import java.util.TimerTask;

public final class FlashLight {

    /**
     * The shared instance; the Context given on the first get() call is the one used for its whole
     * life.
     */
    public static FlashLight get;
    public Timer timer;
    public int blinkCount = 0;
    public String cameraID;
    public boolean isFlashOn = false;
    public CameraManager manager;

    public FlashLight(Context context) {

        // With a null context the manager stays null, so later getCameraIdList calls throw and are
        // caught, leaving the torch untouched.
        if (context != null) {
            manager = (CameraManager) context.getSystemService(Context.CAMERA_SERVICE);
            try {
                // A device with no cameras makes the [0] index throw; the catch leaves cameraID
                // null so turn() can try again later.
                cameraID = manager.getCameraIdList()[0];
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public static FlashLight get(Context context) {
        if (get == null) {
            get = new FlashLight(context);
        }
        return get;

    }

    public final void turn(boolean b) {
        try {
            if (cameraID == null) {
                try {
                    // The lookup is retried lazily in case it failed at construction.
                    cameraID = manager.getCameraIdList()[0];
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // Skipping the call when the state already matches avoids redundant setTorchMode calls
            // and keeps isFlashOn in step with what was last set.
            if (cameraID != null && isFlashOn != b) {
                manager.setTorchMode(cameraID, b);
                isFlashOn = b;
            }
        } catch (CameraAccessException e) {
            e.printStackTrace();
        }
    }


    // Toggles the torch every 800 ms until it has been switched off blinkTimes times.
    public final void blink(final int blinkTimes) {
        try {
            // Resetting the count and cancelling any earlier timer lets a new blink request
            // replace one still running.
            blinkCount = 0;
            if (timer != null) timer.cancel();
            timer = new Timer();
            timer.schedule(new TimerTask() {
                @Override
                public void run() {

                    try {
                        if (isFlashOn) {
                            blinkCount++;
                            turn(false);
                        } else {
                            turn(true);
                        }

                        // With blinkTimes 2 and the torch off, it goes on at 0 ms, off at 800, on
                        // at 1600 and off at 2400, and the timer stops there. With blinkTimes 0
                        // the first tick turns the torch on and then stops, since the count
                        // already equals 0.
                        if (blinkCount == blinkTimes) {
                            timer.cancel();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            }, 0, 800);

        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
    }

}
