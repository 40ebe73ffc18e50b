/*
 * Requests a Play Integrity token and reports the outcome to a DevicePostureCallback as a
 * DevicePosture. checkAttestation makes a nonce, takes the throttler mutex with tryLock so one
 * request runs at a time, and starts requestIntegrityToken on an IO coroutine. A token becomes a
 * PLAY posture; a failure goes to onRequestFailure, which either schedules another attempt for
 * retryable codes or reports a PLAY_FAILURE posture. Both final outcomes unlock the throttler, and
 * retries keep it held.
 */
package com.raltevo.android.vhbuildertools.attestation

import android.content.Context
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import com.teltatec.pingidsdkv2.types.SingletonCompanion
import com.google.android.play.core.integrity.IntegrityManagerFactory
import com.google.android.play.core.integrity.IntegrityTokenRequest
import com.google.android.play.core.integrity.IntegrityTokenResponse
import com.teltatec.pingidsdkv2.attestation.DevicePosture
import com.teltatec.pingidsdkv2.communication.models.AndroidDevicePostureData
import com.teltatec.pingidsdkv2.communication.models.DevicePostureMetadata
import org.slf4j.LoggerFactory

class PlayIntegrityHelper private constructor(private val context: Context) {

    private val logger = LoggerFactory.getLogger(PlayIntegrityHelper::class.java)

    /**
     * Read once at construction; a null or non-numeric value makes every token request fail before
     * reaching the service.
     */
    private val cloudProjectNumber: String? = SdkSettings.getInstance(context).cloudProjectNumber
    /**
     * Held from a successful tryLock in checkAttestation until a final result is delivered,
     * including across all retry waits.
     */
    val throttler: Mutex = Mutex()

    /**
     * With a private constructor, instances come only from this companion's factory lambda.
     */
    companion object : SingletonCompanion<PlayIntegrityHelper, Context>(
        {
            PlayIntegrityHelper(it)
        }
    )

    init {
        logger.info("flow=[CHECK_ATTESTATION] message=\"PlayIntegrity helper initialized\"")
    }

    private fun buildPosture(tokenResponse: IntegrityTokenResponse, startTime: Long): DevicePosture = DevicePosture().apply {
        type = "PLAY"
        data = tokenResponse.token()
        metadata = buildMetadata(startTime)
    }

    private fun buildMetadata(startTime: Long): DevicePostureMetadata {
        val metadata = DevicePostureMetadata()
        // Whole seconds since startTime; for example 2,700 ms gives 2, because the Long division
        // runs before toFloat.
        metadata.setPlayIntegrityTimer(((System.currentTimeMillis() - startTime) / 1000).toFloat())
        val prevPullTimestamp = SdkSettings.getInstance(context).lastPullTimestamp
        // Minutes since the last pull, or 0 when none is stored; for example 150 seconds gives 150
        // / 60 = 2.
        metadata.setDetectionDelta(if (null == prevPullTimestamp || prevPullTimestamp == 0L) {
            0
        } else {
            val deltaSecs = (System.currentTimeMillis() - prevPullTimestamp) / 1000
            deltaSecs.div(60).toInt()
        })
        return metadata
    }

    /**
     * Returns (code, label) from the first signed integer in the message, so "-12: Integrity API
     * error" gives (-12, GOOGLE_SERVER_UNAVAILABLE). A null message, or one without digits, gives
     * -300.
     */
    private fun parseErrorCode(e: Exception): Pair<Int, String> {
        return if (null == e.message) {
            Pair(-300, "Unknown error on mobile side")
        } else {
            val errorCode = Regex("-?\\d+").find(e.message ?: "")
            if (null != errorCode) {
                val errorCodeInt = errorCode.value.toInt()
                val errorText = when (errorCodeInt) {
                    -16 -> "CLOUD_PROJECT_NUMBER_IS_INVALID"
                    -15 -> "PLAY_SERVICES_VERSION_OUTDATED"
                    -14 -> "PLAY_STORE_VERSION_OUTDATED"
                    -13 -> "NONCE_IS_NOT_BASE64"
                    -12 -> "GOOGLE_SERVER_UNAVAILABLE"
                    -11 -> "NONCE_TOO_LONG"
                    -10 -> "NONCE_TOO_SHORT"
                    -9 -> "CANNOT_BIND_TO_SERVICE"
                    -8 -> "TOO_MANY_REQUESTS"
                    -7 -> "APP_UID_MISMATCH"
                    -6 -> "PLAY_SERVICES_NOT_FOUND"
                    -5 -> "APP_NOT_INSTALLED"
                    -4 -> "PLAY_STORE_ACCOUNT_NOT_FOUND"
                    -3 -> "NETWORK_ERROR"
                    -2 -> "PLAY_STORE_NOT_FOUND"
                    -1 -> "API_NOT_AVAILABLE"
                    0 -> "NO_ERROR"
                    -100 -> "INTERNAL_ERROR"
                    else -> "UNKNOWN"
                }
                Pair(errorCodeInt, errorText)
            } else {
                Pair(-300, e.message.toString())
            }
        }
    }

    private fun requestIntegrityToken(
        numberOfRetries: Int,
        retryInitialDelaySeconds: Double,
        retryBackoffDelayMultiplier: Double,
        nonce: Nonce,
        startTime: Long,
        onDevicePostureResponse: DevicePostureCallback,
    ) {
        logger.debug("flow=[CHECK_ATTESTATION] message=\"" + StringTable.describe("makeAsyncRequest") + "\"")
        val nonceVal = nonce.nonce
        // A new IntegrityManager is created for each attempt, retries included.
        val integrityManager = IntegrityManagerFactory.create(context)
        // Request the integrity token by providing a nonce.
        val task = try {
            // If cloudProjectNumber is null or not a number, the !! or toLong throws here.
            integrityManager.requestIntegrityToken(
                IntegrityTokenRequest.builder()
                    .setNonce(nonceVal)
                    .setCloudProjectNumber(cloudProjectNumber?.toLong()!!)
                    .build()
            )
        } catch (e: Exception) {
            // Passing -1 as the retry count makes onRequestFailure report failure at once,
            // whatever the error code.
            onRequestFailure(
                -1,
                retryInitialDelaySeconds,
                nonce,
                startTime,
                onDevicePostureResponse,
                retryBackoffDelayMultiplier,
                e,
            )
            return
        }
        // Success and failure both finish by calling throttler.unlock(), so every path that reaches the
        // service ends by releasing the throttle.
        task.addOnSuccessListener { response ->
            onDevicePostureResponse.onDevicePostureResult(
                buildPosture(response, startTime),
                nonce
            )
            throttler.unlock()
        }
        task.addOnFailureListener {
            // The remaining retry count is passed on, so a failure reported by the service can
            // still be retried.
            onRequestFailure(
                numberOfRetries,
                retryInitialDelaySeconds,
                nonce,
                startTime,
                onDevicePostureResponse,
                retryBackoffDelayMultiplier,
                it,
            )
        }
    }

    private fun onRequestFailure(
        numberOfRetries: Int,
        retryInitialDelaySeconds: Double,
        nonce: Nonce,
        startTime: Long,
        onDevicePostureResponse: DevicePostureCallback,
        retryBackoffDelayMultiplier: Double,
        e: Exception,
    ) {
        val errorCode = parseErrorCode(e)
        // Retries TOO_MANY_REQUESTS, GOOGLE_SERVER_UNAVAILABLE and INTERNAL_ERROR while the count
        // is not negative. Starting from 2, the count goes 2, 1, 0, -1, so up to four attempts run
        // before failure is reported.
        if (errorCode.first in intArrayOf(-8, -12, -100) && numberOfRetries >= 0) {
            var tries = numberOfRetries
            tries--
            var retryDelay = retryInitialDelaySeconds
            // The logged number of retries left is tries + 1, which is the count this attempt
            // arrived with.
            logger.warn(
                "flow=[CHECK_ATTESTATION] message=\"PlayIntegrity request failed with error ${e.message}\", " +
                        "retrying with exponential backoff, number of retries left ${tries + 1}, " +
                        "retrying with delay $retryDelay"
            )
            CoroutineScope(Dispatchers.IO).launch {
                // The wait is in whole seconds, so 2.5 waits 2 s, and the multiplied delay applies
                // only to the next attempt. With checkAttestation's 2.0 and 1.0, every wait is 2
                // s.
                Thread.sleep(retryDelay.toLong() * 1000)
                retryDelay *= retryBackoffDelayMultiplier
                requestIntegrityToken(
                    tries,
                    retryDelay,
                    retryBackoffDelayMultiplier,
                    nonce,
                    startTime,
                    onDevicePostureResponse
                )
            }
        } else {
            logger.error("flow=[CHECK_ATTESTATION] message=\"PlayIntegrity request failed with error ${e.message}\"")
            val nonceVal = nonce.nonce
            // The failure posture carries the error code, message and nonce as JSON in data, with
            // the same timing metadata as a success.
            val posture = DevicePosture().apply {
                type = "PLAY_FAILURE"
                data = AndroidDevicePostureData().apply {
                    setReasonType(errorCode.first.toString())
                    setReason(e.message)
                    setNonce(nonceVal)
                }.toJsonString()
                metadata = buildMetadata(startTime)
            }
            onDevicePostureResponse.onDevicePostureResult(posture, nonce)
            // Releases the throttle so the next checkAttestation can proceed.
            throttler.unlock()
        }
    }

    fun checkAttestation(
        onDevicePostureResponse: DevicePostureCallback,
    ) {
        // The nonce is made before the throttle check, so a throttled call still builds one.
        val nonce = ShareTripViewModel.createNonce(context)
        // tryLock does not suspend; while a request is running it returns false, and this call
        // returns without invoking the callback.
        if (!throttler.tryLock()) {
            logger.warn("flow=[CHECK_ATTESTATION] message=\"PlayIntegrity request throttle call\"")
            return
        }
        CoroutineScope(Dispatchers.IO).launch {
            // Two retries, a 2-second first delay, a 1.0 multiplier, and the current time as the
            // start for the timer metadata.
            requestIntegrityToken(
                2,
                2.0,
                1.0,
                nonce,
                System.currentTimeMillis(),
                onDevicePostureResponse
            )
        }
    }

}
