/*
 * Holds two untyped slots, first and second, plus a classId that picks the behaviour of zzb,
 * zza(Throwable), equals, hashCode and toString. Each interface method casts the slots to the
 * types it expects, so the caller must fill them to match the method it will invoke, or a
 * ClassCastException follows. Id 0 acts as a value pair comparable with androidx Pair. The
 * zza(int, zzcz, int[]) method works out a pixel limit from target dimensions and tags each format
 * of a group with it.
 */
package com.airbnb.lottie.model;

import android.graphics.Point;
import android.util.SparseArray;

import androidx.core.util.ObjectsCompat;
import androidx.core.util.Pair;

import com.google.android.gms.ads.internal.client.zzcb;
import com.google.android.gms.internal.ads.zzah;
import com.google.android.gms.internal.ads.zzam;
import com.google.android.gms.internal.ads.zzbng;
import com.google.android.gms.internal.ads.zzcjk;
import com.google.android.gms.internal.ads.zzckw;
import com.google.android.gms.internal.ads.zzco;
import com.google.android.gms.internal.ads.zzcz;
import com.google.android.gms.internal.ads.zzdom;
import com.google.android.gms.internal.ads.zzfa;
import com.google.android.gms.internal.ads.zzfdq;
import com.google.android.gms.internal.ads.zzfkr;
import com.google.android.gms.internal.ads.zzfld;
import com.google.android.gms.internal.ads.zzfy;
import com.google.android.gms.internal.ads.zzfzx;
import com.google.android.gms.internal.ads.zzgbj;
import com.google.android.gms.internal.ads.zzgbk;
import com.google.android.gms.internal.ads.zzgej;
import com.google.android.gms.internal.ads.zzmr;
import com.google.android.gms.internal.ads.zzms;
import com.google.android.gms.internal.ads.zzos;
import com.google.android.gms.internal.ads.zzxu;
import com.google.android.gms.internal.ads.zzyb;
import com.google.android.gms.internal.ads.zzyf;
import com.google.android.gms.internal.ads.zzyg;

import java.util.HashMap;
import java.util.Map;

public final class MutablePair implements zzckw, zzgej, zzfdq, zzfa, zzyb {
    /**
     * Only ids 0 and 2 have their own branches; every other id, including 4, takes the default
     * branches.
     */
    public final int classId;
    public Object first;
    public Object second;

    /**
     * Stores the id and both slots exactly as given, with no check that they fit the chosen
     * branches.
     */
    public MutablePair(int i, Object first, Object second) {
        this.classId = i;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void zzb(Object target) {
        // Id 2 hands the string and the zzbng to the target's zzaw, while any other id hands first
        // to the zzd reached through second.
        switch (this.classId) {
            case 2:
                ((zzcjk) target).zzaw((String) this.first, (zzbng) this.second);
                return;
            default:
                ((zzfld) this.second).zza.zzd.zzd((zzfkr) this.first);
                break;
        }
    }

    @Override
    public final void zza(Object client) {
        try {
            ((zzcb) client).zzc((String) this.first, (String) this.second);
        } catch (Throwable th) {
            // Rethrows the original throwable unwrapped, even when it is a checked exception.
            throw rethrow(th);
        }
    }

    @Override
    public final void zza(Throwable th) {
        // Id 2 ignores the failure, while other ids pass the request and the throwable on through
        // the same chain that zzb uses.
        int i = this.classId;
        Object source = this.second;
        Object request = this.first;
        switch (i) {
            case 2:
                return;
            default:
                ((zzfld) source).zza.zzd.zzb((zzfkr) request, th);
                return;
        }
    }

    /**
     * Parameter order is swapped when stored: source goes into second and request into first,
     * matching the casts in zzb and zza(Throwable).
     */
    public MutablePair(zzfld source, zzfkr request) {
        this.classId = 4;
        this.second = source;
        this.first = request;
    }

    @Override
    public final void zza(Object listener, zzah flags) {
        zzos owner = (zzos) this.first;
        zzco target = (zzco) this.second;
        // The owner's zze SparseArray is wrapped together with the flags for the listener.
        SparseArray sparseArray = owner.zze;
        ((zzms) listener).zzi(target, new zzmr(flags, sparseArray));
    }

    @Override
    public final void zza(String str, int i, String str2, boolean z) {
        zzdom handler = (zzdom) this.first;
        Map map = (Map) this.second;
        // Throws a NullPointerException here if first is null, before any message is built.
        handler.getClass();
        HashMap hashMap = new HashMap();
        hashMap.put("messageType", "htmlLoaded");
        // If the map has no "id" key, the message carries a null id.
        hashMap.put("id", (String) map.get("id"));
        handler.zzb.zzg(hashMap);
    }

    @Override
    public final boolean equals(Object other) {
        switch (this.classId) {
            case 0:
                // Equal to a Pair whose first and second equal the fields here.
                boolean z = false;
                if (other instanceof Pair) {
                    Pair pair = (Pair) other;
                    // ObjectsCompat.equals counts two nulls as equal; only a Pair instance can
                    // match, so another MutablePair never does.
                    z = ObjectsCompat.equals(pair.first, this.first) && ObjectsCompat.equals(pair.second, this.second);
                }
                return z;
            default:
                return super.equals(other);
        }
    }

    @Override
    public final int hashCode() {
        switch (this.classId) {
            case 0:
                Object firstValue = this.first;
                int i = 0;
                int hashCode = firstValue == null ? 0 : firstValue.hashCode();
                Object secondValue = this.second;
                if (secondValue != null) {
                    i = secondValue.hashCode();
                }
                // XOR of the two hashes, with null counting as 0; two null slots give 0.
                return hashCode ^ i;
            default:
                return super.hashCode();
        }
    }

    @Override
    public final String toString() {
        switch (this.classId) {
            case 0:
                // For first "a" and second 1, this gives "Pair{a 1}".
                return "Pair{" + this.first + " " + this.second + "}";
            default:
                return super.toString();
        }
    }

    public MutablePair(String str, zzbng handler) {
        this.classId = 2;
        this.first = str;
        this.second = handler;
    }

    public MutablePair() {
        // Both slots start null until a caller assigns them.
        this.classId = 0;
    }

    @Override
    public final zzgbk zza(int i, zzcz group, int[] supports) {
        zzgbj emptyResult = zzyg.zzc;
        zzxu params = (zzxu) this.first;
        int rendererSupport = ((int[]) this.second)[i];
        int targetWidth = params.zzl;
        int targetHeight;
        int maxPixels;
        // A limit is computed only when both the target width zzl and the target height zzm are
        // set below Integer.MAX_VALUE; otherwise the limit stays unlimited.
        if (targetWidth != Integer.MAX_VALUE && (targetHeight = params.zzm) != Integer.MAX_VALUE) {
            // Smallest pixel count among formats that cover at least 98% of the target size.
            int smallest = Integer.MAX_VALUE;
            // Every format of the group is examined.
            for (int index = 0; index < group.zzg.length; index++) {
                zzam format = group.zzg[index];
                int width = format.zzr;
                if (width > 0) {
                    int height = format.zzs;
                    if (height > 0) {
                        int boundHeight;
                        int boundWidth;
                        // When zzn is set and the format's orientation differs from the target's,
                        // the bounds swap. For example, a 720x1280 format against a 1920x1080
                        // target gets a 1080-wide, 1920-high box.
                        if (params.zzn && (width <= height ? 0 : 1) != (targetWidth <= targetHeight ? 0 : 1)) {
                            boundHeight = targetWidth;
                            boundWidth = targetHeight;
                        } else {
                            boundWidth = targetWidth;
                            boundHeight = targetHeight;
                        }
                        int scaledWidth = width * boundHeight;
                        int scaledHeight = height * boundWidth;
                        Point point;
                        // Fits the format's aspect ratio into the box, rounding the shorter side
                        // up. For a 1280x720 format and a 1920x1080 box, both products are
                        // 1382400, giving a point of 1920 by ceil(1382400/1280) = 1080.
                        if (scaledWidth >= scaledHeight) {
                            int version = zzfy.zza;
                            point = new Point(boundWidth, (scaledHeight + width - 1) / width);
                        } else {
                            int version = zzfy.zza;
                            point = new Point((scaledWidth + height - 1) / height, boundHeight);
                        }
                        int formatWidth = format.zzr;
                        int pixels = formatWidth * height;
                        // Against 1920x1080, the thresholds are truncated to 1881 and 1058, so
                        // 1920x1080 qualifies with 2073600 pixels but 1280x720 does not. If no
                        // format qualifies, smallest stays at Integer.MAX_VALUE, which means no
                        // limit.
                        if (formatWidth >= (int) (point.x * 0.98f) && height >= (int) (point.y * 0.98f) && pixels < smallest) {
                            smallest = pixels;
                        }
                    }
                }
            }
            maxPixels = smallest;
        } else {
            maxPixels = Integer.MAX_VALUE;
        }
        zzfzx builder = new zzfzx();
        for (int index = 0; index < group.zzg.length; index++) {
            zzam format = group.zzg[index];
            int width = format.zzr;
            int height;
            int pixels;
            if (width != -1 && (height = format.zzs) != -1) {
                pixels = width * height;
            } else {
                pixels = -1;
            }
            // A format with an unknown dimension (-1) passes only when there is no limit.
            boolean withinLimit = maxPixels == Integer.MAX_VALUE || pixels != -1 && pixels <= maxPixels;
            int formatSupport = supports[index];
            // Adds one entry per format, in group order, with its support value taken from the
            // same index, so supports must be at least as long as group.zzg.
            builder.zza(new zzyf(i, group, params, formatSupport, withinLimit));
        }
        return builder.zzi();
    }

    /**
     * The cast to T is erased at run time, so any throwable escapes undeclared, and the return
     * type lets callers write "throw rethrow(th)".
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable th) throws T {
        throw (T) th;
    }
}
