/*
 * Runs one of three deferred actions on target, chosen by classId, and casts target to the type
 * that action needs, so a mismatched pair throws ClassCastException when run. Action 0 ends one
 * timer round of the call notification service. Action 1 finishes a one-time lazy setup of zzavd
 * under a lock and then calls open() on that lock object. Any other id sends a "surfaceDestroyed"
 * event to a zzcfz.
 */
package defpackage

import android.content.Context
import android.telecom.Call
import android.telecom.TelecomManager
import com.beltavel.colorcallerscreen.CallerId.application.ICallApplication
import com.beltavel.colorcallerscreen.CallerId.service.notification.ColorCallNotificationListenerService
import com.google.android.gms.internal.ads.zzavd
import com.google.android.gms.internal.ads.zzbgc
import com.google.android.gms.internal.ads.zzcfz
import com.google.android.gms.internal.ads.zzfst

public class ActionRunnable (@JvmField val classId: Int, @JvmField val target: Any) : Runnable {
    override fun run() {
        when (classId) {
            0 -> {
                target as ColorCallNotificationListenerService
                // timerHandler2 is cleared before anything else, so each scheduled timer takes
                // effect once; if it is already null, the run does nothing.
                if (target.timerHandler2 != null) {
                    target.timerHandler2 = null
                    // If the first tracked call is neither disconnected nor disconnecting, the
                    // check is scheduled again. If there are no calls, or the first one is ending,
                    // the missed call notification is cancelled.
                    if ((target.context as ICallApplication).inCallService.calls.isNotEmpty() && (target.context as ICallApplication).inCallService.calls[0].state != Call.STATE_DISCONNECTED && (target.context as ICallApplication).inCallService.calls[0].state != Call.STATE_DISCONNECTING) {
                        target.checkAfterSometimeForMissedCallNotification()
                    }else{
                        try {
                            // A null context makes the cast to TelecomManager throw. That
                            // exception, and any failure of the cancel call, is printed and
                            // swallowed.
                            val telecomManager = target.context?.getSystemService(Context.TELECOM_SERVICE) as TelecomManager
                            telecomManager.cancelMissedCallsNotification()
                        }catch (e: Exception){e.printStackTrace()}
                    }
                }
            }
            1 -> {
                target as zzavd
                // Double-checked: the outer test skips the lock once zzb is set, and the inner
                // test keeps two threads from both running the setup.
                if (target.zzb == null) {
                    synchronized(zzavd.zzc) {
                        if (target.zzb == null) {
                            var enabled = false
                            val booleanValue: Boolean =
                                try {
                                    (zzbgc.zzcq.zze() as Boolean)
                                } catch (e: IllegalStateException) {
                                    false
                                }
                            // enabled becomes true only when the flag is on and the zzfst call
                            // returns without throwing. A flag read that throws
                            // IllegalStateException counts as off.
                            if (booleanValue) {
                                try {
                                    zzavd.zza = zzfst.zzb(target.zze.zza, "ADSHIELD")
                                    enabled = booleanValue
                                } catch (e: Throwable) {
                                }
                            } else {
                                enabled = booleanValue
                            }
                            target.zzb = enabled
                            // open() is reached on every path through the setup, and only after
                            // zzb has been assigned.
                            zzavd.zzc.open()
                        }
                    }
                }
            }
            else -> {
                val view = target as zzcfz
                view.zzK("surfaceDestroyed", *arrayOf<String>())
            }
        }
    }
}
