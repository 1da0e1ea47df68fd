/*
 * Runs one of five jobs, chosen by taskId, each casting the untyped target to the type it expects.
 * Job 0 picks a video URI for the call screen and posts a WallpaperApplier with it to the UI
 * thread; a per-contact saved URI wins over the global one. Jobs 1 to 3 call into objects of the
 * ads library. The default job clears a field of the measurement object before calling its zzP$1.
 * If the target is the wrong type, run throws ClassCastException.
 */
package defpackage;

import android.os.RemoteException;
import android.util.Log;

import com.beltavel.colorcallerscreen.CallerId.main.ParentCallActivity;
import com.beltavel.colorcallerscreen.CallerId.service.telephonic.ContactsHandler;
import com.google.android.gms.ads.internal.client.zzbu;
import com.google.android.gms.ads.internal.overlay.zzm;
import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.internal.ads.zzbkx;
import com.google.android.gms.internal.ads.zzcec;
import com.google.android.gms.internal.ads.zzcjk;
import com.google.android.gms.internal.ads.zzcjs;
import com.google.android.gms.internal.ads.zzcui;
import com.google.android.gms.internal.ads.zzuo;
import com.google.android.gms.internal.ads.zzvt;
import com.google.android.gms.measurement.internal.zzjx;
import com.google.android.gms.measurement.internal.zzjy;

public final class MultiTaskRunnable5 implements Runnable {
    public final int taskId;
    public final Object target;

    public MultiTaskRunnable5(int i, Object obj) {
        this.taskId = i;
        this.target = obj;
    }

    @Override // java.lang.Runnable
    public final void run() {
        String videoUri;
        switch (this.taskId) {
            case 0:
                ParentCallActivity parentCallActivity = (ParentCallActivity) this.target;
                parentCallActivity.getClass();
                try {
                    // The global URI is read only when the alvideo preference is true; otherwise
                    // the choice starts as null.
                    if (parentCallActivity.preference.getBoolean("alvideo", false).booleanValue()) {
                        videoUri = parentCallActivity.preference.getString("videouri", null);
                    } else {
                        videoUri = null;
                    }
                    // Without an incomingNumber extra, the lookup is skipped and the global choice
                    // stands.
                    String stringExtra = parentCallActivity.getIntent().getStringExtra("incomingNumber");
                    if (stringExtra != null) {
                        try {
                            // The key is the number returned by the contact lookup, not the raw
                            // extra; if the lookup fails, the error is logged and the global
                            // choice is kept.
                            String phoneNumber = ContactsHandler.contactNameAndNumber(parentCallActivity, stringExtra).phoneNumber;
                            Log.i("ContactNumber", " : getNumber " + phoneNumber);
                            String savedVideoUri = parentCallActivity.getSharedPreferences("VideoSave", 0).getString(phoneNumber, null);
                            // A saved entry for that number overrides the global URI; a missing
                            // key keeps it.
                            if (savedVideoUri != null) {
                                videoUri = savedVideoUri;
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    // videoUri may still be null here, and it reaches WallpaperApplier job 0
                    // unchanged, on the UI thread.
                    parentCallActivity.runOnUiThread(new WallpaperApplier(0, parentCallActivity, videoUri));
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            case 1:
                zzcjk host = ((zzcjs) this.target).zzc;
                // zzab is called before the overlay lookup; if zzL returns null, nothing more
                // happens.
                host.zzab();
                zzm overlay = host.zzL();
                if (overlay != null) {
                    // The view held in zzf is removed from the zzl container before zzw(true) is
                    // called on the overlay.
                    overlay.zzl.removeView(overlay.zzf);
                    overlay.zzw(true);
                    return;
                }
                return;
            case 2:
                zzcui loader = (zzcui) this.target;
                zzbkx listener = loader.zzh.zze;
                // The call is made only when a listener is set; a RemoteException from it is
                // logged, not rethrown.
                if (listener != null) {
                    try {
                        listener.zze((zzbu) loader.zzj.zzb(), new ObjectWrapper(loader.zzc));
                        return;
                    } catch (RemoteException e) {
                        zzcec.zzh("RemoteException when notifyAdLoad is called", e);
                        return;
                    }
                }
                return;
            case 3:
                zzvt period = (zzvt) this.target;
                // The callback runs only while zzM is false; getClass() throws
                // NullPointerException if zzr is null.
                if (!period.zzM) {
                    zzuo callback = period.zzr;
                    callback.getClass();
                    callback.zzg(period);
                    return;
                }
                return;
            default:
                zzjy service = ((zzjx) this.target).zza;
                // zzb is cleared first, so zzP$1 sees it as null.
                service.zzb = null;
                service.zzP$1();
                return;
        }
    }
}
