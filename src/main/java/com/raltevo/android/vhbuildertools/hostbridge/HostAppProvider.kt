/*
 * Implements HostBridge by forwarding each call to a service looked up from the ServiceLocator
 * singleton at call time, and caches nothing itself.
 */
package com.raltevo.android.vhbuildertools.hostbridge

import android.app.Activity
import android.app.Application
import com.raltevo.android.vhbuildertools.bridge.HostBridge
import com.raltevo.android.vhbuildertools.services.ServiceLocator
import java.io.InputStream

class HostAppProvider : HostBridge {
    override fun getApplication(): Application? {
        return ServiceLocator.getInstance().appContext().application()
    }
    override fun getActivity(): Activity? {
        return ServiceLocator.getInstance().appContext().currentActivity()
    }

    override fun openCacheStream(
        cacheName: String,
        key: String,
    ): InputStream? {
        // Yields null if the store has no entry for this name and key, otherwise that entry's data
        // stream.
        return ServiceLocator.getInstance().cacheStore().get(cacheName, key)?.data
    }

    override fun openUri(uri: String) : Boolean {
        return ServiceLocator.getInstance().uriHandler().openUri(uri)
    }
}
