/*
 * Adapts a completed OkHttp Response to the Transaction2 view used by the filter code, reading
 * status, URL, method, headers and body lengths from the response and the request attached to it.
 * Timing comes from the start and end times passed to the constructor.
 */
package com.soltefen.mobile.network;

import com.soltefen.mobile.logging.LogFactory;
import com.soltefen.mobile.logging.Logger;

import java.io.IOException;
import java.net.URL;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Headers;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Wraps an OkHttp response together with the start and end time of the call.
 */
public class HttpTransaction implements Transaction2 {

    public static final Logger LOG = LogFactory.getLogger(HttpTransaction.class);
    public final Response response;
    public final long startTime;
    public final long endTime;

    public HttpTransaction(final Response response, final long startTime, final long endTime) {
        this.response = response;
        this.startTime = startTime;
        this.endTime = endTime;
    }

    /**
     * Builds a fresh mutable map from each header name to all its values, so callers can add
     * entries without touching OkHttp's immutable Headers; null headers give an empty map.
     */
    public Map<String, List<String>> toHeaderMap(Headers headers) {
        Map<String, List<String>> headersMap = new HashMap<>();
        if (headers != null) {
            for (String name : headers.names()) {
                headersMap.put(name, headers.values(name));
            }
        }
        return headersMap;
    }

    /**
     * Returns the start time of this capture.
     *
     * @return the start time.
     */
    @Override
    public long getStartTime() {
        return startTime;
    }

    @Override
    public CaptureOutputStream getBodyStream() {
        // No stream is captured for this transaction, so callers always get null.
        return null;
    }

    @Override
    public int getStatusCode() throws IOException {
        return response.code();

    }

    /**
     * -1 means there is no body or the lookup failed; OkHttp's contentLength itself also returns
     * -1 when the length is unknown.
     */
    @Override
    public long getResponseBodyLength() {
        final ResponseBody responseBody = response.body();
        if (responseBody == null) return -1;
        try {
            return responseBody.contentLength();
        } catch (Exception ex) {
            LOG.log('e', "reponse body is empty failed to get contentLength");
            return -1;
        }
    }

    @Override
    public long getRequestBodyLength() {
        // Reads the body of the request attached to the response; a request without a body gives
        // -1.
        RequestBody requestBody = response.request().body();
        if (requestBody == null) return -1;
        try {
            return requestBody.contentLength();
        } catch (IOException ex) {
            LOG.log('e', "request body is empty failed to get contentLength");
            return -1;
        }
    }

    @Override
    public Map<String, List<String>> getResponseHeaders() {
        return toHeaderMap(response.headers());
    }

    @Override
    public String getRequestMethod() {
        return response.request().method();
    }

    @Override
    public Map<String, List<String>> getRequestHeaders() {
        return toHeaderMap(response.request().headers());
    }

    @Override
    public long getEndTime() {
        return endTime;
    }

    @Override
    public URL getUrl() {
        // Converts OkHttp's HttpUrl into a java.net.URL.
        return response.request().url().url();
    }
}
