/*
 * Abstract contract for a result of type R: callers either register a ResultCallback, which is
 * handed only a Status, or block in await for at most the given timeout.
 */
package com.raltevo.android.vhbuildertools.pendingresult;

import androidx.annotation.NonNull;

import com.google.android.gms.common.api.Status;
import com.google.errorprone.annotations.ResultIgnorabilityUnspecified;

import java.util.concurrent.TimeUnit;

public abstract class PendingResult<R extends Result2> {

    public interface ResultCallback {
        public void onResult(@NonNull Status status);
    }

    public abstract void setResultCallback(@NonNull ResultCallback callback);

    @ResultIgnorabilityUnspecified
    public abstract @NonNull R await(long timeout, @NonNull TimeUnit unit);

}
