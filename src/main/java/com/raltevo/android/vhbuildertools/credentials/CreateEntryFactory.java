/*
 * Wraps the given Slice in a new CreateEntry and returns it without further processing.
 */
package com.raltevo.android.vhbuildertools.credentials;

import android.app.slice.Slice;
import android.service.credentials.CreateEntry;

public final class CreateEntryFactory {
    public static CreateEntry createCreateEntry(Slice slice) {
        return new CreateEntry(slice);
    }
}
