/*
 * Holds one risk-data record: identifiers, two separate long timestamps, version and origin
 * strings, device attributes, a client token, behavioral data, tags and an optional SDK
 * configuration. Every field is final and set only by the constructor, with no checks and no
 * getters.
 */
package com.teltatec.signalssdk.model;

import androidx.annotation.Nullable;

import com.raltevo.android.vhbuildertools.signals.FieldType;
import com.raltevo.android.vhbuildertools.signals2.SdkConfig;
import com.teltatec.signalssdk.model.behavioral.BehavioralData;
import com.teltatec.signalssdk.model.behavioral.Tag;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The outermost object of the Risk data.
 */
public class RiskData implements Serializable {
    /**
     * Fixed to "android" in each instance; no constructor argument can change it.
     */
    private final String platform = "android";

    private final String instanceUUID;

    private final long epochTs;

    private final long timestamp;

    // the SDK version
    private final String sdkVersion;

    private final String origin;

    @FieldType(type = HashMap.class)
    private final Map<String, Object> deviceAttributes;

    private final String clientToken;

    @FieldType(complex = true, type = BehavioralData.class)
    private final BehavioralData behavioral;

    @FieldType(type = ArrayList.class, value = Tag.class)
    private final List<Tag> tags;

    @FieldType(complex = true, type = SdkConfig.class)
    @Nullable
    private final SdkConfig sdkConfig;

    public RiskData(String instanceUUID, long epochTs, long timestamp, String sdkVersion, String origin, Map<String, Object> deviceAttributes, String clientToken, BehavioralData behavioral, List<Tag> tags, @Nullable SdkConfig sdkConfig) {
        this.instanceUUID = instanceUUID;
        this.epochTs = epochTs;
        this.timestamp = timestamp;
        this.sdkVersion = sdkVersion;
        this.origin = origin;
        // The map and the list are kept as the caller's own references, so later changes the
        // caller makes to them show up here.
        this.deviceAttributes = deviceAttributes;
        this.clientToken = clientToken;
        this.behavioral = behavioral;
        this.tags = tags;
        this.sdkConfig = sdkConfig;
    }
}
