package com.raltevo.android.vhbuildertools.logging2;

public interface LogSink {

    interface TaggedLogSink {

        boolean isLoggable(LogLevel level);

        void logObject(LogLevel level, Object message);

        void logWith1Arg(LogLevel level, String format, Object arg);

        void logWith2Args(LogLevel level, String format, Object arg1, Object arg2);

        void logVarargs(LogLevel level, String format, Object... arguments);

    }

    /**
     * Gives the per-tag sink that every Logger2 for that tag writes through.
     */
    TaggedLogSink forTag(String tag);

    /**
     * Marker interface so that Logs can identify a LogSink instance that must not be wrapped with
     * level filtering. {@link Logs#withLevel(LogSink, LogLevel)} returns such a sink unchanged.
     */
    interface LogMarker {
    }

}
