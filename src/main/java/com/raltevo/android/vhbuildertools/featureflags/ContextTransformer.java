package com.raltevo.android.vhbuildertools.featureflags;

import com.launchdarkly.sdk.LDContext;

/**
 * Represents a function that accepts one argument and produces a result.
 */
public interface ContextTransformer {
    /**
     * @param context the function argument
     * @return the function result
     */
    LDContext transform(LDContext context);
}
