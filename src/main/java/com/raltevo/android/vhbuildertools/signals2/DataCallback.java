/*
 * Receives the outcome of a data request: onSuccess with the produced string, or onFailure with a
 * reason text.
 */
package com.raltevo.android.vhbuildertools.signals2;

import androidx.annotation.NonNull;

public interface DataCallback {
    void onFailure(@NonNull String reason);

    void onSuccess(@NonNull String data);
}
