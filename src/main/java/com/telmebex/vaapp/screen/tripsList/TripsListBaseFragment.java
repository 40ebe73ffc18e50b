/*
 * Fragment base that injects TripsListView through a lazily built Hilt FragmentComponentManager
 * when the fragment is attached. On attach it wraps the host context in a component-aware
 * ContextWrapper and then runs inject. getContext returns that wrapper, and onGetLayoutInflater
 * clones the inflater around a wrapper of its own. The view-model factory is wrapped by Hilt's
 * fragment factory. The class also implements a tracing interface whose setter stores the Trace it
 * is given in a public field.
 */
package com.telmebex.vaapp.screen.tripsList;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.raltevo.android.vhbuildertools.tripslist.TripsListInjector;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;
import com.newrelic.agent.android.api.v2.TraceFieldInterface;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.tracing.Trace;

/**
 * Base class that injects dependencies into TripsListView when the fragment is attached.
 */
@Instrumented
public abstract class TripsListBaseFragment extends Fragment implements GeneratedComponentManager<Object>, TraceFieldInterface {
    /**
     * Volatile for the double-checked creation in getComponentManager. componentLock guards the
     * slow path.
     */
    private volatile FragmentComponentManager componentManager;
    private final Object componentLock = new Object();
    /**
     * Set on the first inject, so attaching again does not inject a second time.
     */
    private boolean injected = false;
    /**
     * Built once from the first non-null base context and reused after that, including by
     * getContext after detach when the fallback allows it.
     */
    private ContextWrapper contextWrapper;
    /**
     * Recorded alongside the wrapper. It decides whether getContext still answers once the base
     * context is gone.
     */
    private boolean fragmentGetContextFallback;

    TripsListBaseFragment() {
        super();
    }

    TripsListBaseFragment(int contentLayoutId) {
        super(contentLayoutId);
    }

    private void ensureContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            fragmentGetContextFallback = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @CallSuper
    @MainThread
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // If a wrapper already exists, it must belong to this same activity. Attaching to a
        // different activity fails the check before any wrapper work.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        // Injection comes after the wrapper exists, so the component is reached only once a
        // context is in place.
        inject();
    }

    @CallSuper
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        inject();
    }

    @Override
    public Context getContext() {
        // When detached, this returns null unless the flag read at wrapper creation allows the
        // fallback. With the fallback allowed, the earlier wrapper is returned instead.
        if (super.getContext() == null && !fragmentGetContextFallback) {
            return null;
        }
        ensureContextWrapper();
        return contextWrapper;
    }

    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    public final FragmentComponentManager getComponentManager() {
        // Same double-checked pattern as in activities: the lock is taken only while no manager
        // has been created.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }

        return componentManager;
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    protected void inject() {
        if (!injected) {
            injected = true;
            ((TripsListInjector) generatedComponent())
                    .inject(UnsafeCasts.<TripsListView>unsafeCast(this));
        }
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        // Clone the inflater with a context created by the component manager
        LayoutInflater layoutInflater = super.onGetLayoutInflater(bundle);
        // A fresh wrapper is made around the inflater for each call. The cached contextWrapper is
        // not used here.
        return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's factory decides which view models it builds itself. It receives the superclass
        // factory as the delegate for the rest.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * Assigned by _nr_setTrace and left null until that setter runs.
     */
    public Trace trace;

    @Override
    public void _nr_setTrace(Trace trace) {
        try {
            this.trace = trace;
        } catch (Exception e) {

        }
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }
}
