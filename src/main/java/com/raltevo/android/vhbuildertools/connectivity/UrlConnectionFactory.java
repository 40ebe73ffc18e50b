package com.raltevo.android.vhbuildertools.connectivity;

import android.net.Uri;

import androidx.annotation.NonNull;

import java.io.IOException;
import java.net.HttpURLConnection;

/**
 * Implementations return a non-null connection or throw IOException. The https implementation also
 * rejects every other scheme.
 */
public interface UrlConnectionFactory {
    /**
     * opens a Http(s)Connection from the given url.
     *
     * @param url the url to connect to.
     * @return the open http connection.
     * @throws IOException thrown if exception occurs while trying to open connection.
     */
    @NonNull
    HttpURLConnection openConnection(@NonNull Uri url) throws IOException;
}
