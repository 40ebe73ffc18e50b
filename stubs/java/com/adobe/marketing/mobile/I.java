/*
 * Stand-in for the Adobe Mobile SDK's tracking calls (see Extension): actions and states are sent nowhere.
 */
package com.adobe.marketing.mobile;

import java.util.Map;

public final class I {
    private I() {
    }

    /** Tracks a user action with its context data. */
    public static void o(String action, Map<String, String> contextData) {
    }

    /** Tracks a screen state with its context data. */
    public static void p(String state, Map<String, String> contextData) {
    }
}
