package com.telmebex.vaapp.legacy.screens.forceupdate;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.appcompat.app.AppCompatActivity;

import com.raltevo.android.vhbuildertools.injection.ForceUpdateActivityInjector;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

/**
 * Hilt-style base for ForceUpdateActivity: it holds the activity's component and injects the
 * activity once, as soon as it has a Context.
 */
public abstract class ForceUpdateActivityBase extends AppCompatActivity implements GeneratedComponentManager<Object> {
    private final ActivityComponentManager componentManager = new ActivityComponentManager(this);
    private boolean injected = false;

    ForceUpdateActivityBase() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                inject();
            }
        });
    }

    @Override
    public final Object generatedComponent() {
        return componentManager.generatedComponent();
    }

    protected void inject() {
        if (!injected) {
            injected = true;
            ((ForceUpdateActivityInjector) generatedComponent()).inject((ForceUpdateActivity) this);
        }
    }
}
