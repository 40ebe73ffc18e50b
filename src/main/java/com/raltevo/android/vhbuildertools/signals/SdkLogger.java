/*
 * Static logging front end that writes to the Android log under one fixed tag. It formats messages
 * with String.format and appends a stack trace when a throwable is given. Every public method
 * funnels into printLog, which writes only when the global switch is on and filterable is true.
 * Only log() passes true; every other method passes false, so printLog writes nothing for their
 * calls.
 */
package com.raltevo.android.vhbuildertools.signals;

import android.util.Log;

public class SdkLogger {
    private static final String TAG = "com.teltatec";
    /**
     * Process-wide switch shared by every caller, on by default and changed only through
     * setEnabled.
     */
    private static boolean enabled = true;

    public static void logDebug(String message, Object... parameters) {
        logWithThrowable(Log.DEBUG, (Throwable) null, message, parameters);
    }

    public static void logWarning(String message, Object... parameters) {
        logWithThrowable(Log.WARN, (Throwable) null, message, parameters);
    }

    public static void logError(String message, Object... parameters) {
        logWithThrowable(Log.ERROR, (Throwable) null, message, parameters);
    }

    public static void log(int logLevel, String message, Object... parameters) {
        printLog(true, logLevel, (Throwable) null, message, parameters);
    }

    public static void logErrorWithThrowable(Throwable throwable, String message, Object... parameters) {
        // 6 is Log.ERROR; logWarningWithThrowable below uses 5, which is Log.WARN.
        logWithThrowable(6, throwable, message, parameters);
    }

    public static void logWarningWithThrowable(Throwable throwable, String message, Object... parameters) {
        logWithThrowable(5, throwable, message, parameters);
    }

    public static void logThrowable(Throwable throwable, Object... parameters) {
        logWithThrowable(6, throwable, "", parameters);
    }

    private static void logWithThrowable(int logLevel, Throwable throwable, String message, Object[] parameters) {
        printLog(false, logLevel, throwable, message, parameters);
    }

    public static void setEnabled(boolean newValue) {
        enabled = newValue;
    }

    /**
     * Any exception, such as a mismatch between the format string and its parameters, is
     * swallowed, so a logging call never throws to its caller.
     */
    private static void printLog(boolean filterable, int level, Throwable throwable, String message, Object[] parameters) {
        try {
            if (enabled && filterable) {
                String formatted = String.format(message, parameters);
                if (throwable != null) {
                    formatted = formatted + "\n" + Log.getStackTraceString(throwable);
                }
                Log.println(level, TAG, formatted);
            }
        } catch (Exception e) {
        }
    }
}
