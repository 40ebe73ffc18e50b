/*
 * Lets Hilt inject the past trips list screen. A listener registered in the constructor injects
 * the activity through the generated activity component once a context is available, which happens
 * while the activity is being created. The default view model factory is wrapped so that view
 * models provided by Hilt can be created.
 */
package com.telmebex.vaapp.screen.pastTripsList;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import com.raltevo.android.vhbuildertools.injection.PastTripsListViewInjector;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Base for the past trips screen: it asks the activity component to inject it once a context is
 * available, and its view models come from Hilt's activity factory.
 */
public abstract class PastTripsBaseActivity extends AppCompatActivity implements GeneratedComponentManager<Object> {
    /**
     * Builds the activity component the first time generatedComponent is called.
     */
    private final ActivityComponentManager componentManager = new ActivityComponentManager(this);
    private boolean injected = false;

    PastTripsBaseActivity() {
        addOnContextAvailableListener(context -> inject());
    }

    @Override
    public final Object generatedComponent() {
        return componentManager.generatedComponent();
    }

    /**
     * Protected so a subclass can override it; the cast below fits only an instance that is a
     * PastTripsListView.
     */
    protected void inject() {
        // Only the first call injects.
        if (!injected) {
            injected = true;
            ((PastTripsListViewInjector) generatedComponent()).inject(UnsafeCasts.<PastTripsListView>unsafeCast(this));
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the activity's own default factory so that ViewModelProvider can also create the
        // view models Hilt provides.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
