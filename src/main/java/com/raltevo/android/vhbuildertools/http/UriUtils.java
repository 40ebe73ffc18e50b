package com.raltevo.android.vhbuildertools.http;

import java.net.URI;

/**
 * A utility class for URI operations
 */
public abstract class UriUtils {

    /**
     * Appends a path to the input URI
     *
     * @param uri The URI to which path is appended
     * @param path the path to append; a leading slash is dropped
     * @return new URI
     */
    public static URI appendPath(URI uri, String path) {
        final String uriString = uri.toString();
        String realPath = path.startsWith("/") ? path.substring(1) : path;
        return URI.create(uriString + (uriString.endsWith("/") ? "" : "/") + realPath);
    }

}
