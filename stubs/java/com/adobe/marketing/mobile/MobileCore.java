/*
 * Stand-in for the Adobe Mobile SDK's core (see Extension). It keeps its setup in the process and sends nothing out.
 */
package com.adobe.marketing.mobile;

import android.app.Application;
import com.raltevo.android.vhbuildertools.sdklogging.LoggingMode;
import java.util.ArrayList;
import java.util.List;

public final class MobileCore {
    private static Application application;
    private static String appId;
    private static String configPath;
    private static LoggingMode logLevel = LoggingMode.ERROR;
    private static final List<Class<? extends Extension>> extensions = new ArrayList<>();
    private static boolean lifecycleStarted;

    private MobileCore() {
    }

    public static String extensionVersion() {
        return "0.0.0";
    }

    /**
     * Only stores the application here; the Adobe SDK's setApplication also starts tracking the
     * app's activities.
     */
    public static void setApplication(Application app) {
        application = app;
    }

    /** Configures the SDK with an app id. */
    public static void c(String id) {
        appId = id;
    }

    /** Configures the SDK from a bundled file. */
    public static void b(String path) {
        configPath = path;
    }

    public static void setLogLevel(LoggingMode mode) {
        logLevel = mode;
    }

    public static void registerExtensions(List<Class<? extends Extension>> list, AdobeCallback<Object> completion) {
        extensions.addAll(list);
        if (completion != null) completion.call(null);
    }

    /**
     * Only sets a flag and drops the context data; the Adobe SDK's lifecycleStart dispatches a
     * lifecycle start event.
     */
    public static void lifecycleStart(java.util.Map<String, String> additionalContextData) {
        lifecycleStarted = true;
    }

    public static void lifecyclePause() {
        lifecycleStarted = false;
    }
}
