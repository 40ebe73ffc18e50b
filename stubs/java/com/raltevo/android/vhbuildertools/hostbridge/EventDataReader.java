/*
 * Stand-in for the Adobe Mobile SDK's event-data reader (moved under this package in the tree; see
 * com.adobe.marketing.mobile.Extension in stubs/).
 */
package com.raltevo.android.vhbuildertools.hostbridge;

import java.util.Map;

public final class EventDataReader {
    private EventDataReader() {
    }

    /**
     * The map under key whose keys are strings and whose values are all of the given type; otherwise the fallback.
     */
    @SuppressWarnings("unchecked")
    public static <T> Map<String, T> readTypedMap(Class<T> type, Map<String, ?> data, String key, Map<String, T> fallback) {
        if (data == null) return fallback;
        Object value = data.get(key);
        if (!(value instanceof Map)) return fallback;
        for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
            if (!(entry.getKey() instanceof String)) return fallback;
            if (entry.getValue() != null && !type.isInstance(entry.getValue())) return fallback;
        }
        return (Map<String, T>) value;
    }
}
