package com.raltevo.android.vhbuildertools.attestation;

import com.teltatec.pingidsdkv2.attestation.DevicePosture;

/**
 * Result callback for the device posture collection.
 */
public interface DevicePostureCallback {
    /**
     * Receives the collected device posture together with its nonce.
     */
    void onDevicePostureResult(DevicePosture devicePosture, Nonce nonce);
}
