/*
 * Builds PermissionChecker implementations that check and request Android runtime permissions.
 * createChecker always returns the activity-based checker. That checker asks the app's current
 * Activity, obtained from AppState, to show the system prompt, and checks grants against the
 * Context it stores. The context-based variant checks through the PackageManager and never
 * prompts. Both log each check result through the shared class logger.
 */
package com.soltefen.mobile.viewelement;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import com.soltefen.mobile.logging.LogFactory;
import com.soltefen.mobile.logging.Logger;

public class PermissionCheckerFactory {
    public static final Logger LOG = LogFactory.getLogger(PermissionCheckerFactory.class);

    public static Logger getLogger() {
        return LOG;
    }

    /**
     * AppState.getInstance() is read on each call, so each new checker keeps whichever AppState
     * instance exists at that moment.
     */
    public static PermissionChecker createChecker(Context context) {
        return new ActivityPermissionChecker(context, AppState.getInstance());
    }

    public static class ActivityPermissionChecker implements PermissionChecker {
        public Context context;
        public AppState activityProvider;

        public ActivityPermissionChecker(Context context, AppState provider) {
            this.context = context;
            activityProvider = provider;
        }

        @TargetApi(Build.VERSION_CODES.M)
        @Override
        public boolean requestPermission(String permission) {
            // With no current Activity nothing is requested and false is returned. True only means
            // the request was sent, not that it was granted; the outcome arrives later through the
            // Activity's permission result callback with request code 0.
            Activity activity = activityProvider.getCurrentActivity();
            if (activity != null) {
                activity.requestPermissions(new String[]{permission}, 0);
                return true;
            }
            return false;
        }

        @TargetApi(Build.VERSION_CODES.M)
        @Override
        public boolean isPermissionGranted(String permission) {
            // Context.checkSelfPermission exists only from API 23, which is why the method carries
            // the TargetApi annotation.
            boolean supported = context.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
            getLogger().log('i',"Permission %s supported %b",permission,supported);
            return supported;
        }
    }

    public static class ContextPermissionChecker implements PermissionChecker {
        public Context context;

        public ContextPermissionChecker(Context context) {
            this.context = context;
        }

        @Override
        public boolean requestPermission(String permission) {
            // No prompt is ever shown here; the method only reports whether the permission is
            // already granted.
            return isPermissionGranted(permission);
        }

        @Override
        public boolean isPermissionGranted(String permission) {
            boolean supported = false;
            // A null package manager, or a NullPointerException during the check, leaves the
            // result false and still logs it below.
            try {
                // Obtain a package manager instance to communicate with the OS
                PackageManager manager = context.getPackageManager();
                if (manager != null) {
                    supported =
                            manager.checkPermission(permission, context.getPackageName()) == PackageManager.PERMISSION_GRANTED;
                }
            } catch (NullPointerException e) {
                getLogger().log('e',"exception %s when trying to check for permission %s access",
                                e.getMessage(),permission);
            }
            getLogger().log('i',"Permission %s supported %b", permission, supported);
            return supported;
        }
    }
}
