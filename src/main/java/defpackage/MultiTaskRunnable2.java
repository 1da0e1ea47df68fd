/*
 * Runs one of three jobs selected by taskId, casting target to the type that job needs, so the id
 * and the target passed to the constructor must match.
 */
package defpackage;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.beltavel.colorcallerscreen.iosdialpad.activites.AM_SpeedDialActivity;
import com.beltavel.colorcallerscreen.iosdialpad.adapter.AM_SpeedDialAdapter;
import com.google.android.gms.internal.ads.zzawj;
import com.google.android.gms.internal.ads.zzbgc;
import com.google.android.gms.internal.ads.zzjz;

public final class MultiTaskRunnable2 implements Runnable {
   public final int taskId;
   public final Object target;


   public MultiTaskRunnable2(int taskId, Object target) {
      this.taskId = taskId;
      this.target = target;
   }


   public final void run() {
      switch (this.taskId) {
         case 0:
            AM_SpeedDialActivity activity = (AM_SpeedDialActivity)this.target;
            // The speed-dial list is built only once: a vertical layout manager and a new adapter
            // are attached while the adapter is still null, so repeat runs leave the existing
            // adapter untouched.
            if(activity.ICallSpeedDialAdapter == null) {
               activity.recyclerView.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false));
               activity.ICallSpeedDialAdapter = new AM_SpeedDialAdapter(activity, activity.tinyDB, activity.speedDialModels, activity.activityLauncher);
               activity.recyclerView.setAdapter(activity.ICallSpeedDialAdapter);
            }

            return;
         case 1:
            zzbgc.zza(((zzawj)this.target).zza);
            return;
         // Every taskId other than 0 and 1 lands here, and target must then be a zzjz or the cast
         // throws ClassCastException.
         default:
            ((zzjz)this.target).zzb$1();
      }
   }
}
