/*
 * Adapts one wrapped object to three unrelated callback interfaces, casting it to whatever type
 * the called method needs, so each instance is only usable through the interface that matches its
 * wrapped object. As an ActivityResultCallback it forwards results to a BetterActivityResult
 * listener. As zzgdt it builds a combined future from a zzewr by gathering per-key futures and an
 * adapter map, choosing the path by runtime flags. As zzfdq it hands a zze to a zzcau and lets any
 * failure propagate unchanged.
 */
package defpackage;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.activity.result.ActivityResultCallback;

import com.beltavel.colorcallerscreen.iosdialpad.activityResult.BetterActivityResult;
import com.google.android.gms.ads.internal.client.zzba;
import com.google.android.gms.ads.internal.client.zze;
import com.google.android.gms.ads.internal.zzt;
import com.google.android.gms.internal.ads.zzbgc;
import com.google.android.gms.internal.ads.zzcau;
import com.google.android.gms.internal.ads.zzdyk;
import com.google.android.gms.internal.ads.zzepa;
import com.google.android.gms.internal.ads.zzepe;
import com.google.android.gms.internal.ads.zzewm;
import com.google.android.gms.internal.ads.zzewr;
import com.google.android.gms.internal.ads.zzfdq;
import com.google.android.gms.internal.ads.zzgad;
import com.google.android.gms.internal.ads.zzgbp;
import com.google.android.gms.internal.ads.zzgdt;
import com.google.android.gms.internal.ads.zzgen;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public final class AdRequestHandler implements zzgdt, zzfdq, ActivityResultCallback {

    /**
     * Its runtime type must match the method called on this instance: BetterActivityResult, zzewr
     * or zze, otherwise a ClassCastException is thrown.
     */
    public final Object wrapped;

    public AdRequestHandler(final Object wrapped) {
        this.wrapped = wrapped;
    }

    @Override
    public void onActivityResult(final Object obj) {
        final BetterActivityResult.OnActivityResult onActivityResultListener = ((BetterActivityResult) this.wrapped).onActivityResult;
        // A missing listener is allowed and simply drops the result.
        if (onActivityResultListener != null)
            onActivityResultListener.onActivityResult(obj);
    }

    @Override
    public final ListenableFuture zza() {
        final zzewr source = (zzewr) this.wrapped;
        // With flag zzkr on, the key is lower-cased with Locale.ROOT, so the result does not
        // depend on the device locale.
        final String s = ((Boolean) zzba.zza.zzd.zza(zzbgc.zzkr)).booleanValue() ? source.zzf_2.zzf.toLowerCase(Locale.ROOT) : source.zzf_2.zzf;
        final Bundle bundle;
        if (((Boolean) zzba.zza.zzd.zza(zzbgc.zzbD)).booleanValue()) {
            final zzdyk stats = source.zzi;
            // The copy is taken while holding the stats object's lock, so no other synchronized
            // writer can change zza while it is being read.
            synchronized (stats) {
                bundle = new Bundle(stats.zza);
            }
        } else {
            bundle = new Bundle();
        }
        final ArrayList elements = new ArrayList();
        // Flag zzbM picks the path: off builds one future per entry through zzg, on merges the
        // entries into the adapter map under a single lock and adds nothing to elements here.
        if (!((Boolean) zzba.zza.zzd.zza(zzbgc.zzbM)).booleanValue()) {
            for (final Map.Entry entry : (Iterable<Map.Entry>) source.zzd.zzb(source.zza, s).entrySet()) {
                final String s2 = (String) entry.getKey();
                final List list = (List) entry.getValue();
                // When the request has no zzm extras, zzg receives null as the per-key bundle
                // instead of failing on the lookup.
                final Bundle extras = source.zzf_2.zzd.zzm;
                elements.add(source.zzg(s2, list, extras != null ? extras.getBundle(s2) : null, true, true));
            }
            final zzepa adapterStore = source.zzd;
            zzgbp adapterMap;
            synchronized (adapterStore) {
                // An empty zze string selects the empty map zzgbp.zza, otherwise the map is built
                // from the store's zzb while its lock is held.
                if (TextUtils.isEmpty(zzt.zza.zzh.zzi().zzh().zze)) {
                    adapterMap = zzgbp.zza;
                } else {
                    adapterMap = zzgad.zzc(adapterStore.zzb);
                }
            }
            source.zzi(elements, adapterMap);
        } else {
            final zzepa store = source.zzd;
            final String requestKey = source.zza;
            final HashMap hashMap;
            synchronized (store) {
                final zzgad entries = store.zzb(requestKey, s);
                final zzgbp adapters = store.zzh(s);
                hashMap = new HashMap();
                for (final Map.Entry entry2 : (Iterable<Map.Entry>) entries.entrySet()) {
                    final String s3 = (String) entry2.getKey();
                    // Only keys present in both the entries and the adapters are merged, each
                    // keeping the existing zzb, zzc and zzd and taking the first bundle in its
                    // list, or an empty Bundle when that list is null or empty.
                    if (adapters.containsKey(s3)) {
                        final zzepe existing = (zzepe) adapters.get(s3);
                        final List list2 = (List) entry2.getValue();
                        hashMap.put(s3, new zzepe(s3, existing.zzb, existing.zzc, existing.zzd, (list2 == null || list2.isEmpty()) ? new Bundle() : (Bundle) list2.get(0)));
                    }
                }
                // Adapters with zzd set but no matching entry are added unchanged, e.g. entries
                // {A:[b1]} and adapters {A, C(zzd true), D(zzd false)} give {A with b1, C}.
                final Iterator iterator = adapters.entrySet().zze_3();
                while (iterator.hasNext()) {
                    final Map.Entry entry3 = (Map.Entry) iterator.next();
                    final String s4 = (String) entry3.getKey();
                    if (!hashMap.containsKey(s4) && ((zzepe) entry3.getValue()).zzd) {
                        hashMap.put(s4, (zzepe) entry3.getValue());
                    }
                }
            }
            source.zzi(elements, hashMap);
        }
        // The final zzewm receives the same elements list and the bundle copied above, and runs
        // with source.zzb.
        return zzgen.zzb(elements).zza(new zzewm(elements, bundle), source.zzb);
    }

    @Override
    public final void zza(final Object obj) {
        try {
            ((zzcau) obj).zzf((zze) this.wrapped);
        } catch (final Throwable t) {
            // The Throwable is rethrown as is, not wrapped, so callers see the original exception
            // type.
            throw rethrow(t);
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(final Throwable thrown) throws T {
        // The cast to T is erased, so this throws the original object, and the RuntimeException
        // return type lets callers write "throw rethrow(t)".
        throw (T) thrown;
    }

}
