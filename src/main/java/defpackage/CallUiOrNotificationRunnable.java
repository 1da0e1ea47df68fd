/*
 * Runs one of two jobs on an untyped target, chosen by taskId. Id 0 treats the target as a
 * ParentCallActivity and switches its call screen to a conference display. Any other id treats the
 * target as a zaaw and cancels one notification through that object's context, guarded by a shared
 * atomic flag. If the target is not the type the id expects, run throws ClassCastException.
 */
package defpackage;

import android.app.NotificationManager;
import android.content.Context;
import android.view.View;

import com.beltavel.colorcallerscreen.CallerId.main.ParentCallActivity;
import com.beltavel.colorcallerscreen.R;
import com.google.android.gms.common.GoogleApiAvailabilityLight;
import com.google.android.gms.common.GooglePlayServicesUtilLight;
import com.google.android.gms.common.api.internal.zaaw;

public final class CallUiOrNotificationRunnable implements Runnable {
    public final int taskId;
    public final Object target;

    public CallUiOrNotificationRunnable(int i, Object obj) {
        this.taskId = i;
        this.target = obj;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.taskId) {
            case 0:
                ParentCallActivity parentCallActivity = (ParentCallActivity) this.target;
                // The name line gets a fixed label, the number line gets the SIM name, the
                // conference info button is shown and the picture resets to the default contact
                // drawable.
                parentCallActivity.tv_contactName.setText("Conference Call");
                parentCallActivity.tv_contactNumber.setText(parentCallActivity.simName);
                parentCallActivity.btnConferenceInfo.setVisibility(View.VISIBLE);
                parentCallActivity.user_img.setImageResource(R.drawable.contdefault);
                return;
            default:
                zaaw connection = (zaaw) this.target;
                GoogleApiAvailabilityLight googleApiAvailabilityLight = connection.zad;
                Context context = connection.zac;
                googleApiAvailabilityLight.getClass();
                // getAndSet(true) returns the previous value, so only the run that flips the flag
                // from false cancels; later runs return at once.
                if (!GooglePlayServicesUtilLight.sCanceledAvailabilityNotification.getAndSet(true)) {
                    try {
                        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
                        // A null notification manager is tolerated, and the flag stays set either
                        // way.
                        if (notificationManager != null) {
                            notificationManager.cancel(10436);
                            return;
                        }
                        return;
                    } catch (SecurityException ignored) {
                        return;
                    }
                } else {
                    return;
                }
        }
    }
}
