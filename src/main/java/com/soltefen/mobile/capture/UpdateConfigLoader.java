/*
 * Refreshes configuration: doStart goes straight to the server fetch without applying stored
 * configuration first, and the constructor fixes fetchFromServer to true. A successful response is
 * loaded and saved through handleConfigurationResponse, and the manager's config map is then
 * passed to the update callback. Fetch and callback failures are only logged, though
 * processConfiguration still sends load errors to any registered listeners.
 */
package com.soltefen.mobile.capture;

import android.content.Context;

import com.soltefen.mobile.tasks.TaskScheduler;
import com.soltefen.mobile.dispatch.ConfigFetcher;
import com.soltefen.mobile.dispatch.ConfigRequests;
import com.soltefen.mobile.dispatch.DispatchService;
import com.soltefen.mobile.logging.LogFactory;
import com.soltefen.mobile.logging.Logger;
import com.soltefen.mobile.ConfigurationUpdateListener;
import com.soltefen.mobile.device.ConfigNode;
import com.soltefen.mobile.viewelement.ServiceRegistry;
import com.soltefen.mobile.config.ConfigurationManager;
import com.soltefen.mobile.capture2.PreferenceStore;

public class UpdateConfigLoader extends AbstractConfigLoader {

    public static final Logger LOG = LogFactory.getLogger(UpdateConfigLoader.class);

    public final ConfigurationUpdateListener updateCallback;

    public UpdateConfigLoader(ConfigurationManager configProcessor,
                               ConfigFetcher configFetcher, Context context,
                               TaskScheduler taskExecutor,
                               ConfigNode deviceContext,
                               ServiceRegistry serviceLocator,
                               boolean offlineAllowed, ConfigurationUpdateListener updateCallback) {

        super(configProcessor, configFetcher, context,
                new PreferenceStore(context), taskExecutor, deviceContext,
                serviceLocator, offlineAllowed, true);
        this.updateCallback = updateCallback;
    }

    @Override
    public void onFetchError(Throwable err) {

        // Unlike the startup loader, fetch errors are logged here but not sent to listeners.
        fetchInProgress.set(false);
        LOG.log('s', "Fetching configuration for update could not start error %s",
                err.getMessage());
    }

    @Override
    public boolean doStart() {

        try {
            // Sends the same request that fetchOrLoadConfiguration builds, with this loader as
            // callback. An exception while starting the fetch clears the flag and returns false,
            // so another start() may retry.
            configFetcher.fetch(this,
                    ConfigRequests.create((DispatchService.ConfigSettings) serviceLocator.get(26),
                            serviceLocator));
        } catch (Exception e) {
            LOG.log('e', "Agent startup failed with exception %s", e.getMessage());
            fetchInProgress.set(false);
            return false;
        }
        return true;
    }
    
    @Override
    public void onConfigurationResponse(boolean status, String response) {

        try {
            // Cleared before processing so the flag is released even if loading throws.
            fetchInProgress.set(false);
            LOG.log('d', "Received update configuration response %b from service app configuration value %s",
                    status, response);
            // On success the update callback gets the map just loaded; any exception is logged
            // without notifying listeners or the callback.
            boolean fetchSucees = handleConfigurationResponse(status, response);
            if (fetchSucees) {
                notifyUpdated();
            }
        } catch (Exception e) {
            LOG.log('s', "Exception %s after receiving update on configuration call back from server",
                    e.getMessage());
        }
    }

    public final void notifyUpdated() {
        updateCallback.onConfigurationUpdated(configProcessor.getConfigMap());
    }
}
