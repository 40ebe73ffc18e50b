// Stand-in (session-recording SDK core, not served): one section of the recorder's configuration, the
// map parsed from its JSON, with the version it was loaded as. A missing section reads as an empty one.
// Nothing is fetched: the configuration stays what the app's process gives it.
package com.soltefen.mobile.config;

import android.util.Pair;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class ConfigBundle implements Iterable<Pair<String, Object>> {

    /** The versions that the listeners take: 0 fetched from the report server, 1 loaded from disk or built empty. */
    public static final Collection<Integer> SUPPORTED_VERSIONS = Collections.unmodifiableList(Arrays.asList(0, 1));
    public static final Collection<Integer> DEFAULT_SECTIONS = SUPPORTED_VERSIONS;
    public static final Collection<Integer> NAVIGATION_CONFIG_IDS = SUPPORTED_VERSIONS;
    public static final Collection<Integer> DEVICE_STATE_CONFIG_IDS = SUPPORTED_VERSIONS;

    private final Map<String, Object> values;
    private final int version;

    public ConfigBundle(Map<String, Object> values, int version) {
        this.values = values != null ? values : new HashMap<String, Object>();
        this.version = version;
    }

    public int getVersion() {
        return version;
    }

    @SuppressWarnings("unchecked")
    public ConfigBundle section(String key) {
        Object value = values.get(key);
        return new ConfigBundle(value instanceof Map ? (Map<String, Object>) value : new HashMap<String, Object>(), version);
    }

    public ConfigBundle getSection(String key) {
        return section(key);
    }

    public ConfigBundle getBundle(String key) {
        return section(key);
    }

    /** The value under the key, or the default when there is none. */
    @SuppressWarnings("unchecked")
    public <T> T getValue(String key, T defaultValue) {
        Object value = values.get(key);
        return value != null ? (T) value : defaultValue;
    }

    public Object get(String key) {
        return values.get(key);
    }

    public Object getRaw(String key) {
        return values.get(key);
    }

    public Object remove(String key) {
        return values.remove(key);
    }

    @Override
    public Iterator<Pair<String, Object>> iterator() {
        List<Pair<String, Object>> entries = new ArrayList<>();
        for (Map.Entry<String, Object> e : values.entrySet()) {
            entries.add(new Pair<>(e.getKey(), e.getValue()));
        }
        return entries.iterator();
    }
}
