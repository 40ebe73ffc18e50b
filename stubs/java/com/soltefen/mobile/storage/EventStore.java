// Stand-in (session-recording SDK core, not served): the recorder's store of events waiting to be sent:
// what to send next (the events, or their ids with a token) and how the last sending went.
package com.soltefen.mobile.storage;

import android.util.Pair;

import com.soltefen.mobile.events.Event;

import java.util.List;

public interface EventStore {
    List<Event> getEventsToDispatch();

    Pair<String, List<Integer>> getEventIdsToDispatch();

    void onDispatchCompleted(boolean success, int completedEvents, int speed);
}
