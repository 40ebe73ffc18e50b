package com.raltevo.android.vhbuildertools.signals;

import android.app.Activity;

import androidx.annotation.NonNull;

/**
 * Receives the current screen as a class, an activity or a plain name.
 */
public interface ScreenTracker {
    /**
     * <p>
     * trackClass() and trackActivity() both track the current active screen.
     * </p>
     * @param currentClass the currently active screen, which is a class.
     */
    void trackClass(@NonNull Class<?> currentClass);
    void trackActivity(@NonNull Activity activity);
    void trackScreenName(@NonNull String screenName);
}
