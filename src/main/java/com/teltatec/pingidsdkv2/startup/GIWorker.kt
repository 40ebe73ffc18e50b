/*
 * Runs a background job that asks the SDK for its info through getInfo and reports success to
 * WorkManager.
 */
package com.teltatec.pingidsdkv2.startup

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.raltevo.android.vhbuildertools.info.PingOneInfo
import com.teltatec.pingidsdkv2.PingOne
import com.teltatec.pingidsdkv2.PingOneSDKError

class GIWorker(context : Context, workerParams: WorkerParameters) : Worker(context, workerParams) {
    override fun doWork(): Result {
        // Success is fixed before getInfo runs, so the job result does not depend on what the
        // callback receives.
        val r = Result.success()
        PingOne.getInfo(applicationContext) { pingOneInfo, pingOneFilter ->
            onGetInfoResult(pingOneInfo, pingOneFilter)
        }
        return r
    }

    private fun onGetInfoResult(pingOneInfo: PingOneInfo?, pingOneFilter: PingOneSDKError?) {
        // do nothing
    }
}
