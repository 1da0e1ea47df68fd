/*
 * A single Runnable that runs one of three tasks, chosen by classId, and casts target and argument
 * to the types that task needs. Task 0 starts a video call to the outgoing call's number through
 * the app whose package name is the argument. Task 1 passes an AtomicReference held by the target
 * on to the argument. Any other id stores a conditional property described by a Bundle. A classId
 * that doesn't match the objects given fails with ClassCastException.
 */
package defpackage;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.Toast;

import com.beltavel.colorcallerscreen.CallerId.main.outgoing_call.OutgoingCallController;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.internal.ads.zzeci;
import com.google.android.gms.internal.ads.zznc;
import com.google.android.gms.internal.ads.zznt;
import com.google.android.gms.internal.consent_sdk.zzbb;
import com.google.android.gms.internal.consent_sdk.zzbn;
import com.google.android.gms.measurement.internal.zzac;
import com.google.android.gms.measurement.internal.zzaw;
import com.google.android.gms.measurement.internal.zzeu;
import com.google.android.gms.measurement.internal.zzge;
import com.google.android.gms.measurement.internal.zzij;
import com.google.android.gms.measurement.internal.zzlj;
import com.google.android.gms.measurement.internal.zzlo;

import java.util.Objects;
import java.util.concurrent.atomic.AtomicReference;

public final class MultiTaskRunnable7 implements Runnable {
    /**
     * Values other than 0 and 1 all run the default branch.
     */
    public final int classId;
    public final Object target;
    public final Object argument;

    public MultiTaskRunnable7(int classId, Object target, Object argument) {
        this.classId = classId;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void run() {
        int i = this.classId;
        Object argument = this.argument;
        Object target = this.target;
        switch (i) {
            case 0:
                OutgoingCallController outgoingCallController = (OutgoingCallController) target;
                String packageName = (String) argument;
                outgoingCallController.getClass();
                // Any package other than these two takes the last branch, which uses the second
                // MIME type and videoCallIDForWAB.
                if (packageName.equals("com.google.android.apps.tachyon")) {
                    String schemeSpecificPart = outgoingCallController.call.getDetails().getHandle().getSchemeSpecificPart();
                    Context context = outgoingCallController.activity;
                    try {
                        Intent intent = new Intent();
                        intent.setAction("com.google.android.apps.tachyon.action.DIAL");
                        intent.setPackage("com.google.android.apps.tachyon");
                        // The handle's number becomes a tel: URI; if no app takes the intent,
                        // startActivity throws and a toast is shown instead.
                        intent.setData(Uri.parse("tel:" + schemeSpecificPart));
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(intent);
                        return;
                    } catch (Exception e) {
                        e.printStackTrace();
                        Toast.makeText(context, "Something went wrong!", Toast.LENGTH_SHORT).show();
                        return;
                    }
                } else if (packageName.equals("com.whatsapp")) {
                    outgoingCallController.videoCall(packageName, "vnd.android.cursor.item/vnd.com.whatsapp.video.call", outgoingCallController.videoCallIDForWA);
                    return;
                } else {
                    outgoingCallController.videoCall(packageName, "vnd.android.cursor.item/vnd.com.whatsapp.w4b.video.call", outgoingCallController.videoCallIDForWAB);
                    return;
                }
            case 1:
                zzbn owner = (zzbn) target;
                zzbb receiver = (zzbb) argument;
                AtomicReference atomicReference = owner.zzd;
                // The reference must be non-null before it is wrapped and passed on.
                Objects.requireNonNull(atomicReference);
                receiver.zzb(new zznc(4, atomicReference), zznt.zza$3);
                return;
            default:
                // Here target holds the Bundle and argument holds the component, the order the
                // two-argument constructor stores them in.
                zzij component = (zzij) argument;
                Bundle bundle = (Bundle) target;
                component.zzg();
                component.zza$2();
                Preconditions.checkNotNull(bundle);
                String name = bundle.getString("name");
                String origin = bundle.getString("origin");
                // name and origin must be non-empty and value present, or these checks throw out
                // of run.
                Preconditions.checkNotEmpty(name);
                Preconditions.checkNotEmpty(origin);
                Preconditions.checkNotNull(bundle.get("value"));
                zzge instance = (zzge) ((zzeci) component).zza;
                // When zzJ returns false, the message below is logged and nothing is stored.
                if (!instance.zzJ()) {
                    zzeu logger = instance.zzm;
                    zzge.zzR(logger);
                    logger.zzl.zza("Conditional property not set since app measurement is disabled");
                    return;
                }
                // triggered_timestamp is read with getLong, so a missing key gives 0.
                zzlj property = new zzlj(bundle.getLong("triggered_timestamp"), bundle.get("value"), name, origin);
                zzaw triggeredEvent;
                zzaw timedOutEvent;
                zzaw expiredEvent;
                // Each of the three events is built from its own name and params keys with the
                // same origin; an IllegalArgumentException from any of them drops the whole
                // property without logging.
                try {
                    zzlo triggeredFactory = instance.zzp;
                    zzge.zzP(triggeredFactory);
                    // The result of these app_id reads is discarded.
                    bundle.getString("app_id");
                    triggeredEvent = triggeredFactory.zzz(bundle.getString("triggered_event_name"), bundle.getBundle("triggered_event_params"), origin, 0L, true);
                    zzlo timedOutFactory = instance.zzp;
                    zzge.zzP(timedOutFactory);
                    bundle.getString("app_id");
                    timedOutEvent = timedOutFactory.zzz(bundle.getString("timed_out_event_name"), bundle.getBundle("timed_out_event_params"), origin, 0L, true);
                    zzlo expiredFactory = instance.zzp;
                    zzge.zzP(expiredFactory);
                    bundle.getString("app_id");
                    expiredEvent = expiredFactory.zzz(bundle.getString("expired_event_name"), bundle.getBundle("expired_event_params"), origin, 0L, true);
                } catch (IllegalArgumentException e) {
                    return;
                }
                // The property is built from app id, origin, the value property, creation
                // timestamp, trigger name, timeout, time to live and the three events, with false
                // passed as given.
                zzac conditionalProperty = new zzac(bundle.getString("app_id"), origin, property, bundle.getLong("creation_timestamp"), false, bundle.getString("trigger_event_name"), timedOutEvent, bundle.getLong("trigger_timeout"), triggeredEvent, bundle.getLong("time_to_live"), expiredEvent);
                instance.zzt().zzE(conditionalProperty);
                return;
        }
    }

    /**
     * classId is fixed at 2; the component goes into argument and the bundle into target, which is
     * the reverse of the parameter order.
     */
    public MultiTaskRunnable7(zzij component, Bundle bundle) {
        this.classId = 2;
        this.argument = component;
        this.target = bundle;
    }
}
