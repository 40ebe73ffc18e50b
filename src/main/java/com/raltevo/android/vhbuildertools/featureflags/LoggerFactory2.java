package com.raltevo.android.vhbuildertools.featureflags;

import com.raltevo.android.vhbuildertools.H7.a;

import java.util.concurrent.atomic.AtomicBoolean;

public abstract class LoggerFactory2 {

    /**
     * Always builds a factory with debugEnabled true, so every logger it makes has
     * allLevelsEnabled set.
     */
    public static a create() {
        return new LoggerFactoryImpl(true);
    }

    private static final class LogcatLogger extends AbstractLogger {
        private static final AtomicBoolean initialized = new AtomicBoolean(false);

        /**
         * When allLevelsEnabled is true, the shared static flag is switched on for every instance,
         * not just this one.
         */
        LogcatLogger(String tag, boolean allLevelsEnabled) {
            super(tag);
            if (allLevelsEnabled) {
                initialized.getAndSet(true);
            }
        }

        /**
         * Every priority passes this check, so no message is ever filtered before formatting.
         */
        @Override
        public boolean a(com.raltevo.android.vhbuildertools.H7.b priority) {
            return true;
        }

        @Override
        protected void emit(com.raltevo.android.vhbuildertools.H7.b priority, String out) {
            // The class logger is looked up by tag on every emit instead of being cached in a
            // field.
            com.raltevo.android.vhbuildertools.ii.a.c classLogger = com.raltevo.android.vhbuildertools.ii.a.d(tag);
            // Only DEBUG, INFO, WARN and ERROR are mapped here; any other priority falls through
            // the switch and writes nothing.
            switch (priority) {
                case DEBUG: {
                    classLogger.a(out);
                    break;
                }
                case INFO: {
                    classLogger.j(out);
                    break;
                }
                case WARN: {
                    classLogger.q(out);
                    break;
                }
                case ERROR: {
                    classLogger.c(out);
                    break;
                }
            }
        }
    }

    public static final class LoggerFactoryImpl implements a, a.b {

        private final boolean debugEnabled;

        LoggerFactoryImpl(boolean debugEnabled) {
            this.debugEnabled = debugEnabled;
        }

        /**
         * Each call creates a new logger instance, even when the same tag is requested again.
         */
        @Override
        public a.a_2 a(String tag) {
            return new LogcatLogger(tag, debugEnabled);
        }

    }
}
