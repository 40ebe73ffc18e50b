// Stand-in (session-recording SDK core, not served): the configurations that the recorder starts from when
// none was stored or fetched: an empty one (the defaults of each setting apply).
package com.soltefen.mobile.config;

import java.util.HashMap;

public final class ConfigHolder {
    private static final ConfigBundle DEFAULT = new ConfigBundle(new HashMap<String, Object>(), 1);

    private ConfigHolder() {
    }

    public static ConfigBundle emptyConfig() {
        return new ConfigBundle(new HashMap<String, Object>(), 1);
    }

    /** The one default configuration (callers compare with it). */
    public static ConfigBundle getDefaultConfig() {
        return DEFAULT;
    }
}
