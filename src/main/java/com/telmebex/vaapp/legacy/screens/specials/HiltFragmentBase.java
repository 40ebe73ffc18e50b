/*
 * Adds injection support to a fragment: a lazily built component manager, a context wrapper used
 * by getContext() and layout inflation, and one-time injection on attach. Either onAttach overload
 * builds the wrapper and calls injectFragment(). That method reaches the component through
 * generatedComponent() and getComponentManager(), which creates the manager once under a lock.
 * View models and inflated views are routed through the same component.
 */
package com.telmebex.vaapp.legacy.screens.specials;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.raltevo.android.vhbuildertools.fare.SearchFragmentEntryPoint;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;
import com.newrelic.agent.android.api.v2.TraceFieldInterface;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.tracing.Trace;

@Instrumented
public abstract class HiltFragmentBase extends Fragment implements GeneratedComponentManager<Object>, TraceFieldInterface {
    /**
     * Wraps the host context so lookups go through this fragment's component. It is created on
     * first need and then kept.
     */
    private ContextWrapper contextWrapper;
    /**
     * Read from the library flag when the wrapper is made. When true, getContext() returns the
     * kept wrapper even after the fragment's own context is null.
     */
    private boolean hasBaseContext;
  /**
   * Volatile so the unlocked null check in getComponentManager() sees a fully constructed manager.
   */
  private volatile FragmentComponentManager componentManager;
  private final Object componentLock = new Object();
  private boolean injected = false;
    public Trace trace;

  HiltFragmentBase() {}

  HiltFragmentBase(int contentLayoutId) {
    super(contentLayoutId);
  }

    private void ensureContextWrapper() {
    if (contextWrapper == null) {
      contextWrapper =
          FragmentComponentManager.createContextWrapper(super.getContext(), this);
        hasBaseContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

    public final FragmentComponentManager getComponentManager() {
    if (componentManager == null) {
      // Double-checked locking: the lock is taken only while the manager is still null, and the
      // inner check stops two threads from each creating one.
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  @Override
  @CallSuper
  @MainThread
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = contextWrapper;
    // Attaching to an activity other than the one the kept wrapper points at fails this check,
    // because the wrapper would still refer to the old activity.
    Preconditions.checkState(
        wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be"
            + " retained.");
    // Both onAttach overloads run the same two steps, and the injected flag stops a second attach
    // from injecting again.
    ensureContextWrapper();
    injectFragment();
  }

  /** Creates the component manager used by this fragment. */
  protected FragmentComponentManager createComponentManager() {
    // Subclasses may override this to supply another manager. getComponentManager() calls it at
    // most once.
    return new FragmentComponentManager(this);
  }

  @CallSuper
  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    ensureContextWrapper();
    injectFragment();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    // The inflater is cloned so that views get this fragment's wrapped context
    // instead of the activity that Fragment provides by default.
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    return inflater.cloneInContext(
        FragmentComponentManager.createContextWrapper(inflater, this));
  }


  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the base factory so that view models known to the injection graph are built by it, and
    // the default factory handles the rest.
    return DefaultViewModelFactories.getFragmentFactory(
        this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public Context getContext() {
      // Returns null only when the fragment has no context and the flag is false. Otherwise the
      // wrapper is built if needed and returned.
      if (super.getContext() == null && !hasBaseContext) {
          return null;
      }
    ensureContextWrapper();
    return contextWrapper;
  }

  @Override
  public final Object generatedComponent() {
    // The first call creates the manager, and injectFragment() depends on this.
    return getComponentManager().generatedComponent();
  }

  protected void injectFragment() {
    if (!injected) {
      // Set before the call, so re-entry or a failed injection does not inject twice.
      injected = true;
      ((SearchFragmentEntryPoint) generatedComponent()).inject(UnsafeCasts.<SearchFragment>unsafeCast(this));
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

    @Override
    public void _nr_setTrace(Trace trace) {
        // Keeps the trace passed in through the tracing interface in the public trace field.
        try {
            this.trace = trace;
        } catch (Exception e) {
        }

    }
}
