/*
 * Stand-in for a piece of the device-signals SDK core that the tree lacks (sign-in services are not rebuilt).
 * Only the members that the SDK code in the tree calls; nothing is collected or sent out of the process.
 */
package com.raltevo.android.vhbuildertools.signals;

import androidx.annotation.Nullable;

import com.google.gson.Gson;

import java.io.Closeable;
import java.io.IOException;
import java.lang.reflect.Type;

/** Reads one JSON text into an object of the given class (Gson). */
public class JsonReader implements Closeable {
    private final String json;

    public JsonReader(String json) {
        this.json = json;
    }

    @Nullable
    public <T> T read(Class<T> clazz, @Nullable Type genericType) {
        return new Gson().fromJson(json, genericType != null ? genericType : clazz);
    }

    @Override
    public void close() throws IOException {
    }
}
