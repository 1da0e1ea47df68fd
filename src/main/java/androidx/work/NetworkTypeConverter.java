/*
 * Maps the integer codes 1 to 6 to network-requirement names. name fails on any other code, while
 * stringValueOf returns the text "null". The class also serves as a listener-set event whose
 * invoke only casts the listener to AnalyticsListener.
 */
package androidx.work;

import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.util.ListenerSet;

public final class NetworkTypeConverter implements ListenerSet.Event {
    @Override // com.google.android.exoplayer2.util.ListenerSet.Event
    public void invoke(Object listener) {
        ((AnalyticsListener) listener).getClass();
    }

    public NetworkTypeConverter(int i, long l, AnalyticsListener.EventTime time) {
    }

    public static String name(int i) {
        if (i == 1) {
            return "NOT_REQUIRED";
        }
        if (i == 2) {
            return "CONNECTED";
        }
        if (i == 3) {
            return "UNMETERED";
        }
        if (i == 4) {
            return "NOT_ROAMING";
        }
        if (i == 5) {
            return "METERED";
        }
        if (i == 6) {
            return "TEMPORARILY_UNMETERED";
        }
        // Any code outside 1 to 6 reaches here, and throwing a null reference raises a
        // NullPointerException.
        throw null;
    }

    public static String stringValueOf(int i) {
        // For an unmatched code such as 0 or 7, this yields the four-letter string "null" instead
        // of throwing.
        return i != 1 ? i != 2 ? i != 3 ? i != 4 ? i != 5 ? i != 6 ? "null" : "TEMPORARILY_UNMETERED" : "METERED" : "NOT_ROAMING" : "UNMETERED" : "CONNECTED" : "NOT_REQUIRED";
    }
}
