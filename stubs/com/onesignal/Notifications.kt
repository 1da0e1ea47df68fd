// Stand-in for the push SDK's notification part. There is no push service here: requestPermission
// asks the system for POST_NOTIFICATIONS on the activity in front and answers whether it was
// granted.
package com.onesignal

import android.Manifest
import android.app.Activity
import android.app.Application
import android.content.pm.PackageManager
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class Notifications : Application.ActivityLifecycleCallbacks {
    private var resumed: ComponentActivity? = null

    /**
     * Suspends until the user answers the system dialog. Without an activity in front the answer
     * is false. fallbackToSettings is not acted on.
     */
    suspend fun requestPermission(fallbackToSettings: Boolean): Boolean {
        val activity = resumed ?: return false
        val permission = Manifest.permission.POST_NOTIFICATIONS
        if (ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED) {
            return true
        }
        return suspendCoroutine { continuation ->
            var launcher: ActivityResultLauncher<String>? = null
            launcher = activity.activityResultRegistry.register(
                "notification_permission", ActivityResultContracts.RequestPermission()
            ) { granted ->
                launcher?.unregister()
                continuation.resume(granted)
            }
            launcher.launch(permission)
        }
    }

    override fun onActivityResumed(activity: Activity) {
        resumed = activity as? ComponentActivity
    }

    override fun onActivityPaused(activity: Activity) {
        if (resumed === activity) resumed = null
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
    override fun onActivityStarted(activity: Activity) {}
    override fun onActivityStopped(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
    override fun onActivityDestroyed(activity: Activity) {}
}
