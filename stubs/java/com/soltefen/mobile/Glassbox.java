// Stand-in for the session-recording SDK's entry class. The SDK's core is not in the tree and no
// repository serves it; this keeps the session, the screens and the sensitive views in this process
// and sends nothing out of it.
package com.soltefen.mobile;

import android.view.View;

import com.soltefen.mobile.exceptions.GlassboxRecordingException;
import com.soltefen.mobile.external.plugins.ExternalPlugin;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.WeakHashMap;

public final class Glassbox {

    /** The engine that an external plug-in hands to the recorder. */
    public interface ExternalPlatformEngine {
    }

    private static SessionCallback sessionCallback;
    private static StartupSettings settings;
    private static String sessionId;
    private static ExternalPlatformEngine externalEngine;
    private static final List<String> screens = new ArrayList<>();
    private static final Set<String> sensitiveScreens = Collections.synchronizedSet(new java.util.HashSet<String>());
    private static final Set<View> sensitiveViews = Collections.synchronizedSet(Collections.newSetFromMap(new WeakHashMap<View, Boolean>()));
    private static final Set<View> trackedViews = Collections.synchronizedSet(Collections.newSetFromMap(new WeakHashMap<View, Boolean>()));

    private Glassbox() {
    }

    public static synchronized void setSessionCallback(SessionCallback callback) {
        sessionCallback = callback;
    }

    /**
     * Starts a local session: the settings need an application, a report URL and an app id.
     * The plug-in's engine and parameters are taken over here.
     */
    public static void start(StartupSettings startupSettings) throws GlassboxRecordingException {
        SessionCallback callback;
        Map<String, Object> started = new HashMap<>();
        synchronized (Glassbox.class) {
            if (startupSettings == null || startupSettings.getApplicationCtx() == null) {
                throw new GlassboxRecordingException("no application context");
            }
            if (isEmpty(startupSettings.getReportUrl()) || isEmpty(startupSettings.getAppId())) {
                throw new GlassboxRecordingException("report url and app id are required");
            }
            if (sessionId != null) {
                return;
            }
            settings = startupSettings;
            ExternalPlugin plugin = startupSettings.getPlugin();
            if (plugin != null) {
                externalEngine = plugin.getExternalEngine();
                Map<Integer, String> params = plugin.getExternalParams();
                if (params != null) {
                    for (Map.Entry<Integer, String> e : params.entrySet()) {
                        started.put(String.valueOf(e.getKey()), e.getValue());
                    }
                }
            }
            sessionId = UUID.randomUUID().toString();
            callback = sessionCallback;
        }
        if (callback != null) {
            callback.onSessionStarted(started);
            callback.onSessionInitialized();
        }
    }

    public static synchronized String getSessionId() {
        return sessionId;
    }

    /** There is no replay service behind this stand-in, so there is no link to a session. */
    public static String generateSessionLink() {
        return null;
    }

    /** Records a screen of the running session; before start it is ignored. */
    public static synchronized void startScreen(String screenName, int delay) {
        if (sessionId != null && screenName != null) {
            screens.add(screenName);
        }
    }

    public static void setScreenAsSensitive(String screenName) {
        if (screenName != null) {
            sensitiveScreens.add(screenName);
        }
    }

    public static void setViewAsSensitive(View view) {
        if (view != null) {
            sensitiveViews.add(view);
        }
    }

    public static void trackView(View view) {
        if (view != null) {
            trackedViews.add(view);
        }
    }

    /** The screens reported in this session, oldest first. */
    public static synchronized List<String> getScreens() {
        return new ArrayList<>(screens);
    }

    public static synchronized ExternalPlatformEngine getExternalEngine() {
        return externalEngine;
    }

    private static boolean isEmpty(String s) {
        return s == null || s.isEmpty();
    }
}
