/*
 * A BasePendingResult holding one fixed Result2; whenever the base class asks for a failed result,
 * it returns that stored result cast to R, whatever status it was given.
 */
package com.raltevo.android.vhbuildertools.pendingresult;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BasePendingResult;

final class ImmediatePendingResult<R extends Result2> extends BasePendingResult<R> {

    private final Result2 result;

    public ImmediatePendingResult(GoogleApiClient client, Result2 result) {
        super(client);
        this.result = result;
    }

    @Override
    protected final R createFailedResult(Status status) {
        //noinspection unchecked
        return (R) result;
    }
}
