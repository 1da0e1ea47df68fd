/*
 * Runs one of four unrelated tasks chosen by the integer given at construction, casting the shared
 * target to the type that task needs. Ids 0, 1 and 2 have their own cases and every other id falls
 * to the default. A target of the wrong type for its id fails with ClassCastException only when
 * run.
 */
package defpackage;

import android.os.Handler;

import com.beltavel.colorcallerscreen.iosdialpad.activites.AM_BlockListActivity;
import com.google.android.gms.internal.ads.zzawq;
import com.google.android.gms.internal.ads.zzcfq;
import com.google.android.gms.internal.ads.zzcfz;
import com.google.android.gms.internal.ads.zzchd;
import com.google.android.gms.internal.ads.zzemh;

// Shared runnable; classId selects which task runs on the target.
public final class DispatchRunnable implements Runnable {
    public final int classId;
    public final Object target;

    public DispatchRunnable(int i, Object obj) {
        this.classId = i;
        this.target = obj;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int id = this.classId;
        Object obj = this.target;
        switch (id) {
            case 0:
                ((AM_BlockListActivity) obj).onResume();
                return;
            case 1:
                zzawq adComponent = (zzawq) obj;
                Handler handler = zzawq.zza;
                adComponent.zzf();
                return;
            case 2:
                zzcfq callback = ((zzchd) obj).zzf;
                // Without a callback none of the pause steps run.
                if (callback != null) {
                    zzcfz callbackImpl = (zzcfz) callback;
                    callbackImpl.zzK("pause", new String[0]);
                    callbackImpl.zzJ();
                    callbackImpl.zzh = false;
                    return;
                }
                return;
            default:
                zzemh timer = (zzemh) obj;
                // The time difference is computed and stored under the timer's own lock.
                synchronized (timer) {
                    timer.zzh = timer.zza.elapsedRealtime() - timer.zzi;
                }
                return;
        }
    }
}
