package com.raltevo.android.vhbuildertools.identity;

import androidx.annotation.Nullable;

import com.google.android.gms.common.internal.Objects;

/**
 * Options type with no state; any two instances count as equal.
 */
public final class NoCredentialOptions implements com.google.android.gms.common.api.Api.ApiOptions {
    // All instances are interchangeable, so equality depends only on the type.
    @Override
    public final boolean equals(@Nullable Object obj) {
        return obj instanceof NoCredentialOptions;
    }

    @Override
    public final int hashCode() {
        // A constant hash per class keeps hashCode consistent with equals.
        return Objects.hashCode(NoCredentialOptions.class);
    }
}
