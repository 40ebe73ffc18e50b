// Stand-in (session-recording SDK core, not served): view helpers that the SDK's plug-in calls.
package com.soltefen.mobile.view;

import android.graphics.Rect;
import android.view.View;

public final class ViewUtils {
    private ViewUtils() {
    }

    /** The part of the view that is visible on screen, in window coordinates; empty when none is. */
    public static Rect getVisibleBounds(View view) {
        Rect rect = new Rect();
        if (view == null || !view.getGlobalVisibleRect(rect)) {
            return new Rect();
        }
        return rect;
    }
}
