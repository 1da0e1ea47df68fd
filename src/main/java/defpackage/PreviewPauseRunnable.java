/*
 * classId 0 sets up the preview activity's video player and source. Any other id pauses the ad
 * held by a BaseAdView. target must match the type that the chosen case casts to.
 */
package defpackage;

import android.os.RemoteException;
import android.view.KeyEvent;

import com.beltavel.colorcallerscreen.iosdialpad.activites.AM_PreviewSetActivity;
import com.google.android.gms.ads.BaseAdView;
import com.google.android.gms.ads.internal.client.zzbu;
import com.google.android.gms.ads.internal.client.zzea;
import com.google.android.gms.internal.ads.zzbxw;
import com.google.android.gms.internal.ads.zzcec;

public final class PreviewPauseRunnable implements Runnable {
    public final int classId;
    public final KeyEvent.Callback target;

    public PreviewPauseRunnable(KeyEvent.Callback callback, int i) {
        this.classId = i;
        this.target = callback;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.classId;
        KeyEvent.Callback callback = this.target;
        switch (i) {
            case 0:
                AM_PreviewSetActivity activity = (AM_PreviewSetActivity) callback;
                // The player is initialized before either source is set, and the resize mode is
                // applied last.
                activity.videoView.initializePlayer();
                String thumbUrl = activity.thumbUrl;
                // A thumbnail URL containing IOSDefault.jpg switches to a video bundled with the
                // app, addressed by an android.resource URI built from the package name and a
                // fixed number. A null thumbUrl, or any other URL, plays activity.videoPath with
                // the activity's blur setting.
                if (thumbUrl != null && thumbUrl.contains("IOSDefault.jpg")) {
                    activity.videoView.setRawVideoPath(activity, "android.resource://" + activity.getPackageName() + "/2131886080");
                } else {
                    activity.videoView.setVideoPath(activity.videoPath, activity.isBlur);
                }
                activity.videoView.setResizeMode(4);
                return;
            default:
                BaseAdView baseAdView = (BaseAdView) callback;
                try {
                    zzea client = baseAdView.zza;
                    client.getClass();
                    try {
                        zzbu adManager = client.zzj;
                        // A null zzj means there is nothing to pause, and the runnable returns
                        // quietly. A RemoteException from the call is only logged. An
                        // IllegalStateException is reported through zzbxw under the tag
                        // BaseAdView.pause.
                        if (adManager != null) {
                            adManager.zzz();
                            return;
                        }
                        return;
                    } catch (RemoteException e) {
                        zzcec.zzl("#007 Could not call remote method.", e);
                        return;
                    }
                } catch (IllegalStateException e2) {
                    zzbxw.zza(baseAdView.getContext()).zzg("BaseAdView.pause", e2);
                    return;
                }
        }
    }
}
