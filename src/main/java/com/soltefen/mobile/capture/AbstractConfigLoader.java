/*
 * Loads application configuration from stored data and from a remote fetch, validates it through
 * the configuration manager, saves accepted responses and tells registered listeners about updates
 * or errors. start() claims the static fetchInProgress flag, which every loader instance shares,
 * so only one start runs until a callback or failure clears it; subclasses supply the work in
 * doStart(). In the flow built here, loadConfiguration schedules a task that first applies any
 * saved or local configuration and then calls fetchOrLoadConfiguration. That method either asks
 * the fetcher, whose callback lands in onConfigurationResponse or onFetchError, or replays the
 * stored string straight into onConfigurationResponse.
 */
package com.soltefen.mobile.capture;

import android.content.Context;
import android.text.TextUtils;

import com.soltefen.mobile.tasks.TaskScheduler;
import com.soltefen.mobile.dispatch.ConfigFetcher;
import com.soltefen.mobile.dispatch.ConfigRequests;
import com.soltefen.mobile.dispatch.ConfigSource;
import com.soltefen.mobile.dispatch.DispatchService;
import com.soltefen.mobile.logging.LogFactory;
import com.soltefen.mobile.logging.Logger;
import com.soltefen.mobile.exceptions.TaskException;
import com.soltefen.mobile.device.ConfigNode;
import com.soltefen.mobile.viewelement.ServiceRegistry;
import com.soltefen.mobile.config.ConfigBundle;
import com.soltefen.mobile.config.ConfigHolder;
import com.soltefen.mobile.config.ConfigurationManager;
import com.soltefen.mobile.config.DeviceFilter;
import com.soltefen.mobile.capture2.JsonUtils;
import com.soltefen.mobile.capture2.PreferenceStore;
import com.soltefen.mobile.capture2.TrackingJsonObject;

import java.net.ConnectException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONException;

public abstract class AbstractConfigLoader implements KeycloakAuthManager, ConfigFetcher.Callback {

    public static final String NETWORK_UNREACHABLE_MESSAGE = "Network is unreachable";
    public static final String MESSAGE_KEY = "message";

    public static Logger getLogger() {
        return LOG;
    }

    public static final Logger LOG = LogFactory.getLogger(AbstractConfigLoader.class);
    /**
     * A single-entry set passed as the second argument to the device filter match in
     * isDeviceMonitored.
     */
    public static final Collection<String> EXCLUDED_DEVICE_KEYS = new HashSet<>(Collections.singletonList("performanceGrade"));
    public final Context context;
    /**
     * A copy-on-write list lets notifyListeners and notifyError iterate while addListener runs on
     * another thread without a ConcurrentModificationException.
     */
    public final Collection<UpcomingTripsViewState> listeners;
    public final PreferenceStore localStorage;
    public final ConfigNode deviceContext;
    public final ConfigurationManager configProcessor;
    public final ConfigFetcher configFetcher;
    public final ServiceRegistry serviceLocator;
    public final boolean offlineAllowed;
    public final boolean fetchFromServer;
    public final TaskScheduler taskExecutor;

    /**
     * Read from registry slot 3 and defaulting to an empty holder when absent; a non-empty result
     * switches both load paths to applyMasking.
     */
    public final ConfigBundle readLocalConfig() {
        ConfigSource source = (ConfigSource) serviceLocator.get(3);
        return source.get("localConfig", ConfigHolder.createEmpty());
    }

    /**
     * Read from the same source as readLocalConfig and false when unset; it is forwarded to
     * applyMasking in both load paths.
     */
    public final boolean isSensitiveDataHardeningEnabled() {
        ConfigSource source = (ConfigSource) serviceLocator.get(3);
        return source.get("sensitiveDataHardeningConfiguration", false);
    }

    public AbstractConfigLoader(ConfigurationManager configProcessor,
                                ConfigFetcher configFetcher,
                                Context context, PreferenceStore pStore,
                                TaskScheduler taskExecutor,
                                ConfigNode deviceContext,
                                ServiceRegistry serviceLocator,
                                boolean offlineAllowed,
                                boolean fetchFromServer) {
        this.configProcessor = configProcessor;
        this.configFetcher = configFetcher;
        this.context = context;
        localStorage = pStore;
        this.taskExecutor = taskExecutor;
        listeners = new CopyOnWriteArrayList<>();
        this.serviceLocator = serviceLocator;
        this.offlineAllowed = offlineAllowed;
        this.deviceContext = deviceContext;
        this.fetchFromServer = fetchFromServer;
    }

    /**
     * A flag denoting that an app has already fetch configuration call in progress.
     */
    public static final AtomicBoolean fetchInProgress = new AtomicBoolean(false);

    /**
     * Clears the flag for every instance, since it is static, so the next start() call on any
     * loader may proceed.
     */
    public static void resetFetchInProgress() {
        fetchInProgress.set(false);
    }

    public void clearStoredConfiguration() {
        // Called when a stored configuration fails to load, so the same string is not applied
        // again in a later session.
        localStorage.put("soltefen_configuration", null);
    }

    public void loadConfiguration() {
        // Read on the calling thread before scheduling so the task captures the string; hasStored
        // is only a non-empty check, copied into a final local for use inside the anonymous class.
        final String stored = localStorage.get("soltefen_configuration");
        boolean hasStored = false;
        if (!TextUtils.isEmpty(stored)) {
            LOG.log('d', "loaded configuration from disk from past session. config %s", stored);
            hasStored = true;
        }
        boolean finalHasStored = hasStored;
        final ConfigBundle bundle = readLocalConfig();
        try {
            taskExecutor.schedule(new Runnable() {
                @Override
                public void run() {
                    // Stored configuration is applied when a local bundle exists or a previous
                    // session saved one; with neither, only the fetch below runs. This load passes
                    // 1 where server responses pass 0.
                    if (!bundle.isEmpty() || finalHasStored) {
                        try {
                            String fromDisk = configProcessor.applyMasking(bundle, stored, isSensitiveDataHardeningEnabled());
                            // On success, domRecordingEnabled is copied from the loaded
                            // takeSnapshot value, which defaults to true; on failure the saved
                            // string is cleared.
                            boolean loaded = configProcessor.load(fromDisk, 1);
                            if (loaded) {
                                ConfigSource source = (ConfigSource) serviceLocator.get(3);
                                ConfigBundle config = configProcessor.getConfig();
                                source.put("domRecordingEnabled", config.get("takeSnapshot", true));
                            } else {
                                clearStoredConfiguration();
                            }
                        } catch (JSONException t) {
                            LOG.log('w', "Failed building configuration from %s, using default configuration", stored);
                        }
                    }

                    // Runs on the same task after the stored step, so stored configuration is
                    // loaded before any new response is requested.
                    try {
                        triggerFetch(AbstractConfigLoader.this);
                    } catch (RejectedExecutionException e) {
                        LOG.log('w', "Fetching configuration is already underway.");
                    }
                }
            }, TaskScheduler.Priority.LoadConfig, false, 0L);
        } catch (TaskException t) {
            LOG.log('e', "Failed building configuration from %s, using default configuration", stored, t);
        }
    }

    /**
     * With fetchFromServer, the fetcher gets this loader as callback and a request built from
     * registry slot 26; otherwise the saved string is passed as a successful response, so both
     * paths end in onConfigurationResponse.
     */
    public final void fetchOrLoadConfiguration() {
        if (fetchFromServer) {
            LOG.log('d', "Attempting to fetch new configuration from server");
            configFetcher.fetch(AbstractConfigLoader.this, ConfigRequests.create((DispatchService.ConfigSettings) serviceLocator.get(26), serviceLocator));
        } else {
            // Use the existing stored configuration
            String configuration = localStorage.get("soltefen_configuration");
            LOG.log('d', "Using current existing configuration");
            onConfigurationResponse(true, configuration);
        }
    }

    public static void triggerFetch(AbstractConfigLoader loader) {
        loader.fetchOrLoadConfiguration();

    }

    /**
     * A listener is called only when its key set contains the bundle key; for example, keys {a, b}
     * with bundle key b triggers onConfigUpdated, and bundle key c does not.
     */
    public void notifyListeners(ConfigBundle bundle) {
        for (UpcomingTripsViewState listener : listeners) {
            HashSet<String> keys = listener.getKeys();
            if (keys.contains(bundle.getKey())) {
                listener.onConfigUpdated(bundle);
            }
        }
    }

    /**
     * A false or absent monitorSession returns true. If monitorSession is true and the device
     * matches, both flags in the bundle are set false and the method returns true. If
     * monitorSession is true and the device does not match, it returns false and leaves the bundle
     * unchanged.
     */
    public boolean shouldMonitorSession(ConfigBundle result) {
        if (result.get("monitorSession", false)) {
            if (isDeviceMonitored(result)) {
                result.put("isDeviceMonitored", false);
                result.put("monitorSession", false);
            } else {
                return false;
            }
        }
        return true;
    }

    @Override
    public void onFetchError(Throwable err) {
        // The base callbacks only release the fetch flag; subclasses override them to add logging,
        // processing and listener notification.
        fetchInProgress.set(false);
    }

    @Override
    public void onConfigurationResponse(boolean status, String response) {
        fetchInProgress.set(false);
    }

    /**
     * Delegates with a null stored string.
     */
    public boolean handleConfigurationResponse(boolean status, String response) throws JSONException {
        return processConfiguration(status, response, null);
    }

    /**
     * Returns true only when a response loads and is saved. When the fetch fails with the
     * unreachable-network text (case-insensitive) and offline use is allowed, the response becomes
     * null and is reported as "No application configuration". Any other failure notifies a
     * ConnectException carrying the response text and returns false at once.
     */
    public boolean processConfiguration(final boolean status, String response, String stored) throws JSONException {
        Throwable err;
        boolean ret = false;
        if (!status) {
            boolean isOfflineFetchException =
                    NETWORK_UNREACHABLE_MESSAGE.equalsIgnoreCase(response);
            if (offlineAllowed && isOfflineFetchException) {
                LOG.log('i', "Fetch config failed but offline execution is permitted" +
                        " and the error is recoverable");
                response = null;
            } else {
                err = new ConnectException(response);
                LOG.log('e', "Application configuration does not exist on server and there is no local configuration on the device storage. aborting...");
                notifyError(err);
                return false;
            }
        }
        if (TextUtils.isEmpty(response)) {
            err = new IllegalArgumentException("No application configuration");
        } else {
            ConfigBundle bundle = readLocalConfig();
            boolean loaded;
            // Masking applies only when a local bundle exists; the unmasked response is what gets
            // saved either way.
            if (!bundle.isEmpty()) {
                String masked = configProcessor.applyMasking(bundle, response, isSensitiveDataHardeningEnabled());
                loaded = configProcessor.load(masked, 0);
            } else {
                loaded = configProcessor.load(response, 0);
            }
            if (loaded) {
                // Saving only after a successful load means a response the manager rejects never
                // replaces the stored one.
                saveConfiguration(response);
                return true;
            }
            err = new IllegalArgumentException("Bad application configuration");
        }
        notifyError(err);
        return ret;
    }

    public void notifyError(Throwable err) {
        for (UpcomingTripsViewState listener : listeners) {
            listener.onError(err);
        }
    }

    /**
     * Does the startup work once start() has claimed the flag; both subclasses clear
     * fetchInProgress on their own failure paths.
     */
    public abstract boolean doStart();

    /**
     * True when a device section exists and the device matches its filter; an empty section
     * means false.
     */
    public final boolean isDeviceMonitored(ConfigBundle result) {
        // An empty device section returns false without building a filter; otherwise the filter is
        // parsed from the section's raw map on each call.
        ConfigBundle deviceConfig = result.get("device");
        if (!deviceConfig.isEmpty()) {

            DeviceFilter filter = new DeviceFilter();
            return filter.parse(deviceConfig.getConfigMap()).matches(deviceContext, EXCLUDED_DEVICE_KEYS);
        }
        return false;
    }

    /**
     * A null listener is skipped with a warning; a listener added twice is notified twice, because
     * the list does no duplicate check.
     */
    public void addListener(UpcomingTripsViewState listener) {
        if (listener == null) {
            LOG.log('w', "Not registering config listener as recived null listener.");
            return;
        }
        listeners.add(listener);
    }

    @Override
    public boolean start() {
        // compareAndSet checks and claims the flag atomically, so among concurrent calls only one
        // gets true and runs doStart; the rest return false.
        if (fetchInProgress.compareAndSet(false, true)) {
            return doStart();
        }
        return false;
    }

    /**
     * Parses the response, serializes it through TrackingJsonObject with the listed keys and a
     * rename of encryptionPublicKey to sdkId, and stores the result under the key
     * loadConfiguration reads. encryptionPublicKey joins the list unless
     * resolvePublicKeyPersistency is true, and a missing flag counts as false. A non-Boolean value
     * for that flag makes the cast throw ClassCastException.
     */
    public final void saveConfiguration(String response) throws JSONException {
        Map<String, Object> map = JsonUtils.parseMap(response);
        Boolean resolvePublicKeyPersistency = (Boolean) map.get("resolvePublicKeyPersistency");
        boolean resolvePublicKeyPersistencyValue = resolvePublicKeyPersistency != null ? resolvePublicKeyPersistency : false;

        ArrayList<String> exception = new ArrayList<String>();
        exception.add("key");
        exception.add("challengeKey");
        exception.add("encryptedKey");
        if (!resolvePublicKeyPersistencyValue) {
            exception.add("encryptionPublicKey");
        }

        HashMap<String, String> oldToNewKey = new HashMap<String, String>();
        oldToNewKey.put("encryptionPublicKey", "sdkId");

        TrackingJsonObject response1 = new TrackingJsonObject(map, Collections.EMPTY_MAP, oldToNewKey, exception);

        String value = response1.toString();

        localStorage.put("soltefen_configuration", value);
    }
}
