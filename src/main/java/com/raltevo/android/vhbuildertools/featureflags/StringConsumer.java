package com.raltevo.android.vhbuildertools.featureflags;

/**
 * Represents an operation that accepts a single string input argument
 * and returns no result.
 */
@FunctionalInterface
public interface StringConsumer {

    /**
     * @param user the input argument
     */
    void consume(String user);
}
