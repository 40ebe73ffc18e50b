/*
 * Stand-in for a piece of the device-signals SDK core that the tree lacks (sign-in services are not rebuilt).
 * Only the members that the SDK code in the tree calls; nothing is collected or sent out of the process.
 */
package com.raltevo.android.vhbuildertools.signals;

import android.content.Context;

import androidx.annotation.NonNull;

import java.util.HashMap;
import java.util.Map;

public class DeviceInfoCollector implements MetadataSource {
    public DeviceInfoCollector(@NonNull Context context, @NonNull PointerManager pointerManager, @NonNull TlsDataSupplier tlsDataSupplier) {
    }

    /** No advertising or network identifiers are collected. */
    @Override
    public Map<String, Object> getMetadata() {
        return new HashMap<>();
    }
}
