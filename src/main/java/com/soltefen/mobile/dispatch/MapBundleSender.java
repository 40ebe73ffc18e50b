/*
 * Keeps dispatch requests inside the app process. A MapBundle collects values in a HashMap. send
 * then writes that map into an EventDatabase on a single background thread, without starting a
 * Service. ServiceConfigProvider chooses this transport when the threadExecutor flag is on and the
 * service shares the app process.
 */
package com.soltefen.mobile.dispatch;

import android.content.Context;
import android.os.Parcelable;

import com.soltefen.mobile.EventDatabase;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class MapBundleSender implements ServiceDispatcher.BundleTransport<Map<String, Object>> {

    public ExecutorService executor;
    public EventDatabase storage;

    public MapBundleSender() {
        // One worker thread runs submitted stores one at a time in submission order.
        executor = Executors.newSingleThreadExecutor();
    }

    @Override
    public ServiceDispatcher.RequestBundle<Map<String, Object>> createBundle(Context context) {
        return new MapBundle();
    }

    @Override
    public void send(Context context, final ServiceDispatcher.RequestBundle<Map<String, Object>> bundle) {
        // A new database is created on every send and kept in the field, which the submitted task
        // reads when it runs rather than when it is submitted.
        this.storage = new EventDatabase(context);

        executor.submit(new Runnable() {
            @Override
            public void run() {
                // prepare runs before every store, on the worker thread.
                storage.prepare();
                // The payload is the bundle's live map, so puts made on the same bundle before the
                // task runs are stored too.
                storage.store((Map<String, Object>) bundle.getPayload());
            }
        });

    }

    public static class MapBundle implements ServiceDispatcher.RequestBundle<Map<String, Object>> {

        /**
         * A later put with an existing key replaces the value, and getExtra returns null for an
         * absent key.
         */
        public final Map<String, Object> values = new HashMap<>();

        @Override
        public Object getExtra(String key) {
            return values.get(key);
        }

        @Override
        public Map<String, Object> getPayload() {
            return values;
        }

        @Override
        public void putIntegerList(String key, ArrayList<Integer> value) {
            values.put(key, value);
        }

        @Override
        public void putInt(String key, int value) {
            values.put(key, value);
        }

        @Override
        public void putParcelable(String key, Parcelable value) {
            values.put(key, value);
        }

        @Override
        public void putParcelableList(String key, ArrayList<Parcelable> value) {
            values.put(key, value);
        }

        @Override
        public void putString(String key, String value) {
            values.put(key, value);
        }
    }
}
