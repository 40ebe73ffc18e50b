/*
 * Holds a start and end time pair, both set only by the constructor.
 */
package com.raltevo.android.vhbuildertools.signals;

public class ActionType {
    private long startTime;
    private long endTime;

    public ActionType(long startTime, long endTime) {
        this.startTime = startTime;
        this.endTime = endTime;
    }
}
