/*
 * Wraps a window callback to record touch gestures before passing every touch on to the wrapped
 * callback. DOWN starts a gesture under the activity's full class name, UP ends it under its
 * simple name, and every recorded event also goes to the gesture detector. Recording errors are
 * logged and never block forwarding.
 */
package com.raltevo.android.vhbuildertools.signals;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.Window;

import androidx.annotation.NonNull;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public class TouchTrackingCallback extends WindowCallbackDelegate {

    @NonNull private final GestureCollector tracker;
    @NonNull private final GestureDetector gestureDetector;
    /**
     * Shared by all instances: an event's hash stays here while it is dispatched, so a nested
     * wrapper seeing the same event does not record it twice.
     */
    private static final Set<Integer> activeTouchEvents = Collections.synchronizedSet(new HashSet<>());
    private final String activityName;
    private final String className;

    public TouchTrackingCallback(@NonNull Window.Callback localCallback, @NonNull Context context, @NonNull Class<?> activityClass, @NonNull GestureCollector tracker, @NonNull GestureDetector gestureDetector) {
        super(localCallback);
        this.activityName = activityClass.getSimpleName();
        this.className = activityClass.getName();
        this.tracker = tracker;
        this.gestureDetector = gestureDetector;
    }

    private void recordTouch(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            this.tracker.endGesture(event, activityName);
        } else if (event.getAction() == MotionEvent.ACTION_DOWN) {
            this.tracker.startGesture(className);
        }

        this.gestureDetector.onTouchEvent(event);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        boolean isCapturing = false;
        try {
            if (!activeTouchEvents.contains(event.hashCode())) {
                activeTouchEvents.add(event.hashCode());
                isCapturing = true;
                recordTouch(event);
            }
        } catch (Exception e) {
            PingLogger.logWarningWithThrowable(e, "dispatchTouchEvent failed");
        }

        try {
            return localCallback.dispatchTouchEvent(event);
        } finally {
            if (isCapturing) {
                // Removed in finally so the hash is freed even when the wrapped callback throws.
                activeTouchEvents.remove(event.hashCode());
            }
        }
    }
}
