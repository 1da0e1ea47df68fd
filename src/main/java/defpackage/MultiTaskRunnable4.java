/*
 * Runnable whose kind field picks one of five unrelated jobs on a payload and a target. Kind 0
 * sets the fake call screen's background from a path, choosing between a video and an image. Kind
 * 1 writes a length-prefixed byte array to a stream and closes it. Kinds 2 and 3 make calls on
 * objects from the measurement library. Any other kind runs a task continuation: it routes the
 * first task's result or error into the continuation and, on success, attaches the continuation to
 * the task that comes back.
 */
package defpackage;

import android.net.Uri;
import android.view.View;

import com.beltavel.colorcallerscreen.CallerId.main.FakeCallActivity;
import com.beltavel.colorcallerscreen.R;
import com.google.android.gms.ads.internal.zzt;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.common.util.IOUtils;
import com.google.android.gms.internal.ads.zzcec;
import com.google.android.gms.internal.ads.zzeci;
import com.google.android.gms.measurement.internal.zzek;
import com.google.android.gms.measurement.internal.zzeu;
import com.google.android.gms.measurement.internal.zzge;
import com.google.android.gms.measurement.internal.zzgw;
import com.google.android.gms.measurement.internal.zzjx;
import com.google.android.gms.measurement.internal.zzjy;
import com.google.android.gms.measurement.internal.zzq;
import com.google.android.gms.tasks.RuntimeExecutionException;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.android.gms.tasks.zzp;

import java.io.DataOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.Serializable;
import java.util.concurrent.CancellationException;

public final class MultiTaskRunnable4 implements Runnable {
    public final int kind;
    public final Object payload;
    public final Object target;

    public MultiTaskRunnable4(int i, Object obj, Object obj2) {
        this.kind = i;
        this.payload = obj;
        this.target = obj2;
    }

    /**
     * This constructor takes the target first and the payload second, the reverse of the other
     * constructor.
     */
    public MultiTaskRunnable4(Object obj, Serializable serializable, int i) {
        this.kind = i;
        this.target = obj;
        this.payload = serializable;
    }

    public final void run() {
        int i = this.kind;
        Object target = this.target;
        Object payload = this.payload;
        switch (i) {
            case 0:
                FakeCallActivity fakeCallActivity = (FakeCallActivity) target;
                String path = (String) payload;
                fakeCallActivity.getClass();
                try {
                    // Nothing happens when the activity has no video view.
                    if (fakeCallActivity.videoWallpaper != null) {
                        if (path != null) {
                            StringBuilder sb = new StringBuilder();
                            sb.append("android.resource://");
                            sb.append(fakeCallActivity.getPackageName());
                            sb.append("/");
                            sb.append(R.raw.a5);
                            // Video is chosen when the path contains ".mp4" or equals the bundled
                            // video's URI; for example "/sdcard/bg.mp4" plays as video, while a
                            // content URI for a picture is shown as an image.
                            if (!path.contains(".mp4") && !sb.toString().equals(path)) {
                                fakeCallActivity.videoWallpaper.setVisibility(View.GONE);
                                // Any other resource path falls back to a fixed drawable, because
                                // it is not the bundled video and is not loaded as an image URI.
                                if (path.contains("android.resource")) {
                                    fakeCallActivity.themeBG.setImageResource(2131231323);
                                } else {
                                    fakeCallActivity.themeBG.setImageURI(Uri.parse(path));
                                }
                            } else {
                                fakeCallActivity.videoWallpaper.setVisibility(View.VISIBLE);
                                // The player is started in a runnable posted to the video view, so
                                // it runs after the visibility change above; the resource string
                                // goes with it so it can tell raw resources from files.
                                fakeCallActivity.videoWallpaper.post(new VideoWallpaperRunnable(fakeCallActivity, sb, path, 0));
                            }
                        } else {
                            // With no path, the fixed drawable is shown and the video is hidden.
                            fakeCallActivity.themeBG.setImageResource(2131231323);
                            fakeCallActivity.videoWallpaper.setVisibility(View.GONE);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
            case 1:
                OutputStream outputStream = (OutputStream) target;
                byte[] bytes = (byte[]) payload;
                DataOutputStream dataOutputStream = null;
                try {
                    dataOutputStream = new DataOutputStream(outputStream);
                    // The length is written first as a 4-byte big-endian int, so 3 bytes of
                    // payload become 7 bytes on the stream: 0,0,0,3 and then the data.
                    dataOutputStream.writeInt(bytes.length);
                    dataOutputStream.write(bytes);
                } catch (IOException e) {
                    zzcec.zzh("Error transporting the ad response", e);
                    zzt.zza.zzh.zzw("LargeParcelTeleporter.pipeData.1", e);
                } finally {
                    // Whichever stream exists is closed, and closing the DataOutputStream also
                    // closes the stream it wraps, so the target stream ends up closed whether or
                    // not the write failed.
                    if (dataOutputStream == null) {
                        IOUtils.closeQuietly(outputStream);
                    } else {
                        IOUtils.closeQuietly(dataOutputStream);
                    }
                }
                return;
            case 2:
                zzgw serviceImpl = (zzgw) payload;
                // zzA is called before zzL receives the target object.
                serviceImpl.zza.zzA();
                serviceImpl.zza.zzL((zzq) target);
                return;
            case 3:
                // All changes to the payload run while holding its lock, so no other code
                // synchronized on it runs in between.
                synchronized (((zzjx) payload)) {
                    ((zzjx) payload).zzb = false;
                    if (!((zzjx) payload).zza.zzL()) {
                        zzeu logger = ((zzge) ((zzeci) ((zzjx) payload).zza).zza).zzm;
                        zzge.zzR(logger);
                        // The message "Connected to service" is logged only when zzL() returns
                        // false.
                        logger.zzl.zza("Connected to service");
                        zzjy client = ((zzjx) payload).zza;
                        zzek boundService = (zzek) target;
                        client.zzg();
                        // A null target throws here, before client.zzb is changed.
                        Preconditions.checkNotNull(boundService);
                        // The target is stored in client.zzb before zzQ$1 and zzP$1 are called.
                        client.zzb = boundService;
                        client.zzQ$1();
                        client.zzP$1();
                    }
                }
                return;
            default:
                zzp continuation = (zzp) payload;
                Task task;
                try {
                    // getResult throws RuntimeExecutionException when the first task failed, and
                    // that failure is sent to the continuation instead of calling it.
                    task = continuation.zzb.then(((Task) target).getResult());
                } catch (RuntimeExecutionException e6) {
                    // The cause is unwrapped when it is an Exception, so the continuation gets the
                    // failure the task reported rather than the wrapper.
                    if (e6.getCause() instanceof Exception) {
                        continuation.onFailure((Exception) e6.getCause());
                    } else {
                        continuation.onFailure(e6);
                    }
                    return;
                } catch (CancellationException e) {
                    continuation.onCanceled();
                    return;
                } catch (Exception e7) {
                    continuation.onFailure(e7);
                    return;
                }
                // A continuation that returns null fails with a NullPointerException instead of
                // leaving its result unset.
                if (task == null) {
                    continuation.onFailure(new NullPointerException("Continuation returned null"));
                    return;
                }
                com.google.android.gms.tasks.zzt executor = TaskExecutors.zza;
                // The continuation listens for success, failure and cancellation of the returned
                // task, all on the same executor, so any outcome of that task reaches it.
                task.addOnSuccessListener(executor, continuation);
                task.addOnFailureListener(executor, continuation);
                task.addOnCanceledListener(executor, continuation);
                return;
        }
    }
}
