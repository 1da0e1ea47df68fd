// Stand-in for the Facebook SDK's settings; only the values the app sets. Nothing is sent anywhere.
package com.facebook;

import java.util.HashSet;

public final class FacebookSdk {
    public static String applicationId;
    public static String appClientToken;
    public static final HashSet<LoggingBehavior> loggingBehaviors = new HashSet<>();
}
