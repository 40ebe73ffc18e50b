/*
 * Runs configuration at startup: doStart applies stored configuration and schedules the fetch
 * through loadConfiguration, then flushes stored events. When a response arrives, it is processed
 * and on success applyConfiguration publishes the config to listeners. Depending on the
 * session-monitoring check, it then records first launch, installs the crash handler and fills in
 * location when the feature flag allows. Errors from fetching, starting or processing all go to
 * listeners through notifyError.
 */
package com.soltefen.mobile.capture;

import android.content.Context;

import com.soltefen.mobile.tasks.TaskScheduler;
import com.soltefen.mobile.dispatch.ConfigFetcher;
import com.soltefen.mobile.events.EventSink;
import com.soltefen.mobile.logging.LogFactory;
import com.soltefen.mobile.logging.Logger;
import com.soltefen.mobile.model.factory.DeviceFactory;
import com.soltefen.mobile.device.ConfigNode;
import com.soltefen.mobile.persistence.StoredEvent;
import com.soltefen.mobile.viewelement.LocationTracker;
import com.soltefen.mobile.viewelement.ServiceRegistry;
import com.soltefen.mobile.config.ConfigBundle;
import com.soltefen.mobile.config.ConfigurationManager;
import com.raltevo.android.vhbuildertools.airportsearch.FeatureFlags;
import com.soltefen.mobile.capture2.PreferenceStore;
import com.soltefen.mobile.capture2.LocationHelper;

public class StartupConfigLoader extends AbstractConfigLoader {

    public static final Logger LOG2 = LogFactory.getLogger(StartupConfigLoader.class);
    public final EventSink eventSink;
    public final CrashHandler startupTask;
    public final FeatureFlags featureFlags;
    public final LocationTracker locationTracker;
    public final DeviceFactory deviceFactory;

    /**
     * Builds a PreferenceStore from the context; the second constructor takes one directly.
     */
    public StartupConfigLoader(ConfigurationManager configProcessor,
                               ConfigFetcher configFetcher, TaskScheduler taskExecutor,
                               EventSink eventSink, Context context,
                               ConfigNode deviceContext,
                               DeviceFactory deviceFactory, FeatureFlags featureFlags,
                               CrashHandler startupTask, LocationTracker locationTracker,
                               ServiceRegistry serviceLocator,
                               boolean offlineAllowed, boolean fetchFromServer) {

        this(configProcessor, configFetcher, taskExecutor, eventSink, context,
                new PreferenceStore(context), deviceContext, deviceFactory, featureFlags,
                startupTask, locationTracker, serviceLocator, offlineAllowed, fetchFromServer);
    }

    public StartupConfigLoader(ConfigurationManager configProcessor,
                               ConfigFetcher configFetcher, TaskScheduler taskExecutor,
                               EventSink eventSink, Context context, PreferenceStore pStore,
                               ConfigNode deviceContext, DeviceFactory deviceFactory,
                               FeatureFlags featureFlags, CrashHandler startupTask,
                               LocationTracker locationTracker,
                               ServiceRegistry serviceLocator,
                               boolean offlineAllowed, boolean fetchFromServer) {

        super(configProcessor, configFetcher, context, pStore, taskExecutor, deviceContext,
                serviceLocator, offlineAllowed, fetchFromServer);

        this.eventSink = eventSink;
        this.featureFlags = featureFlags;
        this.startupTask = startupTask;
        this.locationTracker = locationTracker;
        this.deviceFactory = deviceFactory;
    }

    @Override
    public void onFetchError(Throwable err) {

        // Releases the shared flag before reporting, so a later start() can retry.
        fetchInProgress.set(false);
        LOG2.log('e', "Fetching configuration could not start error %s",
                err.getMessage());
        notifyError(err);
    }

    @Override
    public boolean doStart() {

        // On any exception, listeners receive the error, the flag is cleared and false is
        // returned, so start() reports failure and a later call may retry.
        try {
            loadConfiguration();
            StoredEvent.flush();
        } catch (Exception e) {
            LOG2.log('e', "Agent startup failed with exception %s", e.getMessage());
            notifyError(e);
            fetchInProgress.set(false);
            return false;
        }
        return true;
    }

    @Override
    public void onConfigurationResponse(boolean status, String response) {

        try {
            // Cleared first so the flag is released even if processing throws.
            fetchInProgress.set(false);
            LOG2.log('d', "Received response %b from service app configuration value %s",
                    status, response);
            final String stored = localStorage.get("soltefen_configuration");
            // Any Throwable from processing or applying, including JSONException, is logged and
            // sent to listeners rather than passed back to the fetcher.
            boolean fetchSucees = processConfiguration(status, response, stored);
            if (fetchSucees) {
                applyConfiguration();
            }
        } catch (Throwable t) {
            LOG2.log('e', "Exception %s after receiving on configuration call back from server",
                    t.getMessage());
            notifyError(t);
        }
    }
    
    /**
     * Reads the configuration processConfiguration just loaded. shouldMonitorSession may clear
     * monitorSession and isDeviceMonitored in the bundle before listeners see it. The steps below
     * run only when it returns false, that is, when monitorSession was true and the device did not
     * match.
     */
    public void applyConfiguration() {

        ConfigBundle result = configProcessor.getConfig();
        boolean monitorSession = shouldMonitorSession(result);
        notifyListeners(result);
        if (!monitorSession) {
            deviceFactory.storeFirstAppLaunch(localStorage);
            startupTask.install();
            if (featureFlags.isEnabled(Feature.locationReporting)) {
                LocationHelper locationHelper = new LocationHelper();
                locationHelper.populateLocation(deviceContext, context, locationTracker);
            }
        }
    }
}
