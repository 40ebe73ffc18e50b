/*
 * Wraps a LogSink so that the tagged sinks it hands out drop messages below a minimum level before
 * they reach the wrapped sink. forTag asks the wrapped sink for its tagged sink and wraps it in an
 * inner class that reads the outer minLevel. Each log method checks isLoggable first and forwards
 * only when it passes, so a filtered call never reaches the wrapped sink at all.
 */
package com.raltevo.android.vhbuildertools.logging2;

/**
 * Filters a log sink by log level, passing only messages at or above minLevel to the underlying
 * sink.
 */
class LevelFilterSink implements LogSink {
    final LogSink sink;
    private final LogLevel minLevel;

    public LevelFilterSink(LogSink sink, LogLevel minLevel) {
        this.sink = sink;
        // A null level falls back to DEBUG, the lowest constant, so the level check then passes
        // every message.
        this.minLevel = null == minLevel ? LogLevel.DEBUG : minLevel;
    }

    @Override
    public TaggedLogSink forTag(String tag) {
        return new LevelFilteredTagSink(sink.forTag(tag));
    }

    private class LevelFilteredTagSink implements TaggedLogSink {
        private final TaggedLogSink sink;

        public LevelFilteredTagSink(TaggedLogSink sink) {
            this.sink = sink;
        }

        @Override
        public boolean isLoggable(LogLevel level) {
            // Enum compareTo is the ordinal difference; with minLevel WARN, INFO gives
            // WARN.compareTo(INFO) = 1 and is rejected, while ERROR gives -1 and passes if the
            // wrapped sink also allows it.
            return minLevel.compareTo(level) <= 0 && sink.isLoggable(level);
        }

        @Override
        public void logWith2Args(LogLevel level, String format, Object arg1, Object arg2) {
            if (isLoggable(level)) {
                sink.logWith2Args(level, format, arg1, arg2);
            }
        }

        @Override
        public void logWith1Arg(LogLevel level, String format, Object arg) {
            if (isLoggable(level)) {
                sink.logWith1Arg(level, format, arg);
            }
        }

        @Override
        public void logObject(LogLevel level, Object message) {
            if (isLoggable(level)) {
                sink.logObject(level, message);
            }
        }

        @Override
        public void logVarargs(LogLevel level, String format, Object... arguments) {
            if (isLoggable(level)) {
                sink.logVarargs(level, format, arguments);
            }
        }
    }
}
