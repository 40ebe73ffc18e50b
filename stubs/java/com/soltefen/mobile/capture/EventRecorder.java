// Stand-in (session-recording SDK core, not served): the recorder's report of errors and crashes. The
// reports stay in this process; nothing is sent out.
package com.soltefen.mobile.capture;

import com.soltefen.mobile.events.EventSink;

import java.util.ArrayList;
import java.util.List;

public class EventRecorder {
    private final List<Throwable> reported = new ArrayList<>();

    public synchronized void reportException(EventSink.EventType type, Thread thread, Throwable throwable,
                                             boolean allThreads, boolean fatal) {
        reported.add(throwable);
    }

    /** The throwables reported so far, oldest first. */
    public synchronized List<Throwable> getReported() {
        return new ArrayList<>(reported);
    }
}
