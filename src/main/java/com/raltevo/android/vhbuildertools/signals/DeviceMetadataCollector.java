/*
 * Gathers one flat map of device facts: the device id and fixed SDK constants, then entries from
 * the two injected MetadataSource instances, then up to three sensors' descriptions, then display
 * metrics. collect writes them into a single map owned by the instance, in that order, so a later
 * source overwrites an earlier key with the same name. Each source fails on its own: its exception
 * is logged and the remaining sources still run. collect returns the collector for chaining, and
 * getMetadata hands out that same live map rather than a copy.
 */
package com.raltevo.android.vhbuildertools.signals;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.util.DisplayMetrics;

import androidx.annotation.NonNull;

import com.raltevo.android.vhbuildertools.sdkinfo.SdkConstants;
import com.teltatec.signalssdk.model.metadata.DisplayMetadata;

import java.util.HashMap;
import java.util.Map;

public class DeviceMetadataCollector {
    @NonNull private final Globals globals;
    @NonNull private final MetadataSource identificationMetadata;
    @NonNull private final MetadataSource ioMetadata;
    /**
     * Filled only by collect; repeated calls update it in place, so keys from an earlier call stay
     * unless a later one overwrites them.
     */
    private final Map<String, Object> metadata = new HashMap<>();

    public DeviceMetadataCollector(@NonNull Globals globals, @NonNull MetadataSource identificationmetadata, @NonNull MetadataSource ioMetadata) {
        if (globals == null) {
            throw new NullPointerException("globals is marked non-null but is null");
        }
        if (identificationmetadata == null) {
            throw new NullPointerException("identificationMetadata is marked non-null but is null");
        }
        if (ioMetadata == null) {
            throw new NullPointerException("ioMetadata is marked non-null but is null");
        }
        this.globals = globals;
        this.identificationMetadata = identificationmetadata;
        this.ioMetadata = ioMetadata;
    }

    /**
     * Checks the accelerometer, gyroscope and linear acceleration sensors; a missing sensor or
     * SensorManager just leaves its keys out, and an exception returns whatever was gathered
     * before it.
     */
    private Map<String, String> getSensorMetadata(@NonNull Context context) {
        Map<String, String> map = new HashMap<>();

        try {
            SensorManager sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);

            if (sensorManager != null) {
                Sensor accelerometer = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
                if (accelerometer != null) {
                    map.putAll(describeSensor("accelerometer", accelerometer));
                }

                Sensor gyroscope = sensorManager.getDefaultSensor(Sensor.TYPE_GYROSCOPE);
                if (gyroscope != null) {
                    map.putAll(describeSensor("gyroscope", gyroscope));
                }

                Sensor linearAcceleration = sensorManager.getDefaultSensor(Sensor.TYPE_LINEAR_ACCELERATION);
                if (linearAcceleration != null) {
                    map.putAll(describeSensor("linearaccelerometer", linearAcceleration));
                }
            }


        } catch (Exception e) {
            PingLogger.logWarningWithThrowable(e, "Failed to get sensors metadata");
        }

        return map;
    }

    /**
     * Writes seven entries prefixed by the key, such as "gyroscope_name" and "gyroscope_power",
     * with numeric readings turned into strings.
     */
    private Map<String, String> describeSensor(String key, Sensor sensor) {

        Map<String, String> map = new HashMap<>();
        map.put(key + "_name", sensor.getName());
        map.put(key + "_vendor", sensor.getVendor());
        map.put(key + "_version", String.valueOf(sensor.getVersion()));
        map.put(key + "_minDelay", String.valueOf(sensor.getMinDelay()));
        map.put(key + "_maxRange", String.valueOf(sensor.getMaximumRange()));
        map.put(key + "_resolution", String.valueOf(sensor.getResolution()));
        map.put(key + "_power", String.valueOf(sensor.getPower()));

        return map;
    }

    /**
     * Turns seven DisplayMetrics readings into strings, wraps them in a DisplayMetadata and
     * converts that through ReflectionJsonSerializer into a map; no metrics or a failed conversion
     * gives an empty map.
     */
    private Map<String, Object> getDisplayMetadata() {
        DisplayMetrics dm = new DisplayInfo(globals.getAppContext()).getMetrics2();

        if (dm != null) {
            try {
                return ReflectionJsonSerializer.toMap(ReflectionJsonSerializer.toJsonObject(new DisplayMetadata(
                        String.valueOf(dm.density),
                        String.valueOf(dm.densityDpi),
                        String.valueOf(dm.heightPixels),
                        String.valueOf(dm.scaledDensity),
                        String.valueOf(dm.widthPixels),
                        String.valueOf(dm.xdpi),
                        String.valueOf(dm.ydpi)
                )));

            } catch (Exception e) {
                PingLogger.logWarningWithThrowable(e, "Failed to create display metadata");
            }
        }

        return new HashMap<>();

    }

    public DeviceMetadataCollector collect() {

        metadata.put("deviceId", globals.getDeviceId());
        metadata.put("deviceType", SdkConstants.DEVICE_TYPE);
        metadata.put("osVersion", SdkConstants.OS_VERSION);

        // Source exceptions are caught here so one failing provider cannot stop the sensor and
        // display steps below.
        try {
            Map<String, Object> identificationProperties = identificationMetadata.getMetadata();
            metadata.putAll(identificationProperties);
        } catch (Exception e) {
            PingLogger.logErrorWithThrowable(e, "Failed to get identification properties");
        }

        try {
            Map<String, Object> ioProperties = ioMetadata.getMetadata();
            metadata.putAll(ioProperties);
        } catch (Exception e) {
            PingLogger.logErrorWithThrowable(e, "Failed to get io properties");
        }

        Map<String, String> sensorsProperties = getSensorMetadata(globals.getAppContext());
        metadata.putAll(sensorsProperties);

        // Added last, so display keys win any name clash with earlier sources.
        Map<String, Object> displayProperties = getDisplayMetadata();
        metadata.putAll(displayProperties);

        return this;
    }

    public Map<String, Object> getMetadata() {
        return metadata;
    }
}
