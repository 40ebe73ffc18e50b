// Stand-in (session-recording SDK core, not served): the recorder's view of the running app; here only
// the activity in front (with its shown fragments), followed through the application's activity callbacks.
package com.soltefen.mobile.viewelement;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.soltefen.mobile.ContextHelper;
import com.soltefen.mobile.capture2.ClassNames;
import com.soltefen.mobile.data.ConfigEntry;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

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

    /** True when no activity of the app is in front. */
    public boolean isPaused() {
        return current.get() == null;
    }

    /** The name of the activity in front, or null. */
    public String getActivityName() {
        Activity activity = current.get();
        return activity != null ? ClassNames.getActivityName(activity) : null;
    }

    /** The fragments shown in the activity in front, in the fragment manager's order. */
    public List<ConfigEntry> getFragmentNodes() {
        List<ConfigEntry> nodes = new ArrayList<>();
        Activity activity = current.get();
        if (activity instanceof FragmentActivity) {
            for (Fragment fragment : ((FragmentActivity) activity).getSupportFragmentManager().getFragments()) {
                if (fragment.isVisible()) {
                    nodes.add(new ConfigEntry(fragment.getClass().getSimpleName()));
                }
            }
        }
        return nodes;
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
