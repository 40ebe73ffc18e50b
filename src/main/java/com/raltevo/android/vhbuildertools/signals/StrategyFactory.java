/*
 * Maps a StrategyType to a new BufferingStrategy, creating a fresh instance on every call.
 */
package com.raltevo.android.vhbuildertools.signals;

import androidx.annotation.NonNull;

public class StrategyFactory {

    public enum StrategyType {
        PRIORITY_INTERACTIONS,
        COLLECT_ALL
    }

    @NonNull
    public static BufferingStrategy createStrategy(@NonNull StrategyType type) {
        // A null type throws NullPointerException at the switch; the default branch is reached
        // only by a constant that has no case here.
        switch (type) {
            case PRIORITY_INTERACTIONS:
                return new GestureRuleEvaluator();
            case COLLECT_ALL:
                return new CollectAllStrategy();
            default:
                throw new IllegalArgumentException("Unknown strategy type: " + type);
        }
    }
}
