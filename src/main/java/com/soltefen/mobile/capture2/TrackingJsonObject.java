/*
 * A JSONObject that remembers every key written through its put methods and serializes through
 * FilteringJsonStringer, so the output can skip ignored keys, substitute values from an override
 * map and rename keys through aliases. Static helpers first convert raw maps and collections into
 * JSON-ready values. toString walks the tracked keys rather than the live mapping, writing null
 * for keys whose entries are absent, and restores the slashes hidden by putEscapedString.
 */
package com.soltefen.mobile.capture2;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONStringer;

@MarkerAnnotation
public class TrackingJsonObject extends JSONObject {

    // Stands in for '/' in escaped string values until the JSON text is produced
    public static final String SLASH_PLACEHOLDER = "@@REPLACE_ME@@";

    /**
     * Returns a new list with each element converted by toJsonValue.
     */
    public static Collection<Object> toJsonList(Collection list) {
        Collection<Object> jsonList = new ArrayList<>();
        for (Object o : list) {
            jsonList.add(toJsonValue(o));
        }
        return jsonList;
    }

    /**
     * Boxed primitives and strings pass through, enums become their name, and collections and maps
     * are converted recursively; anything else, including null and nested JSONObject or JSONArray
     * instances, becomes JSONObject.NULL.
     */
    public static Object toJsonValue(Object object) {
        if (object instanceof Boolean || object instanceof Byte || object instanceof Character || object instanceof Double
                || object instanceof Float || object instanceof Integer || object instanceof Long) {
            return object;
        } else if (object instanceof Short) {
            return object;
        } else if (object instanceof String) {
            return object;
        } else if (object instanceof Enum) {
            return ((Enum) object).name();
        } else if (object instanceof Collection) {
            return toJsonList((Collection) object);
        } else if (object instanceof Map) {
            return toJsonMap((Map) object);
        }
        else {
            return JSONObject.NULL;
        }
    }

    /**
     * Every key must be a String; a null or non-String key throws IllegalArgumentException, so
     * {1=x} fails.
     */
    public static Map<String, Object> toJsonMap(Map map) {
        Map<String, Object> result = new HashMap<>();
        for (Object entry : map.entrySet()) {
            Map.Entry natural = (Map.Entry) entry;
            Object rawKey = natural.getKey();
            String key = rawKey instanceof String ? (String) rawKey : null;

            if (key == null) {
                throw new IllegalArgumentException("Only maps with String key are supported");
            }
            Object value = toJsonValue(natural.getValue());
            result.put(key, value);
        }
        return result;
    }

    public final Map<String, Object> values;
    public final Map<String, String> keyAliases;
    public final Collection<String> ignoredKeys;

    /**
     * A HashSet, so serialization order follows hashing rather than insertion, and a repeated key
     * is tracked once.
     */
    public final Collection<String> keys;

    /**
     * Starts with no entries and empty override, alias and ignore settings, so toString writes the
     * tracked keys as stored.
     */
    public TrackingJsonObject() {
        this.keys = new HashSet<>();
        this.values = Collections.emptyMap();
        this.keyAliases = Collections.emptyMap();
        this.ignoredKeys = Collections.emptyList();
    }

    public TrackingJsonObject(Map<String, Object> values, Map<String, String> keyAliases, Collection<String> ignoredKeys) {
        this.keys = new HashSet<>();
        this.values = values;
        this.keyAliases = keyAliases;
        this.ignoredKeys = ignoredKeys;
    }

    public TrackingJsonObject(Map<String, Object> initialData, Map<String, Object> values, Map<String, String> keyAliases, Collection<String> ignoredKeys) {
        // initialData is converted by toJsonMap before the superclass stores it, so it must have
        // only String keys.
        super(toJsonMap(initialData));
        // The tracked keys start as a copy of initialData's keys. Later changes to initialData
        // do not affect them, and put adds to this copy.
        this.keys = new HashSet<>(initialData.keySet());
        this.values = values;
        this.keyAliases = keyAliases;
        this.ignoredKeys = ignoredKeys;
    }

    @Override
    public JSONObject put(String name, Object value) throws JSONException {
        // Each put variant records the key before storing, so the key stays tracked even if the
        // store fails or the value is null; org.json removes the entry for a null value, and
        // writeObject then writes that key as null.
        trackKey(name);
        return super.put(name, value);
    }

    @Override
    public JSONObject put(String name, boolean value) throws JSONException {
        trackKey(name);
        return super.put(name, value);
    }

    @Override
    public JSONObject put(String name, double value) throws JSONException {
        trackKey(name);
        return super.put(name, value);
    }

    @Override
    public JSONObject put(String name, int value) throws JSONException {
        trackKey(name);
        return super.put(name, value);
    }

    @Override
    public JSONObject put(String name, long value) throws JSONException {
        trackKey(name);
        return super.put(name, value);
    }

    public final void trackKey(String keyName) {
        keys.add(keyName);
    }

    @Override
    public String toString() {
        try {
            // The override and alias maps and ignored keys given at construction are applied by
            // the stringer; a JSONException during writing yields null instead of text.
            FilteringJsonStringer stringer = new FilteringJsonStringer(values, keyAliases, ignoredKeys);
            writeObject(stringer);
            String json = stringer.toString();
            // Every occurrence of the placeholder in the output, whether it came from
            // putEscapedString or appears literally in a key or value, becomes '/'.
            if (json.contains(SLASH_PLACEHOLDER)) {
                return json.replace(SLASH_PLACEHOLDER, "/");
            }

            return json;
        } catch (JSONException e) {
            return null;
        }
    }

    public final void writeObject(JSONStringer stringer) throws JSONException {
        stringer.object();
        for (String key : this.keys) {
            // has(key) covers tracked keys whose entries are absent, writing them as JSON null
            // instead of letting get throw.
            stringer.key(key).value(has(key) ? get(key) : NULL);
        }
        stringer.endObject();
    }

    /**
     * Copies top-level entries into a tracking object with no filtering; a nested object is
     * converted recursively only when its key is in blacklist, and other nested objects are put as
     * the same instance.
     */
    public static TrackingJsonObject fromJsonObject(JSONObject jsonObject, Collection<String> blacklist) throws JSONException {
        Iterator<String> keys = jsonObject.keys();
        TrackingJsonObject result = new TrackingJsonObject();
        while (keys.hasNext()) {
            String key = keys.next();
            Object value = jsonObject.get(key);
            if (value instanceof JSONObject && blacklist.contains(key)) {
                value = fromJsonObject((JSONObject)value, blacklist);
            }
            result.put(key, value);
        }
        return result;
    }
    
    /**
     * JSONStringer writes '/' as '\/'; swapping slashes for the placeholder here and back in
     * toString makes the final text carry a bare '/', so "a/b" stays "a/b". A null value removes
     * the entry but keeps the key tracked.
     */
    public JSONObject putEscapedString(String key, String value) throws JSONException {
        trackKey(key);
        if (value != null) {
            value = value.replace("/", SLASH_PLACEHOLDER);
        }
        return super.put(key, value);
    }
}
