/*
 * Stand-in for a piece of the device-signals SDK core that the tree lacks (sign-in services are not rebuilt).
 * Only the members that the SDK code in the tree calls; nothing is collected or sent out of the process.
 */
package com.raltevo.android.vhbuildertools.signals;

import androidx.annotation.NonNull;

import java.util.List;

/** Decides whether a new interaction joins the buffer and which buffered one it replaces. */
public interface BufferingStrategy {
    @NonNull
    <T extends InteractionEvent.InteractionSource> BufferDecision evaluateGesture(@NonNull T event, @NonNull List<T> buffer);

    @NonNull
    <T extends InteractionEvent.InteractionSource> BufferDecision evaluateKeyboardInteraction(@NonNull T event, @NonNull List<T> buffer);
}
