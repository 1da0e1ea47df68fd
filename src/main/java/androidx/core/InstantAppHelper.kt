/*
 * Mixes static helpers with the parsing side of the XChaCha20Poly1305 key serialization that
 * DrawableHelper.zza writes. isInstantApp caches its answer in the shared zza and zzb fields,
 * keyed by the identity of the application context, under the class lock. Key parsing checks the
 * type URL, parses the value bytes as zzgwf and requires version 0. It then builds a zzgls from
 * the mapped variant, the key bytes and serialization.zzf. The other helpers wrap executors, name
 * numeric codes, test UTF-8 lead bytes and log under the OMIDLIB tag.
 */
package androidx.core

import android.content.Context
import android.util.Log

import com.google.android.gms.ads.internal.overlay.zzp
import com.google.android.gms.common.util.PlatformVersion
import com.google.android.gms.internal.ads.zzcpl
import com.google.android.gms.internal.ads.zzdgk
import com.google.android.gms.internal.ads.zzfoa
import com.google.android.gms.internal.ads.zzgeb
import com.google.android.gms.internal.ads.zzged
import com.google.android.gms.internal.ads.zzgez
import com.google.android.gms.internal.ads.zzgls
import com.google.android.gms.internal.ads.zzgms
import com.google.android.gms.internal.ads.zzgnf
import com.google.android.gms.internal.ads.zzgox
import com.google.android.gms.internal.ads.zzgpc
import com.google.android.gms.internal.ads.zzgwf
import com.google.android.gms.internal.ads.zzgzf
import com.google.android.gms.internal.ads.zzhag
import com.google.android.gms.internal.measurement.zzpe
import com.google.android.gms.internal.measurement.zzpf
import com.google.android.gms.measurement.internal.zzed
import com.google.android.gms.measurement.internal.zzeh

import java.security.GeneralSecurityException
import java.util.concurrent.Executor


open class InstantAppHelper : zzdgk, zzgnf, zzed {

    companion object {

        /**
         * zza and zzb together hold isInstantApp's cache: the application context last checked and
         * its answer.
         */
        @JvmField
        var zza: Context? = null
        @JvmField
        var zzb: Boolean? = null
        @JvmField
        val zza_2: InstantAppHelper = InstantAppHelper()
        @JvmField
        val `zza$1`: InstantAppHelper = InstantAppHelper()
        @JvmField
        val `zza$2`: InstantAppHelper = InstantAppHelper()
        /**
         * Apart from its identity, this object's only behaviour is a toString of <RESUME_TOKEN>.
         */
        @JvmField
        val RESUME_TOKEN: Any = object { override fun toString() = "<RESUME_TOKEN>" }

        // The result is cached for the last application context seen.
        @JvmStatic
        @Synchronized
        fun isInstantApp(context: Context): Boolean {
            var cache: Boolean
            val applicationContext: Context = context.applicationContext
            // The cache hits only when the very same application-context object is passed again.
            // Any other context object triggers a fresh check.
            if (zza != null && zzb != null && zza === applicationContext) {
                return zzb as Boolean
            }
            // zzb is cleared first, so a check that throws leaves no answer behind and the next
            // call checks again.
            zzb = null
            // From Android O the package manager answers directly. Before that, being able to load
            // the instant-apps runtime class counts as running as an instant app.
            if (PlatformVersion.isAtLeastO()) {
                val isInstant: Boolean = applicationContext.packageManager.isInstantApp()
                zzb = isInstant
                cache = isInstant
            } else {
                try {
                    context.classLoader.loadClass("com.google.android.instantapps.supervisor.InstantAppsRuntime")
                    zzb = true
                    cache = true
                } catch (e: ClassNotFoundException) {
                    cache = false
                    zzb = cache
                }
            }
            // The context is stored only after the answer, so both fields always describe the same
            // check.
            zza = applicationContext
            return cache
        }

        @JvmStatic
        fun zzc(executor: Executor, target: zzged): Executor {
            // zzgeb.INSTANCE is returned unchanged. Any other executor is wrapped together with
            // target in a new zzgez on every call.
            if (executor === zzgeb.INSTANCE) {
                return executor
            }
            return zzgez(executor, target)
        }

        // True unless the byte is a UTF-8 continuation byte.
        @JvmStatic
        fun zze(b: Byte): Boolean = b > -65

        /**
         * Codes 2 to 8 each get their own name. Any other value, including 0, 1 and negatives,
         * maps to WRONG_EXP_SETUP.
         */
        @JvmStatic
        fun zza(i: Int): String {
            return when (i) {
                2 -> "CONTEXT_NOT_AN_ACTIVITY"
                3 -> "CONTEXT_NULL"
                4 -> "CCT_NOT_SUPPORTED"
                5 -> "CCT_READY_TO_OPEN"
                6 -> "ACTIVITY_NOT_FOUND"
                7 -> "EMPTY_URL"
                8 -> "UNKNOWN"
                else -> "WRONG_EXP_SETUP"
            }
        }

        @JvmStatic
        fun zza(message: String, t: Exception?) {
            // The !! throws NullPointerException when zzfoa.zza is null, and then nothing is
            // logged.
            zzfoa.zza!!
            Log.e("OMIDLIB", message, t)
        }
    }

    /**
     * Casts to zzp and calls its zzbA; any other type throws ClassCastException.
     */
    override fun zza(thrownObject: Any?) {
        (thrownObject as zzp).zzbA()
    }

    /**
     * A wrong type URL throws IllegalArgumentException before anything is parsed. Value bytes that
     * fail to parse surface as GeneralSecurityException, without the zzhag attached as cause.
     */
    @Throws(GeneralSecurityException::class)
    override fun zza(obj: zzgpc): InstantAppHelper {
        val serialization = obj as zzgox
        // Touched so that its static state is initialized.
        zzgms.zzc
        if (!serialization.zza.equals("type.googleapis.com/google.crypto.tink.XChaCha20Poly1305Key")) { throw IllegalArgumentException("Wrong type URL in call to XChaCha20Poly1305ProtoSerialization.parseKey") }
        try {
            val builder: zzgwf = zzgwf.zze(serialization.zzc, zzgzf.zza)
            if (builder.zza() != 0) {
                throw GeneralSecurityException("Only version 0 keys are accepted")
            }
            // The key bytes come from builder.zzf().zzA(), wrapped by zzcpl.zzb. The variant is
            // mapped from serialization.zze with zzgms.zzf, as in DimenHelper.zza.
            return zzgls.zza(zzgms.zzf(serialization.zze), zzcpl.zzb(builder.zzf().zzA()), serialization.zzf)
        } catch (ex: zzhag) {
            throw GeneralSecurityException("Parsing XChaCha20Poly1305Key failed")
        }
    }

    /**
     * Touches zzeh.zzaI, then reads the value through zzpe.zza_5's supplier. A supplied object
     * that is not a zzpf throws ClassCastException.
     */
    override fun zza_3(): Any? {
        zzeh.zzaI
        return (zzpe.zza_5.zzb.zza() as zzpf).zzb()
    }
}
