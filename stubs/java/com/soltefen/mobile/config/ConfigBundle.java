// Stand-in (session-recording SDK core, not served): one section of the recorder's configuration, the
// map parsed from its JSON, with the version it was loaded as. A missing section reads as an empty one.
// Nothing is fetched: the configuration stays what the app's process gives it.
package com.soltefen.mobile.config;

import android.util.Pair;

import org.json.JSONObject;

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
    public static final Collection<Integer> DEFAULT_TYPES = SUPPORTED_VERSIONS;
    public static final Collection<Integer> EVENT_TYPES = SUPPORTED_VERSIONS;
    public static final Collection<Integer> DEFAULT_STATUS_CODES = SUPPORTED_VERSIONS;
    public static final Collection<Integer> METRICS_CONFIG = SUPPORTED_VERSIONS;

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

    public Object getValue(String key) {
        return values.get(key);
    }

    /** The value under the key, or the default when there is none. */
    public <T> T getOrDefault(String key, T defaultValue) {
        return getValue(key, defaultValue);
    }

    public int size() {
        return values.size();
    }

    public boolean isEmpty() {
        return values.isEmpty();
    }

    /** The sections listed under the key (maps in a JSON array); empty when there are none. */
    @SuppressWarnings("unchecked")
    public Collection<ConfigBundle> getList(String key) {
        List<ConfigBundle> sections = new ArrayList<>();
        Object value = values.get(key);
        if (value instanceof Collection) {
            for (Object item : (Collection<Object>) value) {
                if (item instanceof Map) {
                    sections.add(new ConfigBundle((Map<String, Object>) item, version));
                }
            }
        }
        return sections;
    }

    public Map<String, Object> getMap() {
        return values;
    }

    /** The map itself: changes to it change this section. */
    public Map<String, Object> asMap() {
        return values;
    }

    /** A new bundle: this one with the other laid over it, section by section; null changes nothing. */
    public ConfigBundle merge(ConfigBundle other) {
        return new ConfigBundle(other == null ? new HashMap<>(values) : mergeMaps(values, other.values), version);
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> mergeMaps(Map<String, Object> base, Map<String, Object> over) {
        Map<String, Object> result = new HashMap<>(base);
        for (Map.Entry<String, Object> e : over.entrySet()) {
            Object old = result.get(e.getKey());
            if (old instanceof Map && e.getValue() instanceof Map) {
                result.put(e.getKey(), mergeMaps((Map<String, Object>) old, (Map<String, Object>) e.getValue()));
            } else {
                result.put(e.getKey(), e.getValue());
            }
        }
        return result;
    }

    /** The section as JSON. */
    @Override
    public String toString() {
        return new JSONObject(values).toString();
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
