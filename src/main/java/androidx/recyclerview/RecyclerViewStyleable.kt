/*
 * Combines a disk cache that stores nothing, a parser that turns an AesCtrHmacAead key template
 * into a parameters object, and a supplier that reads a value through zzqi. The class has no
 * fields, and the companion holds two instances of it. The parser zza checks the template's type
 * URL, decodes its key-format bytes and rejects any version other than 0. It then copies values
 * from the format's zze() and zzf() parts into a zzghv builder. Utils.zza builds templates under
 * the same type URL in the other direction.
 */
package androidx.recyclerview

import com.bumptech.glide.load.Key
import com.bumptech.glide.load.engine.cache.DiskCache
import com.google.android.gms.internal.ads.zzggq
import com.google.android.gms.internal.ads.zzghv
import com.google.android.gms.internal.ads.zzgie
import com.google.android.gms.internal.ads.zzgog
import com.google.android.gms.internal.ads.zzgoy
import com.google.android.gms.internal.ads.zzgst
import com.google.android.gms.internal.ads.zzguy
import com.google.android.gms.internal.ads.zzgzf
import com.google.android.gms.internal.ads.zzhag
import com.google.android.gms.internal.measurement.zzqi
import com.google.android.gms.internal.measurement.zzqj
import com.google.android.gms.measurement.internal.zzed
import com.google.android.gms.measurement.internal.zzeh
import com.karumi.dexter.R

import java.io.File
import java.security.GeneralSecurityException

class RecyclerViewStyleable : DiskCache, zzgog, zzed {
    companion object {
        /**
         * Holds three platform attributes followed by nine from R.attr, in declared order; code
         * that indexes this array finds each attribute by its position, so reordering entries
         * moves them.
         */
        @JvmField val RecyclerView = intArrayOf(
            android.R.attr.orientation, android.R.attr.clipToPadding, android.R.attr.descendantFocusability,
            R.attr.fastScrollEnabled, R.attr.fastScrollHorizontalThumbDrawable, R.attr.fastScrollHorizontalTrackDrawable,
            R.attr.fastScrollVerticalThumbDrawable, R.attr.fastScrollVerticalTrackDrawable, R.attr.layoutManager,
            R.attr.reverseLayout, R.attr.spanCount, R.attr.stackFromEnd
        )

        /**
         * Both instances behave the same, since the class keeps no state.
         */
        @JvmField val instance: RecyclerViewStyleable = RecyclerViewStyleable()

        @JvmField val secondInstance: RecyclerViewStyleable = RecyclerViewStyleable()
    }

    /**
     * Nothing is ever stored: put, delete and clear do nothing, and get always returns null.
     */
    override fun get(key: Key?): File? {
        return null
    }

    override fun clear() {

    }

    override fun put(key: Key?, writer: DiskCache.Writer?) {
    }

    override fun delete(key: Key?) {
    }

    @Throws(GeneralSecurityException::class)
    override fun zza(parameters: zzgoy): zzggq {
        // Touches zzgie so that its static state is initialized.
        zzgie.zzc
        val keyTemplate: zzguy = parameters.zzb
        // Any other type URL fails with IllegalArgumentException, not the declared
        // GeneralSecurityException, so callers catching only the latter will not see it.
        if (keyTemplate.zzh() != "type.googleapis.com/google.crypto.tink.AesCtrHmacAeadKey") {
            throw IllegalArgumentException(
                "Wrong type URL in call to AesCtrHmacAeadProtoSerialization.parseParameters: " + keyTemplate.zzh()
            )
        }

        val aesCtrHmacAeadKeyFormat: zzgst
        try {
            aesCtrHmacAeadKeyFormat = zzgst.zzd(keyTemplate.zzg(), zzgzf.zza)
        } catch (e: zzhag) {
            throw GeneralSecurityException("Parsing AesCtrHmacAeadParameters failed: ", e)
        }

        // The version is read from the zzf() part; a stored version of 1, for example, is rejected
        // here before any builder value is set.
        if (aesCtrHmacAeadKeyFormat.zzf().zzc() != 0) {
            throw GeneralSecurityException("Only version 0 keys are accepted")
        }

        val parametersBuilder = zzghv()
        // zze() supplies the first and third values and zzf() the second and fourth; the last two
        // assignments map values through zzgie.
        parametersBuilder.zza(aesCtrHmacAeadKeyFormat.zze().zza())
        parametersBuilder.zzc(aesCtrHmacAeadKeyFormat.zzf().zza())
        parametersBuilder.zzd(aesCtrHmacAeadKeyFormat.zze().zzf().zza())
        parametersBuilder.zze(aesCtrHmacAeadKeyFormat.zzf().zzh().zza())
        parametersBuilder.zze = zzgie.zzf(aesCtrHmacAeadKeyFormat.zzf().zzh().zzc())
        // This value comes from the template's own zzf(), not from the decoded key format.
        parametersBuilder.zzf = zzgie.zzg(keyTemplate.zzf())
        return parametersBuilder.zzg()
    }

    override fun zza_3(): Any {
        // Touches zzeh so that its static state is initialized.
        zzeh.zzaI
        // Returns whatever zza() yields on the zzqj held at zzqi.zza_5.zzb; the cast throws
        // ClassCastException if that holder supplies another type.
        return (zzqi.zza_5.zzb.zza() as zzqj).zza()
    }
}
