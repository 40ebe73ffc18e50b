/*
 * Supplies a map of named values that DeviceMetadataCollector merges into its own.
 */
package com.raltevo.android.vhbuildertools.signals;

import java.util.Map;

public interface MetadataSource {
    Map<String, Object> getMetadata();
}
