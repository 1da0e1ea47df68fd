/*
 * Immutable record of one call: its type code, its date as a long, its duration as text and its
 * call-log id. The constructor takes type, date, duration and id in that order, and swapping
 * duration and id, both Strings, still compiles.
 */
package com.beltavel.colorcallerscreen.iosdialpad.model;

import java.io.Serializable;

public final class HistoryDetailBean implements Serializable {
    public final String callDuration;
    public final long callDate;
    public final int callType;
    public final String callLogId;

    public HistoryDetailBean(final int callType, final long callDate, final String callDuration, final String callLogId) {
        this.callDate = callDate;
        this.callDuration = callDuration;
        this.callType = callType;
        this.callLogId = callLogId;

    }

    @Override
    public String toString() {
        return "HistoryDetailBean{" +
                "callDate=" + callDate +
                ", callDuration='" + callDuration + '\'' +
                ", callLogId='" + callLogId + '\'' +
                ", callType=" + callType +
                '}';
    }
}
