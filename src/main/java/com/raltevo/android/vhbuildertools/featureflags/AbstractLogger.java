/*
 * Adapts LaunchDarkly's logging channel by checking each level with isEnabled, formatting the
 * message with SimpleFormat, and handing the text to the subclass's emit. Subclasses supply both
 * emit and isEnabled. Every log overload below follows the same order of check, then format, then
 * emit.
 */
package com.raltevo.android.vhbuildertools.featureflags;

import com.launchdarkly.logging.LDLogAdapter;
import com.launchdarkly.logging.LDLogLevel;
import com.launchdarkly.logging.SimpleFormat;

/**
 * Logger that implements common methods.
 */
abstract class AbstractLogger implements LDLogAdapter.Channel {
    protected final String tag;

    public AbstractLogger(String tag) {
        this.tag = tag;
    }

    abstract protected void emit(LDLogLevel priority, String out);

    @Override
    public void log(LDLogLevel priority, String format, Object arg1, Object arg2) {
        // Checking the level before formatting skips the SimpleFormat work for disabled levels.
        if (!isEnabled(priority)) {
            return;
        }
        String message = SimpleFormat.format(format, arg1, arg2);
        emit(priority, message);
    }

    @Override
    public void log(LDLogLevel priority, String format, Object arg) {
        if (!isEnabled(priority)) {
            return;
        }
        String message = SimpleFormat.format(format, arg);
        emit(priority, message);
    }

    @Override
    public void log(LDLogLevel logLevel, Object arg) {
        if (!isEnabled(logLevel)) {
            return;
        }
        // A null argument is passed on as a null message, not as the text "null", so emit
        // implementations must accept null.
        String out = arg != null ? arg.toString() : null;
        emit(logLevel, out);
    }

    @Override
    public void log(LDLogLevel priority, String format, Object... args) {
        if (!isEnabled(priority)) {
            return;
        }
        String message = SimpleFormat.format(format, args);
        emit(priority, message);
    }
}
