/*
 * Decides, for a new interaction and the buffer it would join, between a true or false decision
 * and which buffered entry, if any, to name for removal. Buffers below five entries always get a
 * plain true decision. Past that, gestures go to a tap rule or a swipe rule once five buffered
 * entries share the new event's type, while keyboard interactions compete on index against the
 * whole buffer.
 */
package com.raltevo.android.vhbuildertools.signals;

import androidx.annotation.NonNull;

import java.util.List;

public class GestureRuleEvaluator implements BufferingStrategy {
    @NonNull
    @Override
    public <T extends InteractionEvent.InteractionSource> BufferDecision evaluateGesture(@NonNull T event, @NonNull List<T> buffer) {
        if (buffer.size() < 5)
            return new BufferDecision(true);

        // Only buffered entries of the new event's own type count toward the five needed to apply
        // a rule; fewer gives a plain true decision.
        InteractionEvent.InteractionType eventType = event.resolve().getType();
        int sameTypeCount = 0;
        for (T other : buffer) {
            if (other.resolve().getType() == eventType) {
                sameTypeCount = sameTypeCount + 1;
            }
        }

        if (sameTypeCount < 5) {
            return new BufferDecision(true);
        }

        if (eventType == InteractionEvent.InteractionType.TAP) {
            return checkTapRule(event, buffer);
        } else {
            // Every non-tap type goes to the swipe rule, which looks only at SWIPE entries.
            return checkSwipeRule(event, buffer);
        }
    }

    /**
     * Finds the smallest SWIPE index, taking the latest position on ties. Indices [3,7,3,9,5] with
     * a new index 8 give minimum 3 at position 2, so position 2 is named for removal; a new index
     * of 3 or less gets a false decision.
     */
    private <T extends InteractionEvent.InteractionSource> BufferDecision checkSwipeRule(@NonNull T event, @NonNull List<T> buffer) {
        int newIndex = event.resolve().getIndex();
        int minIndex = Integer.MAX_VALUE;
        int minPosition = -1;

        for (int i = 0; i < buffer.size(); i++) {
            T swipeEvent = buffer.get(i);
            if (swipeEvent.resolve().getType() == InteractionEvent.InteractionType.SWIPE) {
                int swipeIndex = swipeEvent.resolve().getIndex();
                if (swipeIndex <= minIndex) {
                    minIndex = swipeIndex;
                    minPosition = i;
                }
            }
        }

        if (newIndex > minIndex) {
            return new BufferDecision(true, new BufferDecision.RemovalTarget(InteractionEvent.InteractionType.SWIPE, minPosition));
        } else {
            return new BufferDecision(false);
        }
    }

    /**
     * A non-primary tap gets a false decision; a primary tap names the latest non-primary TAP
     * entry for removal, or gets a false decision when none exists.
     */
    private <T extends InteractionEvent.InteractionSource> BufferDecision checkTapRule(@NonNull T event, @NonNull List<T> buffer) {
        if (!event.resolve().isPrimary()) {
            return new BufferDecision(false);
        }

        for (int i = buffer.size() - 1; i >= 0; i--) {
            T tapEvent = buffer.get(i);
            if (tapEvent.resolve().getType() == InteractionEvent.InteractionType.TAP && !tapEvent.resolve().isPrimary()) {
                return new BufferDecision(true, new BufferDecision.RemovalTarget(InteractionEvent.InteractionType.TAP, i));
            }
        }

        return new BufferDecision(false);
    }

    @NonNull
    @Override
    public <T extends InteractionEvent.InteractionSource> BufferDecision evaluateKeyboardInteraction(@NonNull T event, @NonNull List<T> buffer) {
        if (buffer.size() < 5) {
            return new BufferDecision(true);
        }

        int newIndex = event.resolve().getIndex();

        // The <= comparison keeps the smallest index over entries of any type, at its latest
        // position on ties; a new index above it names that position for removal.
        int maxIndex = buffer.get(0).resolve().getIndex();
        int maxPosition = 0;
        for (int i = 1; i < buffer.size(); i++) {
            T firstEvent = buffer.get(i);
            int firstIndex = firstEvent.resolve().getIndex();

            if (firstIndex <= maxIndex) {
                maxIndex = firstIndex;
                maxPosition = i;
            }
        }

        if (newIndex > maxIndex) {
            return new BufferDecision(true, new BufferDecision.RemovalTarget(InteractionEvent.InteractionType.KEYBOARD, maxPosition));
        } else {
            return new BufferDecision(false);
        }

    }
}
