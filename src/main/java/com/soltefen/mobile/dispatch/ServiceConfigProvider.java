/*
 * Answers configuration lookups first from a caller-supplied map, then from meta-data declared for
 * the given Service in the app manifest, caching manifest hits in that map. It also chooses how
 * requests reach the service. The process name from the service's ServiceInfo tells whether the
 * service runs outside the app's default process. Together with the threadExecutor feature flag,
 * this picks IntentBundleSender or MapBundleSender. Each meta-data or process-name lookup queries
 * PackageManager again.
 */
package com.soltefen.mobile.dispatch;

import android.app.Service;
import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.ServiceInfo;

import com.soltefen.mobile.capture.FeatureFlag;
import com.raltevo.android.vhbuildertools.airportsearch.FeatureFlags;
import com.soltefen.mobile.logging.LogFactory;
import com.soltefen.mobile.logging.Logger;

import java.util.Map;

/**
 * Provides Android service configuration.
 */
public class ServiceConfigProvider implements ConfigSource {

    public static final Logger LOGGER = LogFactory.getLogger(ServiceConfigProvider.class);
    public final FeatureFlags featureFlags;
    public final PackageManager packageManager;
    public final String packageName;
    public final Class<? extends Service> serviceClass;
    public final Map<String, Object> metadataValues;

    public ServiceConfigProvider(Context context,
                                 Class<? extends Service> service,
                                 Map<String,Object> values) {
        // With no flags the transport is always the Intent sender.
        this(context, service, values, null);
    }

    public ServiceConfigProvider(Context context,
                                 Class<? extends Service> service,
                                 Map<String,Object> values,
                                 FeatureFlags flags) {
        packageManager = context.getPackageManager();
        packageName = context.getPackageName();
        this.serviceClass = service;
        this.metadataValues = values;
        this.featureFlags = flags;
    }

    @Override
    public <T> T get(String key) {
        // A non-null map value wins; the manifest is consulted only when the map has no value or
        // holds null for the key.
        Object value = metadataValues.get(key);
        if (value == null) {
            value = getMetaData(key);
        }
        // Only manifest hits are cached; a key already mapped to null is left as is because
        // containsKey is true.
        if (value != null && !metadataValues.containsKey(key)) {
            metadataValues.put(key, value);
        }
        // Unchecked cast: a value of the wrong type fails with ClassCastException where the caller
        // assigns it, not here.
        return cast(value);
    }

    public final Object getMetaData(String key) {
        Object value = null;
        ServiceInfo serviceInfo = getServiceInfo();
        if (serviceInfo != null && serviceInfo.metaData != null) {
            value = serviceInfo.metaData.get(key);
        }
        return value;
    }

    public final ServiceInfo getServiceInfo() {
        ServiceInfo serviceInfo = null;
        try {
            final ComponentName componentName = new ComponentName(packageName, serviceClass.getName());
            // GET_META_DATA is needed for metaData to be filled; if the service is not declared,
            // the exception is logged and null is returned.
            serviceInfo = packageManager.getServiceInfo(componentName, PackageManager.GET_META_DATA);
        } catch (Exception e) {
            LOGGER.log('d', "Failed extracting ServiceInfo for Soltefen service", e, new Object[0]);
        }
        return serviceInfo;
    }

    public static <T> T cast (Object o) {
        return (T)o;
    }

    @Override
    public <T> T getOrDefault(String key, T defaultValue) {
        final Object value = get(key);
        return value == null ? defaultValue : cast(value);
    }

    @Override
    public <T> void put(String key, T value) {
        // Null keys and values are ignored; a stored value overrides manifest meta-data because
        // get checks the map first.
        if (key != null && value != null) {
            metadataValues.put(key,  value);
        }
    }

    @Override
    public ServiceDispatcher.BundleTransport<?> createTransport() {
        // The transport class is recomputed here, so a flag or process change between calls can
        // yield a different transport.
        if (getTransportClass() == IntentBundleSender.class) {
            return new IntentBundleSender(serviceClass);
        } else {
            return new MapBundleSender();
        }
    }

    /**
     * The in-process map transport is used only when the threadExecutor flag is on and the service
     * shares the app process; with flags null the flag counts as off.
     */
    @Override
    public Class<? extends ServiceDispatcher.BundleTransport<?>> getTransportClass() {
        if (featureFlags == null || !featureFlags.isEnabled(FeatureFlag.threadExecutor) || isRemoteProcess()) {
            return IntentBundleSender.class;
        } else {
            return MapBundleSender.class;
        }
    }

    @Override
    public boolean isRemoteProcess() {
        boolean remoteProcess = false;
        String processName = getProcessName();
        // A null process name, as when no ServiceInfo was found, counts as local; a name differing
        // from the package name, such as one ending in :sync, counts as remote.
        if (processName != null && !packageName.equals(processName)) {
            remoteProcess = true;
        }
        return remoteProcess;
    }

    @Override
    public String getProcessName() {
        String processName = null;
        final ServiceInfo serviceInfo = getServiceInfo();
        if (serviceInfo != null) {
            processName = serviceInfo.processName;
        }
        return processName;
    }
}
