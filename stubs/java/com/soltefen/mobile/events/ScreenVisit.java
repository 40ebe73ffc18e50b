// Stand-in (session-recording SDK core, not served): a screen of the visit history and when it was seen.
package com.soltefen.mobile.events;

public class ScreenVisit {
    private final String name;
    private long time;

    public ScreenVisit(String name, long time) {
        this.name = name;
        this.time = time;
    }

    public String getName() {
        return name;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }
}
