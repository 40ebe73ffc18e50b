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

import com.raltevo.android.vhbuildertools.cg.g;
import com.raltevo.android.vhbuildertools.hiltcomponent.c;
import com.raltevo.android.vhbuildertools.hiltcomponent.d;
import com.raltevo.android.vhbuildertools.hiltcomponent.e;
import com.raltevo.android.vhbuildertools.fare.j0;
import com.newrelic.agent.android.api.v2.TraceFieldInterface;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.tracing.Trace;

/**
 * Fragment base that supplies a wrapped context, a lazily built component and a single injection
 * of the concrete fragment.
 */
@Instrumented
public abstract class HiltFragmentBase extends Fragment implements c, TraceFieldInterface {
    private ContextWrapper contextWrapper;
    private boolean hasBaseContext;
  /**
   * The field is volatile so the double-checked read in getComponentManager sees a fully built
   * manager.
   */
  private volatile g componentManager;
  private final Object componentLock = new Object();
  /**
   * Set on the first attach so that later attaches do not inject again.
   */
  private boolean injected = false;
    public Trace trace;

  HiltFragmentBase() {}

  HiltFragmentBase(int contentLayoutId) {
    super(contentLayoutId);
  }

    /**
     * The wrapper is built once from the first attached context and reused after that.
     */
    private void ensureContextWrapper() {
    if (contextWrapper == null) {
      contextWrapper =
          g.b(super.getContext(), this);
        hasBaseContext = com.raltevo.android.vhbuildertools.Yf.a.a(super.getContext());
    }
  }

    public final g getComponentManager() {
    // Double-checked locking builds the manager at most once while skipping the lock on later
    // reads.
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
  @CallSuper
  @MainThread
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = contextWrapper;
    // A fragment reattached to a different activity would keep a wrapper around the old one, so
    // that case fails fast here.
    d.d(
        wrapper == null || g.d(wrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be"
            + " retained.");
    // The context wrapper has to exist before injection, because injection resolves through this
    // fragment's context.
    ensureContextWrapper();
    injectFragment();
  }

  /** Creates the component manager used by this fragment. */
  protected g createComponentManager() {
    return new g(this);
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
        g.c(inflater, this));
  }


  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return com.raltevo.android.vhbuildertools.bg.a.b(
        this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public Context getContext() {
      // Before attach, null is returned, as in a plain Fragment, unless a base context was
      // recorded.
      if (super.getContext() == null && !hasBaseContext) {
          return null;
      }
    ensureContextWrapper();
    return contextWrapper;
  }

  @Override
  public final Object h() {
    return getComponentManager().h();
  }

  protected void injectFragment() {
    // Both onAttach overloads call this method, so the flag keeps injection to a single run.
    if (!injected) {
      injected = true;
      ((j0) h()).g((SearchFragment) e.a(this));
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
        // Any exception while storing the trace is swallowed, so tracing cannot break the
        // fragment.
        try {
            this.trace = trace;
        } catch (Exception e) {
        }

    }
}
