/*
 * Stand-in for the Adobe Mobile SDK's identity extension (see Extension). The visitor id is made in the process;
 * there are no URL variables to hand on, so that answer is empty.
 */
package com.adobe.marketing.mobile;

import java.util.UUID;

public final class C extends Extension {
    public static final Class<? extends Extension> a_5 = C.class;
    private static final String visitorId = UUID.randomUUID().toString();

    /** Answers the visitor id. */
    public static void e(AdobeCallback<String> callback) {
        callback.call(visitorId);
    }

    /** Answers the URL variables that carry the visitor id to web pages. */
    public static void f(AdobeCallback<String> callback) {
        callback.call("");
    }
}
