/*
 * Stand-in for a piece of the device-signals SDK core that the tree lacks (sign-in services are not rebuilt).
 * Only the members that the SDK code in the tree calls; nothing is collected or sent out of the process.
 */
package com.raltevo.android.vhbuildertools.signals;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

/** The time ranges for which a sensor's samples are wanted. */
public class EventBuffer {
    @NonNull
    private final String name;
    @NonNull
    private final List<ActionType> pending = new ArrayList<>();

    public EventBuffer(@NonNull String name, @NonNull PointerManager pointerManager) {
        this.name = name;
    }

    public synchronized void addPending(@NonNull ActionType range) {
        pending.add(range);
    }

    public synchronized void addAllPending(@NonNull List<ActionType> ranges) {
        pending.addAll(ranges);
    }
}
