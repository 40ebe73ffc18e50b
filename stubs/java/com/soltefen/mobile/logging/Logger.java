// Stand-in (session-recording SDK core, not served): the SDK's logger. It writes to the Android log
// of this process only. Levels: 'd' debug, 'i' info, 'w' warning, 'e' and 's' error.
package com.soltefen.mobile.logging;

import android.util.Log;

import java.util.Arrays;
import java.util.IllegalFormatException;

public class Logger {
    private final String tag;

    Logger(String tag) {
        this.tag = tag;
    }

    public boolean isDebugEnabled() {
        return Log.isLoggable(tag, Log.DEBUG);
    }

    /** A trailing Throwable is logged with its stack trace. */
    public void log(char level, String format, Object... args) {
        Throwable error = args != null && args.length > 0 && args[args.length - 1] instanceof Throwable
                ? (Throwable) args[args.length - 1] : null;
        String message = format;
        if (format != null && args != null && args.length > 0) {
            try {
                message = String.format(format, args);
            } catch (IllegalFormatException e) {
                message = format + " " + Arrays.toString(args);
            }
        }
        switch (level) {
            case 'd':
                Log.d(tag, message, error);
                break;
            case 'i':
                Log.i(tag, message, error);
                break;
            case 'w':
                Log.w(tag, message, error);
                break;
            default:
                Log.e(tag, message, error);
        }
    }

    public String toString(Object value) {
        if (value instanceof byte[]) {
            return Arrays.toString((byte[]) value);
        }
        return String.valueOf(value);
    }
}
