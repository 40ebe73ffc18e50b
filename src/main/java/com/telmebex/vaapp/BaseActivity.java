package com.telmebex.vaapp;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.LiveDataReactiveStreams;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import java.util.HashMap;

import com.raltevo.android.vhbuildertools.config.AppConfigStore;
import com.raltevo.android.vhbuildertools.config.FlightImageHelper;
import com.raltevo.android.vhbuildertools.config.NavigationLinks;
import com.raltevo.android.vhbuildertools.config.TripTheme;
import com.raltevo.android.vhbuildertools.g9.AnalyticsEventListener;
import com.telmebex.vaapp.domain.services.nativeAuth.AuthManager;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.Observable;
import javax.inject.Inject;
import kotlin.jvm.internal.Intrinsics;
import o.getIcon2;
import org.reactivestreams.Publisher;

public abstract class BaseActivity extends AppCompatActivity implements GeneratedComponentManager<Object> {
    // Counters stepped by the parity checks in the methods below.
    private static int stateA = 0;
    private static int stateB = 1;

    /**
     * Map from boxed view id to View. findViewCached() creates it on first use and nothing here
     * clears it, so after the content view is replaced its entries still point at the earlier
     * views.
     */
    private HashMap viewCache;

    private final ActivityComponentManager componentManager = new ActivityComponentManager(this);

    @Inject
    public TripTheme colourFontConfig;

    @Inject
    public FlightImageHelper mediaConfig;

    /**
     * True from onResume() until onPause(). UpdateObserver shows its update prompt only while this
     * is true.
     */
    public boolean resumed;

    @Inject
    public ViewModelProvider.Factory factory;

    @Inject
    public NavigationLinks urlConfig;

    @Inject
    public AppConfigStore config;

    @Inject
    public AuthManager authManager;

    // Instance of a class resolved at runtime; used by checkUpdateRequired().
    private final Object reflectedInstance;

    @Inject
    public AnalyticsEventListener analyticsManager;

    /**
     * A single UpdateObserver bound to this activity. It is built in the constructor and
     * registered on the update state in onCreate().
     */
    private final Observer<AppUpdateViewModel.UpdateType> updateObserver;

    /**
     * Throws the given Throwable unchanged, and the unchecked cast to T lets a checked exception
     * escape without a throws clause. It never returns: the RuntimeException return type only lets
     * callers write throw rethrow(...).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable error) throws T {
        throw (T) error;
    }

    public BaseActivity() {
        Object newInstance;
        try {
            // Resolves a Class through getIcon2.setDefaultImpl and creates an instance with its
            // no-argument constructor. That instance later receives the reflective update check.
            Class cls = (Class) getIcon2.setDefaultImpl(-16777198 - Color.rgb(0, 0, 0), (char) (Color.red(0) + 10392), 634 - (ViewConfiguration.getKeyRepeatDelay() >> 16));
            newInstance = cls.getDeclaredConstructor(null).newInstance(null);
        } catch (Throwable error) {
            // A reflective failure usually wraps the real exception, so its cause is thrown when
            // present and the error itself otherwise. Either way the activity cannot be
            // constructed.
            Throwable cause = error.getCause();
            throw rethrow(cause != null ? cause : error);
        }
        this.reflectedInstance = newInstance;
        this.updateObserver = new UpdateObserver<>(this);
    }

    /** The activity's component, which the screens' injecting bases ask for. */
    @Override
    public final Object generatedComponent() {
        return componentManager.generatedComponent();
    }

    /**
     * The screens' view models (by viewModels()) come from the activity component's Hilt view
     * models, and the others from the injected factory, which the component hands to every screen.
     */
    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, this.factory);
    }

    /** Each screen's base injects its fields here, once the activity has a Context. */
    protected void inject() {
    }

    protected final Object getReflectedInstance() {
        int step = stateA + 21;
        stateB = step % 128;
        Object instance = this.reflectedInstance;
        if (step % 2 == 0) {
            ((Object) null).hashCode();
        }
        return instance;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The injected factory must be set by the time onCreate runs. A null factory throws before
        // any view model is requested.
        ViewModelProvider.Factory viewModelFactory = this.factory;
        if (viewModelFactory == null) {
            int step = stateA + 41;
            stateB = step % 128;
            Intrinsics.throwUninitializedPropertyAccessException("factory");
            if (step % 2 == 0) {
                ((Object) null).hashCode();
            }
        }
        // Scoped to this activity's ViewModelStore, so the same AppUpdateViewModel is returned
        // after a configuration change.
        ViewModel viewModel = new ViewModelProvider((ViewModelStoreOwner) this, viewModelFactory).get(AppUpdateViewModel.class);
        Intrinsics.checkNotNullExpressionValue(viewModel, "ViewModelProvider(this, …aseViewModel::class.java]");
        AppUpdateViewModel baseViewModel = (AppUpdateViewModel) viewModel;
        if (baseViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            int step = stateA + 87;
            stateB = step % 128;
        }
        // Bound to this lifecycle: updates reach updateObserver only while the activity is
        // started, and the observer is removed on destroy.
        baseViewModel.getUpdateState().observe(this, this.updateObserver);
        AuthManager auth = this.authManager;
        if (auth == null) {
            Intrinsics.throwUninitializedPropertyAccessException("authManager");
        }
        Observable<AuthManager.LoginState> authState = auth.getLoginStateSubject();
        Intrinsics.checkNotNullParameter(authState, "$this$toFlowable");
        // BUFFER keeps every login state emitted while downstream has no demand instead of
        // dropping it. LiveDataReactiveStreams then subscribes while the LiveData has active
        // observers and cancels when it has none.
        Flowable<AuthManager.LoginState> flowable = authState.toFlowable(BackpressureStrategy.BUFFER);
        Intrinsics.checkNotNullExpressionValue(flowable, "this.toFlowable(BackpressureStrategy.BUFFER)");
        Publisher<AuthManager.LoginState> publisher = flowable;
        Intrinsics.checkNotNullParameter(publisher, "$this$toLiveData");
        LiveData fromPublisher = LiveDataReactiveStreams.fromPublisher(publisher);
        Intrinsics.checkNotNullExpressionValue(fromPublisher, "LiveDataReactiveStreams.fromPublisher(this)");
        Resources resources = getResources();
        Intrinsics.checkNotNullExpressionValue(resources, "resources");
        AnalyticsEventListener analytics = this.analyticsManager;
        if (analytics == null) {
            Intrinsics.throwUninitializedPropertyAccessException("analyticsManager");
        }
        // AuthStateObserver gets the resources and analytics listener read above, and it receives
        // each login state while this activity is started.
        fromPublisher.observe(this, (Observer) new AuthStateObserver(resources, analytics));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        int step = stateB + 7;
        stateA = step % 128;
        // Only request code 500 with non-null data goes to authManager.handleAuthResponse. For
        // example, code 500 with null data, or any other code, falls through to the default
        // handling.
        if (requestCode != 500 || data == null) {
            super.onActivityResult(requestCode, resultCode, data);
            return;
        }
        int step2 = stateB + 9;
        stateA = step2 % 128;
        AuthManager auth = this.authManager;
        if (step2 % 2 != 0) {
            ((Object) null).hashCode();
        }
        if (auth == null) {
            Intrinsics.throwUninitializedPropertyAccessException("authManager");
        }
        auth.handleAuthResponse(data);
    }

    @Override
    public void onResume() {
        int step = stateB + 95;
        stateA = step % 128;
        super.onResume();
        this.resumed = true;
    }

    @Override
    public void onPause() {
        int step = stateA + 99;
        stateB = step % 128;
        super.onPause();
        this.resumed = false;
        int step2 = stateB + 57;
        stateA = step2 % 128;
    }

    /**
     * Either branch resolves a class through getIcon2.setDefaultImpl, finds its public
     * setDefaultImpl(Context) method and invokes it on reflectedInstance with this activity as the
     * Context. The result is unboxed, so a null return throws NullPointerException, and reflective
     * errors surface through rethrow with their cause.
     */
    protected boolean checkUpdateRequired() {
        int step = stateB + 95;
        stateA = step % 128;
        boolean result;
        if (step % 2 == 0) {
            try {
                result = ((Boolean) ((Class) getIcon2.setDefaultImpl(18 - View.MeasureSpec.makeMeasureSpec(0, 0), (char) (View.resolveSizeAndState(0, 0, 0) + 10392), ((android.os.Process.getThreadPriority(0) + 20) >> 6) + 634)).getMethod("setDefaultImpl", Context.class).invoke(this.reflectedInstance, this)).booleanValue();
            } catch (Throwable error) {
                Throwable cause = error.getCause();
                throw rethrow(cause != null ? cause : error);
            }
        } else {
            try {
                result = ((Boolean) ((Class) getIcon2.setDefaultImpl(17 - ((byte) KeyEvent.getModifierMetaStateMask()), (char) (Color.alpha(0) + 10392), 635 + TextUtils.indexOf("", '0'))).getMethod("setDefaultImpl", Context.class).invoke(this.reflectedInstance, this)).booleanValue();
            } catch (Throwable error) {
                Throwable cause = error.getCause();
                throw rethrow(cause != null ? cause : error);
            }
            int length = ((Object[]) null).length;
        }
        return result;
    }

    /** The update check that StartingActivity asks; it answers through checkUpdateRequired(). */
    protected final BaseActivity upgradeChecker() {
        return this;
    }

    /**
     * The context argument is not used; the check always runs against this activity.
     */
    public final boolean isUpgradeRequired(Context context) {
        return checkUpdateRequired();
    }

    /**
     * Returns the view for id, and looks it up with findViewById only when the cache has no
     * non-null entry for it.
     */
    public View findViewCached(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(Integer.valueOf(id));
        if (view == null) {
            int step = stateB + 49;
            stateA = step % 128;
            // A null result is stored too, but get() then returns null again, so a missing view is
            // looked up on every call.
            view = findViewById(id);
            this.viewCache.put(Integer.valueOf(id), view);
        }
        int step2 = stateB + 117;
        stateA = step2 % 128;
        if (step2 % 2 == 0) {
            return view;
        }
        int crash = 64 / 0;
        return view;
    }
}
