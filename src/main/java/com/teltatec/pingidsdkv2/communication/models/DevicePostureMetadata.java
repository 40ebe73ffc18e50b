/*
 * Holds timing data for a device-posture check: a millisecond clock value taken at construction,
 * plus the detection delta and play timer set afterwards. Unset numeric fields are written as 0
 * rather than left out, because they are primitives.
 */
package com.teltatec.pingidsdkv2.communication.models;

import com.google.gson.annotations.SerializedName;

public class DevicePostureMetadata {

    @SerializedName("clock")
    private final long timestamp = System.currentTimeMillis();
    @SerializedName("safetynetTimer")
    private float safetyNetTimer;
    @SerializedName("detectionDelta")
    private int detectionDelta;
    @SerializedName("playTimer")
    private float playIntegrityTimer;

    public void setDetectionDelta(int detectionDelta) {
        this.detectionDelta = detectionDelta;
    }

    public void setPlayIntegrityTimer(float playIntegrityTimer) {
        this.playIntegrityTimer = playIntegrityTimer;
    }
}
