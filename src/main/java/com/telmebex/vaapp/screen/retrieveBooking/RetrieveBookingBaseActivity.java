/*
 * Activity base that acts as its own Hilt component source and injects RetrieveBookingActivity. An
 * ActivityComponentManager is built lazily under double-checked locking and serves
 * generatedComponent. The context-available listener set in the constructor calls inject, which
 * passes this activity to that component viewed as a RetrieveBookingInjector. In onCreate the
 * manager's SavedStateHandleHolder is fetched, and it is given the default view-model creation
 * extras when invalid. onDestroy clears the holder. The default view-model factory is wrapped by
 * Hilt's activity factory.
 */
package com.telmebex.vaapp.screen.retrieveBooking;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.annotation.CallSuper;
import androidx.lifecycle.ViewModelProvider;

import com.raltevo.android.vhbuildertools.retrievebooking.ActivityBaggageController;
import com.raltevo.android.vhbuildertools.retrievebooking.RetrieveBookingInjector;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Base class that injects dependencies into RetrieveBookingActivity once a context is available.
 */
public abstract class RetrieveBookingBaseActivity extends ActivityBaggageController implements GeneratedComponentManager<Object> {
    /**
     * Volatile so the unlocked null check in getComponentManager sees a fully built manager
     * published by another thread.
     */
    private volatile ActivityComponentManager componentManager;
    /**
     * Private monitor used only to serialise the first creation of componentManager.
     */
    private final Object componentLock = new Object();
    /**
     * Stays null if onCreate has not run or the application is not a GeneratedComponentManager.
     * onDestroy checks for that null.
     */
    private SavedStateHandleHolder componentHolder;
    /**
     * One-way guard: false until the first inject, so the component injects this activity at most
     * once.
     */
    private boolean injected = false;

    RetrieveBookingBaseActivity() {
        registerContextListener();
    }

    private void registerContextListener() {

        addOnContextAvailableListener(
                new OnContextAvailableListener() {
                    @Override
                    public void onContextAvailable(Context context) {
                        inject();
                    }
                });
    }

    private void initComponentHolder() {
        // Without an application-level component there is nothing to fetch, so the holder is left
        // null and onDestroy skips clearing it.
        if (!(getApplication() instanceof GeneratedComponentManager)) {
            return;
        }
        componentHolder = getComponentManager().getSavedStateHandleHolder();
        // Only an invalid holder receives this activity's default creation extras. A valid one is
        // left unchanged.
        if (componentHolder.isInvalid()) {
            componentHolder.setExtras(getDefaultViewModelCreationExtras());
        }
    }

    public final ActivityComponentManager getComponentManager() {
        // First check skips the lock once created. The second check inside the lock stops two
        // racing threads from each building a manager.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    /**
     * Factory hook called once from getComponentManager. A subclass can override it to supply a
     * different manager.
     */
    protected ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @CallSuper
    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Runs after super.onCreate, so the holder set-up follows the superclass's creation steps.
        initComponentHolder();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (componentHolder != null) {
            componentHolder.clear();
        }
    }

    protected void inject() {
        if (!injected) {
            injected = true;
            ((RetrieveBookingInjector) generatedComponent())
                    .inject(UnsafeCasts.<RetrieveBookingActivity>unsafeCast(this));
        }
    }

}
