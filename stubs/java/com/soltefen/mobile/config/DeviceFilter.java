// Stand-in (session-recording SDK core, not served): the devices that the configuration leaves out of
// recording. Each entry names a device property and the values (one, or a list) that exclude a device.
package com.soltefen.mobile.config;

import com.soltefen.mobile.device.ConfigNode;

import java.util.Collection;
import java.util.Collections;
import java.util.Map;
import java.util.Set;

public class DeviceFilter {
    private final Map<String, Object> excluded;

    public DeviceFilter(Map<String, Object> excluded) {
        this.excluded = excluded;
    }

    /** True when one of the given properties of the device has a value that the filter excludes. */
    public boolean matches(ConfigNode device, Set<String> keys) {
        for (String key : keys) {
            Object rule = excluded.get(key);
            String value = device.getProperty(key);
            if (rule == null || value == null) {
                continue;
            }
            Collection<?> values = rule instanceof Collection ? (Collection<?>) rule : Collections.singleton(rule);
            for (Object v : values) {
                if (value.equalsIgnoreCase(String.valueOf(v))) {
                    return true;
                }
            }
        }
        return false;
    }
}
