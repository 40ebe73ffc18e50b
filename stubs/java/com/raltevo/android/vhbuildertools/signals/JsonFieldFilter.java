/*
 * Stand-in for a piece of the device-signals SDK core that the tree lacks (sign-in services are not rebuilt).
 * Only the members that the SDK code in the tree calls; nothing is collected or sent out of the process.
 */
package com.raltevo.android.vhbuildertools.signals;

import java.lang.reflect.Field;
import java.util.List;
import java.util.Map;
import java.util.Set;

/** How ReflectionJsonSerializer writes a field: its name, and whether it is a nested object, list, set or map. */
public final class JsonFieldFilter {
    private JsonFieldFilter() {
    }

    public static boolean isSimpleValue(Object value) {
        return value == null || value instanceof String || value instanceof Number || value instanceof Boolean
                || value instanceof Character || value instanceof Enum;
    }

    public static String getPropertyName(Field field) {
        return field.getName();
    }

    public static boolean isObjectField(Field field) {
        FieldType type = field.getAnnotation(FieldType.class);
        return type != null && type.complex();
    }

    public static boolean isListField(Field field) {
        return List.class.isAssignableFrom(field.getType());
    }

    public static boolean isSetField(Field field) {
        return Set.class.isAssignableFrom(field.getType());
    }

    public static boolean isMapField(Field field) {
        return Map.class.isAssignableFrom(field.getType());
    }
}
