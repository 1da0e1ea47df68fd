/*
 * Runs one of three tasks chosen by the integer stored at construction, each using a target and a
 * payload. Case 0 adds a number to the block list and then posts DispatchRunnable case 0 to the UI
 * thread. Ids other than 0 and 1 fall to the default case, which the second constructor selects
 * with id 2.
 */
package defpackage;

import android.app.Activity;
import android.view.KeyEvent;

import com.beltavel.colorcallerscreen.iosdialpad.activites.AM_BlockListActivity;
import com.beltavel.colorcallerscreen.iosdialpad.utils.PhoneBookUtils;
import com.google.android.gms.internal.ads.zzcfq;
import com.google.android.gms.internal.ads.zzcfz;
import com.google.android.gms.internal.ads.zzchd;
import com.google.android.gms.internal.measurement.zzcf;
import com.google.android.gms.measurement.internal.AppMeasurementDynamiteService;
import com.google.android.gms.measurement.internal.zzge;
import com.google.android.gms.measurement.internal.zzlo;

// Shared runnable; classId selects which task runs with the target and payload.
public final class TaskRunnable implements Runnable {
    public final int classId;
    public final Object target;
    public final Object payload;

    /**
     * For id 0 the target must be an AM_BlockListActivity and for id 1 a zzchd; the payload must
     * be a String.
     */
    public TaskRunnable(KeyEvent.Callback target, String payload, int classId) {
        this.classId = classId;
        this.target = target;
        this.payload = payload;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int id = this.classId;
        Object payload = this.payload;
        Object target = this.target;
        switch (id) {
            case 0: {
                Activity activity = (AM_BlockListActivity) target;
                String number = (String) payload;
                activity.getClass();
                PhoneBookUtils.addToBlocklist(activity, number);
                // Blocking runs on the current thread, and the refresh is posted only after
                // addToBlocklist returns.
                activity.runOnUiThread(new DispatchRunnable(0, activity));
                return;
            }
            case 1: {
                zzchd playerView = (zzchd) target;
                String message = (String) payload;
                zzcfq callback = playerView.zzf;
                // With no callback the error message is dropped.
                if (callback != null) {
                    ((zzcfz) callback).zzK("error", "what", "ExoPlayerAdapter error", "extra", message);
                }
                return;
            }
            default: {
                AppMeasurementDynamiteService service = (AppMeasurementDynamiteService) payload;
                zzlo measurementUtils = service.zza.zzp;
                // zzP is called on the utility object before its zzQ method is used.
                zzge.zzP(measurementUtils);
                measurementUtils.zzQ((zzcf) target, service.zza.zzI$1());
                return;
            }
        }
    }

    /**
     * Fixes the id at 2 and swaps the roles: the service becomes the payload and the receiver the
     * target.
     */
    public TaskRunnable(AppMeasurementDynamiteService service, zzcf resultReceiver) {
        this.classId = 2;
        this.payload = service;
        this.target = resultReceiver;
    }
}
