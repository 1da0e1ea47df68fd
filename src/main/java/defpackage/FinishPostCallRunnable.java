/*
 * Stateless runnable, shared through a single instance, that closes the post-call screen stored in
 * a static field of PostCallActivity and removes its task.
 */
package defpackage;

import android.app.Activity;

import com.beltavel.colorcallerscreen.CallerId.main.PostCallActivity;

public final class FinishPostCallRunnable implements Runnable {
    public static final FinishPostCallRunnable INSTANCE = new FinishPostCallRunnable();

    public final void run() {
        // The field is copied to a local, so the null check and the finish call act on the same
        // reference.
        Activity activity = PostCallActivity.activity;
        if (activity != null) {
            activity.finishAndRemoveTask();
            // Clearing the static field makes a second run do nothing and stops the finished
            // activity from being kept alive by the field.
            PostCallActivity.activity = null;
        }
    }
}
