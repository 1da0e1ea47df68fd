/*
 * One Runnable type whose classId chooses which of four actions to run. target must be of the type
 * that the chosen case casts to, or run throws ClassCastException. Case 0 reads the quick-response
 * list from tinyDB and hands it to an AdapterInitializer on the UI thread. Cases 1, 2 and any
 * other id call methods on Google ads classes.
 */
package defpackage;

import com.beltavel.colorcallerscreen.iosdialpad.activites.AM_QuickResponseActivity;
import com.google.android.gms.internal.ads.zzcjk;
import com.google.android.gms.internal.ads.zzdwe;
import com.google.android.gms.internal.ads.zzfcs;

public final class DispatchRunnable2 implements Runnable {
    public final int classId;
    public final Object target;

    public DispatchRunnable2(int i, Object obj) {
        this.classId = i;
        this.target = obj;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.classId;
        Object target = this.target;
        switch (i) {
            case 0:
                AM_QuickResponseActivity activity = (AM_QuickResponseActivity) target;
                // getListObject runs on whichever thread executes this runnable, and only the
                // adapter setup is posted to the UI thread.
                activity.runOnUiThread(new AdapterInitializer(0, activity, activity.tinyDB.getListObject()));
                return;
            case 1:
                zzdwe pending = (zzdwe) target;
                pending.zza.zza.zza(pending.zzb, true);
                return;
            case 2:
                ((zzcjk) target).zzaf();
                return;
            default:
                ((zzfcs) target).zzq(5);
                return;
        }
    }
}
