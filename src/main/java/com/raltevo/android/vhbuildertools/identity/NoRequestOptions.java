package com.raltevo.android.vhbuildertools.identity;

import androidx.annotation.Nullable;

import com.google.android.gms.common.internal.Objects;

/**
 * Options type with no state; any two instances count as equal.
 */
public final class NoRequestOptions implements com.google.android.gms.common.api.Api.ApiOptions {
    // All instances are interchangeable, so equality depends only on the type.
    @Override
    public final boolean equals(@Nullable Object obj) {
        return obj instanceof NoRequestOptions;
    }

    @Override
    public final int hashCode() {
        // Hashing the class object gives every instance the same hash, which agrees with equals.
        return Objects.hashCode(NoRequestOptions.class);
    }
}
