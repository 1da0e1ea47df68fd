/*
 * Holds one object and exposes it through several callback interfaces, each method casting that
 * object to the type it expects. So only the methods matching the wrapped object's type can be
 * used on a given instance. The methods cover the following: pausing and resuming a timed task
 * under its own lock, fetching a remote result, and dispatching configuration entries to
 * registered handlers. Others build a two-element array from a shared context, and route a log
 * message to a channel chosen by level and flags.
 */
package com.google.android.gms.ads.nativead;

import android.content.Context;
import android.os.Handler;
import android.os.RemoteException;

import com.google.common.base.Preconditions;

import com.google.android.gms.internal.consent_sdk.Jobs;
import com.google.android.gms.ads.internal.zzl;
import com.google.android.gms.internal.ads.zzaah;
import com.google.android.gms.internal.ads.zzah;
import com.google.android.gms.internal.ads.zzbus;
import com.google.android.gms.internal.ads.zzcix;
import com.google.android.gms.internal.ads.zzcl;
import com.google.android.gms.internal.ads.zzcqt;
import com.google.android.gms.internal.ads.zzcqv;
import com.google.android.gms.internal.ads.zzcqw;
import com.google.android.gms.internal.ads.zzcwf;
import com.google.android.gms.internal.ads.zzcxp;
import com.google.android.gms.internal.ads.zzddm;
import com.google.android.gms.internal.ads.zzdgk;
import com.google.android.gms.internal.ads.zzdhv;
import com.google.android.gms.internal.ads.zzdt;
import com.google.android.gms.internal.ads.zzdtk;
import com.google.android.gms.internal.ads.zzeci;
import com.google.android.gms.internal.ads.zzeiq;
import com.google.android.gms.internal.ads.zzfa;
import com.google.android.gms.internal.ads.zzfgw;
import com.google.android.gms.internal.ads.zzfgy;
import com.google.android.gms.internal.ads.zzfho;
import com.google.android.gms.internal.ads.zzfkp;
import com.google.android.gms.internal.ads.zziq;
import com.google.android.gms.internal.ads.zzkk;
import com.google.android.gms.internal.ads.zzpd;
import com.google.android.gms.internal.ads.zzqj;
import com.google.android.gms.internal.ads.zzqr;
import com.google.android.gms.internal.ads.zzqt;
import com.google.android.gms.internal.ads.zzrd;
import com.google.android.gms.internal.ads.zzrj;
import com.google.android.gms.internal.consent_sdk.zzag;
import com.google.android.gms.internal.consent_sdk.zzdq;
import com.google.android.gms.measurement.internal.zzes;
import com.google.android.gms.measurement.internal.zzeu;
import com.google.android.gms.measurement.internal.zzfv;
import com.google.android.gms.measurement.internal.zzge;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Future;

import org.json.JSONObject;

public final class zzb implements zzdgk, zzdq, zzfkp, zzl, zzcwf, zzfa {
    /**
     * The single wrapped object; calling a method whose cast does not match its real type throws
     * ClassCastException.
     */
    public final Object zza;

    public zzb(Object obj) {
        this.zza = obj;
    }

    /**
     * Builds a new Jobs from the wrapped zzag's zza on every call; nothing is cached.
     */
    @Override
    public Object zza_3() {
        zzag source = (zzag) this.zza;
        return new Jobs(source.zza);
    }

    /**
     * Pauses the task: the zzf flag makes repeated calls no-ops until zzbq clears it, and locking
     * on the task keeps this and zzbq from interleaving.
     */
    @Override
    public void zzbp() {
        zzddm task = ((zzdtk) this.zza).zzh;
        synchronized (task) {
            if (!task.zzf) {
                Future future = task.zzg;
                if (future == null || future.isCancelled()) {
                    // A missing or already cancelled future is recorded as -1, which zzbq later
                    // treats as nothing to restore.
                    task.zze = -1;
                } else {
                    task.zzg.cancel(true);
                    // Stores the time left before the deadline, e.g. zzd 10000 with
                    // elapsedRealtime 7000 leaves zze 3000.
                    task.zze = task.zzd - task.zzc.elapsedRealtime();
                }
                task.zzf = true;
            }
        }
    }

    /**
     * Resumes only after a pause; the stored remaining time is passed back to task.zze only when
     * it is positive and the future was cancelled, so a -1 or 0 skips rescheduling.
     */
    @Override
    public void zzbq() {
        zzddm task = ((zzdtk) this.zza).zzh;
        synchronized (task) {
            if (task.zzf) {
                long j = task.zze;
                if (j > 0 && task.zzg.isCancelled()) {
                    task.zze(task.zze);
                }
                task.zzf = false;
            }
        }
    }

    @Override
    public void zza(Object obj, zzah data) {
        // Only the type check is performed.
        zzcl unused = (zzcl) obj;
    }

    /**
     * A RemoteException from the remote call is rethrown wrapped in zzfho, so callers handle a
     * single checked type.
     */
    @Override
    public com.google.android.gms.ads.internal.client.zzdq zza() throws zzfho {
        zzeiq owner = (zzeiq) this.zza;
        try {
            return ((zzbus) owner.zzb).zze();
        } catch (RemoteException e) {
            throw new zzfho(e);
        }
    }

    /**
     * Walks every entry of config.zzb.zzc and hands its JSON parameters to the handler registered
     * under entry.zza; entries with no handler are skipped.
     */
    @Override
    public Object zza_2(Object obj) {
        zzcxp owner = (zzcxp) this.zza;
        zzfgy config = (zzfgy) obj;
        zzcqt registry = owner.zzd;
        registry.getClass();
        Iterator it = config.zzb.zzc.iterator();
        while (it.hasNext()) {
            zzfgw entry = (zzfgw) it.next();
            // The JSON map is checked first, so a key present in both maps reaches only its JSON
            // handler.
            if (registry.zza.containsKey(entry.zza)) {
                ((zzcqw) registry.zza.get(entry.zza)).zza(entry.zzb);
            } else if (registry.zzb.containsKey(entry.zza)) {
                zzcqv handler = (zzcqv) registry.zzb.get(entry.zza);
                JSONObject params = entry.zzb;
                // The string-map handler gets every value as text, e.g. {"n":5} becomes n mapped
                // to "5".
                HashMap map = new HashMap();
                Iterator<String> keys = params.keys();
                while (keys.hasNext()) {
                    String key = keys.next();
                    String value = params.optString(key);
                    if (value != null) {
                        map.put(key, value);
                    }
                }
                handler.zza(map);
            }
        }
        // Returns the same config it received, so the call can sit in a chain of transformations.
        return config;
    }

    /**
     * Passes the wrapped object, which must be a String, to the argument's zzd.
     */
    @Override
    public void zza(Object obj) {
        ((zzdhv) obj).zzd((String) this.zza);
    }

    /**
     * The builder is freshly created, so the checkState below passes and zzb then marks it as
     * built.
     */
    public zziq[] zza(Handler handler, zzkk videoListener, zzkk audioListener) {
        zzcix owner = (zzcix) this.zza;
        owner.getClass();
        zzpd capabilities = zzpd.zza;
        zzdt[] processors = new zzdt[0];
        zzqr builder = new zzqr();
        if (capabilities == null && capabilities == null) {
            throw new NullPointerException("Both parameters are null");
        }
        builder.zza = capabilities;
        builder.zzd = new zzqt(processors);
        Preconditions.checkState(!builder.zzb);
        builder.zzb = true;
        if (builder.zzd == null) {
            zzdt[] emptyProcessors = new zzdt[0];
            builder.zzd = new zzqt(emptyProcessors);
        }
        // When zze is still unset, it defaults to a zzqj with argument 0 before the sink is
        // created.
        if (builder.zze == null) {
            builder.zze = new zzqj(0);
        }
        zzrd sink = new zzrd(builder);
        Context context = owner.zzb;
        // The first element gets audioListener and the sink, the second videoListener; both share
        // the owner's context and the handler.
        return new zziq[]{new zzrj(context, handler, audioListener, sink), new zzaah(context, handler, videoListener)};
    }

    /**
     * Picks a channel from the monitor by level, then emits the message with up to three
     * arguments.
     */
    public void zza(int level, String message, List args, boolean isService, boolean isPublic) {
        zzes channel;
        zzeu monitor;
        // Level 1 maps to zzk and level 4 to zzl. Levels 2 and 5 choose by flags: with isService
        // false and isPublic true, level 5 reaches zzg. Level 3 and any other value fall to zzj.
        switch (level - 1) {
            case 0:
                monitor = ((zzge) ((zzeci) (zzfv) this.zza).zza).zzm;
                // zzR is invoked on the monitor before any of its channels is read, in every
                // branch.
                zzge.zzR(monitor);
                channel = monitor.zzk;
                break;
            case 1:
                monitor = ((zzge) ((zzeci) (zzfv) this.zza).zza).zzm;
                zzge.zzR(monitor);
                if (isService) {
                    channel = monitor.zze;
                } else if (!isPublic) {
                    channel = monitor.zzf;
                } else {
                    channel = monitor.zzd;
                }
                break;
            case 3:
                monitor = ((zzge) ((zzeci) (zzfv) this.zza).zza).zzm;
                zzge.zzR(monitor);
                channel = monitor.zzl;
                break;
            case 4:
                monitor = ((zzge) ((zzeci) (zzfv) this.zza).zza).zzm;
                zzge.zzR(monitor);
                if (isService) {
                    channel = monitor.zzh;
                } else if (!isPublic) {
                    channel = monitor.zzi;
                } else {
                    channel = monitor.zzg;
                }
                break;
            default:
                monitor = ((zzge) ((zzeci) (zzfv) this.zza).zza).zzm;
                zzge.zzR(monitor);
                channel = monitor.zzj;
                break;
        }
        // One to three arguments go to the matching overload; an empty list or more than three
        // sends only the message, dropping the arguments.
        switch (args.size()) {
            case 1:
                channel.zzb$1(args.get(0), message);
                return;
            case 2:
                channel.zzc(args.get(0), args.get(1), message);
                return;
            case 3:
                channel.zzd(message, args.get(0), args.get(1), args.get(2));
                return;
            default:
                channel.zza(message);
                return;
        }
    }
}
