/*
 * Runs one of four actions chosen by kind, with first and second cast to the types that action
 * needs. Kind 0 sets up the quick-response list of an AM_QuickResponseActivity the first time it
 * runs. Kinds 1 and 2 hand a value to com.google.android.gms ads classes. Any other kind applies a
 * zzkx update to a zzko and, once the target's zzC counter reaches zero, calls zzal. A caller must
 * pass objects of the types its kind casts to, or run throws ClassCastException.
 */
package defpackage;

import com.google.common.base.Preconditions;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.beltavel.colorcallerscreen.iosdialpad.activites.AM_QuickResponseActivity;
import com.beltavel.colorcallerscreen.iosdialpad.adapter.AM_QuickResponseAdapter;
import com.google.android.gms.ads.internal.client.zze;
import com.google.android.gms.internal.ads.zzabj;
import com.google.android.gms.internal.ads.zzcx;
import com.google.android.gms.internal.ads.zzfcx;
import com.google.android.gms.internal.ads.zzfy;
import com.google.android.gms.internal.ads.zzkk;
import com.google.android.gms.internal.ads.zzkn;
import com.google.android.gms.internal.ads.zzko;
import com.google.android.gms.internal.ads.zzkx;
import com.google.android.gms.internal.ads.zzly;
import com.google.android.gms.internal.ads.zzmd;
import com.google.android.gms.internal.ads.zzmq;
import com.google.android.gms.internal.ads.zznp;
import com.google.android.gms.internal.ads.zzos;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class AdapterInitializer implements Runnable {
    /**
     * Picks the branch in run: 0, 1, 2, or any other value for the default branch. first and
     * second are read as different types in each branch.
     */
    public final int kind;
    public final Object first;
    public final Object second;

    public AdapterInitializer(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // z is the flag passed fourth to zzal in the default branch. It starts true and is cleared
        // when the update matches the target's current zzac.
        boolean z = true;
        int kind = this.kind;
        Object second = this.second;
        Object first = this.first;
        switch (kind) {
            case 0:
                AM_QuickResponseActivity activity = (AM_QuickResponseActivity) first;
                ArrayList responses = (ArrayList) second;
                // The adapter is built only once. If the activity already has an adapter, run does
                // nothing, and the responses passed to that run are not used.
                if (activity.ICallQuickResponseAdapter == null) {
                    activity.recyclerView.setEmptyView(activity.emptyLayout);
                    activity.recyclerView.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false));
                    // The adapter receives the activity, its tinyDB and the responses list exactly
                    // as passed to this runnable.
                    activity.ICallQuickResponseAdapter = new AM_QuickResponseAdapter(activity, activity.tinyDB, responses);
                    activity.recyclerView.setAdapter(activity.ICallQuickResponseAdapter);
                    return;
                }
                return;
            case 1:
                zzabj source = (zzabj) first;
                String value = (String) second;
                // getClass() throws NullPointerException on a null source before anything is
                // dispatched.
                source.getClass();
                int ignored = zzfy.zza;
                zzos dispatcher = ((zzkk) source.zzb).zza.zzr;
                zzmq eventInfo = dispatcher.zzac();
                // Event code 1019 is passed to zzY together with a zznp that wraps the same
                // eventInfo and the string.
                dispatcher.zzY(eventInfo, 1019, new zznp(eventInfo, value));
                return;
            case 2:
                ((zzfcx) first).zze.zzd.zzbK((zze) second);
                return;
            default:
                zzko target = (zzko) first;
                zzkx update = (zzkx) second;
                // zzC counts what is still pending. Each update subtracts its zzb, and the rest of
                // the work runs only when the result is exactly zero. For example, zzC 3 and zzb 1
                // leaves 2, and run returns early.
                int remaining = target.zzC - update.zzb;
                target.zzC = remaining;
                // zzc and zze say whether zzd and zzf carry new values. zzE records that a zzd
                // value has been taken since the last zzal call.
                if (update.zzc) {
                    target.zzD = update.zzd;
                    target.zzE = true;
                }
                if (update.zze) {
                    target.zzF = update.zzf;
                }
                if (remaining == 0) {
                    zzcx content = update.zza.zza;
                    // When zzo() is false for the target's current zzac.zza but true for the new
                    // content, zzad becomes -1 and zzae becomes 0.
                    if (!target.zzac.zza.zzo() && content.zzo()) {
                        target.zzad = -1;
                        target.zzae = 0;
                    }
                    if (!content.zzo()) {
                        // Whenever zzo() is false, content must be a zzmd, or this cast throws
                        // ClassCastException.
                        List items = Arrays.asList(((zzmd) content).zzh);
                        // checkState throws IllegalStateException unless zzh has exactly one entry
                        // per element of zzo, so the loop below can pair them by index.
                        Preconditions.checkState(items.size() == target.zzo.size());
                        for (int index = 0; index < items.size(); index++) {
                            ((zzkn) target.zzo.get(index)).zzc = (zzcx) items.get(index);
                        }
                    }
                    // position keeps this preset value unless the branch below replaces it with
                    // update.zza.zzd.
                    long position = -9223372036854775807L;
                    if (target.zzE) {
                        // z becomes false only when the update's zzb equals the target's zzac.zzb
                        // and its zzd equals zzac.zzr. Any difference leaves z true.
                        if (update.zza.zzb.equals(target.zzac.zzb) && update.zza.zzd == target.zzac.zzr) {
                            z = false;
                        }
                        if (z) {
                            // With z true, position takes update.zza.zzd. In the else case, zzn is
                            // also called with zzb.zza and the target's zzn before zzal runs.
                            if (content.zzo() || update.zza.zzb.zzb()) {
                                position = update.zza.zzd;
                            } else {
                                zzly info = update.zza;
                                position = info.zzd;
                                content.zzn(info.zzb.zza, target.zzn);
                            }
                        }
                        // zzE is cleared before zzal on both paths, so a later update without zzc
                        // takes the path below.
                        target.zzE = false;
                        target.zzal(update.zza, 1, target.zzF, z, target.zzD, position, -1);
                        return;
                    }
                    // Without zzE, z is forced false and position stays at the preset value.
                    z = false;
                    target.zzE = false;
                    target.zzal(update.zza, 1, target.zzF, z, target.zzD, position, -1);
                    return;
                }
                return;
        }
    }
}
