/*
 * Bundles the client's configuration: scalar settings plus nested sections for UI modeling, UI
 * controls, sensors, keyboard and behavioral blacklists. Lombok supplies an empty constructor, an
 * all-fields constructor and a builder. Only fields marked @Getter can be read from outside the
 * class. The @FieldType annotations record each nested field's concrete type, and for collections
 * its element type, for the code that fills this object.
 */
package com.teltatec.signalssdk.model.pointer;

import com.raltevo.android.vhbuildertools.signals.FieldType;
import com.teltatec.signalssdk.model.UIModeling.UIControlConfig;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Getter;
import lombok.NoArgsConstructor;

@NoArgsConstructor
@AllArgsConstructor
@Builder
public class ClientConfiguration implements Serializable {

    private Boolean enabled;
    private Integer bufferSize;
    @Getter
    private Integer maxSnapshotsCount;
    @Getter
    private String tagsBlacklistRegex;
    private String tagsToFlushRegex;
    private Double snapshotsReduceFactor;
    @Getter
    private Boolean sendAndroidId;
    private Integer interactionsQueueSize;

    @Getter
    @FieldType(complex = true, type = UIModelingConfig.class)
    private UIModelingConfig uiModeling;

    @Getter
    @FieldType(type = ArrayList.class, value = UIControlConfig.class)
    private List<UIControlConfig> uiControl;

    @Getter
    @FieldType(complex = true, type = SensorParams.class)
    private SensorParams sensors;

    @Getter
    @FieldType(complex = true, type = KeyboardParams.class)
    private KeyboardParams keyboard;

    @Getter
    @FieldType(complex = true, type = BehavioralBlackList.class)
    private BehavioralBlackList behavioralBlacklist;

    @Getter
    @FieldType(type = HashSet.class)
    private HashSet<String> metadataBlacklist;
}
