/*
 * Hooks into activity and fragment lifecycle callbacks and passes screen, touch, keyboard and
 * layout signals to the collaborators given to the constructor. Once registerLifecycleCallbacks
 * has run, onActivityCreated and onActivityDestroyed attach and detach the recorder.
 * onActivityStarted registers the layout watcher on the decor view's tree observer and then tracks
 * the activity, and onActivityStopped removes the watcher again. Tracking wraps the window
 * callback so touches also reach a gesture detector, starts keyboard focus tracking, and reports a
 * screen name when the activity class changes. Each lifecycle callback catches Exception and logs
 * it rather than throwing into the host activity.
 */
package com.raltevo.android.vhbuildertools.signals;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.GestureDetector;
import android.view.ViewTreeObserver;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.raltevo.android.vhbuildertools.recorder.ActivityRecorder;

import java.util.concurrent.atomic.AtomicBoolean;

public class ActivityLifecycleTracker extends BaseLifecycleCallbacks {
    /**
     * Starts true and is flipped once with compareAndSet, so only one activity is ever passed to
     * the screen tracker's trackActivity, even if two calls race.
     */
    private final AtomicBoolean firstActivity = new AtomicBoolean(true);
    @NonNull
    private final ScreenTracker lifecycleListener;
    @NonNull
    private final Context context;
    @NonNull
    private final GestureCollector gestureListener;
    @NonNull
    private final ActionCallback keyboardWatcher;
    @Nullable
    private final ActivityRecorder activityRecorder;
    @NonNull
    private final ViewHierarchyTracker viewHierarchyTracker;
    @NonNull
    private final LayoutWatcher layoutListener;
    /**
     * Holds the fully qualified class name of the last tracked activity, so a screen name is
     * reported only when the activity class changes; starting the same class again reports
     * nothing.
     */
    @NonNull
    private String currentActivityName = "";

    public ActivityLifecycleTracker(@NonNull ScreenTracker lifecycleListener, @NonNull Context context,
                                    @NonNull GestureCollector gestureCollector,
                                    @NonNull ActionCallback keyboardWatcher,
                                    @NonNull ViewHierarchyTracker viewHierarchyTracker,
                                    @NonNull LayoutWatcher layoutListener) {
        super();
        this.lifecycleListener = lifecycleListener;
        this.context = context;
        this.gestureListener = gestureCollector;
        this.keyboardWatcher = keyboardWatcher;
        // The recorder is built with this tracker and may be null, which is why attach and detach
        // both check for null first.
        activityRecorder = ActivityRecorder.create(this);
        this.viewHierarchyTracker = viewHierarchyTracker;
        this.layoutListener = layoutListener;
    }

    private void attachActivityRecorder(@NonNull Activity activity) {
        try {
            if (activityRecorder != null) {
                activityRecorder.attach(activity);
            }
        } catch (Exception e) {
            PingLogger.error(e);
        }
    }

    private void trackActivity(@NonNull Activity activity) {
        try {
            if (firstActivity.compareAndSet(true, false)) {
                // Notify observer only the first time.
                lifecycleListener.trackActivity(activity);
            }
            // Wrapping and keyboard registration run on every tracked start, not just the first
            // one; wrapWindowCallback itself skips a window that is already wrapped.
            wrapWindowCallback(activity.getWindow(), activity.getClass());

            registerKeyboardWatcher(activity);

            // Compares full names but reports the simple name, so two activities named
            // LoginActivity in different packages each trigger a report, and both are reported
            // under the same simple name.
            if (!currentActivityName.equals(activity.getClass().getName())) {
                lifecycleListener.trackScreenName(activity.getClass().getSimpleName());
                currentActivityName = activity.getClass().getName();
            }
        } catch (Exception e) {
            PingLogger.error(e);
        }
    }

    /**
     * Called from both trackActivity and onFragmentResumed, so it can run more than once for the
     * same activity; its own catch keeps a failure here from skipping the screen-name step in
     * trackActivity.
     */
    private void registerKeyboardWatcher(@NonNull Activity activity) {
        try {
            PingLogger.debug("registering keyboard watcher");
            KeyboardFocusTracker.start(activity, gestureListener, keyboardWatcher);
        } catch (Exception e) {
            PingLogger.error(e);
        }
    }

    @Override
    public void onFragmentAttached(@Nullable Activity activity, Class<?> fragment) {
        // A null fragment class is ignored entirely; the view hierarchy is captured with the
        // fragment scan trigger only when an activity is also given.
        if (fragment != null) {
            try {
                lifecycleListener.trackClass(fragment);
                if (activity != null) {
                    viewHierarchyTracker.captureViewHierarchy(activity, ScanTrigger.FRAGMENT);
                }
            } catch (Exception e) {
                PingLogger.error(e);
            }
        }
    }

    @Override
    public void onFragmentResumed(@Nullable Activity activity, Class<?> fragment) {
        // Re-applies the window wrapping and keyboard watcher when a fragment resumes; a null
        // activity does nothing.
        if (activity != null) {
            try {
                wrapWindowCallback(activity.getWindow(), activity.getClass());
                registerKeyboardWatcher(activity);
            } catch (Exception e) {
                PingLogger.error(e);
            }
        }
    }


    /**
     * Must be called before any activity lifecycle callbacks arrive; if the context yields no
     * Application, only a warning is logged and none arrive.
     */
    public void registerLifecycleCallbacks() {
        final Application application = AppUtils.getApplication2(context);
        if (application != null) {
            application.registerActivityLifecycleCallbacks(this);
        } else {
            PingLogger.log(Log.WARN, "Can't register to lifecycle callbacks. Failed to get application instance from context");
        }
    }

    @Override
    public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {
        attachActivityRecorder(activity);
    }

    @Override
    public void onActivityDestroyed(@NonNull Activity activity) {
        try {
            if (activityRecorder != null) {
                activityRecorder.detach(activity);
            }
        } catch (Exception e) {
            PingLogger.error(e);
        }
    }

    @Override
    public void onActivityStarted(@NonNull Activity activity) {
        try {
            // The watcher is given the activity first and then registered for global layout and
            // scroll changes; isAlive is checked because adding a listener to a dead
            // ViewTreeObserver throws.
            layoutListener.setActivity(activity);
            ViewTreeObserver viewTreeObserver = activity.getWindow().getDecorView().getViewTreeObserver();
            if (viewTreeObserver.isAlive()) {
                viewTreeObserver.addOnGlobalLayoutListener(layoutListener);
                viewTreeObserver.addOnScrollChangedListener(layoutListener);
            }

        } catch (Exception e) {
            PingLogger.error(e);
        }
        // Runs outside the try above, so the activity is still tracked even if the listener
        // registration failed.
        trackActivity(activity);
    }

    @Override
    public void onActivityStopped(@NonNull Activity activity) {
        try {
            // Mirrors onActivityStarted by removing the same layout watcher instance from both
            // listener lists once the activity stops.
            ViewTreeObserver viewTreeObserver = activity.getWindow().getDecorView().getViewTreeObserver();
            if (viewTreeObserver.isAlive()) {
                viewTreeObserver.removeOnGlobalLayoutListener(layoutListener);
                viewTreeObserver.removeOnScrollChangedListener(layoutListener);
            }
        } catch (Exception e) {
            PingLogger.error(e);
        }
    }

    /**
     * Handles an activity reached through its context instead of a lifecycle callback by attaching
     * the recorder and tracking it; any non-activity context is ignored.
     */
    public void onContextAttached(@NonNull Context context) {
        try {
            if (context instanceof Activity) {
                Activity activity = (Activity) context;
                attachActivityRecorder(activity);
                trackActivity(activity);
            }
        } catch (Exception e) {
            PingLogger.error(e);
        }
    }

    /**
     * Replaces the window's callback with a TouchTrackingCallback that wraps the existing one
     * together with a new GestureDetector on the gesture collector; a null window or null existing
     * callback leaves the window unchanged.
     */
    public void wrapWindowCallback(@Nullable Window window, @NonNull Class<?> activity) {
        if (window != null) {
            try {
                Window.Callback existingCallback = window.getCallback();
                // isAssignableFrom is true when the current callback's class is
                // TouchTrackingCallback or one of its supertypes, so a window already wrapped is
                // not wrapped a second time.
                if (existingCallback != null && !existingCallback.getClass().isAssignableFrom(TouchTrackingCallback.class)) {
                    GestureDetector gestureHandler = new GestureDetector(context, gestureListener);
                    window.setCallback(new TouchTrackingCallback(existingCallback, context, activity, gestureListener, gestureHandler));
                }
            } catch (Exception e) {
                PingLogger.error(e);
            }
        }
    }
}
