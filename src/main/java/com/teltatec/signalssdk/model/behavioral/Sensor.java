/*
 * Holds a long timestamp and nullable Double x, y and z readings.
 */
package com.teltatec.signalssdk.model.behavioral;

import java.io.Serializable;

public class Sensor implements Serializable {

    private long timestamp;

    private Double x;
    private Double y;
    private Double z;
}
