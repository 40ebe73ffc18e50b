// Stand-in (session-recording SDK core, not served): the recorder's view of the running app; here only
// the activity in front, followed through the application's activity callbacks.
package com.soltefen.mobile.viewelement;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.soltefen.mobile.ContextHelper;

import java.lang.ref.WeakReference;

public final class AppState implements Application.ActivityLifecycleCallbacks {
    private static AppState instance;
    private WeakReference<Activity> current = new WeakReference<>(null);

    private AppState() {
    }

    public static synchronized AppState getInstance() {
        if (instance == null) {
            instance = new AppState();
            Application application = ContextHelper.getApplicationObject();
            if (application != null) {
                application.registerActivityLifecycleCallbacks(instance);
            }
        }
        return instance;
    }

    /** The resumed activity, or null when none is in front. */
    public Activity getCurrentActivity() {
        return current.get();
    }

    @Override
    public void onActivityResumed(Activity activity) {
        current = new WeakReference<>(activity);
    }

    @Override
    public void onActivityPaused(Activity activity) {
        if (current.get() == activity) {
            current = new WeakReference<>(null);
        }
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

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
