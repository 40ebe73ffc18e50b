/*
 * Callback contract that receives a SignalData result together with an error code string, both
 * declared non-null.
 */
package com.raltevo.android.vhbuildertools.events2;

import androidx.annotation.NonNull;

import com.raltevo.android.vhbuildertools.data.SignalData;

public interface EventListener {
    void onData(@NonNull String errorCode, @NonNull SignalData data);
}
