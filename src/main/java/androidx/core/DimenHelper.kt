/*
 * Holds a span-replacing helper, a coroutine probe that does nothing, and the parsing side of the
 * XChaCha20Poly1305 parameter serialization written by ColorHelper.zza. Parsing rejects a wrong
 * type URL, value bytes that fail to parse, and any version other than 0, then rebuilds zzgly from
 * the stored variant. The two remaining overrides cast their argument and call one method on it.
 */
package androidx.core

import android.text.SpannableStringBuilder
import android.text.Spanned

import com.google.android.gms.internal.ads.zzcqk
import com.google.android.gms.internal.ads.zzdcw
import com.google.android.gms.internal.ads.zzdgk
import com.google.android.gms.internal.ads.zzefn
import com.google.android.gms.internal.ads.zzggq
import com.google.android.gms.internal.ads.zzglx
import com.google.android.gms.internal.ads.zzgly
import com.google.android.gms.internal.ads.zzgms
import com.google.android.gms.internal.ads.zzgog
import com.google.android.gms.internal.ads.zzgoy
import com.google.android.gms.internal.ads.zzguy
import com.google.android.gms.internal.ads.zzgwi
import com.google.android.gms.internal.ads.zzgzf
import com.google.android.gms.internal.ads.zzhag
import com.google.android.gms.internal.measurement.zzrm
import com.google.android.gms.internal.measurement.zzrn
import com.google.android.gms.measurement.internal.zzed
import com.google.android.gms.measurement.internal.zzeh

import java.security.GeneralSecurityException

import kotlin.coroutines.Continuation

class DimenHelper : zzdgk, zzgog, zzed {

    companion object {

        @JvmField
        val zza: DimenHelper = DimenHelper()
        @JvmField
        val zza_2: zzefn = zzefn()
        @JvmField
        val zza_3: zzcqk = zzcqk(1)
        @JvmField
        val `zza$1`: DimenHelper = DimenHelper()
        @JvmField
        val `zza$2`: DimenHelper = DimenHelper()

        /**
         * Does nothing; the frame is ignored.
         */
        @JvmStatic
        fun probeCoroutineSuspended(frame: Continuation<*>) {
        }

        // Replaces any span of the same class with identical bounds and flags before setting the new one.
        @JvmStatic
        fun zza(spanBuilder: SpannableStringBuilder, what: Any, start: Int, end: Int) {
            // getSpans returns every span of that class overlapping start..end. Only a span that
            // matches both bounds exactly and has SPAN_EXCLUSIVE_EXCLUSIVE flags is removed. For
            // example, with old spans at 2..5 and 1..5, a new span at 2..5 replaces the first
            // while the second stays.
            for (srcValue in spanBuilder.getSpans(start, end, what.javaClass)) {
                if (spanBuilder.getSpanStart(srcValue) == start && spanBuilder.getSpanEnd(srcValue) == end && spanBuilder.getSpanFlags(srcValue) == Spanned.SPAN_EXCLUSIVE_EXCLUSIVE) {
                    spanBuilder.removeSpan(srcValue)
                }
            }
            spanBuilder.setSpan(what, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
    }

    /**
     * A wrong type URL throws IllegalArgumentException, not GeneralSecurityException. A zzhag from
     * parsing the value bytes is rethrown as GeneralSecurityException with the zzhag as its cause.
     */
    @Throws(GeneralSecurityException::class)
    override fun zza(paramType: zzgoy): zzggq {
        // Touched so that its static state is initialized.
        zzgms.zzc
        val builder: zzguy = paramType.zzb
        if (!builder.zzh().equals("type.googleapis.com/google.crypto.tink.XChaCha20Poly1305Key")) {
            throw IllegalArgumentException("Wrong type URL in call to XChaCha20Poly1305ProtoSerialization.parseParameters: " + builder.zzh())
        }
        val parsedParams: zzgwi
        try {
            parsedParams = zzgwi.zze(builder.zzg(), zzgzf.zza)
        } catch (ex: zzhag) {
            throw GeneralSecurityException("Parsing XChaCha20Poly1305Parameters failed: ", ex)
        }
        // Parameters whose version field is anything but 0 are refused.
        if (parsedParams.zza() != 0) {
            throw GeneralSecurityException("Only version 0 parameters are accepted")
        }
        // Only the variant from the serialization reaches the result; the parsed value bytes serve
        // just the version check.
        val variant: zzglx = zzgms.zzf(builder.zzf())
        return zzgly(variant)
    }

    /**
     * Touches zzeh.zzaI, then reads the value through zzrm.zza_5's supplier. A supplied object
     * that is not a zzrn throws ClassCastException.
     */
    override fun zza_3(): Any? {
        zzeh.zzaI
        return (zzrm.zza_5.zzb.zza() as zzrn).zza()
    }

    /**
     * Casts to zzdcw and calls its zzg; any other object throws ClassCastException.
     */
    override fun zza(thrownObject: Any?) {
        (thrownObject as zzdcw).zzg()
    }

}
