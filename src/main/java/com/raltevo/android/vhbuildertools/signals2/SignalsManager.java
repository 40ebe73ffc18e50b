/*
 * Holds the single SDK instance and wires its collaborators. init() builds it under a class lock:
 * the constructor validates the context, reads package version data, creates shared state, tag
 * storage, token fetching, event queueing and the risk data provider, then registers lifecycle
 * tracking and triggers SignalsBroker readiness. The instance also serves as ScreenTracker,
 * turning activity, fragment and screen notifications into tags and collection starts, and as
 * ReadyCallback, marking the state initialized. Static requestData() and addTag() read the
 * instance and fall back to failure callbacks or log messages when it is absent or disabled.
 */
package com.raltevo.android.vhbuildertools.signals2;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.raltevo.android.vhbuildertools.sdkinfo.SdkBuildInfo;
import com.raltevo.android.vhbuildertools.signals.ActivityLifecycleTracker;
import com.raltevo.android.vhbuildertools.signals.AppUtils;
import com.raltevo.android.vhbuildertools.signals.BehavioralRecorder;
import com.raltevo.android.vhbuildertools.signals.ClientConfigReader;
import com.raltevo.android.vhbuildertools.signals.CollectionController;
import com.raltevo.android.vhbuildertools.signals.DelayedTask;
import com.raltevo.android.vhbuildertools.signals.ErrorResponse;
import com.raltevo.android.vhbuildertools.signals.GestureCollector;
import com.raltevo.android.vhbuildertools.signals.Globals;
import com.raltevo.android.vhbuildertools.signals.InitEvent;
import com.raltevo.android.vhbuildertools.signals.LayoutWatcher;
import com.raltevo.android.vhbuildertools.signals.PingLogger;
import com.raltevo.android.vhbuildertools.signals.PointerManager;
import com.raltevo.android.vhbuildertools.signals.PongClient;
import com.raltevo.android.vhbuildertools.signals.RiskDataProvider;
import com.raltevo.android.vhbuildertools.signals.ScreenTracker;
import com.raltevo.android.vhbuildertools.signals.SdkState;
import com.raltevo.android.vhbuildertools.signals.ServiceLocator;
import com.raltevo.android.vhbuildertools.signals.StrategyFactory;
import com.raltevo.android.vhbuildertools.signals.TaskExecutor;
import com.raltevo.android.vhbuildertools.signals.TlsDataSupplier;
import com.raltevo.android.vhbuildertools.signals.TokenFetcher;
import com.raltevo.android.vhbuildertools.signals.ViewHierarchyTracker;
import com.teltatec.signalssdk.model.behavioral.Tag;
import com.teltatec.signalssdk.model.pointer.ClientConfiguration;
import com.teltatec.signalssdk.sdk.PingOneSignalsContentProvider;

import java.util.HashSet;

class SignalsManager implements ScreenTracker, ReadyCallback {

    /**
     * Set only by a successful init(); stays null if construction threw, so later calls report
     * that the SDK is not initialized.
     */
    @Nullable
    private static SignalsManager instance;
    @Nullable
    private ActivityLifecycleTracker lifecycleHandler;

    @NonNull
    private final PointerManager tagRepository;

    @NonNull
    private final CollectionController collectionController;

    @NonNull
    private final SdkConfig config;

    @NonNull
    private final Globals deviceInfo;

    @NonNull
    private final ViewHierarchyTracker eventQueue;

    @NonNull
    private final BehavioralRecorder tagSender;

    @NonNull
    private final RiskDataProvider dataProvider;

    /**
     * One SdkState object is passed to tag storage, the event queue and gesture collection, so
     * they share the same enabled and initialized flags.
     */
    @NonNull
    private final SdkState stateStore;

    private SignalsManager(@NonNull Context context, @NonNull SdkConfig sdkConfig) throws IllegalArgumentException {
        // Validation runs first, so a bad context throws before any component or logging setting
        // is created; init() catches that exception.
        new ContextValidator(context, sdkConfig).validate();
        this.config = sdkConfig;
        PingLogger.setEnabled(sdkConfig.isDebugMode());
        Context applicationContext = context.getApplicationContext();
        // Both stay null if the package lookup fails, and construction continues with null version
        // data.
        String versionCode = null;
        String str = null;
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            str = packageInfo.versionName;
            versionCode = String.valueOf(packageInfo.versionCode);
        } catch (PackageManager.NameNotFoundException e) {
            PingLogger.logError("can't get package info", e);
        }
        // Collection disabled in the config makes the state start disabled.
        this.stateStore = new SdkState().setDisabled(!sdkConfig.isCollectionEnabled());
        this.deviceInfo = new Globals(applicationContext, sdkConfig.getUserId(), "5.1.2a", str, versionCode);
        // The config's tags become the metadata blacklist; a null list yields an empty set, so
        // nothing is blacklisted.
        this.tagRepository = new PointerManager(this.stateStore, new ClientConfigReader(ClientConfiguration.builder().metadataBlacklist(sdkConfig.getTags() == null ? new HashSet<>() : new HashSet<>(sdkConfig.getTags())).build()));
        PongClient pongClient = new PongClient();
        TlsDataSupplier tlsDataSupplier = new TlsDataSupplier();
        // The same TlsDataSupplier is shared by the token fetcher and the risk data provider.
        TokenFetcher tokenFetcher = new TokenFetcher(pongClient, this.deviceInfo, sdkConfig.getEnvironmentId(), tlsDataSupplier);
        this.collectionController = new CollectionController(tokenFetcher);
        this.eventQueue = new ViewHierarchyTracker(this.tagRepository, new DelayedTask(AppUtils.getMainLooper()), this.stateStore);
        this.tagSender = new BehavioralRecorder(this.deviceInfo, this.tagRepository, this.eventQueue, StrategyFactory.createStrategy(StrategyFactory.StrategyType.PRIORITY_INTERACTIONS));
        this.dataProvider = new RiskDataProvider(sdkConfig, this.deviceInfo, this.tagRepository, this.collectionController, this.tagSender, tlsDataSupplier);
        // Lifecycle registration must come before dispatchPending(), because it adds this manager
        // and the layout watcher as broker listeners; dispatching afterwards calls their onReady()
        // during construction, before init() assigns instance.
        registerLifecycle(context);
        SignalsBroker.getInstance().dispatchPending();
    }

    /**
     * Exceptions here become a LIFE_CYCLE_REGISTRATION_FAILURE event instead of propagating, so
     * the constructor still finishes.
     */
    private void registerLifecycle(@NonNull final Context context) {
        try {
            ServiceLocator serviceLocator = new ServiceLocator(context.getApplicationContext(), this.stateStore, this.tagRepository, this.tagSender, this.eventQueue);
            GestureCollector gestureCollector = new GestureCollector(context.getApplicationContext(), this.tagRepository, this.stateStore, this.tagSender, this.eventQueue, serviceLocator);
            LayoutWatcher layoutWatcher = new LayoutWatcher(this.eventQueue);
            ActivityLifecycleTracker activityLifecycleTracker = new ActivityLifecycleTracker(this, context.getApplicationContext(), gestureCollector, serviceLocator, this.eventQueue, layoutWatcher);
            this.lifecycleHandler = activityLifecycleTracker;
            activityLifecycleTracker.registerLifecycleCallbacks();
            SignalsBroker.getInstance().addListener(layoutWatcher);
            SignalsBroker.getInstance().addListener(this);
            // If the content provider already holds a context, the lifecycle handler is told about
            // it on the main thread; exceptions there are logged.
            if (PingOneSignalsContentProvider.hasAttachedContext()) {
                TaskExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            SignalsManager.this.lifecycleHandler.onContextAttached(context);
                        } catch (Exception e) {
                            PingLogger.logThrowable(e);
                        }
                    }
                }, TaskExecutor.ExecutionThread.MAIN_THREAD);
            }
        } catch (Exception e) {
            SignalsBroker.getInstance().postEvent(new ErrorResponse("LIFE_CYCLE_REGISTRATION_FAILURE", "failed to register to application life cycle callbacks"));
        }
    }

    /**
     * Only the first successful call creates the instance; later calls log a warning and ignore
     * their config. On failure the exception message is appended, so "context can't be null" gives
     * "SDK initialization failed. context can't be null", which is logged and posted as
     * SDK_INITIALIZATION_FAILURE; instance stays null, so init() may be called again.
     */
    static void init(@NonNull Context context, @Nullable SdkConfig sdkConfig) {
        synchronized (SignalsManager.class) {
            SignalsManager signalsManager = instance;
            if (signalsManager == null) {
                try {
                    SdkConfig sdkConfig2 = sdkConfig;
                    if (sdkConfig == null) {
                        sdkConfig2 = new SdkConfig();
                    }
                    instance = new SignalsManager(context, sdkConfig2);
                } catch (Exception e) {
                    String str = "SDK initialization failed." + (e.getMessage() != null ? " " + e.getMessage() : "");
                    PingLogger.log(6, str, e);
                    SignalsBroker.getInstance().postEvent(new ErrorResponse("SDK_INITIALIZATION_FAILURE", str));
                }
            } else {
                signalsManager.warnAlreadyInitialized();
            }
        }
    }

    /**
     * Reads instance without the class lock. An exception from the provider reaches onFailure with
     * its message appended, so one without a message gives "getData failed: null".
     */
    static void requestData(@NonNull DataCallback dataCallback) {
        try {
            SignalsManager signalsManager = instance;
            if (signalsManager != null) {
                signalsManager.dataProvider.getRiskData(dataCallback);
            } else {
                PingLogger.log(6, "Can't get data, PingOneSignals SDK is not initialized");
                dataCallback.onFailure("PingOneSignals SDK is not initialized");
            }
        } catch (Exception e) {
            dataCallback.onFailure("getData failed: " + e.getMessage());
            PingLogger.log(6, "getData failed: " + e.getMessage());
        }
    }

    /**
     * Checks run in order: initialized, non-empty trimmed name, SDK enabled, not matching the
     * configured blacklist; the first failing check logs and returns. Exceptions are logged, never
     * thrown to the caller.
     */
    static void addTag(@Nullable String str, @Nullable String str2) {
        try {
            if (instance == null) {
                PingLogger.log(5, "Can't add tag, PingOneSignals SDK is not initialized");
                return;
            }
            // TextUtils.isEmpty rejects both a null and an empty trimmed name.
            String tagName = AppUtils.trimOrNull(str);
            if (TextUtils.isEmpty(tagName)) {
                PingLogger.log(5, "tagName can't be null or empty");
                return;
            }
            if (!instance.stateStore.isEnabled()) {
                PingLogger.log(5, "Can't add tag, PingOneSignals SDK disabled");
                return;
            }
            Tag value = new Tag(tagName).setValue(str2);
            if (value.matches(instance.tagRepository.getConfiguration().getApiKey())) {
                PingLogger.log(4, "Tag " + value + " is blacklisted. ignoring");
                return;
            }
            PingLogger.log(4, "add tag " + value);
            instance.tagSender.addTag(value);
        } catch (Exception e) {
            PingLogger.logThrowable(e);
        }
    }

    static void addFlag(@Nullable String str) {
        // A flag is a tag whose value is the empty string.
        addTag(str, "");
    }

    private void warnAlreadyInitialized() {
        PingLogger.log(5, "SDK already initialized");
    }

    /**
     * Records an "SDK started" flag and starts collection with true; without manual start it also
     * warms up the data provider.
     */
    @Override
    public void trackActivity(@NonNull Activity activity) {
        try {
            addFlag("SDK started");
            this.collectionController.start(true);
            if (!this.config.isManualStart()) {
                this.dataProvider.warmUp();
            }
        } catch (Exception e) {
            PingLogger.logThrowable(e);
        }
    }

    @Override
    public void onReady() {
        try {
            // Runs from SignalsBroker.dispatchPending() at the end of the constructor; it marks
            // the shared state initialized and logs an InitEvent with time, version name, build
            // name and device id.
            this.stateStore.setInitialized(true);
            PingLogger.log(4, "PingOneSignals SDK initialized successfully. %s", new InitEvent(System.currentTimeMillis(), this.deviceInfo.getVersionName(), SdkBuildInfo.BUILD_NAME, this.deviceInfo.getDeviceId()).toString());
        } catch (Exception e) {
            PingLogger.logThrowable(e);
        }
    }

    @Override
    public void trackClass(@NonNull Class<?> cls) {
        // The tag value is the class's simple name, so a class LoginFragment yields
        // "LoginFragment".
        addTag("fragment resumed", cls.getSimpleName());
    }

    @Override
    public void trackScreenName(@NonNull String str) {
        try {
            addTag("activity started", str);
            // Unlike trackActivity(), collection starts with false here and only when the SDK is
            // enabled; addTag() already drops the tag when disabled.
            if (this.stateStore.isEnabled()) {
                this.collectionController.start(false);
            }
        } catch (Exception e) {
            PingLogger.logThrowable(e);
        }
    }
}
