package com.raltevo.android.vhbuildertools.logging2;

import java.io.PrintWriter;
import java.io.StringWriter;

/**
 * Allows lazy loading of log messages for expensive message generation in longer log messages that
 * only want to generate the full message if required by log output filters.
 * <p>
 * For example, a message containing a full stack trace requires stack traces to be translated into a
 * potentially large string. If a filter strips the message as it does not pass across to the
 * log sink, the stack trace text is never generated.
 */
public abstract class LogMessages {

    /**
     * The supplier runs each time toString is called on the returned object, not once.
     */
    public static Object lazy(final MessageSupplier supplier) {
        return new LazyMessage(supplier);
    }

    /**
     * Returns the given throwable typed as a plain Object.
     * @param throwable A throwable.
     * @return The throwable as an Object.
     */
    public static Object throwableAsObject(Throwable throwable) {
        return throwable;
    }

    /**
     * A null throwable gives null rather than a lazy message.
     */
    public static Object stackTraceOf(final Throwable throwable) {
        if (null == throwable) {
            return null;
        }

        return lazy(new MessageSupplier() {
            @Override public String get() {
                StringWriter writer = new StringWriter();
                // The stack trace is rendered only when the message is actually converted to text.
                throwable.printStackTrace(new PrintWriter(writer));
                return writer.toString();
            }
        });
    }

    public interface MessageSupplier {
        String get();
    }

    /**
     * Builds the message text from the supplier only when toString is called.
     */
    private static final class LazyMessage {
        private final MessageSupplier supplier;

        LazyMessage(MessageSupplier supplier) {
            this.supplier = supplier;
        }

        @Override
        public String toString() {
            return supplier.get();
        }
    }

}
