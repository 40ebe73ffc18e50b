/*
 * Buffering strategy that accepts every gesture without looking at the payload or the current
 * buffer.
 */
package com.raltevo.android.vhbuildertools.signals;

import androidx.annotation.NonNull;

import java.util.List;

public class CollectAllStrategy implements BufferingStrategy {

    /**
     * Always accepts the event.
     */
    @Override
    @NonNull
    public <T extends InteractionEvent.InteractionSource> BufferDecision evaluateGesture(@NonNull T payload, @NonNull final List<T> buffer) {
        return new BufferDecision(true);
    }

    @Override
    @NonNull
    public <T extends InteractionEvent.InteractionSource> BufferDecision evaluateKeyboardInteraction(@NonNull T payload, @NonNull final List<T> buffer) {
        // Like evaluateGesture, this gives a positive decision no matter how full the buffer is.
        return new BufferDecision(true);
    }
}
