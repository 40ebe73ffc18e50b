package com.raltevo.android.vhbuildertools.signals;

import android.util.Log;

/**
 * Stand-in for the device-signals SDK's logger, which the tree does not hold: the members that the
 * SDK's code calls, writing to android.util.Log under one tag while logging is enabled
 * (SdkConfig.isDebugMode); warnings and errors are always written.
 */
public final class PingLogger {
    private static final String TAG = "PingOneSignals";
    private static volatile boolean enabled;

    private PingLogger() {
    }

    public static void setEnabled(boolean isEnabled) {
        enabled = isEnabled;
    }

    public static void log(int priority, String message, Object... args) {
        Throwable error = null;
        if (args.length > 0 && args[args.length - 1] instanceof Throwable) {
            error = (Throwable) args[args.length - 1];
        }
        String text = args.length > 0 && error == null ? String.format(message, args) : message;
        if (priority >= Log.WARN || enabled) {
            Log.println(priority, TAG, error == null ? text : text + '\n' + Log.getStackTraceString(error));
        }
    }

    public static void debug(String message) {
        log(Log.DEBUG, message);
    }

    public static void logDebug(String message, Object... args) {
        log(Log.DEBUG, args.length > 0 ? String.format(message, args) : message);
    }

    public static void logWarning(String message) {
        log(Log.WARN, message);
    }

    public static void logWarning(String message, Throwable error) {
        log(Log.WARN, message, error);
    }

    public static void logWarningWithThrowable(Throwable error, String message, Object... args) {
        log(Log.WARN, args.length > 0 ? String.format(message, args) : message, error);
    }

    public static void logError(String message) {
        log(Log.ERROR, message);
    }

    public static void logError(String message, Throwable error) {
        log(Log.ERROR, message, error);
    }

    public static void logErrorWithThrowable(Throwable error, String message) {
        log(Log.ERROR, message, error);
    }

    public static void errorWithMessage(Throwable error, String message) {
        log(Log.ERROR, message, error);
    }

    public static void error(Throwable error) {
        log(Log.ERROR, String.valueOf(error.getMessage()), error);
    }

    public static void logThrowable(Throwable error) {
        log(Log.ERROR, String.valueOf(error.getMessage()), error);
    }
}
