/*
 * Each time the observed lifecycle reaches the started state, this observer enqueues a chain of
 * four one-time WorkManager jobs that run one after another. Registration and each trigger are
 * logged with the thread description.
 */
package com.raltevo.android.vhbuildertools.g8

import android.content.Context
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import com.raltevo.android.vhbuildertools.attestation.ThreadNames
import com.teltatec.pingidsdkv2.startup.CAWorker
import com.teltatec.pingidsdkv2.startup.GIWorker
import com.teltatec.pingidsdkv2.startup.TestOTPWorker
import com.teltatec.pingidsdkv2.startup.UMWorker
import org.slf4j.Logger
import org.slf4j.LoggerFactory

class StartupLifecycleObserver(private val context: Context) : DefaultLifecycleObserver {

    private val logger: Logger = LoggerFactory.getLogger(StartupLifecycleObserver::class.java)

    init {
        logger.info("flow=[ROOT] message=\"lifecycle observer registered\"")
    }

    override fun onStart(owner: LifecycleOwner) {
        logger.info("flow=[ROOT] message=\"lifecycle observer triggered on thread ${ThreadNames.describe("PingOneLifecycleObserver.start")}\"")
        // With then(), each worker starts only after the one before it succeeds, and a failure
        // stops the rest of the chain. The chain has no unique work name, so every onStart
        // enqueues a fresh chain.
        WorkManager.getInstance(context)
            .beginWith(OneTimeWorkRequest.from(CAWorker::class.java))
            .then(OneTimeWorkRequest.from(UMWorker::class.java))
            .then(OneTimeWorkRequest.from(GIWorker::class.java))
            .then(OneTimeWorkRequest.from(TestOTPWorker::class.java))
            .enqueue()
    }
}
