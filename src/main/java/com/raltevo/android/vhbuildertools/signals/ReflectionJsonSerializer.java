/*
 * Converts objects to JSON by reflection and reads them back through JsonReader. toJsonObject
 * walks the class and its superclasses, skips static, transient and null fields, and uses
 * JsonFieldFilter to pick property names and to route nested objects, lists, sets and maps.
 * Collection and map elements go through toJsonValue, which keeps simple values as they are and
 * recurses into anything else. toMap copies the top level of a JSONObject into a HashMap.
 */
package com.raltevo.android.vhbuildertools.signals;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.instrumentation.JSONObjectInstrumentation;

import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@Instrumented
public class ReflectionJsonSerializer {


    private static Object toJsonValue(Object object) {
        // Values JsonFieldFilter treats as simple are placed directly; any other element becomes a
        // nested JSONObject built by the same reflection walk.
        if (JsonFieldFilter.isSimpleValue(object)) {
            return object;
        }
        return ReflectionJsonSerializer.toJsonObject(object);
    }

    @Nullable
    public static <T> T fromJson(String json, Class<T> clazz) {
        JsonReader jsonReader = null;
        T object;

        // The reader is closed in finally even if read throws; exceptions from close are
        // swallowed, while those from construction or read reach the caller.
        try {
            jsonReader = new JsonReader(json);
            object = jsonReader.read(clazz, null);
        } finally {
            if (jsonReader != null) {
                try {
                    jsonReader.close();
                } catch (IOException ignore) {
                    //ignore
                }
            }
        }
        return object;

    }

    public static Map<String, Object> toMap(@NonNull JSONObject jsonObject) {
        Map<String, Object> map = new HashMap<>();

        // Only top-level keys are copied, and nested JSONObject or JSONArray values are stored as
        // they are. If get throws partway, the map keeps the keys copied so far and the failure is
        // logged only at debug level.
        try {
            Iterator<String> keys = jsonObject.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                map.put(key, jsonObject.get(key));
            }
        } catch (Exception e) {
            PingLogger.debug("Failed to convert json object to map");
        }
        return map;
    }

    public static String toJsonString(Object object) {
        JSONObject jsonObject = toJsonObject(object);

        if (jsonObject == null) {
            return jsonObject.toString();
        } else {
            // The text is produced by the instrumentation helper's toString rather than by calling
            // toString on the JSONObject directly.
            return JSONObjectInstrumentation.toString(jsonObject);
        }
    }

    public static JSONObject toJsonObject(Object object) {
        // A null object throws NullPointerException here. Fields are gathered from the object's
        // class up to, but not including, Object, so for B extending A the list holds B's fields
        // followed by A's.
        Class<?> klass = object.getClass();
        List<Field> fields = new ArrayList<>();
        while (klass != null && !Object.class.equals(klass)) {
            fields.addAll(Arrays.asList(klass.getDeclaredFields()));
            klass = klass.getSuperclass();
        }

        JSONObject jsonObject = new JSONObject();
        for (Field field : fields) {
            int modifiers = field.getModifiers();
            if (Modifier.isStatic(modifiers) || Modifier.isTransient(modifiers)) {
                continue;
            }
            try {
                // setAccessible lets private fields be read; fields whose value is null are left
                // out rather than written as JSON null.
                field.setAccessible(true);
                if (field.get(object) == null) {
                    continue;
                }
                String propertyName = JsonFieldFilter.getPropertyName(field);
                // Field kinds are checked in a fixed order: object, list, set, map, then anything
                // else is put as the raw value. An object field recurses directly, without the
                // simple-value check that collection elements get.
                if (JsonFieldFilter.isObjectField(field)) {
                    Object objectValue = field.get(object);
                    jsonObject.put(propertyName, toJsonObject(objectValue));
                    continue;
                }
                if (JsonFieldFilter.isListField(field)) {
                    JSONArray array = new JSONArray();
                    for (Object val : ((List<?>) field.get(object))) {
                        array.put(toJsonValue(val));
                    }
                    jsonObject.put(propertyName, array);
                    continue;
                }
                if (JsonFieldFilter.isSetField(field)) {
                    JSONArray array = new JSONArray();
                    for (Object val : ((Set<?>) field.get(object))) {
                        array.put(toJsonValue(val));
                    }
                    jsonObject.put(propertyName, array);
                    continue;
                }
                if (JsonFieldFilter.isMapField(field)) {
                    JSONObject obj = new JSONObject();
                    for (Map.Entry<?, ?> pair : ((Map<?, ?>) field.get(object)).entrySet()) {
                        // Map keys are turned into property names with toString, so an Integer key
                        // 1 becomes "1"; a null key throws NullPointerException, which the catch
                        // below does not cover.
                        obj.put(pair.getKey().toString(), toJsonValue(pair.getValue()));
                    }
                    jsonObject.put(propertyName, obj);
                    continue;
                }
                jsonObject.put(propertyName, field.get(object));
            } catch (IllegalArgumentException | JSONException | IllegalAccessException ignore) {
                // Rather ignore the field than failing to serialize the objects as whole.
            }
        }

        return jsonObject;
    }


}
