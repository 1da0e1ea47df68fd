// Stand-in for the push SDK. There is no push service here; it keeps track of the activity in
// front so that Notifications can ask for the notification permission.
package com.onesignal;

import android.app.Application;
import android.content.Context;

import com.onesignal.debug.LogLevel;

public final class OneSignal {
    private static final OneSignal INSTANCE = new OneSignal();
    private static final Debug DEBUG = new Debug();

    private final Notifications notifications = new Notifications();

    public static Debug getDebug() {
        return DEBUG;
    }

    public static void initWithContext(Context context, String appId) {
        Context app = context.getApplicationContext();
        if (app instanceof Application) {
            ((Application) app).registerActivityLifecycleCallbacks(INSTANCE.notifications);
        }
    }

    public static OneSignal getOneSignal() {
        return INSTANCE;
    }

    public Notifications getNotifications() {
        return notifications;
    }

    public static final class Debug {
        public LogLevel logLevel;

        public void setLogLevel(LogLevel logLevel) {
            this.logLevel = logLevel;
        }
    }
}
