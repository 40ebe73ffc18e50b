package com.raltevo.android.vhbuildertools.logging2;

/**
 * Tagged logger that forwards messages at a given log level to a {@link LogSink}.
 */
public final class Logger2 {

    /**
     * The underlying output sink.
     */
    final LogSink sink;

    /**
     * The (effective) tag sink instance which logs to the output sink, or not, at the current log level.
     */
    private final LogSink.TaggedLogSink tagSink;

    /**
     * The logging tag.
     */
    private final String tag;

    /**
     * The tag sink is expected to come from sink.forTag(tag); forTag keeps these in step.
     */
    Logger2(String tag, LogSink sink, LogSink.TaggedLogSink tagSink) {
        this.tag = tag;
        this.sink = sink;
        this.tagSink = tagSink;
    }

    /**
     * Logger with an empty tag over the no-op sink, so it never logs anything.
     */
    public static Logger2 getLogger() {
        return forTag(Logs.nop(), "");
    }

    /**
     * Constructs a Logger2 from a LogSink with a given tag.
     *
     * @param sink the log sink.
     * @param tag  the tag name.
     * @return the constructed Logger2.
     */
    public static Logger2 forTag(LogSink sink, String tag) {
        return new Logger2(tag, sink, sink.forTag(tag));
    }

    /**
     * Lets callers skip building costly arguments when the level would be dropped anyway.
     */
    public boolean isLoggable(LogLevel level) {
        return tagSink.isLoggable(level);
    }

    /**
     * Log at debug level.
     */
    public void debug(Object message) {
        tagSink.logObject(LogLevel.DEBUG, message);
    }

    /**
     * Log at debug level.
     */
    public void debug(String message, Object arg) {
        tagSink.logWith1Arg(LogLevel.DEBUG, message, arg);
    }

    /**
     * Log at debug level.
     */

    public void debug(String message, Object arg, Object arg2) {
        tagSink.logWith2Args(LogLevel.DEBUG, message, arg, arg2);
    }

    /**
     * Log at debug level.
     */

    public void debug(String message, Object... args) {
        // Unlike info, debug also has a varargs form; passing three or more arguments to info does
        // not compile.
        tagSink.logVarargs(LogLevel.DEBUG, message, args);
    }

    /**
     * Error messages pass through the same tag sink, so a filter set above ERROR, such as NONE,
     * drops them too.
     */
    public void error(Object message) {
        tagSink.logObject(LogLevel.ERROR, message);
    }

    public void error(String message, Object arg) {
        tagSink.logWith1Arg(LogLevel.ERROR, message, arg);
    }

    public void error(String message, Object arg, Object arg2) {
        tagSink.logWith2Args(LogLevel.ERROR, message, arg, arg2);
    }

    public void error(String message, Object... args) {
        tagSink.logVarargs(LogLevel.ERROR, message, args);
    }

    /**
     * Log at information level.
     */

    public void info(Object message) {
        tagSink.logObject(LogLevel.INFO, message);
    }

    /**
     * Log at information level.
     */

    public void info(String message, Object arg) {
        tagSink.logWith1Arg(LogLevel.INFO, message, arg);
    }

    /**
     * Log at information level.
     */

    public void info(String message, Object arg, Object arg2) {
        tagSink.logWith2Args(LogLevel.INFO, message, arg, arg2);
    }

    /**
     * Warn mirrors debug, with object, one, two and varargs forms.
     */
    public void warn(Object o) {
        tagSink.logObject(LogLevel.WARN, o);
    }

    public void warn(String s, Object arg) {
        tagSink.logWith1Arg(LogLevel.WARN, s, arg);
    }

    public void warn(String s, Object arg1, Object arg2) {
        tagSink.logWith2Args(LogLevel.WARN, s, arg1, arg2);
    }

    public void warn(String s, Object... args) {
        tagSink.logVarargs(LogLevel.WARN, s, args);
    }


}
