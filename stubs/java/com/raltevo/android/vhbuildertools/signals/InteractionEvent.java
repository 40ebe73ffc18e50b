/*
 * Stand-in for a piece of the device-signals SDK core that the tree lacks (sign-in services are not rebuilt).
 * Only the members that the SDK code in the tree calls; nothing is collected or sent out of the process.
 */
package com.raltevo.android.vhbuildertools.signals;

import androidx.annotation.NonNull;

/** What a recorded interaction is, for the buffering strategies: its type, its index and whether it is primary. */
public class InteractionEvent {
    public enum InteractionType {
        TAP,
        SWIPE,
        KEYBOARD
    }

    /** A recorded interaction. */
    public interface InteractionSource {
        @NonNull
        InteractionEvent resolve();
    }

    @NonNull
    private final InteractionType type;
    private final int index;
    private final boolean primary;

    public InteractionEvent(@NonNull InteractionType type, int index, boolean primary) {
        this.type = type;
        this.index = index;
        this.primary = primary;
    }

    @NonNull
    public InteractionType getType() {
        return type;
    }

    public int getIndex() {
        return index;
    }

    public boolean isPrimary() {
        return primary;
    }
}
