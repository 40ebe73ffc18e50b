/*
 * Loads text from the Android asset manager or from a classpath resource, returning null instead
 * of throwing on any failure. readAsset opens the named asset and hands the stream to readStream,
 * which decodes the bytes with the platform default charset; readResource returns only the first
 * line of its resource.
 */
package com.soltefen.mobile.capture2;

import android.content.Context;
import android.content.res.AssetManager;
import android.text.TextUtils;

import com.soltefen.mobile.logging.LogFactory;
import com.soltefen.mobile.logging.Logger;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

/**
 * Reads files from the assets folder.
 *
 */
public class AssetReader {
    public static final Logger LOGGER = LogFactory.getLogger(AssetReader.class);

    public AssetManager assets;

    /**
     * With no context the asset manager stays null, so every later readAsset call logs and returns
     * null.
     */
    public AssetReader(Context context) {
        if (context != null)
            assets = context.getAssets();
    }

    @SuppressWarnings("Java7AutoClose")
    public String readAsset(String fileName) {

        if (TextUtils.isEmpty(fileName)) {
            LOGGER.log('s', "Ask to read from assets empty file name");
            return null;
        }

        if (assets == null) {
            LOGGER.log('s', "assetManager is null");

            return null;
        }

        // An IOException from opening or reading is logged and turned into null;
        // try-with-resources closes the stream as well as readStream.
        try (InputStream stream = assets.open(fileName)) {
            return readStream(stream);
        } catch (IOException e) {
            LOGGER.log('s', "failed to read file %s ", fileName, e);
            return null;
        }
    }

    public String readResource(String resourceName) {
        ClassLoader classLoader = getClass().getClassLoader();
        if (classLoader == null) {
            return null;
        }
        // Any exception while opening or reading, including a resource that cannot be found, is
        // caught below and yields null.
        try (
                InputStream inputStream = classLoader.getResourceAsStream(resourceName);
                BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream))
        ) {
            // Only the first line is returned, without its terminator, or null if the resource is
            // empty.
            return reader.readLine();
        } catch (Exception e) {
            LOGGER.log('e', "Couldn't retrieve ");
            return null;
        }
    }

    public final String readStream(InputStream stream) throws IOException {
        // The buffer is sized from available(), the count the stream reports as readable without
        // blocking, and is filled by a single read call.
        int size = stream.available();
        byte[] buffer = new byte[size];
        stream.read(buffer);
        stream.close();
        return new String(buffer);
    }
}
