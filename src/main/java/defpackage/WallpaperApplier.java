/*
 * Runs one of two actions chosen by kind. Kind 0 sets a ParentCallActivity's call background from
 * a path or URI string. mp4 strings and the resource URI of R.raw.a5 make videoWallpaper visible
 * and post a MultiTaskRunnable3 to it. Other strings hide videoWallpaper and set themeBG from a
 * fixed drawable id or from the URI, and a null string falls back to the fixed drawable. Any other
 * kind sends event code 1007, with a zzmv built from a zzir, through the zzos reached from a
 * zzpt's zzb.
 */
package defpackage;

import android.net.Uri;
import android.view.View;

import com.beltavel.colorcallerscreen.CallerId.main.ParentCallActivity;
import com.beltavel.colorcallerscreen.R;
import com.google.android.gms.internal.ads.zzfy;
import com.google.android.gms.internal.ads.zzir;
import com.google.android.gms.internal.ads.zzkk;
import com.google.android.gms.internal.ads.zzmq;
import com.google.android.gms.internal.ads.zzmv;
import com.google.android.gms.internal.ads.zzos;
import com.google.android.gms.internal.ads.zzpt;

public final class WallpaperApplier implements Runnable {
    public final int kind;
    public final Object first;
    public final Object second;

    public WallpaperApplier(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int kind = this.kind;
        Object second = this.second;
        Object first = this.first;
        switch (kind) {
            case 0:
                ParentCallActivity parentCallActivity = (ParentCallActivity) first;
                String str = (String) second;
                parentCallActivity.getClass();
                try {
                    // Nothing happens when the activity has no videoWallpaper, not even the image
                    // fallback.
                    if (parentCallActivity.videoWallpaper != null) {
                        if (str != null) {
                            StringBuilder sb = new StringBuilder();
                            sb.append("android.resource://").append(parentCallActivity.getPackageName()).append("/").append(R.raw.a5);
                            // anything that is neither an mp4 nor the bundled default video is shown as an image
                            if (!str.contains(".mp4")) {
                                if (!sb.toString().equals(str)) {
                                    parentCallActivity.videoWallpaper.setVisibility(View.GONE);
                                    // A non-mp4 string that contains android.resource but is not
                                    // sb gets the fixed drawable id and is never parsed. Any other
                                    // string goes to setImageURI.
                                    if (str.contains("android.resource")) {
                                        parentCallActivity.themeBG.setImageResource(2131231323);
                                        return;
                                    } else {
                                        parentCallActivity.themeBG.setImageURI(Uri.parse(str));
                                        return;
                                    }
                                }
                            }
                            parentCallActivity.videoWallpaper.setVisibility(View.VISIBLE);
                            // MultiTaskRunnable3 receives the activity, sb, str and 0, and runs
                            // later from the view's message queue.
                            parentCallActivity.videoWallpaper.post(new MultiTaskRunnable3(parentCallActivity, sb, str, 0));
                            return;
                        }
                        // A null str shows the fixed drawable and hides the video.
                        parentCallActivity.themeBG.setImageResource(2131231323);
                        parentCallActivity.videoWallpaper.setVisibility(View.GONE);
                        return;
                    }
                    return;
                } catch (Exception e) {
                    // Any exception is printed and ignored, so the background keeps whatever was
                    // set before it.
                    e.printStackTrace();
                    return;
                }
            default:
                zzpt source = (zzpt) first;
                zzir details = (zzir) second;
                // The getClass() calls throw NullPointerException on a null source or owner before
                // anything is dispatched.
                source.getClass();
                int ignored = zzfy.zza;
                zzkk owner = (zzkk) source.zzb;
                owner.getClass();
                zzos dispatcher = owner.zza.zzr;
                zzmq eventInfo = dispatcher.zzac();
                // Event code 1007 is passed to zzY with the same eventInfo that the zzmv wraps.
                dispatcher.zzY(eventInfo, 1007, new zzmv(eventInfo, details));
                return;
        }
    }
}
