/*
 * Holds a buffering strategy's verdict on one incoming interaction: whether to keep it, and
 * optionally which existing entry to remove first. BehavioralRecorder reads both parts and applies
 * the removal before appending the new item.
 */
package com.raltevo.android.vhbuildertools.signals;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class BufferDecision {
    private final boolean collected;
    /**
     * Null means nothing is removed. Only the two-argument constructor sets this field.
     */
    @Nullable
    private RemovalTarget removal;

    public BufferDecision(boolean collected) {
        this.collected = collected;
    }

    @Nullable
    public RemovalTarget getRemoval() {
        return this.removal;
    }

    public boolean isCollected() {
        return this.collected;
    }

    public BufferDecision(boolean collected, @Nullable RemovalTarget removal) {
        this.collected = collected;
        this.removal = removal;
    }

    /**
     * Names the target list by interaction type plus a position in that list. The type must not be
     * null; the index is not range-checked here, and applyDecision ignores it when it is past the
     * end.
     */
    public static class RemovalTarget {
        @NonNull
        private final InteractionEvent.InteractionType type;
        private final int index;

        public RemovalTarget(@NonNull InteractionEvent.InteractionType type, int index) {
            if (type == null) {
                throw new NullPointerException("type is marked non-null but is null");
            } else {
                this.type = type;
                this.index = index;
            }
        }

        public int getIndex() {
            return this.index;
        }

        @NonNull
        public InteractionEvent.InteractionType getType() {
            return this.type;
        }
    }
}
