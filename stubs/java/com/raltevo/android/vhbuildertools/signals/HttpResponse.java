/*
 * Stand-in for a piece of the device-signals SDK core that the tree lacks (sign-in services are not rebuilt).
 * Only the members that the SDK code in the tree calls; nothing is collected or sent out of the process.
 */
package com.raltevo.android.vhbuildertools.signals;

import androidx.annotation.NonNull;

import java.util.List;
import java.util.Map;

/** A response body with its headers. */
public class HttpResponse {
    @NonNull
    private final String body;
    @NonNull
    private final Map<String, List<String>> headers;

    public HttpResponse(@NonNull String body, @NonNull Map<String, List<String>> headers) {
        this.body = body;
        this.headers = headers;
    }

    @NonNull
    public String getBody() {
        return body;
    }

    @NonNull
    public Map<String, List<String>> getHeaders() {
        return headers;
    }
}
