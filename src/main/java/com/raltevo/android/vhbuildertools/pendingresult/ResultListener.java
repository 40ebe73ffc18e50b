/*
 * Callback that receives one non-null result of type R through onResult.
 */
package com.raltevo.android.vhbuildertools.pendingresult;

import androidx.annotation.NonNull;

public interface ResultListener<R extends Result2> {
    void onResult(@NonNull R result);
}
