/*
 * Stand-in for the Adobe Mobile SDK's analytics extension (see Extension).
 */
package com.adobe.marketing.mobile;

public final class Analytics {
    private Analytics() {
    }

    public static String extensionVersion() {
        return "0.0.0";
    }
}
