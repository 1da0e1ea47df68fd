/*
 * Groups several independent static helpers with two interface methods. checkSelfPermission
 * combines a runtime permission check with the matching app-op check. playTogether pads an
 * AnimatorSet so it lasts as long as its longest child. The instance zza writes XChaCha20Poly1305
 * parameters into a serialization object that DimenHelper.zza parses back, so both sides must
 * agree on the type URL and fields. zza_3 reads a value from a supplier after touching zzeh.zzaI,
 * the same pattern the sibling helper classes follow.
 */
package androidx.core

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.app.AppOpsManager
import android.content.Context
import android.content.pm.PackageManager
import android.os.Binder
import android.os.Build
import android.os.Process

import androidx.core.content.PermissionChecker
import androidx.work.impl.model.WorkGenerationalId
import androidx.work.impl.model.WorkSpec

import com.google.android.gms.internal.ads.zzdlp
import com.google.android.gms.internal.ads.zzggq
import com.google.android.gms.internal.ads.zzgly
import com.google.android.gms.internal.ads.zzgms
import com.google.android.gms.internal.ads.zzgok
import com.google.android.gms.internal.ads.zzgoy
import com.google.android.gms.internal.ads.zzgux
import com.google.android.gms.internal.ads.zzguy
import com.google.android.gms.internal.ads.zzgwi
import com.google.android.gms.internal.measurement.zzrg
import com.google.android.gms.internal.measurement.zzrh
import com.google.android.gms.measurement.internal.zzed
import com.google.android.gms.measurement.internal.zzeh

import java.security.GeneralSecurityException
import java.util.ArrayList

class ColorHelper : zzgok, zzed {

    companion object {

        @JvmField
        val zza: zzdlp = zzdlp()
        @JvmField
        val zza_2: ColorHelper = ColorHelper()
        @JvmField
        val `zza$1`: ColorHelper = ColorHelper()

        /**
         * Returns PackageManager.PERMISSION_DENIED when the runtime permission is not held, and
         * PermissionChecker.PERMISSION_DENIED_APP_OP when it is held but its app op is not
         * MODE_ALLOWED. Otherwise it returns PERMISSION_GRANTED, which includes a permission that
         * has no app op at all.
         */
        @JvmStatic
        fun checkSelfPermission(context: Context, str: String): Int {
            val myPid: Int = Process.myPid()
            val myUid: Int = Process.myUid()
            var packageName = context.packageName
            val permissionCheckResult: Int = context.checkPermission(str, myPid, myUid)
            var result: Int = PackageManager.PERMISSION_DENIED
            if (permissionCheckResult != PackageManager.PERMISSION_DENIED) {
                val op: String? = AppOpsManager.permissionToOp(str)
                if (op != null) {
                    // When the context reports no package name, the first package registered for
                    // this uid is used instead. A uid with no packages returns PERMISSION_DENIED.
                    if (packageName == null) {
                        val packagesForUid: Array<String>? =
                            context.packageManager.getPackagesForUid(myUid)
                        if (packagesForUid == null || packagesForUid.isEmpty()) {
                            return result
                        }
                        packageName = packagesForUid[0]
                    }
                    val currentUid: Int = Process.myUid()
                    val currentPackageName = context.packageName
                    var checkOpResult: Int
                    // The direct op check runs only when the package being checked is this
                    // context's own package and uid. Otherwise the op is noted as a proxy for
                    // packageName.
                    if (currentUid == myUid && currentPackageName == packageName) {
                        // From API 29 the op is checked for the calling uid first. Only if that is
                        // allowed is it checked again for this process with its op package name,
                        // so both must pass. A missing AppOpsManager counts as MODE_IGNORED and
                        // ends as PERMISSION_DENIED_APP_OP.
                        if (Build.VERSION.SDK_INT >= 29) {
                            val appOpsManager: AppOpsManager? = context.getSystemService(AppOpsManager::class.java)
                            checkOpResult = appOpsManager?.checkOpNoThrow(op, Binder.getCallingUid(), packageName) ?: AppOpsManager.MODE_IGNORED
                            if (checkOpResult == AppOpsManager.MODE_ALLOWED) {
                                checkOpResult = appOpsManager?.checkOpNoThrow(op, myUid,
                                    context.opPackageName) ?: AppOpsManager.MODE_IGNORED
                            }
                        } else {
                            // Below API 29 noteProxyOpNoThrow is used instead; the !! throws
                            // NullPointerException if no AppOpsManager is returned.
                            checkOpResult = context.getSystemService(AppOpsManager::class.java)!!.noteProxyOpNoThrow(
                                op, packageName)
                        }
                    } else {
                        checkOpResult = context.getSystemService(AppOpsManager::class.java)!!.noteProxyOpNoThrow(
                            op, packageName)
                    }
                    if (checkOpResult != AppOpsManager.MODE_ALLOWED) {
                        return PermissionChecker.PERMISSION_DENIED_APP_OP
                    }
                }
                result = PackageManager.PERMISSION_GRANTED
            }
            return result
        }

        /**
         * Builds a WorkGenerationalId from the WorkSpec's id and generation, read as they stand.
         */
        @JvmStatic
        fun generationalId(workSpec: WorkSpec): WorkGenerationalId {
            return WorkGenerationalId(workSpec.id, workSpec.generation)
        }

        // Adds an empty animator lasting as long as the longest child, so the set spans all of them.
        @JvmStatic
        fun playTogether(animatorSet: AnimatorSet, list: ArrayList<Animator>) {
            // j ends as the largest duration plus start delay. For example, children of 300 ms
            // with a 100 ms delay and 500 ms with none give max(400, 500) = 500. An empty list
            // leaves j at 0.
            var j: Long = 0
            for (i in 0 until list.size) {
                val animator: Animator = list[i]
                j = Math.max(j, animator.duration + animator.startDelay)
            }
            val duration: ValueAnimator = ValueAnimator.ofInt(0, 0)
            duration.setDuration(j)
            // The caller's list is modified: the padding animator is inserted at index 0 before
            // the whole list goes to playTogether.
            list.add(0, duration)
            animatorSet.playTogether(list)
        }
    }

    /**
     * Casts the parameters to zzgly, so any other zzggq type throws ClassCastException. The result
     * carries value bytes from zzgwi.zzd().zzau() and the variant mapped from keyParameters.zza by
     * zzgms.zzg. DimenHelper.zza parses those value bytes and maps the variant back with
     * zzgms.zzf.
     */
    @Throws(GeneralSecurityException::class)
    override fun zza(parameters: zzggq): zzgoy {
        val keyParameters = parameters as zzgly
        // Touched so that its static state is initialized.
        zzgms.zzc
        val builder: zzgux = zzguy.zza()
        // This type URL must match the one DimenHelper.zza checks, or parsing these parameters back
        // throws.
        builder.`zzb$2`("type.googleapis.com/google.crypto.tink.XChaCha20Poly1305Key")
        builder.`zzc$1`(zzgwi.zzd().zzau())
        builder.zza(zzgms.zzg(keyParameters.zza))
        return zzgoy.zzb(builder.zzal() as zzguy)
    }

    /**
     * Touches zzeh.zzaI, then reads the value through zzrg.zza_5's supplier. A supplied object
     * that is not a zzrh throws ClassCastException.
     */
    override fun zza_3(): Any? {
        zzeh.zzaI
        return (zzrg.zza_5.zzb.zza() as zzrh).zzb()
    }

}
