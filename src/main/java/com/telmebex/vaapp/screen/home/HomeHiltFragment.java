/*
 * Base fragment for the home screen that builds its own dependency component and context. On
 * attach it wraps the host context in a wrapper tied to this fragment, then injects itself as a
 * HomeView through a HomeFragmentInjector taken from a lazily built FragmentComponentManager.
 * getContext and onGetLayoutInflater hand out that wrapper instead of the raw context, and the
 * default ViewModel factory is wrapped through DefaultViewModelFactories. The class also
 * implements TraceFieldInterface, holding the trace it is given in nrTrace.
 */
package com.telmebex.vaapp.screen.home;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.raltevo.android.vhbuildertools.injection.HomeFragmentInjector;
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
public abstract class HomeHiltFragment extends Fragment implements GeneratedComponentManager<Object>, TraceFieldInterface {
    /**
     * Volatile so a thread that reads it outside the lock sees a fully built manager.
     */
    private volatile FragmentComponentManager componentManager;
    private final Object componentLock = new Object();
    private boolean injected = false;
    /**
     * Created once on the first attach and kept afterwards, even while detached.
     */
    private ContextWrapper fragmentContextWrapper;
    /**
     * Read from FragmentGetContextFix when the wrapper is built; when true, getContext keeps
     * returning the wrapper after the fragment loses its base context.
     */
    private boolean hasEmbeddedContext;
    public Trace nrTrace;
    HomeHiltFragment() {
        super();
      }
    HomeHiltFragment(int contentLayoutId) {
                super(contentLayoutId);

      }

    @Override
    public void _nr_setTrace(Trace trace) {
                try {
                        nrTrace = trace;
                      } catch (Exception e) {
                      
                      }
      }

    // Lazily created once, guarded by double-checked locking.
    public final FragmentComponentManager getComponentManager() {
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
    public Context getContext() {
                // Returns null only when the fragment has no base context and the flag is false;
                // otherwise it hands out the wrapper, building it first if needed.
                if (super.getContext() == null && !hasEmbeddedContext) {
                        return null;
                      } else {
                        ensureContextWrapper();
                        return fragmentContextWrapper;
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

    /**
     * Called at most once, under componentLock.
     */
    protected FragmentComponentManager createComponentManager() {
                return new FragmentComponentManager(this);
      }

    @MainThread
    @CallSuper
    @Override
    public void onAttach(Activity activity) {
                super.onAttach(activity);
                ContextWrapper wrapper = fragmentContextWrapper;
                // A wrapper from an earlier attach must belong to the same activity; attaching to
                // a different activity fails this check, since the wrapper would still point at
                // the old one.
                Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
                ensureContextWrapper();
                inject();
      }

    @CallSuper
    @Override
    public void onAttach(Context context) {
                super.onAttach(context);
                // Both onAttach overloads run these steps, and the guards in ensureContextWrapper
                // and inject keep a second call from doing the work again.
                ensureContextWrapper();
                inject();
      }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
                LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
                // Inflated views receive a context wrapped for this fragment rather than the plain
                // inflater context.
                return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
      }

    protected void inject() {
                if (!injected) {
                        // Set before the component call, so an injection that throws is not
                        // retried on a later attach.
                        injected = true;
                        ((HomeFragmentInjector) generatedComponent()).inject(UnsafeCasts.<HomeView>unsafeCast(this));
                      }
      }

    private void ensureContextWrapper() {
                if (fragmentContextWrapper == null) {
                        // Built from the current base context, so it must run after super.onAttach
                        // has set that context.
                        fragmentContextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
                        hasEmbeddedContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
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
