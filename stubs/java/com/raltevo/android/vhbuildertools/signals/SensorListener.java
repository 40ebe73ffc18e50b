/*
 * Stand-in for a piece of the device-signals SDK core that the tree lacks (sign-in services are not rebuilt).
 * Only the members that the SDK code in the tree calls; nothing is collected or sent out of the process.
 */
package com.raltevo.android.vhbuildertools.signals;

import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/** A sensor's listener: no samples are kept. */
public class SensorListener implements SensorEventListener {
    @NonNull
    public final String name;

    public SensorListener(@NonNull String name, @NonNull EventBuffer buffer, @NonNull PointerManager pointerManager, @NonNull SdkState sdkState) {
        this.name = name;
    }

    public void reset() {
    }

    /** No sample is kept: the converter reads a missing sample as zeros. */
    @Nullable
    public Double[] getLatestSample() {
        return null;
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
    }

    @Override
    public void onAccuracyChanged(android.hardware.Sensor sensor, int accuracy) {
    }
}
