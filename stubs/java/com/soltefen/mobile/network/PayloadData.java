// Stand-in (session-recording SDK core, not served): one captured HTTP body with its URL, headers and
// content type, as the payload masking reads and rewrites it. Kept in the process.
package com.soltefen.mobile.network;

import java.util.List;
import java.util.Map;

public class PayloadData {
    private final String url;
    private final byte[] body;
    private final Map<String, List<String>> headers;
    private final String contentType;
    /** -1 marks a body that was replaced by an error text. */
    private final int code;

    public PayloadData(String url, byte[] body, Map<String, List<String>> headers, String contentType, int code) {
        this.url = url;
        this.body = body;
        this.headers = headers;
        this.contentType = contentType;
        this.code = code;
    }

    public String getUrl() {
        return url;
    }

    public byte[] getBody() {
        return body;
    }

    public Map<String, List<String>> getHeaders() {
        return headers;
    }

    public String getContentType() {
        return contentType;
    }
}
