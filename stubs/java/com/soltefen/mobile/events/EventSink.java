// Stand-in (session-recording SDK core, not served): where the recorder's parts hand their events, and the
// kinds of event. Nothing is sent out of the process.
package com.soltefen.mobile.events;

public interface EventSink {
    enum EventType {
        Error, clickMap, PageUnload, StartScreenName
    }

    void send(EventType type, Event event);
}
