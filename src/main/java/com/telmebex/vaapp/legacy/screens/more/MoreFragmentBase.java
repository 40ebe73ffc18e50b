/*
 * Makes MoreFragment injectable by Hilt: attaching wraps the host context for Hilt and has the
 * fragment component, created lazily and only once, inject the fragment a single time. Contexts
 * returned by getContext and the layout inflater are Hilt wrappers, the default ViewModel factory
 * is Hilt's, and a New Relic trace can be set through TraceFieldInterface.
 */
package com.telmebex.vaapp.legacy.screens.more;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.raltevo.android.vhbuildertools.more.MoreFragmentInjector;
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
public abstract class MoreFragmentBase extends Fragment implements GeneratedComponentManager<Object>, TraceFieldInterface {
  /**
   * Guards injectFragment, which both onAttach overloads call, so the injector runs on the first
   * attach only.
   */
  private boolean injected = false;

  MoreFragmentBase() {
    super();
  }

  /**
   * Hands the layout ID to Fragment so its default view creation inflates that layout.
   */
  MoreFragmentBase(int contentLayoutId) {
    super(contentLayoutId);
  }

  /**
   * Only the first call builds the wrapper; hasSuperContext is fixed at that point from Hilt's
   * flag for the context and later governs getContext after detach.
   */
  private void injectContext() {
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      hasSuperContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

    @Override
    public void _nr_setTrace(Trace trace) {
       try {
           this.trace = trace;
       } catch(Exception e) {
       }
    }
private ContextWrapper contextWrapper;

  private boolean hasSuperContext;

  /**
   * volatile is needed for the double-checked locking in getComponentManager to be correct across
   * threads.
   */
  private volatile FragmentComponentManager componentManager;

  public Trace trace;

  private final Object componentLock = new Object();

  /**
   * The outer null check avoids locking once the manager exists; the inner one ensures only one
   * manager is created when threads race.
   */
  public final FragmentComponentManager getComponentManager() {
    if (componentManager == null) {
      synchronized(componentLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  @Override
  public Context getContext() {
    // With no host context this returns null, except when hasSuperContext is true, in which case
    // the first-attach wrapper is still returned.
    if (super.getContext() == null && !hasSuperContext) {
      return null;
    } else {
      injectContext();
      return contextWrapper;
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  protected void injectFragment() {
    if (!injected) {
      injected = true;
      MoreFragmentInjector injector = ((MoreFragmentInjector) generatedComponent());
      MoreFragment uncheckedFragment = UnsafeCasts.unsafeCast(this);
      injector.inject(uncheckedFragment);
    }
  }

  @CallSuper
  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    injectContext();
    injectFragment();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater result = super.onGetLayoutInflater(savedInstanceState);
    // The cloned inflater carries a Hilt context wrapper, so views it inflates can reach this
    // fragment's component.
    return result.cloneInContext(FragmentComponentManager.createContextWrapper(result, this));
  }

  @Override
  public void onStart() {
      super.onStart();
  }

  @Override public void onStop() {
      super.onStop();
  }

  @Override
  @CallSuper
  @MainThread
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = contextWrapper;
    // Throws IllegalStateException when an existing wrapper belongs to a different activity, as
    // happens if the fragment instance outlives its activity and is attached to a new one.
    Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    injectContext();
    injectFragment();
  }
}
