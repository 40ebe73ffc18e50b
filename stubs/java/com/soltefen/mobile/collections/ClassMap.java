// Stand-in (session-recording SDK core, not served): a map from classes to values in which a class finds
// the value of its nearest listed superclass.
package com.soltefen.mobile.collections;

import java.util.HashMap;
import java.util.Map;

public class ClassMap<T> {
    private final Map<Class<?>, T> values = new HashMap<>();

    public void put(Class<?> type, T value) {
        values.put(type, value);
    }

    public T get(Class<?> type) {
        for (Class<?> c = type; c != null; c = c.getSuperclass()) {
            T value = values.get(c);
            if (value != null) {
                return value;
            }
        }
        return null;
    }
}
