/*
 * Gives the flight search fragment a lazily created fragment component and uses it to fill the
 * fragment's fields. onAttach calls super first and then inject(), and the injected flag makes
 * injection run once, so a later re-attach does not inject again. generatedComponent() builds the
 * FragmentComponentManager on first use and returns its component, which inject() casts to the
 * injector interface.
 */
package com.raltevo.android.vhbuildertools.injection2;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import com.raltevo.android.vhbuildertools.airportsearch.NativeFlightSearchFragment;
import com.raltevo.android.vhbuildertools.injection.NativeFlightSearchFragmentInjector;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Hilt-style base for the app's flight search fragment: it holds the fragment's component and
 * injects the fragment once, when it is attached.
 */
public abstract class HiltFragment extends NativeFlightSearchFragment implements GeneratedComponentManager<Object> {
    private FragmentComponentManager componentManager;
    /**
     * Set before the inject call, so injection is never attempted twice, even if the first attempt
     * throws.
     */
    private boolean injected = false;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        inject();
    }

    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            // Created on the first request, which onAttach's inject() normally makes, then kept
            // for the fragment's life.
            componentManager = new FragmentComponentManager(this);
        }
        return componentManager.generatedComponent();
    }

    /** The fragment's view models come from the factory its activity was handed. */
    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // requireActivity throws IllegalStateException when the fragment is not attached, so this
        // works only while attached.
        return requireActivity().getDefaultViewModelProviderFactory();
    }

    protected void inject() {
        if (!injected) {
            injected = true;
            ((NativeFlightSearchFragmentInjector) generatedComponent()).inject(
                    (com.telmebex.vaapp.screen.nativeFlightSearch.NativeFlightSearchFragment) UnsafeCasts.<Object>unsafeCast(this));
        }
    }
}
