/*
 * Runs one of three actions chosen by kind on a single target. Kind 0 decodes the file at an
 * AM_PreviewSetActivity's videoPath, blurs it with BlurTransformation.fastblur and posts the
 * result to the UI thread in a BlurredImageRunnable. Kind 1 calls zzc$1 on a zzbqe. Any other kind
 * passes a zze made by zzfij.zzd(6, null, null) to zzbK on a zzfcy's zzd.
 */
package defpackage;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.beltavel.colorcallerscreen.iosdialpad.activites.AM_PreviewSetActivity;
import com.beltavel.colorcallerscreen.iosdialpad.utils.BlurTransformation;
import com.google.android.gms.ads.internal.client.zze;
import com.google.android.gms.internal.ads.zzbqe;
import com.google.android.gms.internal.ads.zzfcy;
import com.google.android.gms.internal.ads.zzfij;

public final class BlurWallpaperTask implements Runnable {
    public final int kind;
    public final Object target;

    public BlurWallpaperTask(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0:
                AM_PreviewSetActivity activity = (AM_PreviewSetActivity) target;
                // Decoding and blurring run on the calling thread. Only the view update goes
                // through runOnUiThread.
                Bitmap blurRed = BlurTransformation.fastblur(BitmapFactory.decodeFile(activity.videoPath));
                activity.runOnUiThread(new BlurredImageRunnable(0, activity, blurRed));
                return;
            case 1:
                ((zzbqe) target).zzc$1();
                return;
            default:
                zzfcy request = (zzfcy) target;
                request.getClass();
                zze error = zzfij.zzd(6, null, null);
                request.zzd.zzbK(error);
                return;
        }
    }
}
