// Stand-in for the Qualtrics survey SDK's entry class (the SDK is not served here). Surveys are not rebuilt: no survey
// service is called, projects initialise to no result, every intercept's targeting answers "not met", so no intercept is
// displayed. Properties, and the targets that the app asks to display (no survey window is drawn), are kept in
// the process. Members keep the names that the app calls.
package com.qualtrics.digital;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class Qualtrics {
    private static final Qualtrics INSTANCE = new Qualtrics();

    public final Properties properties = new Properties();
    public final List<String> displayedTargets = new ArrayList<>();

    private Qualtrics() {
    }

    public static Qualtrics instance() {
        return INSTANCE;
    }

    public Properties getProperties() {
        return properties;
    }

    public void initializeProject(String brandId, String projectId, Context context,
                                  IQualtricsProjectInitializationCallback callback) {
        callback.run(Collections.<String, InitializationResult>emptyMap());
    }

    public void evaluateIntercept(String interceptId, IQualtricsCallback callback) {
        callback.run(new TargetingResult(false));
    }

    public boolean displayIntercept(Context context, String interceptId) {
        return false;
    }

    public void displayTarget(Context context, String targetUrl, boolean showInWebView) {
        displayedTargets.add(targetUrl);
    }

    /**
     * Records nothing; Qualtrics counts view visits for its intercept targeting.
     */
    public void registerViewVisit(String viewName) {
    }
}
