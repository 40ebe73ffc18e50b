/*
 * Describes a string value that can be observed, read now, or given a listener.
 */
package com.raltevo.android.vhbuildertools.events3;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.raltevo.android.vhbuildertools.p5.i;

public interface EventSource {

    @NonNull
    i<String> observeValue();

    /**
     * Unlike observeValue, this may return null.
     */
    @Nullable
    String currentValue();

    void register(Listener listener);

    interface Listener {
    }
}
