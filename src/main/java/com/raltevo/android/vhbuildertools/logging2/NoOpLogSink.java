package com.raltevo.android.vhbuildertools.logging2;

/**
 * Does not log anything.
 * <p/>
 * Every tag maps to a tagged sink that reports nothing as loggable and discards all messages.
 */
final class NoOpLogSink implements LogSink {

    /**
     * Shared instance; this field is not final, so it could be reassigned.
     */
    static NoOpLogSink INSTANCE = new NoOpLogSink();

    private NoOpLogSink() {
    }

    @Override
    public TaggedLogSink forTag(String tag) {
        // Every tag shares one tagged sink, since it has no per-tag state.
        return NoOpTaggedSink.INSTANCE;
    }

    private final static class NoOpTaggedSink implements TaggedLogSink {

        static NoOpTaggedSink INSTANCE = new NoOpTaggedSink();

        @Override
        public boolean isLoggable(LogLevel level) {
            // Always false, so callers checking first never build messages for this sink.
            return false;
        }

        @Override
        public void logObject(LogLevel level, Object message) {
        }

        @Override
        public void logWith1Arg(LogLevel level, String format, Object arg) {
        }

        @Override
        public void logWith2Args(LogLevel level, String format, Object arg1, Object arg2) {
        }

        @Override
        public void logVarargs(LogLevel level, String format, Object... arguments) {
        }
    }
}
