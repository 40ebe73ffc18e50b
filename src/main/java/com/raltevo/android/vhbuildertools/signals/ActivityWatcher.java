/*
 * Watches one Activity through the application-wide lifecycle callbacks and passes only that
 * Activity's resume, pause and destroy events to the subclass hooks. The constructor stores the
 * Activity behind a SoftReference and registers at once, so a subclass starts receiving events as
 * soon as super returns. Every callback compares the incoming Activity by identity with the stored
 * one. On destroy the reference is cleared, the callbacks are unregistered and then the destroy
 * hook runs, after which resume and pause never match again.
 */
package com.raltevo.android.vhbuildertools.signals;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import java.lang.ref.SoftReference;

abstract class ActivityWatcher implements Application.ActivityLifecycleCallbacks {
    /**
     * Set to null on destroy. getActivity then returns null, as it also does once the referent has
     * been reclaimed.
     */
    private SoftReference<Activity> watchedActivity;

    protected ActivityWatcher(Activity activity) {
        this.watchedActivity = new SoftReference<>(activity);
        register(activity);
    }

    private void unregister(Activity activity) {
        activity.getApplication().unregisterActivityLifecycleCallbacks(this);
    }

    private void register(Activity activity) {
        activity.getApplication().registerActivityLifecycleCallbacks(this);
    }

    protected Activity getActivity() {
        return this.watchedActivity != null ? this.watchedActivity.get() : null;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {

    }

    @Override
    public void onActivityStopped(Activity activity) {

    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

    }

    protected abstract void onWatchedResumed(Activity activity);

    protected abstract void onWatchedPaused();

    protected abstract void onWatchedDestroyed();

    @Override
    public void onActivityDestroyed(Activity activity) {
        try {
            // The field is cleared before the hook runs, so a subclass calling getActivity inside
            // onWatchedDestroyed sees null. Anything the hook throws is logged here and does not
            // reach the framework's callback dispatch.
            if (watchedActivity == null || activity == this.watchedActivity.get()) {
                this.watchedActivity = null;
                PingLogger.logDebug("Watched activity is being destroyed");
                unregister(activity);
                onWatchedDestroyed();
            }
        } catch (Exception e) {
            PingLogger.logWarningWithThrowable(e, "onActivityDestroyed failed");
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {
        try {
            if (watchedActivity != null && activity == this.watchedActivity.get()) {
                PingLogger.logDebug("Watched activity is being paused");
                onWatchedPaused();
            }
        } catch (Exception e) {
            PingLogger.logWarningWithThrowable(e, "onActivityPaused failed");
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
        try {
            if (watchedActivity != null && activity == this.watchedActivity.get()) {
                PingLogger.logDebug("Watched activity is being resumed");
                onWatchedResumed(activity);
            }
        } catch (Exception e) {
            PingLogger.logWarningWithThrowable(e, "onActivityResumed failed");
        }
    }

    /**
     * Returns the first child of the window's content frame, which is the root view passed to
     * setContentView. It returns null when the activity is null or when no content has been set
     * yet.
     */
    protected View findContentView(Activity activity) {
        if (activity == null) {
            return null;
        }

        final ViewGroup contentViewGroup = activity.findViewById(android.R.id.content);
        if (contentViewGroup != null && contentViewGroup.getChildCount() != 0) {
            return contentViewGroup.getChildAt(0);
        } else {
            PingLogger.logWarning("KeyboardWatcher should only be initialized after a call to setContentView() in the activity");
            return null;
        }
    }
}
