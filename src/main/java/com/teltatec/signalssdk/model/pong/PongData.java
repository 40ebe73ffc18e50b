/*
 * Serializable payload built once from device, SDK and app identifiers plus optional element
 * details. The four identifiers are final and set in the constructor. The other four strings are
 * filled only when elementDetails is non-null. There are no getters, so the values are read by
 * serializing or reflecting over the object.
 */
package com.teltatec.signalssdk.model.pong;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.raltevo.android.vhbuildertools.signals.ElementDetails;

import java.io.Serializable;

public class PongData implements Serializable {

    public PongData(@NonNull String deviceId,
                    @NonNull String deviceType,
                    @NonNull String sdkVersion,
                    @NonNull String appVersion,
                    @Nullable ElementDetails elementDetails) {
        this.deviceId = deviceId;
        this.deviceType = deviceType;
        this.sdkVersion = sdkVersion;
        this.appVersion = appVersion;

        // With null elementDetails, which @Nullable permits, the four remaining fields stay null
        // in the payload.
        if (elementDetails != null) {
            this.supportedCiphersSuites = elementDetails.getId();
            this.enabledCiphersSuites = elementDetails.getText();
            this.supportedProtocols = elementDetails.getLabel();
            this.enabledProtocols = elementDetails.getHint();
        }

    }

    private final String deviceId;
    private final String deviceType;
    private final String sdkVersion;
    private final String appVersion;

    private String supportedCiphersSuites;
    private String enabledCiphersSuites;
    private String supportedProtocols;
    private String enabledProtocols;
}
