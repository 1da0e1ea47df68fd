// Stand-in for an internal class of the Play services measurement SDK, which is not used here:
// only the members the project's code names.
package com.google.android.gms.measurement.internal;

public class zzac {
    public zzac(String appId, String origin, zzlj property, long creationTimestamp, boolean active,
            String triggerEventName, zzaw timedOutEvent, long triggerTimeout, zzaw triggeredEvent,
            long timeToLive, zzaw expiredEvent) {
    }
}
