package com.telmebex.vaapp.legacy.screens.profile;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;
import com.raltevo.android.vhbuildertools.injection.VelocityProfileActivityInjector;
import com.telmebex.vaapp.SessionActivity;

/**
 * Base activity of the profile screen: injects its fields once, as soon as a context first becomes available.
 */
public abstract class BaseProfileActivity extends SessionActivity {
    private boolean injected = false;

    BaseProfileActivity() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                inject();
            }
        });
    }

    @Override
    protected void inject() {
        if (!injected) {
            injected = true;
            ((VelocityProfileActivityInjector) ((GeneratedComponentManager<?>) UnsafeCasts.unsafeCast(this)).generatedComponent())
                    .inject(UnsafeCasts.unsafeCast(this));
        }
    }
}
