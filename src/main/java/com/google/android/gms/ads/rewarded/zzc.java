/*
 * Runs one of two deferred jobs over four untyped slots, with $r8$classId choosing which one.
 * Branch 0 starts a rewarded ad load for a context, ad unit id and request, passing the callback
 * to the remote side. Every other value reads an entry from a cache service through a parcel
 * transaction. It then completes the future with a stream plus the entry's flags, or fails it and
 * calls zzbbl.zze on the owner's zzc.
 */
package com.google.android.gms.ads.rewarded;

import android.content.Context;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.internal.client.zzdx;
import com.google.android.gms.ads.internal.client.zzp;
import com.google.android.gms.internal.ads.zzayg;
import com.google.android.gms.internal.ads.zzayi;
import com.google.android.gms.internal.ads.zzbay;
import com.google.android.gms.internal.ads.zzbba;
import com.google.android.gms.internal.ads.zzbbb;
import com.google.android.gms.internal.ads.zzbbd;
import com.google.android.gms.internal.ads.zzbbi;
import com.google.android.gms.internal.ads.zzbbj;
import com.google.android.gms.internal.ads.zzbbl;
import com.google.android.gms.internal.ads.zzbbn;
import com.google.android.gms.internal.ads.zzbxw;
import com.google.android.gms.internal.ads.zzcan;
import com.google.android.gms.internal.ads.zzcaw;
import com.google.android.gms.internal.ads.zzcba;
import com.google.android.gms.internal.ads.zzcec;
import com.google.android.gms.internal.ads.zzceu;

import java.io.IOException;

public final class zzc implements Runnable {
    /**
     * 0 selects the ad load; any other value selects the cache read, and the slots must hold the
     * types that branch casts them to.
     */
    public final int $r8$classId;
    public final Object zza;
    public final Object zzb;
    public final Object zzc;
    public final Object zzd;

    public zzc(Object obj, Object obj2, Object obj3, Object obj4, int i) {
        this.$r8$classId = i;
        this.zza = obj;
        this.zzb = obj2;
        this.zzc = obj3;
        this.zzd = obj4;
    }

    @Override
    public final void run() {
        int i = this.$r8$classId;
        Object fourthArg = this.zzd;
        Object thirdArg = this.zzc;
        Object secondArg = this.zzb;
        Object firstArg = this.zza;
        switch (i) {
            case 0:
                Context context = (Context) firstArg;
                String adUnitId = (String) secondArg;
                AdRequest adRequest = (AdRequest) thirdArg;
                RewardedAdLoadCallback rewardedAdLoadCallback = (RewardedAdLoadCallback) fourthArg;
                try {
                    zzcaw rewardedAd = new zzcaw(context, adUnitId);
                    zzdx requestParcel = adRequest.zza;
                    try {
                        zzcan remote = rewardedAd.zzb;
                        // With no remote object the method returns without touching the callback,
                        // so the caller is never notified.
                        if (remote != null) {
                            remote.zzf(zzp.zza(rewardedAd.zzc, requestParcel), new zzcba(rewardedAdLoadCallback, rewardedAd));
                            return;
                        }
                        return;
                    } catch (RemoteException e) {
                        zzcec.zzl("#007 Could not call remote method.", e);
                        return;
                    }
                } catch (IllegalStateException e) {
                    zzbxw.zza(context).zzg("RewardedAd.load", e);
                    return;
                }
            default:
                // The slots hold owner, client, request and future in that order.
                zzbbj owner = (zzbbj) firstArg;
                zzbba client = (zzbba) secondArg;
                zzceu future = (zzceu) fourthArg;
                try {
                    zzayg service = (zzbbd) client.getService();
                    boolean altMode = client.zzp();
                    zzbbb request = (zzbbb) thirdArg;
                    try {
                        zzbay entry;
                        // The client mode selects which remote call reads the entry.
                        if (altMode) {
                            Parcel data = service.zza();
                            zzayi.zzd(data, request);
                            // Transaction code 2 is used in the alternate mode and 1 otherwise;
                            // the request is written into the same kind of data parcel either way.
                            Parcel reply = service.zzbl(data, 2);
                            entry = (zzbay) zzayi.zza(reply, zzbay.CREATOR);
                            // The reply parcel is recycled once the entry has been read from it.
                            reply.recycle();
                        } else {
                            Parcel data = service.zza();
                            zzayi.zzd(data, request);
                            Parcel reply = service.zzbl(data, 1);
                            entry = (zzbay) zzayi.zza(reply, zzbay.CREATOR);
                            reply.recycle();
                        }
                        // An entry without contents fails the future and runs the same zzbbl.zze
                        // cleanup as the error paths.
                        if (!entry.zze()) {
                            future.zzd(new RuntimeException("No entry contents."));
                            zzbbl.zze(owner.zzc);
                            return;
                        }
                        zzbbi stream = new zzbbi(owner, entry.zzc());
                        // Reads one byte to check that the stream is not empty; a non-empty stream
                        // gets the byte back through unread before it is handed on.
                        int read = stream.read();
                        if (read != -1) {
                            stream.unread(read);
                            boolean downloaded;
                            // Each of the four entry fields is read while holding the entry's
                            // lock.
                            synchronized (entry) {
                                downloaded = entry.zzb;
                            }
                            boolean complete;
                            synchronized (entry) {
                                complete = entry.zze;
                            }
                            long timestamp;
                            synchronized (entry) {
                                timestamp = entry.zzd;
                            }
                            boolean cacheHit;
                            synchronized (entry) {
                                cacheHit = entry.zzc;
                            }
                            future.zzc(new zzbbn(stream, downloaded, complete, timestamp, cacheHit));
                            return;
                        }
                        // An empty stream becomes an IOException, which the catch below turns into
                        // a failed future.
                        IOException iOException = new IOException("Unable to read from cache.");
                        throw iOException;
                    } catch (IOException | RemoteException e) {
                        zzcec.zzh("Unable to obtain a cache service instance.", e);
                        future.zzd(e);
                        zzbbl.zze(owner.zzc);
                    }
                } catch (RemoteException e) {
                    zzcec.zzh("Unable to obtain a cache service instance.", e);
                    future.zzd(e);
                    zzbbl.zze(owner.zzc);
                }
        }
    }
}
