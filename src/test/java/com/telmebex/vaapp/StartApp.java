/*
 * Runs the app's launcher under Robolectric against a local BackendServer and prints the first
 * screen as a tree of its visible text and clickable views. start owns the server's lifetime,
 * launch resolves, builds and idles the activity, and print walks its view tree.
 */
package com.telmebex.vaapp;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import com.telmebex.stubs.backend.BackendServer;

import java.io.IOException;
import java.util.List;

/**
 * The README's start command (not a test of its own: surefire runs it only when named with -Dtest=StartApp).
 * Starts the backend stand-in (stubs/backend) for the app's base-URL settings, creates the real Application,
 * launches the launcher activity that the manifest names, lets it run to its first screen and prints what it shows:
 * its toast (the launcher's update check shows one), then the screen.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws ClassNotFoundException, IOException {
        BackendServer backend = BackendServer.startForApp();
        System.out.println("Backend stand-in: " + backend.url() + " (the app's settings name " + BackendServer.APP_ADDRESS + ")");
        // The finally stops the server even when launching throws.
        try {
            launch();
        } finally {
            backend.stop();
        }
    }

    private void launch() throws ClassNotFoundException {
        android.app.Application app = RuntimeEnvironment.getApplication();
        System.out.println("Application: " + app.getClass().getName());
        // Limiting the query to the app's own package keeps other packages' launchers out of the
        // result.
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        List<ResolveInfo> found = app.getPackageManager().queryIntentActivities(launcher, 0);
        if (found.isEmpty()) {
            System.out.println("The manifest names no launcher activity yet.");
            return;
        }
        // Naming the class makes the intent explicit, so the activity built below is the first
        // resolved launcher.
        launcher.setClassName(app, found.get(0).activityInfo.name);
        Class<? extends Activity> type;
        try {
            // asSubclass throws ClassCastException if the named class is no Activity, and that
            // exception is not caught here.
            type = Class.forName(found.get(0).activityInfo.name).asSubclass(Activity.class);
        } catch (ClassNotFoundException e) {
            System.out.println("The manifest names the launcher " + found.get(0).activityInfo.name + ", which is not in the build yet (kept-out.txt).");
            return;
        }
        Activity activity = Robolectric.buildActivity(type, launcher).setup().get();
        // Idling runs the work the activity posted during setup, such as showing a toast, before
        // anything is read.
        ShadowLooper.idleMainLooper();
        if (ShadowToast.getLatestToast() != null) System.out.println("Toast: \"" + ShadowToast.getTextOfLatestToast() + "\"");
        System.out.println("Launcher: " + found.get(0).activityInfo.name + ", first screen: " + activity.getClass().getName());
        print(activity.getWindow().getDecorView(), "");
    }

    private static void print(View view, String indent) {
        // Returning here skips the whole subtree of a hidden view, not just the view itself.
        if (view.getVisibility() != View.VISIBLE) return;
        String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
        String control = view.isClickable() ? " [control]" : "";
        // Views with neither text nor a click listener are not printed, but their children still
        // are, one indent level deeper per tree level: a TextView inside a layout inside the decor
        // view prints with four spaces.
        if (!text.isEmpty() || !control.isEmpty()) {
            System.out.println(indent + view.getClass().getSimpleName() + text + control);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) print(group.getChildAt(i), indent + "  ");
        }
    }
}
