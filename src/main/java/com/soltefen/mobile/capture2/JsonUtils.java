/*
 * Converts between org.json trees and plain Java collections, builds small JSON objects for
 * colors, points and rectangles, and wraps JSON reads and writes so that failures are logged and
 * turned into null or a default instead of thrown. Parsing runs through toMap and toList, which
 * recurse into each other; serializing a map runs through TrackingJsonObject, whose stringer
 * applies key aliases and skips ignored keys.
 */
package com.soltefen.mobile.capture2;

import android.graphics.Color;
import android.graphics.Point;
import android.graphics.Rect;
import android.text.TextUtils;

import com.soltefen.mobile.logging.LogFactory;
import com.soltefen.mobile.logging.Logger;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.instrumentation.JSONObjectInstrumentation;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@Instrumented
public class JsonUtils {

    public static final Logger logger = LogFactory.getLogger(JsonUtils.class);

    /**
     * Recurses through nested arrays and objects so the result holds only Lists, Maps and leaf
     * values; JSON null stays as the JSONObject.NULL sentinel, since that is neither an array nor
     * an object.
     */
    public static List<Object> toList(JSONArray array) throws JSONException {
        List<Object> list = new ArrayList<Object>();
        for (int i = 0; i < array.length(); i++) {
            Object value = array.get(i);
            if (value instanceof JSONArray) {
                value = toList((JSONArray) value);
            } else if (value instanceof JSONObject) {
                value = toMap((JSONObject) value);
            }
            list.add(value);
        }
        return list;
    }

    /**
     * Keys go into a HashMap, so the input order is not kept; values are read with getString,
     * which coerces non-string values to text.
     */
    public static Map<String, String> toStringMap(JSONObject object) throws JSONException {
        Map<String, String> result = new HashMap<>();
        Iterator<String> keys = object.keys();
        String key;

        while (keys.hasNext()) {
            key = keys.next();
            result.put(key, object.getString(key));
        }

        return result;
    }

    /**
     * Mirrors toList for objects: {"a":[1,{"b":2}]} becomes a Map whose "a" entry is a List
     * holding 1 and a Map {b=2}.
     */
    public static Map<String, Object> toMap(JSONObject object) throws JSONException {
        Map<String, Object> result = new HashMap<String, Object>();
        Iterator<String> keys = object.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            Object value = object.get(key);
            if (value instanceof JSONArray) {
                value = toList((JSONArray) value);
            } else if (value instanceof JSONObject) {
                value = toMap((JSONObject) value);
            }

            result.put(key, value);
        }

        return result;
    }

    /**
     * Throws JSONException when json is not an object literal, e.g. for "[1]".
     */
    public static Map<String, Object> parseMap(String json) throws JSONException {
        JSONObject jsonObject = new JSONObject(json);
        return toMap(jsonObject);
    }

    /**
     * Replaces, in place, string values that start with '{' or '[' by the Map or List they parse
     * to; only values of existing keys are set, so the key set being iterated does not change.
     * Only top-level strings are inspected, and text with leading whitespace such as " {" is left
     * alone.
     */
    public static void parseNestedJson(Map<String, Object> jsonMap) {
        for (String key : jsonMap.keySet()) {
            Object value = jsonMap.get(key);

            if (value instanceof  String) {
                try {
                    String stringValue = (String) value;
                    if (stringValue.startsWith("{")) {
                        parseJsonObjectValue(jsonMap, key);
                    } else if (stringValue.startsWith("[")) {
                        parseJsonArrayValue(jsonMap, key);
                    }
                }catch (JSONException e) {
                    // do nothing if we couldn't parse, value is string and meant to remain as such
                    continue;
                }
            }
        }
    }

    /**
     * Precondition: the value under key is a String, or the cast throws ClassCastException; on a
     * parse error the map is left unchanged.
     */
    public static void parseJsonArrayValue(Map<String, Object> jsonMap, String key) throws JSONException {
        JSONArray jsonArray = new JSONArray((String) jsonMap.get(key));
        jsonMap.put(key, toList(jsonArray));
    }

    public static void parseJsonObjectValue(Map<String, Object> jsonMap, String key) throws JSONException {
        JSONObject jsonObject = new JSONObject((String) jsonMap.get(key));
        jsonMap.put(key, toMap(jsonObject));
    }

    /**
     * Channels become 0–255 integers and alpha a 0–1 fraction: 0x80FF0000 gives r 255, g 0, b 0
     * and a 128/255 ≈ 0.502.
     */
    public static JSONObject colorToJson(Integer colorInt) {
        if (colorInt == null) {
            return null;
        }

        JSONObject object = new JSONObject();
        try {
            object.put("r", Color.red(colorInt));
            object.put("g", Color.green(colorInt));
            object.put("b", Color.blue(colorInt));
            object.put("a", Color.alpha(colorInt) / 255f);
        } catch (JSONException e) {
            logger.log('e', "Failed creating json point object", e);
        }

        return object;
    }

    /**
     * Writes x and y from point with w and h as given; a null point throws NullPointerException,
     * which is not caught here.
     */
    public static JSONObject pointAndSizeToJson(Point point, int width, int height) {
        JSONObject object = new JSONObject();
        try {
            object.put("x", point.x);
            object.put("y", point.y);
            object.put("w", width);
            object.put("h", height);
        } catch (JSONException e) {
            logger.log('e', "Failed creating json point object", e);
        }

        return object;
    }

    public static JSONObject pointToJson(Point point) {
        JSONObject object = new JSONObject();
        try {
            object.put("x", point.x);
            object.put("y", point.y);
        } catch (JSONException e) {
            logger.log('e', "Failed creating json point object", e);
        }

        return object;
    }

    /**
     * A null collection returns null; each element goes through rectToJson, so a null Rect adds
     * that method's null result.
     */
    public static JSONArray rectsToJsonArray(Collection<Rect> rects) {
        if (rects == null) {
            return null;
        }

        JSONArray array = new JSONArray();
        for (Rect rect : rects) {
            array.put(rectToJson(rect));
        }

        return array;
    }

    /**
     * Width and height come from the edges: Rect(10, 20, 110, 70) gives x 10, y 20, w 100, h 50.
     * Unlike the point helpers, a put failure returns null rather than a partly filled object.
     */
    public static JSONObject rectToJson(Rect rect) {
        if (rect == null) {
            return null;
        }
        JSONObject object = new JSONObject();
        try {
            object.put("x", rect.left);
            object.put("y", rect.top);
            object.put("h", rect.bottom - rect.top);
            object.put("w", rect.right - rect.left);
        } catch (JSONException e) {
            logger.log('e', "Failed creating json point object", e);
            return null;
        }

        return object;
    }

    /**
     * A null key or value is silently skipped, so this never removes an existing entry the way
     * put(key, null) does; a put failure, such as for a NaN or infinite number, is logged rather
     * than thrown.
     */
    public static void putSafe(JSONObject object, String key, Object value) {
        if (key != null && value != null) {
            try {
                object.put(key, value);
            } catch (JSONException e) {
                logger.log('e', "Failed insert value %s for key %s to object %s", e, value, key, object);
            }
        }
    }

    /**
     * Copies by serializing source to text and parsing it back, which gives a new object tree; any
     * failure, including a null source, is swallowed and the initial reference (null for null) is
     * returned.
     */
    public static JSONObject copyJson(JSONObject source) {
        JSONObject result = source == null ? source : source;
        try {
            result = new JSONObject(source != null ? JSONObjectInstrumentation.toString(source) : source.toString());
        } catch (Exception ignored) { }

        return result;
    }

    /**
     * Goes through putEscapedString so that slashes in value reach the final TrackingJsonObject
     * text unescaped; a null key or value is skipped as in putSafe.
     */
    public static void putSafeString(TrackingJsonObject object, String key, String value) {
        if (key != null && value != null) {
            try {
                object.putEscapedString(key, value);
            } catch (JSONException e) {
                logger.log('e', "Failed insert value %s for key %s to object %s", e, value, key, object);
            }
        }
    }

    /**
     * Every property name but the last selects a nested object, and the last is read with
     * optString: for {"a":{"b":"x"}}, ("a","b") gives "x", ("a","c") gives "" because optString
     * defaults to empty, and ("z","b") gives null because the path breaks. Empty or unparsable
     * json also gives null.
     */
    public static String extractString(String json, String... properties) {
        String value = null;
        if (!TextUtils.isEmpty(json) && properties != null) {
            try {
                JSONObject object = new JSONObject(json);
                for (int i = 0; i < properties.length - 1; i++) {
                    object = object != null ? object.optJSONObject(properties[i]) : null;
                }
                value = object != null ? object.optString(properties[properties.length - 1]) : value;
            } catch (JSONException e) {
                logger.log('e', "Json exception while parsing json string for [%s] property path", TextUtils.join(" > ", properties), e);
            }
        }

        return value;
    }

    /**
     * Logs and returns null when the key is missing; getString coerces other value types to text.
     */
    public static String safeGetString(JSONObject jsonObject, String key){
        String valueResult = null;
        try {
            valueResult = jsonObject.getString(key);
        } catch (JSONException e) {
            logger.log('e',"JsonUtils.safeGetString exception %s for object : %s; key :%s",e.getMessage(),jsonObject,key);
        }

        return valueResult;
    }

    /**
     * Returns null when the key is missing or its value cannot be read as a long; the result is
     * boxed, so callers must check for null before unboxing.
     */
    public static Long safeGetLong(JSONObject jsonObject, String key){
        Long valueResult = null;
        try {
            valueResult = jsonObject.getLong(key);
        } catch (JSONException e) {
            logger.log('e',"JsonUtils.safeGetString exception %s for object : %s; key :%s",e.getMessage(),jsonObject,key);
        }

        return valueResult;
    }

    public static Boolean safeGetBoolean(JSONObject jsonObject, String key){
        Boolean valueResult = null;
        try {
            valueResult = jsonObject.getBoolean(key);
        } catch (JSONException e) {
            logger.log('e',"JsonUtils.safeGetString exception %s for object : %s; key :%s",e.getMessage(),jsonObject,key);
        }

        return valueResult;
    }

    /**
     * Falls back to defaultValue when the key is missing or its value is not numeric; a fractional
     * value such as 3.9 is truncated to 3 by getInt.
     */
    public static int safeGetInt(JSONObject jsonObject, String key, int defaultValue){
        int theResult = defaultValue;
        try {
            theResult = jsonObject.getInt(key);
        } catch (JSONException e) {
            logger.log('e',"JsonUtils.safeGetInt exception %s for object : %s; key :%s; defaultValue %s",e.getMessage(),jsonObject,key,defaultValue);
        }
        return theResult;
    }

    /**
     * Follows the same fallback rule as safeGetInt, for doubles.
     */
    public static double safeGetDouble(JSONObject jsonObject, String key, double defaultValue){
        double theResult = defaultValue;
        try {
            theResult = jsonObject.getDouble(key);
        } catch (JSONException e) {
            logger.log('e',"JsonUtils.safeGetInt exception %s for object : %s; key :%s; defaultValue %s",e.getMessage(),jsonObject,key,defaultValue);
        }
        return theResult;
    }

    /**
     * data becomes the object's initial content, with no overrides or aliases, and ignoredKeys are
     * dropped while serializing. A non-String key in data throws IllegalArgumentException from
     * TrackingJsonObject.toJsonMap, and unsupported value types are written as null.
     */
    public static String toJsonString(Map<String, Object> data, Collection<String> ignoredKeys) {
        TrackingJsonObject trackingJsonObject = new TrackingJsonObject(data, Collections.EMPTY_MAP, Collections.EMPTY_MAP, ignoredKeys);
        return trackingJsonObject.toString();
    }

    /**
     * Works like toJsonString, but keys found in keyAliases are written under their alias, e.g.
     * the alias {"a":"b"} turns "a":1 into "b":1.
     */
    public static String toFilteredJsonString(Map<String, Object> data, Map<String, String> keyAliases, Collection<String> ignoredKeys){
        TrackingJsonObject trackingJsonObject = new TrackingJsonObject(data, Collections.EMPTY_MAP, keyAliases, ignoredKeys);

        return trackingJsonObject.toString();
    }

    /**
     * Returns the given object, or the string "NULL" when it is null.
     */
    public static Object nullToString(Object nativeNullObj) {
        Object result;
        if (nativeNullObj != null) {
            result = nativeNullObj;
        } else {
            result = "NULL";
        }
        return result;
    }

}
