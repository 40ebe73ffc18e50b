/*
 * Keeps one process-wide set of listeners and forwards activity resume and destroy events to them
 * once an Application has been registered. The singleton is created on first access. `register`
 * attaches one callbacks object to the Application. Adding, removing and registering all lock on
 * the provider, and the callbacks copy the set under that same lock before dispatching.
 */
package com.raltevo.android.vhbuildertools.lifecycle

import android.app.Activity
import android.app.Application
import android.os.Bundle

internal class AppLifecycleProvider private constructor() {

    /**
     * Makes `register` attach the callbacks at most once; a later call, even with a different
     * Application, does nothing.
     */
    private var registered = false

    /**
     * Being a set, adding the same listener twice keeps one entry, so it is notified once per
     * event.
     */
    private val listeners = mutableSetOf<Listener>()

    @Synchronized
    fun addListener(listener: Listener) {
        listeners += listener
    }

    @Synchronized
    fun register(app: Application) {
        if (registered) return

        registered = true
        app.registerActivityLifecycleCallbacks(ActivityCallbacks(this))
    }

    @Synchronized
    fun removeListener(listener: Listener) {
        listeners -= listener
    }

    interface Listener {

        fun onActivityDestroyed(activity: Activity)

        fun onActivityResumed(activity: Activity)
    }

    private class ActivityCallbacks(
        private val provider: AppLifecycleProvider
    ) : Application.ActivityLifecycleCallbacks {

        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        }

        override fun onActivityDestroyed(activity: Activity) {
            // Iterates a copy taken under the provider lock, so adding or removing a listener
            // from inside a callback does not affect the iteration.
            for (listener in synchronized(provider) { provider.listeners.toList() }) {
                listener.onActivityDestroyed(activity)
            }
        }

        override fun onActivityPaused(activity: Activity) {
        }

        override fun onActivityResumed(activity: Activity) {
            for (listener in synchronized(provider) { provider.listeners.toList() }) {
                listener.onActivityResumed(activity)
            }
        }

        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
        }

        override fun onActivityStarted(activity: Activity) {
        }

        override fun onActivityStopped(activity: Activity) {
        }
    }

    companion object {

        /**
         * Kotlin's default `lazy` is synchronized, so concurrent first access still creates a
         * single provider.
         */
        private val lazyInstance = lazy { AppLifecycleProvider() }

        val instance: AppLifecycleProvider by lazyInstance
    }
}
