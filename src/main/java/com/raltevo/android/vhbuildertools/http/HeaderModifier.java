package com.raltevo.android.vhbuildertools.http;

import java.util.Map;

/**
 * Interface allowing to freely modify default headers
 */
public interface HeaderModifier {

    /**
     * Modify default headers and store modified headers in the {@code headers} map.
     *
     * @param headers map of headers to send together with each request.
     */
    void modifyHeaders(Map<String, String> headers);
}
