/*
 * Builds Play services pending results whose value is set before they are returned. The return
 * type is the imported Play services PendingResult, not this package's abstract class of the same
 * name. immediateResult wraps a non-null result in ImmediatePendingResult, whose failed result is
 * that same object; immediateStatus wraps any Status, success included, in a StatusPendingResult.
 */
package com.raltevo.android.vhbuildertools.pendingresult;

import androidx.annotation.NonNull;

import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.internal.StatusPendingResult;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BasePendingResult;

public final class PendingResults {

    public static @NonNull <R extends Result2> PendingResult<R> immediateResult(
            @NonNull R result,
            @NonNull GoogleApiClient client) {
        Preconditions.checkNotNull(result, "Result must not be null");
        // Only non-success results are accepted here; a result whose status reports success makes
        // checkArgument throw.
        Preconditions.checkArgument(!result.getStatus().isSuccess(), "Status code must not be SUCCESS");
        BasePendingResult<R> pending = new ImmediatePendingResult<R>(client, result);
        pending.setResult(result);
        return pending;
    }

    public static @NonNull
    PendingResult<Status> immediateStatus(@NonNull Status result, @NonNull GoogleApiClient client) {
        Preconditions.checkNotNull(result, "Result must not be null");
        BasePendingResult<Status> pending = new StatusPendingResult(client);
        pending.setResult(result);
        return pending;
    }

}
