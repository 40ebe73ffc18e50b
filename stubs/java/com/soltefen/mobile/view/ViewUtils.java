// Stand-in (session-recording SDK core, not served): view helpers that the SDK's plug-in calls.
package com.soltefen.mobile.view;

import android.content.Context;
import android.graphics.Rect;
import android.text.InputType;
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

    /** The view's class and id, as a log shows it. */
    public static String toStringOnProd(View view) {
        return view == null ? "null" : view.getClass().getSimpleName() + "#" + view.getId();
    }

    public static String charSeqToString(CharSequence text) {
        return text == null ? null : text.toString();
    }

    /** The class of a text input type by name ("text", "number", "phone", "datetime"), or null. */
    public static String getInputTypeName(int inputType) {
        switch (inputType & InputType.TYPE_MASK_CLASS) {
            case InputType.TYPE_CLASS_TEXT: return "text";
            case InputType.TYPE_CLASS_NUMBER: return "number";
            case InputType.TYPE_CLASS_PHONE: return "phone";
            case InputType.TYPE_CLASS_DATETIME: return "datetime";
            default: return null;
        }
    }

    public static int getViewID(View view) {
        return view.getId();
    }

    /** The id that the app's resources give this name, or View.NO_ID. */
    public static int getViewID(Context context, String idName) {
        int id = context.getResources().getIdentifier(idName, "id", context.getPackageName());
        return id != 0 ? id : View.NO_ID;
    }

    /** The resource name of the view's id, or null. */
    public static String getViewIDName(View view) {
        try {
            return view.getResources().getResourceEntryName(view.getId());
        } catch (RuntimeException e) {
            return null;
        }
    }
}
