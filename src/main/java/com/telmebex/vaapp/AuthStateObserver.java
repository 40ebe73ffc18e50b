/*
 * Observes an activity's login-state changes and holds the resources and analytics listener it was
 * built with; each new state arrives through onChanged.
 */
package com.telmebex.vaapp;

import android.content.res.Resources;

import androidx.lifecycle.Observer;

import com.raltevo.android.vhbuildertools.g9.AnalyticsEventListener;
import com.telmebex.vaapp.domain.services.nativeAuth.AuthManager;

/**
 * BaseActivity's auth-state observer (the older build's class, which the tree does not hold). It
 * takes the resources and the analytics listener that BaseActivity hands it for the activity's
 * lifetime; analytics are not rebuilt here, so a login-state change is received and sends nothing.
 */
final class AuthStateObserver implements Observer<AuthManager.LoginState> {
    /**
     * Both fields are final and set once in the constructor, for the observer's whole lifetime.
     */
    private final Resources resources;
    private final AnalyticsEventListener analyticsManager;

    /**
     * Package-private, so only code in this package can create one.
     */
    AuthStateObserver(Resources resources, AnalyticsEventListener analyticsManager) {
        this.resources = resources;
        this.analyticsManager = analyticsManager;
    }

    /**
     * Called with each state the observed source emits.
     */
    @Override
    public void onChanged(AuthManager.LoginState state) {
    }
}
