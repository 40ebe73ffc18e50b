/*
 * WorkManager job that asks the application object to run its notification sync, then reports
 * success.
 */
package com.telmebex.vaapp.domain.services.flightreadinesstool.worker

import android.content.Context
import androidx.compose.runtime.internal.StabilityInferred
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.telmebex.vaapp.VirginApp

@StabilityInferred(parameters = 0)
class FlightReadinessToolCheckInUpdateWorker constructor(appContext: Context, workerParams: WorkerParameters) : Worker(appContext, workerParams) {
    override fun doWork(): Result {
        // The cast works only when the app's Application subclass is VirginApp; any other context
        // type throws ClassCastException.
        val application = applicationContext as VirginApp
        application.runNotificationsSync()

        // Success is reported without checking any result from the sync.
        return Result.success()
    }
}
