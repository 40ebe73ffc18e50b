/*
 * Pairs an array of sensor readings with a timestamp; apart from the constructor, toString is its
 * only method, printing the values through Arrays.toString, which also handles a null array.
 */
package com.raltevo.android.vhbuildertools.signals;

import java.util.Arrays;

class SensorSnapshot {

    private Double[] values;
    private long timestamp;


    SensorSnapshot(Double[] values, long timestamp) {
        this.values = values;
        this.timestamp = timestamp;
    }

    @Override
    public String toString() {
        return "SensorSnapshot{" +
                "values=" + Arrays.toString(values) +
                ", timestamp=" + timestamp +
                '}';
    }
}
