/*
 * withLevel wraps a sink in level filtering unless it implements LogSink.LogMarker; nop returns
 * the shared sink that discards everything.
 */
package com.raltevo.android.vhbuildertools.logging2;

public abstract class Logs {
    public static LogSink withLevel(LogSink sink, LogLevel level) {
        if (sink instanceof LogSink.LogMarker) {
            return sink;
        } else {
            return new LevelFilterSink(sink, level);
        }
    }

    public static LogSink nop() {
        return NoOpLogSink.INSTANCE;
    }
}
