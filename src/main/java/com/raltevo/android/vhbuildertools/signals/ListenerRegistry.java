/*
 * Process-wide registry of event buffers keyed by name, to which single timestamps or lists of
 * time ranges are broadcast as pending actions. The single instance is created on first
 * getInstance through the holder-class idiom.
 */
package com.raltevo.android.vhbuildertools.signals;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class ListenerRegistry {
    @NonNull
    public static ListenerRegistry getInstance() {
        return ListenerRegistry.SingletonHolder.INSTANCE;
    }

    @NonNull
    private final Map<String, EventBuffer> listeners;

    /**
     * A single timestamp reaches every buffer as an ActionType whose start and end are both ts, so
     * 1000 becomes the range 1000 to 1000.
     */
    public void notifyTimestamp(long ts) {
        for (Map.Entry<String, EventBuffer> entry : listeners.entrySet()) {
            entry.getValue().addPending(new ActionType(ts, ts));
        }
    }

    /**
     * Keyed by name, so adding a second buffer under the same name replaces the first one.
     */
    public void addListener(String timestampName, EventBuffer eventBuffer) {
        listeners.put(timestampName, eventBuffer);
    }

    public void notifyTimeRanges(ArrayList<ActionType> actions) {
        // A null or empty list returns early; otherwise the same list object is passed to every
        // registered buffer.
        if (actions == null || actions.size() == 0) {
            return;
        }
        for (Map.Entry<String, EventBuffer> entry : listeners.entrySet()) {
            entry.getValue().addAllPending(actions);
        }
    }

    /**
     * No parameter constructor
     */
    private ListenerRegistry() {
        super();
        listeners = new HashMap<>();

    }

    /**
     * Singleton Creator
     *
     */
    private static final class SingletonHolder {

        static final ListenerRegistry INSTANCE = new ListenerRegistry();
    }
}
