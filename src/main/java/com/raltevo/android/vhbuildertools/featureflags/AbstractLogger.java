package com.raltevo.android.vhbuildertools.featureflags;

import com.raltevo.android.vhbuildertools.H7.a;
import com.raltevo.android.vhbuildertools.H7.b;
import com.raltevo.android.vhbuildertools.H7.h;

/**
 * Logger that implements common methods.
 */
abstract class AbstractLogger implements a.a_2 {
    protected final String tag;

    /**
     * The tag is fixed at construction and is passed along with every message this logger emits.
     */
    public AbstractLogger(String tag) {
        this.tag = tag;
    }

    /**
     * Subclasses receive the final, already formatted text, which may be null, and decide where it
     * goes.
     */
    abstract protected void emit(b priority, String out);

    @Override
    public void b(b priority, String format, Object arg1, Object arg2) {
        // The level check comes before formatting, so a filtered-out message costs nothing to
        // build.
        if (!a(priority)) {
            return;
        }
        String message = h.b(format, arg1, arg2);
        emit(priority, message);
    }

    @Override
    public void c(b priority, String format, Object arg) {
        if (!a(priority)) {
            return;
        }
        String message = h.a(format, arg);
        emit(priority, message);
    }

    @Override
    public void d(b logLevel, Object arg) {
        if (!a(logLevel)) {
            return;
        }
        // A null argument is passed on to emit as null rather than as the text "null".
        String out = arg != null ? arg.toString() : null;
        emit(logLevel, out);
    }

    @Override
    public void e(b priority, String format, Object... args) {
        if (!a(priority)) {
            return;
        }
        String message = h.c(format, args);
        emit(priority, message);
    }
}
