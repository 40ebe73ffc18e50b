/*
 * Turns activities, arbitrary objects and fully qualified class names into short display strings,
 * preferring a displayable object's own non-empty name and falling back to the class's simple
 * name.
 */
package com.soltefen.mobile.capture2;

import android.app.Activity;
import android.text.TextUtils;

import com.soltefen.mobile.GlassboxDisplayable;

public class ClassNames {

    public static String getActivityName(Activity activity) {
        if (activity == null) {
            return "";
        }
        return activity.getClass().getSimpleName();
    }

    public static String getDisplayName(Object source) {
        GlassboxDisplayable displayable = source instanceof GlassboxDisplayable ? (GlassboxDisplayable) source : null;
        // An empty or null displayName() falls through to the class name; a null source gives
        // null, unlike getActivityName's empty string.
        if (displayable != null && !TextUtils.isEmpty(displayable.displayName())) {
            return displayable.displayName();
        }
        if (source != null) {
            return source.getClass().getSimpleName();
        }
        return null;
    }

    public static String stripPackageName(String clzName) {
        if(TextUtils.isEmpty(clzName)){
            return clzName;
        }
        int lastIndex = clzName.lastIndexOf(".");
        // Requiring lastIndex > 0 leaves a name whose only dot is leading unchanged; "a.b.C"
        // becomes "C", and a trailing dot yields "".
        if (lastIndex > 0) {
            clzName = clzName.substring(lastIndex + 1);
        }

        return clzName;
    }

}
