/*
 * Checks that the Context handed to SDK initialization is usable, rejecting a null context or one
 * whose getApplicationContext() returns null with IllegalArgumentException.
 */
package com.raltevo.android.vhbuildertools.signals2;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

class ContextValidator {
    private final Context context;
    private final SdkConfig config;

    public ContextValidator(Context context, SdkConfig sdkConfig) {
        this.context = context;
        this.config = sdkConfig;
    }

    /**
     * Both rejected cases produce the same message, which init() appends to its failure text.
     */
    private void validateContext(@Nullable Context context) throws IllegalArgumentException {
        if (context == null || context.getApplicationContext() == null) {
            throw new IllegalArgumentException("context can't be null");
        }
    }

    @NonNull
    void validate() throws IllegalArgumentException {
        validateContext(this.context);
    }
}
