// Stand-in (session-recording SDK core, not served): finds the activity behind a view's context.
package com.soltefen.mobile.capture2;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;

public final class ContextUtils {
    private ContextUtils() {
    }

    /** The activity that the context is or wraps, looking at most maxDepth wrappers deep; null if none. */
    public static Activity findActivity(Context context, int maxDepth) {
        Context c = context;
        for (int i = 0; c != null && i <= maxDepth; i++) {
            if (c instanceof Activity) {
                return (Activity) c;
            }
            c = c instanceof ContextWrapper ? ((ContextWrapper) c).getBaseContext() : null;
        }
        return null;
    }
}
