// Stand-in (session-recording SDK core, not served): an event of the recorded session, as the dispatch
// code hands events on: its name, the class and display name of its source, and its attributes. Nothing
// is recorded or sent out of the process.
package com.soltefen.mobile.events;

import android.view.View;

import java.util.HashMap;
import java.util.Map;

public class Event {
    public final String name;
    public Class<?> sourceClass;
    public String displayName;
    public View view;
    public final Map<String, Object> attributes = new HashMap<>();

    public Event() {
        this(null);
    }

    public Event(String name) {
        this.name = name;
    }

    /** A page-unload event of a screen that the app names, with its measures. */
    public static Event forScreen(String screenName, Object metrics) {
        Event e = new Event("PageUnload");
        e.displayName = screenName;
        e.attributes.put("PageUnloadMetrics", metrics);
        return e;
    }
}
