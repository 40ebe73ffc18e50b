// Stand-in (session-recording SDK core, not served): the selector that scopes a view rule to a screen.
package com.soltefen.mobile.selectors;

public final class Selectors {
    private Selectors() {
    }

    /** The selector of the named screen; none without a name. */
    public static String fromScreenName(String screenName) {
        return screenName;
    }
}
