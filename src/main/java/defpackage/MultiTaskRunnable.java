/*
 * Runnable whose job is chosen by the $r8$classId value given at construction, with f$0 cast to
 * the type that job expects. Id 0 records the size of an AM_FavActivity's search_contact view. Ids
 * 1 and 2 work on Play services objects. Any other id calls zze on a zzchd's zzf.
 */
package defpackage;

import android.os.Binder;

import com.beltavel.colorcallerscreen.iosdialpad.activites.AM_FavActivity;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.internal.zabu;
import com.google.android.gms.common.api.internal.zacs;
import com.google.android.gms.common.api.internal.zact;
import com.google.android.gms.internal.ads.zzbpc;
import com.google.android.gms.internal.ads.zzcfq;
import com.google.android.gms.internal.ads.zzcfz;
import com.google.android.gms.internal.ads.zzchd;

public final class MultiTaskRunnable implements Runnable {
    public final int $r8$classId;
    public final Object f$0;

    public MultiTaskRunnable(int i, Object obj) {
        this.$r8$classId = i;
        this.f$0 = obj;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.$r8$classId) {
            case 0:
                // getWidth and getHeight return 0 before layout, so this must run after the search
                // bar has been measured.
                AM_FavActivity activity = (AM_FavActivity) this.f$0;
                activity.searchBarWidth = activity.search_contact.getWidth();
                activity.searchBarHeight = activity.search_contact.getHeight();
                return;
            case 1:
                // Passes a ConnectionResult built with code 4 to zact's zah, which is cast to
                // zabu.
                zacs listener = ((zact) this.f$0).zah;
                ConnectionResult connectionResult = new ConnectionResult(4);
                ((zabu) listener).zae(connectionResult);
                return;
            case 2:
                zzbpc clientHolder = (zzbpc) this.f$0;
                // When zza is null, nothing happens. Otherwise it disconnects and then flushes
                // Binder commands still pending on this thread to the driver right away.
                if (clientHolder.zza != null) {
                    clientHolder.zza.disconnect();
                    Binder.flushPendingCommands();
                    return;
                }
                return;
            default:
                // The default branch covers every id other than 0, 1 and 2. It does nothing when
                // zzf is null.
                zzcfq delegate = ((zzchd) this.f$0).zzf;
                if (delegate != null) {
                    ((zzcfz) delegate).zze();
                    return;
                }
                return;
        }
    }
}
