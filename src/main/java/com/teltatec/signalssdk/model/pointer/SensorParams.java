/*
 * Sensor sampling settings; only maxSensorSamples has a getter, and the no-args constructor leaves
 * both fields null.
 */
package com.teltatec.signalssdk.model.pointer;

import java.io.Serializable;

import lombok.Getter;
import lombok.NoArgsConstructor;

@NoArgsConstructor
public class SensorParams implements Serializable {

    private Integer sensorsDeltaInMillis;
    @Getter
    private Integer maxSensorSamples;

}
