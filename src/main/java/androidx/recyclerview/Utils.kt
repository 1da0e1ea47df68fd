/*
 * Groups small helpers in a companion object: a retrying compare-and-set, bounded reading of
 * numeric system properties, hex encoding and decoding, and conversion of zzfgn entries into an ad
 * size holder. A serializer, zza, turns zzghz parameters into an AesCtrHmacAead key template. It
 * fills nested zzgzp builders from the inside out. The CTR parameters go into the CTR format, that
 * format and the HMAC format go into the key format, and the key format's bytes go into the zzgux
 * template. Every write to a builder's zza message below follows a zzap() call on that same
 * builder.
 */
package androidx.recyclerview

import android.content.Context
import com.beltavel.colorcallerscreen.R
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.internal.client.zzq
import com.google.android.gms.internal.ads.zzfgn
import com.google.android.gms.internal.ads.zzfxu
import com.google.android.gms.internal.ads.zzggq
import com.google.android.gms.internal.ads.zzghz
import com.google.android.gms.internal.ads.zzgie
import com.google.android.gms.internal.ads.zzgok
import com.google.android.gms.internal.ads.zzgoy
import com.google.android.gms.internal.ads.zzgst
import com.google.android.gms.internal.ads.zzgsz
import com.google.android.gms.internal.ads.zzgtc
import com.google.android.gms.internal.ads.zzgul
import com.google.android.gms.internal.ads.zzguo
import com.google.android.gms.internal.ads.zzgux
import com.google.android.gms.internal.ads.zzguy
import com.google.android.gms.internal.ads.zzgzp

import java.security.GeneralSecurityException
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater

class Utils : zzfxu, zzgok {
    companion object{
        /**
         * Compares and sets the field, retrying while the current value still equals
         * the expected one.
         */
        @JvmStatic
        fun compareAndSet(
            updater: AtomicReferenceFieldUpdater<Any, Any?>,
            instance: Any,
            expect: Any?,
            update: Any?
        ): Boolean {
            // Loops because compareAndSet can fail while the field still holds expect; it stops
            // only when the swap succeeds or the field holds a different reference, compared by
            // identity.
            while (true) {
                if (updater.compareAndSet(instance, expect, update)) {
                    return true
                } else if (
                    updater.get(instance) !== expect
                ) {
                    return false
                }
            }
        }
        /**
         * Returns the system property [propertyName] parsed as [Long], or [defaultValue] when it is
         * not set or cannot be read. Throws when the value is not a number or lies outside
         * [minValue]..[maxValue].
         */
        @JvmStatic
        fun systemProp(
            propertyName: String,
            defaultValue: Long,
            minValue: Long,
            maxValue: Long
        ): Long {
            val value = try {
                System.getProperty(propertyName)
            } catch (e: SecurityException) {
                null // Security manager prohibits us to access system properties
            } ?: return defaultValue
            // "abc", for example, fails here with IllegalStateException from error(); a missing
            // property or a SecurityException has already returned defaultValue through the elvis
            // above.
            val parsed = value.toLongOrNull()
                ?: error("System property '$propertyName' has unrecognized value '$value'")
            if (parsed !in minValue..maxValue) {
                error("System property '$propertyName' should be in range $minValue..$maxValue, but is '$parsed'")
            }
            return parsed
        }

        @JvmStatic
        fun systemProp(
            propertyName: String,
            defaultValue: Int,
            minValue: Int = 1,
            maxValue: Int = Int.MAX_VALUE
        ): Int = systemProp(propertyName, defaultValue.toLong(), minValue.toLong(), maxValue.toLong()).toInt()

        @JvmField
        val PurePlayerView = intArrayOf(R.attr.maskDrawable, R.attr.maskScaleType)

        @JvmField
        val instance: Utils = Utils()

        @JvmField
        val secondInstance: Utils = Utils()

        /**
         * Decodes a string of hexadecimal digit pairs into bytes.
         *
         * @param s A string of hexadecimal digits with even length.
         * @return the decoded bytes.
         */
        @JvmStatic
        fun decodeHex(s: String): ByteArray {
            if (s.length % 2 != 0) {
                throw IllegalArgumentException("Expected a string of even length")
            }

            // Byte i takes characters 2i and 2i+1; "7f" gives 7*16+15 = 127, while "ff" gives 255,
            // which toByte wraps to -1.
            return ByteArray(s.length / 2) { it ->
                val upperCharVal = Character.digit(s[it + it], 16)
                val lowerCharVal = Character.digit(s[it + it + 1], 16)
                if (upperCharVal == -1 || lowerCharVal == -1) {
                    throw IllegalArgumentException("input is not hexadecimal")
                }
                (upperCharVal * 16 + lowerCharVal).toByte()
            }
        }

        /**
         * Translate a sequence of bytes into a text string.
         *
         * @param bytes the sequence to be translated.
         * @return a String of hexadecimal characters (0-9a-f) representing the supplied bytes.
         */
        @JvmStatic
        fun encodeHex(bytes: ByteArray): String {
            val HEX_CHARS = "0123456789abcdef".toCharArray()

            // The capacity is two characters per byte, which is the exact output length.
            return buildString(bytes.size + bytes.size) {
                bytes.forEach {
                    // toInt sign-extends negative bytes, but the masks keep both indices in 0..15;
                    // byte -1 becomes 0xFFFFFFFF, which gives indices 15 and 15 and so "ff".
                    val octet = it.toInt()
                    val firstIndex = (octet and 0xF0).ushr(4)
                    val secondIndex = octet and 0x0F
                    append(HEX_CHARS[firstIndex])
                    append(HEX_CHARS[secondIndex])
                }
            }
        }


        @JvmStatic
        fun buildAdSize(
            appContext: Context, adSizes: List<zzfgn>
        ): zzq {
            val results = adSizes.map {
                    // Entries with zzc set become AdSize.FLUID and their zza and zzb are ignored;
                    // the others use zza as width and zzb as height, in list order.
                    if (it.zzc) {
                        AdSize.FLUID
                    } else {
                        AdSize(it.zza, it.zzb)
                    }
                }

            return zzq(appContext, results.toTypedArray<AdSize>())
        }
    }

    override fun zza_2(): Any {
        // Always throws; this object never supplies a value here.
        throw IllegalStateException()
    }

    @Throws(GeneralSecurityException::class)
    override fun zza(parameters: zzggq): zzgoy {
        // Throws ClassCastException for any zzggq that is not a zzghz.
        val params: zzghz = parameters as zzghz
        // Touches zzgie so that its static state is initialized.
        zzgie.zzc
        val keyTemplate: zzgux = zzguy.zza()
        keyTemplate.`zzb$2`("type.googleapis.com/google.crypto.tink.AesCtrHmacAeadKey")
        val keyFormatBuilder: zzgzp = zzgst.`zza$1`()
        val ctrFormatBuilder: zzgzp = zzgsz.zzc()
        val ctrParamsBuilder: zzgzp = zzgtc.zzc()
        // params.zzc is set on the CTR parameters through zzgtc.zzf.
        val ivSize = params.zzc
        ctrParamsBuilder.zzap()
        zzgtc.zzf(ctrParamsBuilder.zza as zzgtc, ivSize)
        val ctrParams = ctrParamsBuilder.zzal() as zzgtc
        ctrFormatBuilder.zzap()
        zzgsz.zzg(ctrFormatBuilder.zza as zzgsz, ctrParams)
        ctrFormatBuilder.zzap()
        // params.zza is stored on the CTR format after its CTR parameters.
        zzgsz.zzh(ctrFormatBuilder.zza as zzgsz, params.zza)
        val ctrFormat = ctrFormatBuilder.zzal() as zzgsz
        keyFormatBuilder.zzap()
        zzgst.zzg(keyFormatBuilder.zza as zzgst, ctrFormat)
        val hmacFormatBuilder: zzgzp = zzgul.zzd()
        // The HMAC parameters are derived from the whole params object by zzgie.zzh.
        val hmacParams: zzguo = zzgie.zzh(params)
        hmacFormatBuilder.zzap()
        zzgul.zzi(hmacFormatBuilder.zza as zzgul, hmacParams)
        hmacFormatBuilder.zzap()
        // params.zzb is stored on the HMAC format.
        zzgul.zzj(hmacFormatBuilder.zza as zzgul, params.zzb)
        val hmacFormat = hmacFormatBuilder.zzal() as zzgul
        keyFormatBuilder.zzap()
        zzgst.zzh(keyFormatBuilder.zza as zzgst, hmacFormat)
        // The finished key format is serialized with zzau(), and those bytes are set on the
        // template.
        keyTemplate.`zzc$1`((keyFormatBuilder.zzal() as zzgst).zzau())
        // params.zze is mapped through zzgie.zzi; RecyclerViewStyleable.zza reads the template's
        // zzf() back through zzgie.zzg.
        keyTemplate.zza(zzgie.zzi(params.zze))
        return zzgoy.zzb(keyTemplate.zzal() as zzguy)
    }
}
