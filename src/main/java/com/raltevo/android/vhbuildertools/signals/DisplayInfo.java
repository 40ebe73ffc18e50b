/*
 * Looks up the default display and its metrics from the window manager on first use and caches
 * both for later calls.
 */
package com.raltevo.android.vhbuildertools.signals;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class DisplayInfo {
    @Nullable
    private DisplayMetrics metrics;
    @Nullable
    private Display display;
    @NonNull
    private final Context context;

    public DisplayInfo(@NonNull Context context) {
        if (context == null) {
            throw new NullPointerException("context is marked non-null but is null");
        }
        this.context = context;
    }

    /**
     * Assigns a fresh DisplayMetrics before looking up the display, so if there is no window
     * manager, metrics is left as an unfilled object while display stays null; failures are
     * logged, not thrown.
     */
    public void initDisplay() {
        try {
            metrics = new DisplayMetrics();
            WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            if (windowManager != null) {
                display = windowManager.getDefaultDisplay();
                display.getMetrics(metrics);
            }
        } catch (Exception e) {
            PingLogger.errorWithMessage(e, "Failed to init Default Display");
        }
    }

    @Nullable
    public Display getDisplay() {
        // initDisplay runs only while the cached display is null, and after that the cached object
        // is returned without any refresh.
        if (display == null) {
            initDisplay();
        }
        return display;
    }

    @Nullable
    public DisplayMetrics getMetrics2() {
        // Because initDisplay assigns metrics before the lookup, one call is enough for later
        // calls to skip initialisation, even when no display was found.
        if (metrics == null) {
            initDisplay();
        }
        return metrics;
    }

}
