/*
 * Gathers unrelated static helpers in one companion, along with shared instances of this class and
 * of zzcqm. The caption path runs from parseSeiNalUnits, which walks SEI messages in a zzfp buffer
 * using its read position zze and limit zzf, to sendCaptionData, which copies each caption block
 * to every output. Both methods move the same buffer position, so their order of reads matters.
 * The other helpers wrap Kotlin coroutine intrinsics, step a counter, and dispatch a named call on
 * a zzal object.
 */
package defpackage

import com.google.common.base.Preconditions
import com.google.android.gms.internal.ads.zzaea
import com.google.android.gms.internal.ads.zzcqm
import com.google.android.gms.internal.ads.zzff
import com.google.android.gms.internal.ads.zzfp
import com.google.android.gms.internal.ads.zzvs
import com.google.android.gms.internal.measurement.zzai
import com.google.android.gms.internal.measurement.zzal
import com.google.android.gms.internal.measurement.zzap
import com.google.android.gms.internal.measurement.zzat
import com.google.android.gms.internal.measurement.zzh
import com.google.android.gms.internal.measurement.zzoj
import com.google.android.gms.measurement.internal.zzed
import com.google.android.gms.measurement.internal.zzeh
import com.karumi.dexter.listener.DexterError
import com.karumi.dexter.listener.PermissionRequestErrorListener
import java.util.ArrayList
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.createCoroutineUnintercepted
import kotlin.coroutines.intrinsics.intercepted
import kotlin.jvm.functions.Function2

/**
 * Mixed helpers, among them decoding of closed caption data out of SEI NAL units.
 */
open class MediaUtils : zzed, PermissionRequestErrorListener {
    companion object {
        @JvmField
        val adsInstance: zzcqm = zzcqm(1)
        @JvmField
        val defaultInstance: MediaUtils = MediaUtils()
        @JvmField
        val fallbackInstance: MediaUtils = MediaUtils()
        @JvmField
        val INSTANCE: MediaUtils = MediaUtils()

        @Suppress("UNCHECKED_CAST")
        @JvmStatic
        fun createCoroutineUnintercepted(
            receiver: Any?,
            completion: Continuation<Any?>,
            block: Function2<Any?, Continuation<Any?>, Any?>
        ): Continuation<Any?> {
            // A block that is a suspend lambda builds its own continuation, so it is not wrapped
            // a second time; any other block is wrapped as a suspend function.
            return (block as suspend Any?.() -> Any?).createCoroutineUnintercepted(receiver, completion) as Continuation<Any?>
        }

        /**
         * Returns the continuation wrapped by the ContinuationInterceptor in its context, or the
         * continuation itself when the context has none.
         */
        @JvmStatic
        fun intercepted(continuation: Continuation<Any?>): Continuation<Any?> {
            return continuation.intercepted()
        }

        /**
         * Returns i + 1 for 0 through 13; 14 and any other value, negatives included, wrap to 0.
         * For example, 13 gives 14 and 14 gives 0.
         */
        @JvmStatic
        fun incrementIndex(i: Int): Int {
            return when (i) {
                0 -> 1
                1 -> 2
                2 -> 3
                3 -> 4
                4 -> 5
                5 -> 6
                6 -> 7
                7 -> 8
                8 -> 9
                9 -> 10
                10 -> 11
                11 -> 12
                12 -> 13
                13 -> 14
                else -> 0
            }
        }

        /**
         * Writes the caption data of a user data message to each output.
         *
         * @param timeUs The sample timestamp.
         * @param seiBuffer The data payload of the SEI message.
         * @param outputs Outputs that should consume the extracted CEA-608/708 data.
         */
        @JvmStatic
        fun sendCaptionData(timeUs: Long, seiBuffer: zzfp, outputs: Array<zzaea>) {
            // The first byte is used as flags: bit 0x40 enables processing and the low five bits
            // give the construct count.
            val ituTU35CountryCode = seiBuffer.zzm()
            if ((ituTU35CountryCode and 0x40) != 0) {
                // process_cc_data_flag
                seiBuffer.zzL(1) // skip the byte after the flags
                // Up to 31 constructs of 3 bytes each; for example, a flag byte of 0x45 gives 5
                // constructs and 15 bytes.
                val ccCount = ituTU35CountryCode and 0x1F
                // The start position is saved so that each output rereads the same bytes after the
                // previous output consumed them.
                val currentPosition = seiBuffer.zze
                for (output in outputs) {
                    val captionDataLength: Int = (3 * ccCount).toInt()
                    seiBuffer.zzK(currentPosition)
                    output.zzr(captionDataLength, seiBuffer)
                    // -9223372036854775807 marks an unset timestamp
                    Preconditions.checkState(timeUs != -9223372036854775807L)
                    output.zzt(timeUs, 1, captionDataLength, 0, null)
                }
            }
        }

        /**
         * Parses CEA-608/708 DTVCC data out of an SEI message.
         *
         * @param timeUs The sample timestamp.
         * @param seiBuffer The data payload of the SEI message.
         * @param outputs Outputs that should consume the extracted CEA-608/708 data.
         */
        @JvmStatic
        fun parseSeiNalUnits(timeUs: Long, seiBuffer: zzfp, outputs: Array<zzaea>) {
            // Iterate yielding individual messages
            while (seiBuffer.zzf - seiBuffer.zze > 1) {
                // Read type
                var payloadType = 0
                // Each 0xFF byte adds 255 and continues; the first other byte ends the value. For
                // example, FF 05 gives 260. Running out of data gives -1.
                do {
                    if (seiBuffer.zzf - seiBuffer.zze == 0) {
                        payloadType = -1
                        break
                    }
                    val b = seiBuffer.zzm()
                    payloadType += b
                } while (b == 0xFF)

                // Read length
                var payloadSize = 0
                // Same encoding as the type. A type that hit the end leaves no bytes here either,
                // so the size also becomes -1 and the message is treated as malformed.
                do {
                    if (seiBuffer.zzf - seiBuffer.zze == 0) {
                        payloadSize = -1
                        break
                    }
                    val b = seiBuffer.zzm()
                    payloadSize += b
                } while (b == 0xFF)

                // The payload end is fixed before the payload is parsed, so the next message
                // starts there however many bytes the caption code read.
                var payloadPosition = seiBuffer.zze + payloadSize
                // Jumping to the limit makes the outer loop stop.
                if (payloadSize == -1 || payloadSize > seiBuffer.zzf - seiBuffer.zze) {
                    zzff.zzf("CeaUtil", "Skipping remainder of malformed SEI NAL unit.")
                    payloadPosition = seiBuffer.zzf
                } else if (payloadType == 4 && payloadSize >= 8) {
                    // Payload type 4 carries registered user data. The header fields are read in
                    // order, and providers 49 and 47 have different layouts after the provider
                    // code.
                    val countryCode = seiBuffer.zzm()
                    var providerCode = seiBuffer.zzq()
                    var userIdentifier = 0
                    if (providerCode == 49) {
                        userIdentifier = seiBuffer.zzg()
                    }
                    val userDataTypeCode = seiBuffer.zzm()
                    if (providerCode == 47) {
                        seiBuffer.zzL(1)
                    }
                    // Accepted only for country 181, provider 49 or 47, and type code 3; provider
                    // 49 must also carry the identifier.
                    var messageIsSupportedCeaCaption = countryCode == 181 && (providerCode == 49 || providerCode == 47) && userDataTypeCode == 3
                    if (providerCode == 49) {
                        // CEA-608 or CEA-708 captions
                        messageIsSupportedCeaCaption =
                            messageIsSupportedCeaCaption and (userIdentifier == 0x47413934) // "GA94"
                    }
                    if (messageIsSupportedCeaCaption) {
                        // Reads from the position just after the header bytes.
                        sendCaptionData(timeUs, seiBuffer, outputs)
                    }
                }
                seiBuffer.zzK(payloadPosition)
            }
        }

        /**
         * If obj has a property with the call's name, it must be a zzai and is invoked with
         * runtime and list; otherwise the call throws. Without such a property, only
         * "hasOwnProperty" is handled: list[0] is evaluated through runtime and converted by
         * zzi(), and the result is zzap.zzk if obj has that property and zzap.zzl if not.
         */
        @JvmStatic
        fun invokeObjectFunction(
            obj: zzal,
            call: zzat,
            runtime: zzvs,
            list: ArrayList<zzap>
        ): zzap {
            val functionName = call.zza
            if (obj.zzt(functionName)) {
                val pObj = obj.zzf(functionName)
                if (pObj is zzai) {
                    return (pObj as zzai).zza(runtime, list)
                } else {
                    throw IllegalArgumentException(
                        String.format("%s is not a function", functionName)
                    )
                }
            }
            return if ("hasOwnProperty".equals(functionName)) {
                zzh.zzh(1, "hasOwnProperty", list)
                val property = runtime.zzb(list[0]).zzi()
                if (obj.zzt(property)) {
                    return zzap.zzk
                }
                zzap.zzl
            } else {
                throw IllegalArgumentException(
                    String.format("Object has no function %s", functionName)
                )
            }
        }
    }

    /**
     * Ignores the error; nothing is logged or rethrown.
     */
    override fun onError(error: DexterError) {

    }

    override fun zza_3(): Any? {
        val list = zzeh.zzaI
        return zzoj.zza_5.zza().zzq()
    }
}
