/*
 * Fills a SessionActivity's collaborators through static setters, some of which cast the same
 * object to BaseActivity to reach a second declaration of a field. Analytics, URL config,
 * colour/font config, view model factory, config and auth manager are written twice; feature
 * toggles, media config, logger and login manager are written once, through the SessionActivity
 * reference.
 */
package com.raltevo.android.vhbuildertools.injection;

import androidx.lifecycle.ViewModelProvider;

import com.raltevo.android.vhbuildertools.logging.RemoteLogger;
import com.raltevo.android.vhbuildertools.config.AppConfigStore;
import com.raltevo.android.vhbuildertools.config.FlightImageHelper;
import com.raltevo.android.vhbuildertools.config.NavigationLinks;
import com.raltevo.android.vhbuildertools.config.TripTheme;
import com.raltevo.android.vhbuildertools.featuretoggles.FeatureToggleService;
import com.raltevo.android.vhbuildertools.g9.AnalyticsEventListener;
import com.raltevo.android.vhbuildertools.login4.LoginManager;
import com.telmebex.vaapp.BaseActivity;
import com.telmebex.vaapp.SessionActivity;
import com.telmebex.vaapp.domain.services.nativeAuth.AuthManager;

/**
 * Static field setters for SessionActivity. Each one writes its field directly, so those fields
 * must stay non-private and non-final; a field that SessionActivity and BaseActivity both declare
 * is written in both, since each class reads its own. No setter checks its argument, and a null is
 * stored as it is.
 */
public final class BaseActivityInjections {

    /**
     * Java picks a field by the static type of the reference, so the plain write reaches the field
     * as seen from SessionActivity and the cast write reaches BaseActivity's declaration; dropping
     * either assignment leaves that copy unset for code reading through that type.
     */
    public static void setAnalyticsManager(SessionActivity target, AnalyticsEventListener analyticsManager) {
        target.analyticsManager = analyticsManager;
        ((BaseActivity) target).analyticsManager = analyticsManager;
    }

    /**
     * Written once, into a field named baseFeatureToggleService, unlike the paired setters around
     * it.
     */
    public static void setFeatureToggleService(SessionActivity target, FeatureToggleService featureToggleService) {
        target.baseFeatureToggleService = featureToggleService;
    }

    public static void setUrlConfig(SessionActivity target, NavigationLinks urlConfig) {
        target.urlConfig = urlConfig;
        ((BaseActivity) target).urlConfig = urlConfig;
    }

    public static void setMediaConfig(SessionActivity target, FlightImageHelper mediaConfig) {
        target.mediaConfig = mediaConfig;
    }

    public static void setColourFontConfig(SessionActivity target, TripTheme colourFontConfig) {
        target.colourFontConfig = colourFontConfig;
        ((BaseActivity) target).colourFontConfig = colourFontConfig;
    }

    /**
     * The same ViewModelProvider.Factory instance goes into both factory fields, so both class
     * levels hold one factory.
     */
    public static void setViewModelFactory(SessionActivity target, ViewModelProvider.Factory viewModelFactory) {
        target.factory = viewModelFactory;
        ((BaseActivity) target).factory = viewModelFactory;
    }

    public static void setConfig(SessionActivity target, AppConfigStore config) {
        target.config = config;
        ((BaseActivity) target).config = config;
    }

    public static void setAuthManager(SessionActivity target, AuthManager authManager) {
        target.authManager = authManager;
        ((BaseActivity) target).authManager = authManager;
    }

    public static void setLogger(SessionActivity target, RemoteLogger logger) {
        target.logger = logger;
    }

    public static void setLoginManager(SessionActivity target, LoginManager loginManager) {
        target.loginManager = loginManager;
    }
}
