/*
 * Collects metadata entries while honoring a set of excluded keys; an excluded key's provider is
 * never called, so its value is never computed.
 */
package com.raltevo.android.vhbuildertools.signals;

import androidx.annotation.NonNull;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

class MetadataMap {

    private final Map<String, Object> metadata;
    private final Set<String> excludedKeys;

    MetadataMap(@NonNull Set<String> excludedKeys) {
        this.excludedKeys = excludedKeys;
        this.metadata = new HashMap<>();
    }

    public Map<String, Object> getMetadata() {
        return metadata;
    }

    public <T> void put(@NonNull String key, @NonNull ValueProvider<T> value) {
        try {
            boolean isExcluded = excludedKeys.contains(key);
            if (!isExcluded) {
                // Null values are dropped, and a provider that throws is logged and its key
                // skipped.
                T v = value.getValue();
                if (v != null) {
                    metadata.put(key, v);
                }
            }
        } catch (Exception e) {
            PingLogger.logWarningWithThrowable(e, "Failed to insert metadata key: "+key);
        }
    }

    public interface ValueProvider<T> {
        T getValue();
    }

    /**
     * Applies the same exclusion test that put uses.
     */
    public boolean isAllowedKey(@NonNull String key) {
        return !excludedKeys.contains(key);
    }
}
