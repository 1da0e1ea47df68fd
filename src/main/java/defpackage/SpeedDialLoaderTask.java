/*
 * Loads the nine stored speed dial slots into the activity's list and then hands control to the UI
 * thread.
 */
package defpackage;

import com.beltavel.colorcallerscreen.iosdialpad.activites.AM_SpeedDialActivity;
import com.beltavel.colorcallerscreen.iosdialpad.model.SpeedDialModel;

import java.util.ArrayList;

public final class SpeedDialLoaderTask implements Runnable {
    public final AM_SpeedDialActivity activity;

    public SpeedDialLoaderTask(AM_SpeedDialActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        // Entries are appended, not replaced, so running this twice leaves eighteen items. Index 0
        // holds slot 1 and index 8 holds slot 9.
        ArrayList<SpeedDialModel> speedDialModels = activity.speedDialModels;
        speedDialModels.add((SpeedDialModel) activity.tinyDB.getObject("speedDial_1"));
        speedDialModels.add((SpeedDialModel) activity.tinyDB.getObject("speedDial_2"));
        speedDialModels.add((SpeedDialModel) activity.tinyDB.getObject("speedDial_3"));
        speedDialModels.add((SpeedDialModel) activity.tinyDB.getObject("speedDial_4"));
        speedDialModels.add((SpeedDialModel) activity.tinyDB.getObject("speedDial_5"));
        speedDialModels.add((SpeedDialModel) activity.tinyDB.getObject("speedDial_6"));
        speedDialModels.add((SpeedDialModel) activity.tinyDB.getObject("speedDial_7"));
        speedDialModels.add((SpeedDialModel) activity.tinyDB.getObject("speedDial_8"));
        speedDialModels.add((SpeedDialModel) activity.tinyDB.getObject("speedDial_9"));
        // This is posted only after all nine reads, so the UI-thread step sees the full list.
        activity.runOnUiThread(new MultiTaskRunnable2(0, activity));
    }
}
