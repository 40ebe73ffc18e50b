/*
 * Creates a RemoteEntry from the given Slice by calling its constructor directly, with no other
 * processing.
 */
package com.raltevo.android.vhbuildertools.credentials;

import android.app.slice.Slice;
import android.service.credentials.RemoteEntry;

public final class RemoteEntryFactory {
    public static RemoteEntry createRemoteEntry(Slice slice) {
        return new RemoteEntry(slice);
    }
}
