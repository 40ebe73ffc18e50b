// Stand-in (session-recording SDK core, not served): one captured HTTP exchange, as HttpTransaction
// describes it.
package com.soltefen.mobile.network;

import java.io.IOException;
import java.net.URL;
import java.util.List;
import java.util.Map;

public interface Transaction2 {
    URL getUrl();

    String getRequestMethod();

    Map<String, List<String>> getRequestHeaders();

    Map<String, List<String>> getResponseHeaders();

    int getStatusCode() throws IOException;

    long getStartTime();

    long getEndTime();

    long getRequestBodyLength();

    long getResponseBodyLength();

    CaptureOutputStream getBodyStream();
}
