// Stand-in for the push SDK's log level.
package com.onesignal.debug;

public enum LogLevel {
    VERBOSE
}
