/*
 * Runs one of three queued tasks, chosen by the id given at construction, on two untyped payloads
 * that each case casts to its own types. Case 0 turns a ringing call into a notification model and
 * sends it as a message to the call service's response handler. Case 1 forwards the second payload
 * to a method reached through the first. Any other id reads a counter under a lock and passes it
 * to a static method.
 */
package defpackage;

import android.net.Uri;
import android.os.Message;
import android.util.Log;

import com.beltavel.colorcallerscreen.CallerId.main.model.CallModel;
import com.beltavel.colorcallerscreen.CallerId.service.CallService;
import com.beltavel.colorcallerscreen.CallerId.service.notification.InNotificationModel;
import com.beltavel.colorcallerscreen.CallerId.utils.Utility;
import com.beltavel.colorcallerscreen.iosdialpad.utils.PhoneBookUtils;
import com.google.android.gms.ads.internal.client.zze;
import com.google.android.gms.internal.ads.zzfeo;
import com.google.android.gms.internal.ads.zzfn;
import com.google.android.gms.internal.ads.zzyy;
import com.google.android.gms.internal.ads.zzza;

public final class CallTaskRunnable implements Runnable {
    // Selects which of the merged tasks this runnable performs.
    public final /* synthetic */ int $r8$classId;
    public final /* synthetic */ Object f$0;
    public final /* synthetic */ Object f$1;

    /**
     * i picks the case in run(); obj and obj2 must have the types that case casts to, or run()
     * fails with a ClassCastException.
     */
    public /* synthetic */ CallTaskRunnable(int i, Object obj, Object obj2) {
        this.$r8$classId = i;
        this.f$0 = obj;
        this.f$1 = obj2;
    }

    @Override
    public final void run() {
        int i = this.$r8$classId;
        Object obj = this.f$1;
        Object obj2 = this.f$0;
        switch (i) {
            // Builds the incoming-call model from the number in the call's handle and posts it
            // with what code 269488144. A call without a handle is posted with an empty number;
            // any other exception is logged and nothing is posted.
            case 0:
                CallService callService = (CallService) obj2;
                CallModel callModel = (CallModel) obj;
                callService.getClass();
                try {
                    InNotificationModel inNotificationModel = new InNotificationModel();
                    inNotificationModel.callModel = callModel;
                    Uri handle = callModel.call.getDetails().getHandle();
                    // getSchemeSpecificPart drops the URI scheme, so a tel: handle yields only the
                    // number part.
                    String schemeSpecificPart = handle != null ? handle.getSchemeSpecificPart() : "";
                    inNotificationModel.phoneNumberOfCall = schemeSpecificPart;
                    if (handle != null) {
                        inNotificationModel.nameFromCall = PhoneBookUtils.searchDisplayName(callService, schemeSpecificPart);
                    }
                    Utility.getImageOfUserCall(callModel);
                    Message message = new Message();
                    message.obj = inNotificationModel;
                    message.what = 269488144;
                    callService.responseHandler.sendMessage(message);
                    return;
                } catch (Exception e) {
                    Log.e("CallTaskRunnable", "Could not post incoming-call notification", e);
                    return;
                }
            // Hands f$1 to zzbK on the object reached through f$0's zze.zzd fields.
            case 1:
                ((zzfeo) obj2).zze.zzd.zzbK((zze) obj);
                return;
            default:
                zzfn lockOwner = (zzfn) obj2;
                zzza target = ((zzyy) obj).zza;
                int count;
                // The count is read while holding zzd's monitor, and zzh is called only after that
                // lock is released.
                synchronized (lockOwner.zzd) {
                    count = lockOwner.zze;
                }
                zzza.zzh(target, count);
                return;
        }
    }
}
