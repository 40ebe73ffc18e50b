/*
 * Call it with the Application before anything uses WorkManager; the call is synchronous and
 * returns once the initializer has run.
 */
package com.raltevo.android.vhbuildertools.startup

import android.app.Application
import androidx.startup.AppInitializer
import androidx.work.WorkManagerInitializer

/**
 * Initialises the App Startup components that the app's start relies on: WorkManager, which runs
 * the app's workers. AppInitializer keeps each component once, so a second call does nothing.
 */
object AppStartup {
    fun initialize(application: Application) {
        AppInitializer.getInstance(application).initializeComponent(WorkManagerInitializer::class.java)
    }
}
