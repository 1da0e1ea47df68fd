/*
 * Combines an OutcomeReceiver adapter for coroutines, a byte-escaping formatter, and the
 * key-writing side of the XChaCha20Poly1305 serialization whose reader is InstantAppHelper.zza.
 * The key path copies the raw key bytes into a zzgwf message. It then hands that message's bytes,
 * the type URL, the mapped variant and key.zzd to zzgox.zza. The remaining overrides are either
 * empty or cast their argument and call one method, and getDescendants reports no RequestManagers.
 */
package androidx.core

import android.os.OutcomeReceiver

import com.bumptech.glide.RequestManager
import com.bumptech.glide.manager.RequestManagerTreeNode
import com.google.android.gms.internal.ads.zzcjk
import com.google.android.gms.internal.ads.zzdym
import com.google.android.gms.internal.ads.zzgej
import com.google.android.gms.internal.ads.zzgls
import com.google.android.gms.internal.ads.zzgms
import com.google.android.gms.internal.ads.zzgnj
import com.google.android.gms.internal.ads.zzgox
import com.google.android.gms.internal.ads.zzgwf
import com.google.android.gms.internal.ads.zzgyl
import com.google.android.gms.internal.ads.zzgzp
import com.google.android.gms.internal.measurement.zzos
import com.google.android.gms.internal.measurement.zzot
import com.google.android.gms.measurement.internal.zzed
import com.google.android.gms.measurement.internal.zzeh

import java.security.GeneralSecurityException
import java.util.concurrent.atomic.AtomicBoolean

import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

import kotlinx.coroutines.CancellableContinuation

open class DrawableHelper() : RequestManagerTreeNode, zzgej, zzgnj, zzed {

    /**
     * The Int argument is ignored.
     */
    constructor(i: Int) : this()

    companion object {

        @JvmField
        val zza: zzdym = zzdym(0)
        @JvmField
        val zza_2: ByteArray = ByteArray(0)
        @JvmField
        val zza_3: DrawableHelper = DrawableHelper()
        @JvmField
        val `zza$1`: DrawableHelper = DrawableHelper()

        @JvmStatic
        fun <T, E : Throwable> asOutcomeReceiver(impl: CancellableContinuation<T>): OutcomeReceiver<T, E> {
            // Resumes the continuation once, with the first result or error.
            val done = AtomicBoolean(false)
            // compareAndSet lets only the first of onResult and onError resume the continuation,
            // even when they race on different threads. Any later call is dropped rather than
            // resuming a second time.
            return object : OutcomeReceiver<T, E> {
                override fun onResult(result: T) { if (done.compareAndSet(false, true)) impl.resume(result) }
                override fun onError(error: E) { if (done.compareAndSet(false, true)) impl.resumeWithException(error) }
            }
        }

        // Turns the bytes into printable text using C-style and octal escapes.
        @JvmStatic
        fun zza(bytes: zzgyl): String {
            // Each byte yields either one character, a two-character escape, or a backslash
            // followed by three octal digits.
            val result = StringBuilder(bytes.zzd())
            var i: Int = 0
            while (i < bytes.zzd()) {
                val char: Int = bytes.zza(i).toInt()
                // Double quote, single quote and backslash (34, 39 and 92) are written with a
                // backslash in front.
                if (char != 34 && char != 39 && char != 92) {
                    when (char) {
                        7 -> {
                            result.append("\\a")
                        }
                        8 -> {
                            result.append("\\b")
                        }
                        9 -> {
                            result.append("\\t")
                        }
                        10 -> {
                            result.append("\\n")
                        }
                        11 -> {
                            result.append("\\v")
                        }
                        12 -> {
                            result.append("\\f")
                        }
                        13 -> {
                            result.append("\\r")
                        }
                        else -> {
                            // Printable ASCII 32..126 is copied as is. Everything else, including
                            // negative byte values, becomes three octal digits: the top two,
                            // middle three and low three bits of the low eight bits. For example,
                            // -1 gives bits 3, 7, 7, so \377, and 0 gives \000.
                            if (char >= 32 && char <= 126) {
                                result.append(char.toChar())
                            } else {
                                result.append('\\')
                                result.append(((char ushr 6 and 3) + 48).toChar())
                                result.append(((char ushr 3 and 7) + 48).toChar())
                                result.append(((char and 7) + 48).toChar())
                            }
                        }
                    }
                } else {
                    result.append("\\")
                    result.append(char.toChar())
                }
                i += 1
            }
            return result.toString()
        }
    }

    override fun getDescendants(): Set<RequestManager> = emptySet()

    /**
     * Casts id to zzgls, so an argument of another type throws ClassCastException. The key bytes
     * from key.zzb.zzd() are wrapped over their full length by zzgyl.zzv and stored in the zzgwf
     * builder through zzgwf.zzh. The literal 2 and key.zzd are passed to zzgox.zza as they stand.
     */
    @Throws(GeneralSecurityException::class)
    override fun zza(id: InstantAppHelper): zzgox {
        val key = id as zzgls
        // Touched so that its static state is initialized.
        zzgms.zzc
        val builder: zzgzp = zzgwf.zzc()
        val keyBytes: ByteArray = key.zzb.zzd()
        val keyValue = zzgyl.zzv(keyBytes, 0, keyBytes.size)
        builder.zzap()
        zzgwf.zzh(builder.zza as zzgwf, keyValue)
        // The type URL must match the one InstantAppHelper.zza checks when this serialization is parsed back.
        return zzgox.zza(
            "type.googleapis.com/google.crypto.tink.XChaCha20Poly1305Key",
            (builder.zzal() as zzgwf).zzau(),
            2,
            zzgms.zzg(key.zza.zza),
            key.zzd
        )
    }

    /**
     * Touches zzeh.zzaI, then reads the value through zzos.zza_5's supplier. A supplied object
     * that is not a zzot throws ClassCastException.
     */
    override fun zza_3(): Any? {
        zzeh.zzaI
        return (zzos.zza_5.zzb.zza() as zzot).zzb()
    }

    /**
     * Errors passed here are ignored.
     */
    override fun zza(error: Throwable) {}

    /**
     * Casts to zzcjk and destroys it; any other type throws ClassCastException.
     */
    override fun zzb(thrownObject: Any?) {
        (thrownObject as zzcjk).destroy()
    }
}
