/*
 * Stand-in for a piece of the device-signals SDK core that the tree lacks (sign-in services are not rebuilt).
 * Only the members that the SDK code in the tree calls; nothing is collected or sent out of the process.
 */
package com.raltevo.android.vhbuildertools.signals;

import androidx.annotation.NonNull;

import java.util.Set;

/** The views captured for a screen. */
public class ObservedSet {
    @NonNull
    private final Set<ViewRecord> items;
    private final long timestamp = System.currentTimeMillis();

    public ObservedSet(@NonNull Set<ViewRecord> items) {
        this.items = items;
    }

    /** When the views were captured (wall-clock milliseconds). */
    public long getTimestamp() {
        return timestamp;
    }

    @NonNull
    public Set<ViewRecord> getItems() {
        return items;
    }
}
