package com.raltevo.android.vhbuildertools.identity;

import androidx.annotation.Nullable;

import com.raltevo.android.vhbuildertools.common.Objects2;

/**
 * Options type with no state; any two instances count as equal.
 */
public final class NoCredentialOptions implements com.google.android.gms.common.api.a.d {
    // All instances are interchangeable, so equality depends only on the type.
    @Override
    public final boolean equals(@Nullable Object obj) {
        return obj instanceof NoCredentialOptions;
    }

    @Override
    public final int hashCode() {
        // A constant hash per class keeps hashCode consistent with equals.
        return Objects2.hashCode(NoCredentialOptions.class);
    }
}
