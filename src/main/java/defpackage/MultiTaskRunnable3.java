/*
 * Carries three untyped arguments and a selector, and runs one of two unrelated tasks depending on
 * classId. Case 0 sets up the video wallpaper of a ParentCallActivity, and any other value
 * forwards its arguments through objects from the Google Mobile Ads internal package. Callers must
 * pass arguments of the types each branch casts to, or run throws ClassCastException.
 */
package defpackage;

import com.beltavel.colorcallerscreen.CallerId.main.ParentCallActivity;
import com.google.android.gms.internal.ads.zzam;
import com.google.android.gms.internal.ads.zzfy;
import com.google.android.gms.internal.ads.zzis;
import com.google.android.gms.internal.ads.zzkk;
import com.google.android.gms.internal.ads.zzko;
import com.google.android.gms.internal.ads.zzmq;
import com.google.android.gms.internal.ads.zzog;
import com.google.android.gms.internal.ads.zzos;
import com.google.android.gms.internal.ads.zzpt;

public final class MultiTaskRunnable3 implements Runnable {

    public final int classId;
    public final Object first;
    public final Object second;
    public final Object third;

    public MultiTaskRunnable3(Object first, Object second, Object third, int classId) {
        this.classId = classId;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final void run() {
        int classId = this.classId;
        Object third = this.third;
        Object second = this.second;
        Object first = this.first;
        switch (classId) {
            case 0:
                ParentCallActivity callerActivity = (ParentCallActivity) first;
                StringBuilder sb = (StringBuilder) second;
                String str = (String) third;
                // The resize mode and player are set up before either path setter is called.
                callerActivity.videoWallpaper.setResizeMode(4);
                callerActivity.videoWallpaper.initializePlayer();
                // The video is loaded as a raw resource of the activity when the StringBuilder's
                // text equals the path string. Otherwise it is loaded as a plain path, with false
                // as the second argument.
                if (sb.toString().equals(str)) {
                    callerActivity.videoWallpaper.setRawVideoPath(callerActivity, str);
                    return;
                } else {
                    callerActivity.videoWallpaper.setVideoPath(str, false);
                    return;
                }
            default:
                zzpt source = (zzpt) first;
                zzam item = (zzam) second;
                zzis extra = (zzis) third;
                int fieldValue = zzfy.zza;
                zzkk wrapper = (zzkk) source.zzb;
                wrapper.getClass();
                zzko owner = wrapper.zza;
                owner.getClass();
                zzos handler = owner.zzr;
                zzmq target = handler.zzac();
                // Calls zzac on the zzos reached through source.zzb.zza.zzr. It then passes that
                // result, the constant 1009 and a new zzog built from that result, item and extra
                // to zzY on the same object.
                handler.zzY(target, 1009, new zzog(target, item, extra));
                return;
        }
    }
}
