package com.raltevo.android.vhbuildertools.featureflags;

import java.util.List;

/**
 * Represents an operation that accepts a list of strings input argument
 * and returns no result.
 */
@FunctionalInterface
public interface ListConsumer {

    /**
     * @param keys the input argument
     */
    void consumeAll(List<String> keys);
}
