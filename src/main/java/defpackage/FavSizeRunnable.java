/*
 * Runnable that does one of two jobs, chosen by the $r8$classId value given at construction. f$0
 * holds the object that job works on. Id 0 copies an AM_FavActivity's tempTextView width and
 * height into clearButtonWidth and clearButtonHeight. Any other id calls zzb with an empty list on
 * the zzbpk stored in a zzey.
 */
package defpackage;

import android.os.RemoteException;

import com.beltavel.colorcallerscreen.iosdialpad.activites.AM_FavActivity;
import com.google.android.gms.ads.internal.client.zzey;
import com.google.android.gms.internal.ads.zzbpk;
import com.google.android.gms.internal.ads.zzcec;

import java.util.Collections;

public final class FavSizeRunnable implements Runnable {
    public final int $r8$classId;
    public final Object f$0;

    public FavSizeRunnable(int i, Object obj) {
        this.$r8$classId = i;
        this.f$0 = obj;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Any non-zero id takes this branch, so f$0 must then be a zzey.
        if (this.$r8$classId != 0) {
            zzbpk callback = ((zzey) this.f$0).zza;
            // When zza is null, the run does nothing.
            if (callback != null) {
                try {
                    callback.zzb(Collections.emptyList());
                } catch (RemoteException e) {
                    // A RemoteException is logged through zzcec.zzk instead of being rethrown.
                    zzcec.zzk("Could not notify onComplete event.", e);
                }
            }
            return;
        }
        AM_FavActivity activity = (AM_FavActivity) this.f$0;
        // getWidth and getHeight return 0 until the view has been laid out, so this must run after
        // layout.
        activity.clearButtonWidth = activity.tempTextView.getWidth();
        activity.clearButtonHeight = activity.tempTextView.getHeight();
    }
}
