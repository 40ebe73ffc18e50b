/*
 * Named time range that can link to a next range, forming a chain searched from this node. findAt
 * checks the half-open range from start to end, so with start 1000 and end 2000 the timestamp 2000
 * passes on to the next node, and the first match wins when ranges overlap. getName and getCurrent
 * search at the current time and give null when no window matches; getEndMillis returns this
 * node's own end.
 */
package com.raltevo.android.vhbuildertools.attestation;

public final class TimeWindow {
    private final String name;
    private final long startMillis;
    private final long endMillis;
    private TimeWindow next;

    private TimeWindow findAt(long timestamp) {
        if (timestamp >= this.startMillis && timestamp < this.endMillis) {
            return this;
        }
        return this.next == null ? null : this.next.findAt(timestamp);
    }

    public final String getName() {
        TimeWindow current  =this.findAt(System.currentTimeMillis());
        return current == null ? null : current.name;
    }

    public final TimeWindow getCurrent() {
        return this.findAt(System.currentTimeMillis());
    }

    public final long getEndMillis() {
        return this.endMillis;
    }

    public TimeWindow(String name, long startMillis, long endMillis) {
        this.name = name;
        this.startMillis = startMillis;
        this.endMillis = endMillis;
    }

    public TimeWindow(String name, long startMillis, long endMillis, TimeWindow actualNext) {
        this(name, startMillis, endMillis);
        this.next = actualNext;
    }
}
