/*
 * A ContextTransformer that returns the given LaunchDarkly context unchanged, as the same
 * instance.
 */
package com.raltevo.android.vhbuildertools.featureflags;

import com.launchdarkly.sdk.LDContext;

public class IdentityContextTransformer implements ContextTransformer {

    @Override
    public LDContext transform(LDContext context) {
        return context;
    }
}
