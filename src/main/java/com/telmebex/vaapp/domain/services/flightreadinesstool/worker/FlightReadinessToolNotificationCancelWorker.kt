/*
 * WorkManager job that cancels one fixed notification, then reruns the flight readiness check only
 * for two worker types named in its input data, and always reports success.
 */
package com.telmebex.vaapp.domain.services.flightreadinesstool.worker

import android.app.NotificationManager
import android.content.Context
import androidx.compose.runtime.internal.StabilityInferred
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.telmebex.vaapp.VirginApp

@StabilityInferred(parameters = 0)
class FlightReadinessToolNotificationCancelWorker constructor(appContext: Context, workerParams: WorkerParameters) : Worker(appContext, workerParams) {

    override fun doWork(): Result {
        val notificationManager = applicationContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // Cancelling an id that has no notification showing does nothing, so the job can run more
        // than once.
        notificationManager.cancel(8005)

        // A missing KEY_FRT_WORKER_TYPE value gives null, which matches neither type, so only the
        // cancel runs.
        val workerType = inputData.getString("KEY_FRT_WORKER_TYPE")

        if (workerType == "WATCHDOG" || workerType == "END_EVENT_PARTNER") {
            val application = applicationContext as VirginApp
            application.runFlightReadinessCheck()
        }

        return Result.success()
    }
}
