/*
 * Login activity base that owns its own dependency component: getComponentManager lazily builds
 * one ActivityComponentManager, generatedComponent reads from it, and inject uses that component
 * to fill the activity as a PingLoginActivity when the context becomes available. The same manager
 * also supplies a SavedStateHandleHolder in onCreate, which onDestroy clears, and the default
 * ViewModel factory is wrapped by DefaultViewModelFactories around the inherited factory.
 */
package com.telmebex.vaapp.legacy.screens.velocityAccount.login;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.annotation.CallSuper;
import androidx.lifecycle.ViewModelProvider;

import com.raltevo.android.vhbuildertools.velocitylogin.PingLoginComponent;
import com.telmebex.loginmodule.VirginLoginActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

public abstract class PingLoginHiltBase extends VirginLoginActivity implements GeneratedComponentManager<Object> {
    /**
     * Volatile so a thread that skips the lock in getComponentManager sees a fully built manager.
     */
    private volatile ActivityComponentManager componentManager;
    private SavedStateHandleHolder savedStateHolder;
    private final Object componentLock = new Object();
    private boolean injected = false;
    PingLoginHiltBase() {
                registerContextListener();

      }

    // Lazily created once, guarded by double-checked locking.
    public final ActivityComponentManager getComponentManager() {
                if (componentManager == null) {
                        synchronized (componentLock) {
                                if (componentManager == null) {
                                        componentManager = createComponentManager();
                                      }
                              }
                      }
                return componentManager;
      }

    private void registerContextListener() {
                addOnContextAvailableListener (new OnContextAvailableListener() {
                    @Override
                    public void onContextAvailable(Context context) {
                        inject();
                      }
                });
      }

    /**
     * Called at most once, under componentLock; a subclass may override it to supply a different
     * manager.
     */
    protected ActivityComponentManager createComponentManager() {
                return new ActivityComponentManager(this);
      }

    protected void inject() {
                if (!injected) {
                        // Set before the component call, so later context callbacks skip it; the
                        // component comes from this class's own manager rather than from a cast of
                        // this.
                        injected = true;
                        ((PingLoginComponent) generatedComponent()).inject(UnsafeCasts.<PingLoginActivity>unsafeCast(this));
                      }
      }

    @Override
    public final Object generatedComponent() {
                return getComponentManager().generatedComponent();
      }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
                return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
      }

    // Only set up the holder when the application provides a component.
    private void initSavedStateHolder() {
                if (getApplication() instanceof GeneratedComponentManager) {
                        savedStateHolder = getComponentManager().getSavedStateHandleHolder();
                        // Only an invalid holder is given the default ViewModel creation extras; a
                        // valid one is left as it is.
                        if (savedStateHolder.isInvalid()) {
                                savedStateHolder.setExtras(getDefaultViewModelCreationExtras());
                              }
                      }
      }

    @Override
    @CallSuper
    protected void onCreate(Bundle savedInstanceState) {
                super.onCreate(savedInstanceState);
                initSavedStateHolder();
      }

    @Override
    protected void onDestroy() {
                super.onDestroy();
                // Null when the application is not a GeneratedComponentManager, since
                // initSavedStateHolder then never sets the holder.
                if (savedStateHolder != null) {
                        savedStateHolder.clear();
                      }
      }
}
