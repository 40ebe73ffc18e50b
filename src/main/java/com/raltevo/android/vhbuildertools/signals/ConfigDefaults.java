/*
 * Shared static defaults that are created at class load: a set, map and list that start empty,
 * plus a default-constructed blacklist. All four are public mutable objects, so any change made
 * through them is seen by every other reader.
 */
package com.raltevo.android.vhbuildertools.signals;

import com.teltatec.signalssdk.model.UIModeling.UIControlConfig;
import com.teltatec.signalssdk.model.pointer.BehavioralBlackList;
import com.teltatec.signalssdk.model.pointer.UIElementConfig;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class ConfigDefaults {
    public static final Set<String> uniqueKeys = new HashSet<>();
    public static final BehavioralBlackList behavioralBlackList = new BehavioralBlackList();
    public static final HashMap<String, UIElementConfig> uiElementConfigs = new HashMap<>();
    public static final List<UIControlConfig> uiControlConfigs = new ArrayList<>();
}
