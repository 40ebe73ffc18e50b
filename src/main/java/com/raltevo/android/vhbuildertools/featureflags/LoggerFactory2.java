/*
 * Builds a LaunchDarkly log adapter whose channels write through Timber. create returns a
 * LoggerFactoryImpl, each newChannel call makes a LogcatLogger tagged with the channel name, and
 * that logger's emit maps the LD level to the matching Timber call.
 */
package com.raltevo.android.vhbuildertools.featureflags;

import com.launchdarkly.logging.LDLogAdapter;
import com.launchdarkly.logging.LDLogLevel;

import timber.log.Timber;

import java.util.concurrent.atomic.AtomicBoolean;

public abstract class LoggerFactory2 {

    /**
     * Passes true, so every channel it creates is built with allLevelsEnabled set.
     */
    public static LDLogAdapter create() {
        return new LoggerFactoryImpl(true);
    }

    private static final class LogcatLogger extends AbstractLogger {
        private static final AtomicBoolean initialized = new AtomicBoolean(false);

        LogcatLogger(String tag, boolean allLevelsEnabled) {
            super(tag);
            if (allLevelsEnabled) {
                initialized.getAndSet(true);
            }
        }

        /**
         * Every level reports enabled, so AbstractLogger formats and emits each message whatever
         * its level.
         */
        @Override
        public boolean isEnabled(LDLogLevel priority) {
            return true;
        }

        @Override
        protected void emit(LDLogLevel priority, String out) {
            Timber.Tree classLogger = Timber.tag(tag);
            // Only DEBUG, INFO, WARN and ERROR map to Timber calls. Any other LDLogLevel value
            // matches no case and is dropped without output.
            switch (priority) {
                case DEBUG: {
                    classLogger.d(out);
                    break;
                }
                case INFO: {
                    classLogger.i(out);
                    break;
                }
                case WARN: {
                    classLogger.w(out);
                    break;
                }
                case ERROR: {
                    classLogger.e(out);
                    break;
                }
            }
        }
    }

    public static final class LoggerFactoryImpl implements LDLogAdapter, LDLogAdapter.IsConfiguredExternally {

        private final boolean debugEnabled;

        LoggerFactoryImpl(boolean debugEnabled) {
            this.debugEnabled = debugEnabled;
        }

        @Override
        public LDLogAdapter.Channel newChannel(String tag) {
            return new LogcatLogger(tag, debugEnabled);
        }

    }
}
