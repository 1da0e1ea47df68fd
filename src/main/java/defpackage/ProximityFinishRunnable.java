/*
 * Runnable that calls removeProximitySensor on the call activity and then finishes it, in that
 * order, so the sensor is removed before finish runs.
 */
package defpackage;

import com.beltavel.colorcallerscreen.CallerId.main.ParentCallActivity;

public final class ProximityFinishRunnable implements Runnable {
    public final ParentCallActivity activity;

    public ProximityFinishRunnable(ParentCallActivity parentCallActivity) {
        this.activity = parentCallActivity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        ParentCallActivity parentCallActivity = this.activity;
        parentCallActivity.removeProximitySensor();
        parentCallActivity.finish();
    }
}
