// Stand-in (session-recording SDK core, not served): finds the running Application, which plug-in
// views are created with before Glassbox.start has one.
package com.soltefen.mobile;

import android.app.Application;

public final class ContextHelper {
    private ContextHelper() {
    }

    public static Application getApplicationObject() {
        try {
            return (Application) Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication").invoke(null);
        } catch (Throwable t) {
            return null;
        }
    }
}
