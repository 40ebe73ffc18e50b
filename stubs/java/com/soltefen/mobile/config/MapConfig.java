// Stand-in (session-recording SDK core, not served): a configuration parsed into a map, with its version;
// the loader that parsed it reads its masking settings.
package com.soltefen.mobile.config;

import com.soltefen.mobile.capture2.ConfigurationLoader;

import java.util.Map;

public class MapConfig extends ConfigBundle {
    public MapConfig(Map<String, Object> values, int version, ConfigurationLoader loader) {
        super(values, version);
    }
}
