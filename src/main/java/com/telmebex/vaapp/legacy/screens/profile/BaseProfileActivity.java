package com.telmebex.vaapp.legacy.screens.profile;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import javax.inject.Inject;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;
import com.raltevo.android.vhbuildertools.g9.AnalyticsEventListener;
import com.raltevo.android.vhbuildertools.injection.VelocityProfileActivityInjector;

/**
 * Base activity of the profile screen: injects its one field (the analytics listener, all that the component hands
 * this screen) once, as soon as a context first becomes available; its view models come from Hilt's activity factory.
 */
public abstract class BaseProfileActivity extends AppCompatActivity implements GeneratedComponentManager<Object> {
    private final ActivityComponentManager componentManager = new ActivityComponentManager(this);
    private boolean injected = false;

    @Inject
    public AnalyticsEventListener analyticsManager;

    BaseProfileActivity() {
        addOnContextAvailableListener(context -> inject());
    }

    @Override
    public final Object generatedComponent() {
        return componentManager.generatedComponent();
    }

    protected void inject() {
        if (!injected) {
            injected = true;
            ((VelocityProfileActivityInjector) generatedComponent()).inject(UnsafeCasts.<VelocityProfileActivity>unsafeCast(this));
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
