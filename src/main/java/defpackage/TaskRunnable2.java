/*
 * Runnable keyed by classId, with cases 0 to 7 and a default. Case 0 finishes the music picker's
 * load by showing the empty message when the adapter has no rows. Case 1 destroys a BaseAdView's
 * ad, and the remaining cases call into Google ads and media classes. target must be of the type
 * that the chosen case casts to, or run throws ClassCastException.
 */
package defpackage;

import android.os.RemoteException;
import android.view.View;

import com.beltavel.colorcallerscreen.iosdialpad.activites.AM_MusicPickerActivity;
import com.beltavel.colorcallerscreen.iosdialpad.adapter.AM_AudioListAdapter;
import com.google.android.gms.ads.BaseAdView;
import com.google.android.gms.ads.internal.client.zzbu;
import com.google.android.gms.ads.internal.client.zzea;
import com.google.android.gms.internal.ads.zzbbu;
import com.google.android.gms.internal.ads.zzbbv;
import com.google.android.gms.internal.ads.zzbxw;
import com.google.android.gms.internal.ads.zzcec;
import com.google.android.gms.internal.ads.zzcfq;
import com.google.android.gms.internal.ads.zzcfz;
import com.google.android.gms.internal.ads.zzchd;
import com.google.android.gms.internal.ads.zzczu;
import com.google.android.gms.internal.ads.zzead;
import com.google.android.gms.internal.ads.zzerb;
import com.google.android.gms.internal.ads.zzfij;
import com.google.android.gms.internal.ads.zzflv;
import com.google.android.gms.internal.ads.zzflz;
import com.google.android.gms.internal.ads.zzgej;
import com.google.android.gms.internal.ads.zzsm;

public final class TaskRunnable2 implements Runnable {
    public final int classId;
    public final Object target;

    public TaskRunnable2(int i, Object obj) {
        this.classId = i;
        this.target = obj;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.classId;
        Object target = this.target;
        switch (i) {
            case 0:
                AM_MusicPickerActivity activity = (AM_MusicPickerActivity) target;
                // The scan that posts this case may finish after the activity has closed.
                // Returning here leaves its views untouched in that case.
                if (activity.isDestroyed()) {
                    return;
                }
                AM_AudioListAdapter adapter = activity.ICallAudioListAdapter;
                // Shows the empty message only when the adapter exists and has no rows. A null
                // adapter leaves the views unchanged.
                if (adapter != null && adapter.getItemCount() == 0) {
                    activity.tvEmpty.setVisibility(View.VISIBLE);
                    activity.recyclerView.setVisibility(View.GONE);
                    return;
                }
                return;
            case 1:
                BaseAdView baseAdView = (BaseAdView) target;
                try {
                    zzea client = baseAdView.zza;
                    client.getClass();
                    try {
                        // Follows the same steps as the pause in PreviewPauseRunnable, but calls
                        // zzx and reports under the tag BaseAdView.destroy. A null zzj does
                        // nothing.
                        zzbu adManager = client.zzj;
                        if (adManager != null) {
                            adManager.zzx();
                            return;
                        }
                        return;
                    } catch (RemoteException e) {
                        zzcec.zzl("#007 Could not call remote method.", e);
                        return;
                    }
                } catch (IllegalStateException e2) {
                    zzbxw.zza(baseAdView.getContext()).zzg("BaseAdView.destroy", e2);
                    return;
                }
            case 2:
                zzbbu request = (zzbbu) target;
                // The request's monitor is held for all the calls below. Nothing is called unless
                // connection.zzb is true. A RemoteException from any call is reported through
                // zzcec.zzm, and the later calls in the sequence are skipped.
                synchronized (request) {
                    try {
                        zzbbv connection = request.zza;
                        if (connection.zzb) {
                            connection.zza.zzj(request.zzb);
                            request.zza.zza.zzi(0);
                            request.zza.zza.zzg(request.zzc);
                            request.zza.zza.zzh$2();
                            request.zza.zza.zzf();
                        }
                    } catch (RemoteException e3) {
                        zzcec.zzm(3);
                    }
                }
                return;
            case 3:
                // When zzf is null this case does nothing.
                zzcfq listener = ((zzchd) target).zzf;
                if (listener != null) {
                    ((zzcfz) listener).zzf();
                    return;
                }
                return;
            case 4:
                // Builds a zzead with the value 3 and hands it to the target's zza.
                zzead failure = new zzead(3);
                ((zzgej) target).zza(failure);
                return;
            case 5:
                zzczu tracker = (zzczu) target;
                // Locking on tracker makes the isDone check and the zzc call one step. The first
                // run completes zze_2 with TRUE, and later runs find it done and do nothing.
                synchronized (tracker) {
                    if (!tracker.zze_2.isDone()) {
                        tracker.zze_2.zzc(Boolean.TRUE);
                    }
                }
                return;
            case 6:
                ((zzerb) target).zzd.zzc.zzbK(zzfij.zzd(6, null, null));
                return;
            case 7:
                zzflz queueOwner = (zzflz) target;
                // Drains the zzb queue in removal order, handing each element to zza.zzb until the
                // queue is empty. Elements added by zza.zzb during the loop are drained as well.
                while (!queueOwner.zzb.isEmpty()) {
                    zzflv event = (zzflv) queueOwner.zzb.remove();
                    queueOwner.zza.zzb(event);
                }
                return;
            default:
                zzsm worker = (zzsm) target;
                // Under worker.zza's lock, and only while zzm is false, zzl is decremented.
                // Reaching exactly 0 calls zzi; going below 0 stores an IllegalStateException in
                // zzn. For example, zzl 1 becomes 0 and zzi runs, while zzl 0 becomes -1 and the
                // error is stored. The inner lock on the same object is reentrant.
                Object lock = worker.zza;
                synchronized (lock) {
                    if (!worker.zzm) {
                        long remaining = worker.zzl - 1;
                        worker.zzl = remaining;
                        if (remaining <= 0) {
                            if (remaining < 0) {
                                IllegalStateException error = new IllegalStateException();
                                synchronized (worker.zza) {
                                    worker.zzn = error;
                                }
                            } else {
                                worker.zzi();
                            }
                        }
                    }
                }
                return;
        }
    }
}
