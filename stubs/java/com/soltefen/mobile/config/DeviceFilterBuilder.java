// Stand-in (session-recording SDK core, not served): builds the device filter from the "device" section
// of the configuration.
package com.soltefen.mobile.config;

import java.util.HashMap;
import java.util.Map;

public class DeviceFilterBuilder {
    public DeviceFilter build(Map<String, Object> deviceConfig) {
        return new DeviceFilter(new HashMap<>(deviceConfig));
    }
}
