/*
 * Runs one of four tasks, chosen by the id given at construction, on a single untyped payload.
 * Case 0 reads the fake-call video settings from preferences and moves the result onto the UI
 * thread. Cases 1, 2 and the default call into ads-library objects.
 */
package defpackage;

import com.beltavel.colorcallerscreen.CallerId.main.FakeCallActivity;
import com.google.android.gms.internal.ads.zzdmq;
import com.google.android.gms.internal.ads.zzdni;
import com.google.android.gms.internal.ads.zzduf;
import com.google.android.gms.internal.ads.zzebw;

public final class FakeCallTaskRunnable implements Runnable {
    // Selects which of the merged tasks this runnable performs.
    public final /* synthetic */ int $r8$classId;
    public final /* synthetic */ Object f$0;

    public /* synthetic */ FakeCallTaskRunnable(int i, Object obj) {
        this.$r8$classId = i;
        this.f$0 = obj;
    }

    @Override
    public final void run() {
        int i = this.$r8$classId;
        Object obj = this.f$0;
        switch (i) {
            case 0:
                FakeCallActivity fakeCallActivity = (FakeCallActivity) obj;
                fakeCallActivity.getClass();
                try {
                    String str = null;
                    // The URI is read only when "alvideo" is true; otherwise, or when "videouri"
                    // is missing, null goes to the UI task.
                    if (fakeCallActivity.preference.getBoolean("alvideo", false).booleanValue()) {
                        str = fakeCallActivity.preference.getString("videouri", null);
                    }
                    // runOnUiThread lets the UI task touch views even when run() is called off the
                    // main thread; if a read throws, the trace is printed and no UI task is
                    // queued.
                    fakeCallActivity.runOnUiThread(new MultiTaskRunnable4(fakeCallActivity, str, 0));
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            case 1:
                ((zzdni) obj).zzp();
                return;
            // Wraps the owner in a task with id 1 and submits it to the owner's zzc executor
            // instead of running it inline.
            case 2:
                zzduf owner = (zzduf) obj;
                owner.getClass();
                zzdmq task = new zzdmq(1, owner);
                owner.zzc.execute(task);
                return;
            default:
                ((zzebw) obj).zza();
                return;
        }
    }
}
