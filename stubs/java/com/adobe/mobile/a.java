/*
 * Stand-in for the older Adobe Mobile SDK's configuration (com.adobe.mobile, not served by Maven Central). Analytics
 * are not rebuilt: it only keeps the context that it is handed.
 */
package com.adobe.mobile;

import android.content.Context;

public final class a {
    private static Context context;

    private a() {
    }

    /** Hands the SDK the context it works in. */
    public static void b(Context c) {
        context = c.getApplicationContext();
    }
}
