// Stand-in (session-recording SDK core, not served): view helpers that the SDK's plug-in calls.
package com.soltefen.mobile.view;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewParent;
import android.view.Window;
import android.widget.TextView;

public final class ViewUtils {
    private ViewUtils() {
    }

    /** The window's root view, or null without a window. */
    public static View getRootView(Window window) {
        return window != null ? window.getDecorView().getRootView() : null;
    }

    /** The part of the view that is visible on screen, in window coordinates; empty when none is. */
    public static Rect getVisibleBounds(View view) {
        Rect rect = new Rect();
        if (view == null || !view.getGlobalVisibleRect(rect)) {
            return new Rect();
        }
        return rect;
    }

    /** The text that a text view shows, or null for other views. */
    public static String getTextField(View view) {
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            return text == null ? null : text.toString();
        }
        return null;
    }

    /**
     * The view's rectangle in window coordinates. A view without a size takes that of its first
     * parent that has one, when searchParent is set.
     */
    public static Rect getGlobalBounds(View view, boolean searchParent) {
        View target = view;
        while (searchParent && target != null && (target.getWidth() == 0 || target.getHeight() == 0)) {
            ViewParent parent = target.getParent();
            target = parent instanceof View ? (View) parent : null;
        }
        if (target == null) {
            return new Rect();
        }
        int[] location = new int[2];
        target.getLocationInWindow(location);
        return new Rect(location[0], location[1], location[0] + target.getWidth(), location[1] + target.getHeight());
    }

    /** Whether the view and all its parents are shown and it is not fully transparent. */
    public static boolean isViewVisible(View view) {
        return view != null && view.isShown() && view.getAlpha() > 0f;
    }
}
