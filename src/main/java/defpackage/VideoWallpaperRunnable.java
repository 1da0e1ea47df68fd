/*
 * Runnable whose kind field picks one of two jobs. Kind 0 starts the fake call screen's video
 * wallpaper and loads either the bundled raw video or a file path. Any other kind unpacks a Pair
 * and passes its parts, with a third object, to zzae.
 */
package defpackage;

import android.util.Pair;

import com.beltavel.colorcallerscreen.CallerId.main.FakeCallActivity;
import com.google.android.gms.internal.ads.zzlt;
import com.google.android.gms.internal.ads.zzun;
import com.google.android.gms.internal.ads.zzur;

public final class VideoWallpaperRunnable implements Runnable {
    public final int kind;
    public final Object target;
    public final Object builder;
    public final Object path;

    public VideoWallpaperRunnable(Object obj, Object obj2, Object obj3, int i) {
        this.kind = i;
        // The three objects are untyped and are cast in run by kind; for kind 0 they must be the
        // activity, the StringBuilder holding the bundled video's URI, and the path.
        this.target = obj;
        this.builder = obj2;
        this.path = obj3;
    }

    public final void run() {
        int i = this.kind;
        Object path = this.path;
        Object builder = this.builder;
        Object target = this.target;
        switch (i) {
            case 0:
                FakeCallActivity fakeCallActivity = (FakeCallActivity) target;
                StringBuilder sb = (StringBuilder) builder;
                String videoPath = (String) path;
                // The resize mode is set before initializePlayer, and the player is set up before
                // a source is given to it.
                fakeCallActivity.videoWallpaper.setResizeMode(4);
                fakeCallActivity.videoWallpaper.initializePlayer();
                // An exact match with the bundled resource URI loads the raw video; any other
                // path, such as "/sdcard/bg.mp4", goes to setVideoPath with false.
                if (sb.toString().equals(videoPath)) {
                    fakeCallActivity.videoWallpaper.setRawVideoPath(fakeCallActivity, videoPath);
                    return;
                } else {
                    fakeCallActivity.videoWallpaper.setVideoPath(videoPath, false);
                    return;
                }
            default:
                Pair pair = (Pair) builder;
                ((zzlt) target).zza.zzh.zzae((Integer) pair.first, (zzur) pair.second, (zzun) path);
                return;
        }
    }
}
