/*
 * Coordinates the device-side flows of the SDK. Push payloads from FCM or HMS are unwrapped,
 * verified as JWTs (or Base64-decoded as a fallback that only accepts test pushes) and handed to a
 * notification callback. Pairing, authentication, device info, log upload, metadata, passcode and
 * push-token updates each build a request bean and pass it to ApiClient.requestAsync with a
 * dedicated callback handler. Most flows first check StorageUtils.isActive() to tell whether the
 * device is paired and fail fast with DEVICE_IS_NOT_PAIRED otherwise, while checkAttestation and
 * the pairing path run Play Integrity and post the resulting posture and nonce. Persistent state
 * lives in StorageUtils, SdkPreferences and the pingidsdkv2.prefs shared preferences, so instance
 * and companion methods work on the same stored pairing data.
 */
package com.teltatec.pingidsdkv2

import android.content.Context
import android.util.Base64
import com.raltevo.android.vhbuildertools.attestation.ApiClient
import com.raltevo.android.vhbuildertools.attestation.AttestationLogging
import com.raltevo.android.vhbuildertools.attestation.AuthCodeParser
import com.raltevo.android.vhbuildertools.attestation.DataCenterResolver
import com.raltevo.android.vhbuildertools.attestation.ErrorFactory
import com.raltevo.android.vhbuildertools.attestation.IntegrityAvailability
import com.raltevo.android.vhbuildertools.attestation.JwtHelper
import com.raltevo.android.vhbuildertools.attestation.PasscodeGenerator
import com.raltevo.android.vhbuildertools.attestation.PlayIntegrityChecker
import com.raltevo.android.vhbuildertools.attestation.RandomStrings
import com.raltevo.android.vhbuildertools.attestation.SdkPreferences
import com.raltevo.android.vhbuildertools.attestation.StorageUtils
import com.raltevo.android.vhbuildertools.attestation.Nonce
import com.google.firebase.messaging.RemoteMessage
import com.google.gson.Gson
import com.newrelic.agent.android.instrumentation.GsonInstrumentation
import com.newrelic.agent.android.instrumentation.Instrumented
import com.teltatec.pingidsdkv2.attestation.DevicePosture
import com.teltatec.pingidsdkv2.communication.beans.ClaimAuthenticationCodeRequest
import com.teltatec.pingidsdkv2.communication.beans.DevicePostureRequest
import com.teltatec.pingidsdkv2.communication.beans.DevicesRequest
import com.teltatec.pingidsdkv2.communication.beans.FinalizePairingRequest
import com.teltatec.pingidsdkv2.communication.beans.FinalizePairingRequestWithPosture
import com.teltatec.pingidsdkv2.communication.beans.MobileConfirmationRequest
import com.teltatec.pingidsdkv2.communication.beans.PairingRequest
import com.teltatec.pingidsdkv2.communication.beans.SendLogsRequestHeader
import com.teltatec.pingidsdkv2.communication.beans.ServerErrorResponse
import com.teltatec.pingidsdkv2.communication.beans.TestOtpRequest
import com.teltatec.pingidsdkv2.communication.beans.UpdateMetaDataRequest
import com.teltatec.pingidsdkv2.communication.beans.UpdatePushTokenRequest
import com.teltatec.pingidsdkv2.communication.models.MetaDataObject
import com.teltatec.pingidsdkv2.communication.models.MobilePayload
import com.teltatec.pingidsdkv2.communication.models.PingOneDataModel
import com.teltatec.pingidsdkv2.communication.models.PingOneEnrollmentModel
import com.teltatec.pingidsdkv2.communication.models.PingOnePostureModel
import com.teltatec.pingidsdkv2.communication.models.PingOnePushData
import com.teltatec.pingidsdkv2.error.PingOneSDKErrorType
import com.teltatec.pingidsdkv2.migration.MigrationStatus
import com.teltatec.pingidsdkv2.types.NotificationProvider
import com.teltatec.pingidsdkv2.types.OneTimePasscodeInfo
import com.teltatec.pingidsdkv2.types.PairingInfo
import com.teltatec.pingonemfa.PasscodeException
import com.teltatec.pingonemfa.PasscodeKeyException
import com.teltatec.pingonemfa.PasscodeSecretException
import java.io.BufferedOutputStream
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FilenameFilter
import java.io.IOException
import java.nio.charset.StandardCharsets
import java.nio.file.Files
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.security.SecureRandom
import java.security.spec.InvalidKeySpecException
import java.util.Locale
import java.util.Objects
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream
import org.jose4j.jwt.consumer.InvalidJwtException
import org.jose4j.lang.JoseException
import org.json.JSONException
import org.json.JSONObject
import org.slf4j.Logger
import org.slf4j.LoggerFactory

/**
 * Instance methods take a Context on every call and keep no fields of their own. Callback handlers
 * such as AuthenticationCallback, GetInfoCallbackHandler and PairingCallbackAdapter receive this
 * instance so they can carry a flow on.
 */
@Instrumented
class PingOneSdkCore {
    /**
     * HMS delivers the payload as a raw JSON string. A substring test for PingOne gates the JSON
     * parse, and only the value of the top-level PingOne key is forwarded, so {"PingOne":"abc"}
     * forwards abc. Any other message, a missing or null key, or a parse failure leaves
     * messageData null, which handleRemoteNotification reports as
     * UNRECOGNIZED_REMOTE_NOTIFICATION.
     */
    fun handleHmsMessage(context: Context?, message: String?, callback: PingOne.PingOneNotificationCallback) {
        logger.info("flow=[PUSH_RECEIVED] message=\"HMS MessageData received\"")

        var messageData: String? = null

        if (message != null && message.contains("PingOne")) {
            logger.info("flow=[PUSH_RECEIVED] message=\"keyword found. messageData was sent from PingOne\"")
            try {
                val jsonObject = JSONObject(message)
                // isNull is true both for an absent key and for an explicit JSON null, so
                // getString is only reached when the key holds a value.
                if (!jsonObject.isNull("PingOne")) {
                    messageData = jsonObject.getString("PingOne")
                }
            } catch (e: JSONException) {
                // A parse error is logged and not rethrown; messageData stays null and the flow
                // still ends in handleRemoteNotification.
                logger.error("flow=[PUSH_RECEIVED] message=\"unable to getString from jsonObject\"", e)
            }
        }

        handleRemoteNotification(context, messageData, callback)
    }

    /**
     * There are two paths here. A message that carries both a PingOne entry and pingidsdk=true
     * (case-insensitive) first runs MigrationManager.startMigration, and its PingOne payload is
     * only handed on from inside the migration callback, whatever status it reports. Every other
     * message is forwarded at once, with a null payload when there is no PingOne key.
     */
    fun handleFcmMessage(context: Context?, message: RemoteMessage?, callback: PingOne.PingOneNotificationCallback) {
        logger.info("flow=[PUSH_RECEIVED] message=\"FCM RemoteMessage received\"")

        // containsKey("pingidsdk") is checked just before, so requireNonNull only throws if that
        // entry maps to null.
        if (message != null && message.data.containsKey("PingOne") && message.data.containsKey("pingidsdk")
            && Objects.requireNonNull<String?>(message.data["pingidsdk"]).equals("true", ignoreCase = true)
        ) {
            logger.info("flow=[PUSH_RECEIVED] message=\"FCM V1 migration RemoteMessage received\"")
            MigrationManager.startMigration(
                context
            ) { status: MigrationStatus?, _: PairingInfo?, _: PingOneSDKError? ->
                logger.info(
                    java.lang.String.format(
                        "flow=[CONVERGENCE] message=\"migration process ended with status %s, proceed to remote message handling\"",
                        status.toString()
                    )
                )
                // This runs when migration ends, whatever status, pairing info or error it
                // reports; the app receives nothing before then.
                handleRemoteNotification(context, message.data["PingOne"], callback)
            }

            // Without this return the same message would also go through the generic path below
            // and call the callback a second time.
            return
        }

        var messageData: String? = null

        if (message != null && message.data.containsKey("PingOne")) {
            logger.info("flow=[PUSH_RECEIVED] message=\"keyword found. RemoteMessage was sent from PingOne\"")
            messageData = message.data["PingOne"]
        }

        handleRemoteNotification(context, messageData, callback)
    }

    /**
     * Decodes in two tiers. The payload is first verified as a signed JWT. If verification throws
     * InvalidJwtException or StringIndexOutOfBoundsException, the payload is Base64-decoded
     * instead and is only passed on when it is a test notification. Key-spec and algorithm
     * failures end with onComplete(null, null), as do unknown push types, so the caller gets the
     * same result for those as for a push that needs no UI.
     */
    private fun handleRemoteNotification(context: Context?, messageData: String?, callback: PingOne.PingOneNotificationCallback) {
        // A null payload is the only case that reports an error object; every later outcome passes
        // a null error.
        if (messageData == null) {
            logger.info("flow=[PUSH_RECEIVED] message=\"message data encoded: is null\"")
            callback.onComplete(null, ErrorFactory.createError(PingOneSDKErrorType.UNRECOGNIZED_REMOTE_NOTIFICATION))
            return
        }

        logger.info(
            "flow=[PUSH_RECEIVED] message=\"message data encoded: $messageData\""
        )
        logger.info("flow=[CHECK_ATTESTATION] message=\"checking attestation as a result of received push\"")
        // Attestation is triggered on every push that carries data, before the payload is
        // verified. checkAttestation itself decides whether a Play Integrity request is actually
        // made.
        checkAttestation(context)

        var decodedMessageData: String? = null
        try {
            // JOSE/JWT flow
            decodedMessageData = JwtHelper.verifyJwt(context, messageData)
            logger.info(decodedMessageData)
            val notification = NotificationObject(decodedMessageData)

            when (notification.getPushType().lowercase(
                Locale.ENGLISH
            )) {
                "extra_verification" -> {
                    logger.info(
                        "flow=[PUSH_RECEIVED] message=\"received remote message is of extra verification type\""
                    )
                    // Extra verification is approved silently, without user interaction, and the
                    // outcome is only logged. The app callback just below receives (null, null)
                    // right away and does not wait for the approval to finish.
                    notification.approve(
                        context, "extra_verification"
                    ) { silentApprovalError: PingOneSDKError? ->
                        logSilentApprovalResult(silentApprovalError)
                    }
                    callback.onComplete(null, null)
                }

                "authentication", "dry" -> callback.onComplete(notification, null)
                else -> callback.onComplete(null, null)
            }
        } catch (e: InvalidKeySpecException) {
            logger.error(
                "flow=[PUSH_RECEIVED] message=\"unable to verify JWT signature\"",
                e
            )
            callback.onComplete(null, null)
        } catch (e: NoSuchAlgorithmException) {
            logger.error(
                "flow=[PUSH_RECEIVED] message=\"unable to verify JWT signature\"",
                e
            )
            callback.onComplete(null, null)
        } catch (e: InvalidJwtException) {
            logger.error(
                "flow=[PUSH_RECEIVED] message=\"invalid JWT\"",
                e
            )

            // Base64/JSON flow
            decodedMessageData = String(
                Base64.decode(
                    messageData,
                    Base64.DEFAULT
                )
            )
            logger.info(decodedMessageData)
            val notification = NotificationObject(decodedMessageData)

            if (notification.isTest()) {
                callback.onComplete(notification, null)
            } else {
                callback.onComplete(null, null)
            }
        } catch (e: StringIndexOutOfBoundsException) {
            // Base64/JSON flow
            logger.error(
                "flow=[PUSH_RECEIVED] message=\"invalid JWT\"",
                e
            )

            // This is the same fallback as the InvalidJwtException branch, with the same test-only
            // rule.
            decodedMessageData = String(
                Base64.decode(
                    messageData,
                    Base64.DEFAULT
                )
            )

            logger.info(decodedMessageData)
            val notification = NotificationObject(decodedMessageData)

            if (notification.isTest()) {
                callback.onComplete(notification, null)
            } else {
                callback.onComplete(null, null)
            }
        }
    }

    /**
     * Requires a paired device. The auth code is parsed before any network use, and a null parse
     * result ends the flow with AUTHENTICATION_CODE_INVALID. Otherwise attestation is triggered
     * and the claim request is sent. AuthenticationCallback gets this instance together with the
     * app callback, so it can complete the flow.
     */
    fun startAuthentication(context: Context?, authCode: String, callback: PingOne.PingOneAuthenticationCallback) {
        logger.info("flow=[AUTHENTICATION_FLOW] message=\"Start authentication\"")
        if (StorageUtils.getInstance(context).isActive()) {
            val parsedAuthCodeModel = AuthCodeParser.parseAuthCode(authCode)

            if (parsedAuthCodeModel == null) {
                callback.onComplete(
                    null,
                    ErrorFactory.createError(PingOneSDKErrorType.AUTHENTICATION_CODE_INVALID)
                )
                return
            }

            // Attestation only starts once the code has parsed, so an invalid code never triggers
            // a Play Integrity request. The claim request below is issued right after this call,
            // not from inside an attestation callback.
            checkAttestation(context)

            val request = ClaimAuthenticationCodeRequest(context, parsedAuthCodeModel)

            ApiClient.getInstance().requestAsync(
                context, request,
                AuthenticationCallback(this, callback)
            )
        } else {
            logger.info("flow=[AUTHENTICATION_FLOW] message=\"Device is not paired\"")
            callback.onComplete(null, ErrorFactory.createError(PingOneSDKErrorType.DEVICE_IS_NOT_PAIRED))
        }
    }

    /**
     * Fails fast with DEVICE_IS_NOT_PAIRED when the device is not active. Otherwise the devices
     * request is sent, and GetInfoCallbackHandler, which also gets the context, delivers the
     * result to the app callback.
     */
    fun getDeviceInfo(context: Context, callback: PingOne.PingOneGetInfoCallback) {
        if (!StorageUtils.getInstance(context).isActive()) {
            logger.info("flow=[GET_DEVICE_INFO] message=\"application inactive\"")
            callback.onComplete(null, ErrorFactory.createError(PingOneSDKErrorType.DEVICE_IS_NOT_PAIRED))
            return
        }

        val request = DevicesRequest(context)

        ApiClient.getInstance().requestAsync(
            context, request,
            GetInfoCallbackHandler(this, callback, context)
        )
    }

    /**
     * Chooses between three ways of sending the same PairingRequest. A stored data center must
     * match the one derived from the pairing key, or the flow ends with
     * PAIRING_KEY_DATA_CENTER_MISMATCH. When the device is already active and Play Integrity is
     * available, the posture is reported first, unless an integrity request is already running, in
     * which case pairing is sent at once. In every other case pairing goes out without
     * attestation.
     */
    fun startPairing(context: Context, pairingKey: String, callback: PingOne.PingOneSDKPairingCallback?) {
        logger.info("flow=[PAIRING_FLOW] message=\"Start pairing\"")

        // A missing push token is only logged; pairing goes ahead without one.
        if (StorageUtils.getInstance(context).getPushToken() == null) {
            logger.info("flow=[PAIRING_FLOW] message=\"No push token found. Pushless pairing\"")
        }

        if (StorageUtils.getInstance(context).getDataCenter() != null) {
            // This check only runs when a data center is already stored and the key is not blank.
            // The comparison ignores case, so EU and eu count as equal. The !! operators throw
            // NullPointerException if no result or data center is derived from the key.
            if (!AuthCodeParser.isBlank(pairingKey) && !DataCenterResolver.dataCenterFromActivationCode(
                    pairingKey
                )!!.dataCenter!!.equals(
                    StorageUtils.getInstance(
                        context
                    ).getDataCenter(), ignoreCase = true
                )
            ) {
                logger.info("flow=[PAIRING_FLOW] message=\"pairing key data center mismatch\"")
                callback!!.onComplete(null, ErrorFactory.createError(PingOneSDKErrorType.PAIRING_KEY_DATA_CENTER_MISMATCH))
                return
            }
        }

        // Attestation before pairing is only attempted for a device that is already active and has
        // Play Integrity available; any other device skips to the plain send at the end.
        if (StorageUtils.getInstance(context).isActive() && IntegrityAvailability.isAvailable(context)) {
            // If an integrity request is already running, a second runAttestation is not started
            // and pairing is sent immediately, without waiting for that posture.
            if (PlayIntegrityChecker.getInstance(context).integrityState.isInProgress) {
                logger.warn("flow=[PAIRING_FLOW] message=\"integrity request already triggered by another process, put pairing request in queue\"")
                ApiClient.getInstance().requestAsync(
                    context, PairingRequest(context, pairingKey),
                    PairingCallbackAdapter(this, context, pairingKey, callback)
                )
                return
            }

            // Report the device posture first, then continue with the pairing request
            PlayIntegrityChecker.getInstance(context).runAttestation { posture, nonce ->
                sendDevicePosture(context, posture, nonce)
                // Inside the attestation callback the posture request is issued before the pairing
                // request. Pairing therefore waits for attestation to finish, but not for the
                // posture response.
                ApiClient.getInstance().requestAsync(
                    context, PairingRequest(context, pairingKey),
                    PairingCallbackAdapter(this, context, pairingKey, callback)
                )
            }
            // This return stops the plain send below from pairing a second time.
            return
        }

        ApiClient.getInstance().requestAsync(
            context, PairingRequest(context, pairingKey),
            PairingCallbackAdapter(this, context, pairingKey, callback)
        )
    }

    /**
     * The tag sent with the request is the name of the current passcode window. Passcode failures
     * do not stop the flow: they leave tag null and create an INTERNAL_ERROR that is handed to
     * FinalizePairingCallback, so the server still receives the finalize call. A posture model is
     * attached when given, and a nonce adds its random and jti values to the request.
     */
    fun finalizePairing(
        context: Context,
        pairingId: String,
        pairingKey: String,
        devicePostureModel: PingOnePostureModel?,
        nonce: Nonce?,
        callback: PingOne.PingOneSDKCallback
    ) {
        logger.info(
            "flow=[PAIRING_FLOW] message=\"Start finalize pairing\" pairingId=" + pairingId
        )

        var tag: String? = null
        var error: PingOneSDKError? = null

        try {
            // PasscodeGenerator.getInstance() is dereferenced with !!, so a null instance throws
            // NullPointerException, which none of the catches below handle.
            val configuration = PasscodeGenerator.getInstance()
            val currentTimeWindow =
              configuration!!.currentWindow(context)
            // currentWindow may be null; tag then stays null and the request is built without one.
            if (currentTimeWindow != null) {
                tag = currentTimeWindow.name
            }
        } catch (e: PasscodeSecretException) {
            logger.info(e.message)
            error = ErrorFactory.createError(
                PingOneSDKErrorType.INTERNAL_ERROR,
                RandomStrings.randomString(7)
            )
        } catch (e: PasscodeKeyException) {
            logger.info(e.message)
            error = ErrorFactory.createError(
                PingOneSDKErrorType.INTERNAL_ERROR,
                RandomStrings.randomString(9)
            )
        } catch (e: PasscodeException) {
            logger.info(e.message)
            error = ErrorFactory.createError(
                PingOneSDKErrorType.INTERNAL_ERROR,
                RandomStrings.randomString(8)
            )
        }

        val request: FinalizePairingRequest
        // FinalizePairingRequestWithPosture is assigned to the same FinalizePairingRequest
        // variable, so it must be a subtype of it.
        if (devicePostureModel == null) {
            request = FinalizePairingRequest(context, pairingId, tag)
        } else {
            val requestWithPosture = FinalizePairingRequestWithPosture(
                context, pairingId, tag, devicePostureModel
            )
            // A posture without a nonce is still sent, just without random and request ID.
            if (nonce != null) {
                requestWithPosture.setRandom(nonce.random)
                requestWithPosture.setRequestId(nonce.jti)
            }
            request = requestWithPosture
        }

        ApiClient.getInstance().requestAsync(
            context, request,
            FinalizePairingCallback(this, context, callback, error)
        )
    }

    /**
     * Packs every pingone*.log file from filesDir into an in-memory ZIP and computes a SHA256
     * digest of the archive as lowercase hex. It then signs a header carrying that hash, a random
     * support ID and stored identifiers as a JWT, and passes the JWT and the archive bytes to
     * uploadLogFileAsync. Only a paired device can send logs. The support ID also goes to
     * SendLogsCallbackHandler.
     */
    fun sendLogs(context: Context, callback: PingOne.PingOneSendLogsCallback) {
        if (StorageUtils.getInstance(context).isActive()) {
            val sourceFiles = listPingOneLogFiles(context)
            val outputStream = ByteArrayOutputStream()
            // The ZIP stream writes through a buffer into outputStream. Only close() flushes that
            // buffer and writes the ZIP central directory, so the byte array is read only after
            // it.
            val zipOut = ZipOutputStream(BufferedOutputStream(outputStream))
            try {
                for (currentFile in sourceFiles!!) {
                    logger.info(
                        "[flow=SEND_LOGS] [found file " + currentFile.path + "], [file_size=" + currentFile.length() + "]"
                    )

                    // Each file becomes one entry named after the file with .zip appended, so
                    // pingone.log is stored as pingone.log.zip.
                    zipOut.putNextEntry(ZipEntry(currentFile.name + ".zip"))
                    val bis = Files.newInputStream(currentFile.toPath())

                    // Copies in 4096-byte chunks. read returns -1 at end of file and the last
                    // chunk may be shorter, so only the first read bytes of the buffer are
                    // written.
                    val bytesIn = ByteArray(4096)
                    var read: Int

                    while (bis.read(bytesIn).also { read = it } != -1) {
                        zipOut.write(bytesIn, 0, read)
                    }
                    zipOut.closeEntry()
                }

                zipOut.close()
            } catch (e: IOException) {
                // A ZIP failure is logged but not reported. The flow goes on to hash and upload
                // whatever bytes were produced.
                logger.error("[flow=SEND_LOGS] message=\"error in zip process\"", e)
            }

            var hash: String?

            try {
                val byteInput = outputStream.toByteArray()

                // If the digest algorithm is unavailable, the flow stops with INTERNAL_ERROR
                // before anything is uploaded.
                val digest = MessageDigest.getInstance("SHA256")
                val digestInBytes = digest.digest(byteInput)
                val sb = StringBuilder()
                for (b in digestInBytes) {
                    // and 0xFF maps the signed byte to 0..255, and values under 16 get a leading
                    // zero so each byte is exactly two hex digits. For example, byte -1 becomes
                    // 255, written ff, and byte 10 becomes a, written 0a; a 32-byte digest gives
                    // 64 characters.
                    val value = b.toInt() and 0xFF
                    if (value < 16) {
                        sb.append("0" + Integer.toHexString(value))
                    } else {
                        sb.append(Integer.toHexString(value))
                    }
                }
                hash = sb.toString()
            } catch (e: NoSuchAlgorithmException) {
                logger.error("[flow=SEND_LOGS] message=\"error running hash function\"", e)
                callback.onComplete(null, ErrorFactory.createError(PingOneSDKErrorType.INTERNAL_ERROR))
                return
            }

            // Builds a nine-digit, zero-padded support ID. nextInt(1000000000) returns
            // 0..999999999, so 42 becomes 000000042.
            val supportId = String.format(
                Locale.ENGLISH, "%09d",
                SecureRandom().nextInt(1000000000)
            )

            // The header fields come from stored pairing data. Its JSON is then signed with
            // createJwt, with null as the third argument.
            val sendLogsRequestHeader = SendLogsRequestHeader().apply {
                setSha256(hash)
                setSupportId(supportId)
                setFnp(StorageUtils.getInstance(context).getFnp())
                setDvc(StorageUtils.getInstance(context).getDvc())
                setKid(StorageUtils.getInstance(context).getKid())
                setIss(StorageUtils.getInstance(context).getIssuer())
            }

            val jwtString: String?

            try {
                jwtString = JwtHelper.createJwt(
                    context,
                    sendLogsRequestHeader.toJsonString(),
                    null
                )
            } catch (e: JoseException) {
                // A signing failure is reported as SERVER_ERROR, and nothing is uploaded.
                logger.error(
                    "[flow=SEND_LOGS] message=\"Error creating JWT from file header\""
                )
                callback.onComplete(null, ErrorFactory.createError(PingOneSDKErrorType.SERVER_ERROR))
                return
            }

            // These are the same bytes that were hashed, so the sha256 value in the signed header
            // describes exactly the uploaded body.
            ApiClient.getInstance().uploadLogFileAsync(
                context, jwtString, outputStream,
                SendLogsCallbackHandler(this, callback, supportId, context)
            )
        } else {
            logger.error("[flow=SEND_LOGS] message=\"device is not paired\"")
            callback.onComplete(null, ErrorFactory.createError(PingOneSDKErrorType.DEVICE_IS_NOT_PAIRED))
        }
    }

    /**
     * Triggers attestation, then returns MobilePayload's JSON signed as a JWT. It returns null
     * when JWT creation fails, so callers must handle null. The unsigned payload is written to the
     * debug log.
     */
    fun generateMobilePayload(context: Context?): String? {
        logger.info("flow=[GENERATE_MOBILE_PAYLOAD] message=\"Generate Mobile Payload called\"")
        checkAttestation(context)

        // MobilePayload gathers its contents from the context at construction, so the payload
        // reflects stored state at the moment of the call.
        val mobilePayload = MobilePayload(context)

        try {
            logger.debug(
                "flow=[GENERATE_MOBILE_PAYLOAD] message=\"Generate Mobile Payload executed\" mobilePayload=\"" + mobilePayload.toJsonString() + "\""
            )

            return JwtHelper.createJwt(
                context,
                mobilePayload.toJsonString(),
                null
            )
        } catch (e: JoseException) {
            logger.error("flow=[GENERATE_MOBILE_PAYLOAD] message=\"Error creating mobile payload\"", e)

            return null
        }
    }

    /**
     * Sends the posture together with all three nonce parts: nonce, random and jti. The nonce is
     * dereferenced with !!, so a null nonce throws NullPointerException. AttestationCheckCallback
     * only gets the context, so no app callback hears the result.
     */
    private fun sendDevicePosture(context: Context?, devicePosture: DevicePosture?, nonce: Nonce?) {
        val request = DevicePostureRequest(context)
        request.setPosture(devicePosture)
        request.setNonce(nonce!!.nonce)
        request.setRandom(nonce.random)
        request.setRequestId(nonce.jti)
        ApiClient.getInstance().requestAsync(
            context, request,
            AttestationCheckCallback(context)
        )
    }

    /**
     * Starts Play Integrity only when the device is paired and IntegrityAvailability reports it
     * both available and enabled; otherwise it only logs. The posture reaches sendDevicePosture
     * through the runAttestation callback, and nothing is returned, so callers never learn the
     * outcome.
     */
    fun checkAttestation(context: Context?) {
        var shouldRequest = false
        val isPaired = StorageUtils.getInstance(context).isActive()

        if (!isPaired) {
            // An unpaired device is logged through AttestationLogging's logger, while the other
            // outcomes use this class's logger.
            AttestationLogging.getLogger().info(
                "flow=[CHECK_ATTESTATION] message=\"device not paired\""
            )
        } else {
            shouldRequest =
                IntegrityAvailability.isAvailable(context) && IntegrityAvailability.isEnabled(context)
        }

        if (shouldRequest) {
            logger.info(
                "flow=[CHECK_ATTESTATION] message=\"triggering Play Integrity request\""
            )
            // Each posture from this callback is sent with its nonce by sendDevicePosture.
            PlayIntegrityChecker.getInstance(context).runAttestation { devicePosture, nonce ->
                sendDevicePosture(context, devicePosture, nonce)
            }
        } else {
            logger.info(
                "flow=[CHECK_ATTESTATION] message=\"triggering preconditions not met\""
            )
        }
    }

    /**
     * Holds the class logger and the flows that need no instance: OIDC tokens, metadata,
     * passcodes, approve and deny, and push tokens.
     */
    companion object {
        private val logger: Logger = LoggerFactory.getLogger(PingOneSdkCore::class.java)

        /**
         * Only names directly in filesDir are filtered, with no subfolders. listFiles returns null
         * when the directory cannot be read.
         */
        private fun listPingOneLogFiles(context: Context): Array<File>? {
            val filter = FilenameFilter { dir: File?, name: String ->
                isPingOneLogFile(dir, name)
            }
            val sourceFiles: Array<File>? = context.filesDir.listFiles(filter)
            return sourceFiles
        }

        /**
         * Parses the token payload with Gson into PingOneEnrollmentModel and walks it. A missing
         * model or enrollment gives (null, null). A missing pairing key with a server error object
         * gives SERVER_ERROR, whose userInfo carries type SERVER, a random InternalErrorCode and
         * the server message. A missing key without error details gives PAIRING_KEY. A present key
         * is wrapped in a PairingObject.
         */
        @JvmStatic
        fun handleOidcToken(token: String, callback: PingOne.PingOnePairingObjectCallback) {
            logger.debug("flow=[OIDC_AUTH] message=\"received OIDC token\"")

            val payload = JwtHelper.decodePayload(
                token
            )

            // Gson returns null for an empty payload, which then lands in the first null check
            // below.
            val pingOneEnrollmentModel: PingOneEnrollmentModel? =
                GsonInstrumentation.fromJson<PingOneEnrollmentModel>(
                    Gson(),
                    payload,
                    PingOneEnrollmentModel::class.java
                )

            if (pingOneEnrollmentModel == null) {
                logger.info(
                    "flow=[OIDC_AUTH] message=\"No enrollment model in token\""
                )
                callback.onComplete(null, null)
                return
            }

            // A model without an enrollment object is also completed with no result and no error,
            // the same as a missing model.
            if (pingOneEnrollmentModel.getPingOneEnrollment() == null) {
                logger.info(
                    "flow=[OIDC_AUTH] message=\"No enrollment object in the enrollment model within token\""
                )
                callback.onComplete(null, null)
                return
            }

            if (pingOneEnrollmentModel.getPingOneEnrollment()!!.getPairingKey() == null) {
                logger.warn(
                    "flow=[OIDC_AUTH] message=\"No pairing key in the enrollment object\""
                )
                // When the pairing key is missing, the enrollment's error model decides whether
                // the server's message is passed on or a generic PAIRING_KEY error is used.
                if (pingOneEnrollmentModel.getPingOneEnrollment()!!.getErrorModel() != null) {
                    logger.warn(
                        "flow=[OIDC_AUTH] message=\"enrollment object contains an error object\""
                    )
                    val internalErrorCode = RandomStrings.randomString(16)
                    val serverErrorResponse: ServerErrorResponse =
                        pingOneEnrollmentModel.getPingOneEnrollment()!!.getErrorModel()!!
                    val error = ErrorFactory.createError(PingOneSDKErrorType.SERVER_ERROR)
                    error.getUserInfo().put("type", "SERVER")
                    error.getUserInfo().put("InternalErrorCode", internalErrorCode)
                    error.getUserInfo().put("InternalError", serverErrorResponse.getMessage())
                    callback.onComplete(null, error)
                } else {
                    logger.warn(
                        "flow=[OIDC_AUTH] message=\"there was no error details in the enrollment object\""
                    )
                    callback.onComplete(
                        null,
                        ErrorFactory.createError(PingOneSDKErrorType.PAIRING_KEY)
                    )
                }
            } else {
                logger.info(
                    "flow=[OIDC_AUTH] message=\"pairing key found, return it to the calling app\""
                )
                callback.onComplete(
                    PairingObject(pingOneEnrollmentModel.getPingOneEnrollment()!!.getPairingKey()),
                    null
                )
            }
        }

        /**
         * Sends metadata only when it has changed. The current MetaDataObject JSON is UTF-8
         * encoded, hashed and compared with the stored hash; when they differ,
         * UpdateMetadataCallbackHandler receives the new hash. An inactive device, an unchanged
         * hash and a digest failure all complete with a null error, so callers get the same result
         * whether or not a request was sent.
         */
        @JvmStatic
        fun updateMetadata(context: Context, callback: PingOne.PingOneSDKCallback?) {
            logger.info(
                "flow=[UPDATE_METADATA] message=\"start flow of update metadata\""
            )

            // The callback is dereferenced with !! on every path that completes here, so these
            // paths need a non-null callback.
            if (!StorageUtils.getInstance(context).isActive()) {
                logger.info(
                    "flow=[UPDATE_METADATA] message=\"device is not active, end flow\""
                )
                callback!!.onComplete(null)
                return
            }

            // If no hash has been stored, a null value never equals the computed hex string, so
            // the update is sent.
            val savedHash = StorageUtils.getInstance(
                context
            ).getMetadataHash()
            val metaDataObject = MetaDataObject(context)

            try {
                val inputBytes =
                    metaDataObject.toJsonString().toByteArray(StandardCharsets.UTF_8)
                val digest = MessageDigest.getInstance("SHA256")
                val digestInBytes = digest.digest(inputBytes)
                val sb = StringBuilder()
                for (b in digestInBytes) {
                    val value = b.toInt() and 0xFF
                    if (value < 16) {
                        sb.append("0" + Integer.toHexString(value))
                    } else {
                        sb.append(Integer.toHexString(value))
                    }
                }
                val newHash = sb.toString()

                // In Kotlin, != on strings compares content, not identity.
                if (newHash != savedHash) {
                    logger.info(
                        "flow=[UPDATE_METADATA] message=\"metadata has been changed\""
                    )

                    val request = UpdateMetaDataRequest(context)
                    ApiClient.getInstance().requestAsync(
                        context, request,
                        UpdateMetadataCallbackHandler(context, newHash, callback)
                    )
                } else {
                    logger.info(
                        "flow=[UPDATE_METADATA] message=\"metadata equals to the stored\""
                    )
                    callback!!.onComplete(null)
                }
            } catch (e: NoSuchAlgorithmException) {
                logger.error(
                    "flow=[UPDATE_METADATA] message=\"error calculating hash\"", e
                )
                callback!!.onComplete(null)
            }
        }

        /**
         * Reads the current flag directly from pingidsdkv2.prefs (default true) and returns early
         * when it is unchanged. Otherwise it saves the flag through SdkPreferences and runs
         * updateMetadata, whose outcome is only logged. With nothing stored, passing true does
         * nothing, while passing false stores it and sends metadata.
         */
        @JvmStatic
        fun setAllowPushNotifications(context: Context, allowPushNotifications: Boolean) {
            logger.info(
                "flow=[UPDATE_METADATA] message=\"method called: allowPushNotifications with value $allowPushNotifications\""
            )

            if (context.getSharedPreferences("pingidsdkv2.prefs", 0)
                    .getBoolean("allow_notifications", true) == allowPushNotifications
            ) {
                return
            }

            SdkPreferences.getInstance().setAllowNotifications(context, allowPushNotifications)
            updateMetadata(
                context
            ) { error -> logMetadataUpdateResult(error) }
        }

        /**
         * Exposes the class logger so other code can log under the same name.
         */
        @JvmStatic
        fun getLogger(): Logger {
            return logger
        }

        /**
         * Returns the same pingone*.log files that sendLogs would zip, or null when filesDir
         * cannot be listed.
         */
        @JvmStatic
        fun getLogFiles(context: Context): Array<File>? {
            return listPingOneLogFiles(context)
        }

        /**
         * Sends the current window's passcode to the server as a test OTP. Any failure to get it,
         * including any other Exception, is only logged and no request is sent. There is no
         * callback, so the caller never learns the outcome.
         */
        @JvmStatic
        fun sendTestOneTimePasscode(context: Context) {
            var passcode: String? = null
            try {
                val currentTimeWindow = PasscodeGenerator.getInstance()!!.currentWindow(context)
                if (currentTimeWindow != null) {
                    passcode = currentTimeWindow.name
                }
            } catch (e: PasscodeSecretException) {
                logger.info(
                    ErrorFactory.createError(PingOneSDKErrorType.INTERNAL_ERROR, RandomStrings.randomString(7))
                        .getMessage()
                )
            } catch (e: PasscodeKeyException) {
                logger.info(
                    ErrorFactory.createError(PingOneSDKErrorType.INTERNAL_ERROR, RandomStrings.randomString(9))
                        .getMessage()
                )
            } catch (e: Exception) {
                logger.info(
                    ErrorFactory.createError(PingOneSDKErrorType.INTERNAL_ERROR, RandomStrings.randomString(8))
                        .getMessage()
                )
            }

            // A null window, or any caught failure, leaves passcode null, and then no request is
            // made.
            if (passcode != null) {
                val request = TestOtpRequest(context, passcode, StorageUtils.getInstance(context).getIssuer())
                ApiClient.getInstance().requestAsync(context, request, TestOtpCallback(context))
            }
        }

        /**
         * Checks, in order, that the device is paired, that a stored totp_secret is not blank, and
         * that totp_state is verified; the first failed check is returned as the error. Otherwise
         * the current window's name and validUntil, plus the stored window_size, become a
         * OneTimePasscodeInfo. A null window completes with (null, null).
         */
        @JvmStatic
        fun getOneTimePasscode(context: Context, callback: PingOne.PingOneOneTimePasscodeCallback) {
            val totpSecret = context.getSharedPreferences("pingidsdkv2.prefs", 0).getString("totp_secret", null)
            val isPasscodeVerified = context.getSharedPreferences("pingidsdkv2.prefs", 0).getBoolean("totp_state", false)

            val error: PingOneSDKError? = if (!StorageUtils.getInstance(context).isActive()) {
                ErrorFactory.createError(PingOneSDKErrorType.DEVICE_IS_NOT_PAIRED)
            } else if (AuthCodeParser.isBlank(totpSecret)) {
                ErrorFactory.createError(PingOneSDKErrorType.INTERNAL_ERROR, RandomStrings.randomString(7))
            } else if (!isPasscodeVerified) {
                ErrorFactory.createError(PingOneSDKErrorType.PASSCODE_NOT_VERIFIED)
            } else {
                null
            }

            if (error != null) {
                logger.info(error.getMessage())
                callback.onComplete(null, error)
                return
            }

            try {
                val currentTimeWindow = PasscodeGenerator.getInstance()!!.currentWindow(context)
                val passcodeInfo: OneTimePasscodeInfo?
                if (currentTimeWindow != null) {
                    // window_size defaults to -1 when it was never stored, and that value is
                    // passed through unchanged.
                    val windowSize = context.getSharedPreferences("pingidsdkv2.prefs", 0).getInt("window_size", -1)
                    passcodeInfo = OneTimePasscodeInfo(currentTimeWindow.name, currentTimeWindow.validUntil, windowSize)
                } else {
                    passcodeInfo = null
                }
                callback.onComplete(passcodeInfo, null)
            } catch (e: PasscodeSecretException) {
                logger.info(e.message)
                callback.onComplete(
                    null,
                    ErrorFactory.createError(PingOneSDKErrorType.INTERNAL_ERROR, RandomStrings.randomString(7))
                )
            } catch (e: PasscodeKeyException) {
                logger.info(e.message)
                callback.onComplete(
                    null,
                    ErrorFactory.createError(PingOneSDKErrorType.INTERNAL_ERROR, RandomStrings.randomString(9))
                )
            } catch (e: PasscodeException) {
                logger.info(e.message)
                callback.onComplete(
                    null,
                    ErrorFactory.createError(PingOneSDKErrorType.INTERNAL_ERROR, RandomStrings.randomString(8))
                )
            }
        }

        /**
         * A missing server key is treated as an unpaired device. The request targets the URL from
         * the push data's link model, with APPROVE as the user action and the given method.
         * ApproveCallback reports back to the caller.
         */
        @JvmStatic
        fun approveAuthentication(
            context: Context?,
            method: String?,
            data: PingOnePushData,
            callback: PingOne.PingOneSDKCallback
        ) {
            logger.info(
                "flow=[MOBILE_CONFIRMATION] message=\"Send approve authentication request triggered\""
            )
            if (StorageUtils.getInstance(context).getServerKey() == null) {
                logger.warn(
                    "flow=[MOBILE_CONFIRMATION] message=\"there is no server key, do not send the authentication request\""
                )
                callback.onComplete(ErrorFactory.createError(PingOneSDKErrorType.DEVICE_IS_NOT_PAIRED))
                return
            }

            val request = MobileConfirmationRequest(context)
            // The target URL comes from the push itself, so approve and deny act on the
            // transaction that push describes.
            request.setUrl(data.getPingOneLinksModel().getLinkModel().getUrl())
            request.setUserAction(PingOneDataModel.USER_ACTION.APPROVE.name)
            request.setMethod(method)

            ApiClient.getInstance().requestAsync(
                context, request, ApproveCallback(context, callback)
            )
        }

        /**
         * Uses the same server-key guard and push URL as approve, with DENY as the user action and
         * no method set.
         */
        @JvmStatic
        fun denyAuthentication(context: Context?, data: PingOnePushData, callback: PingOne.PingOneSDKCallback) {
            logger.info(
                "flow=[MOBILE_CONFIRMATION] message=\"Send deny authentication request triggered\""
            )
            if (StorageUtils.getInstance(context).getServerKey() == null) {
                logger.warn(
                    "flow=[MOBILE_CONFIRMATION] message=\"there is no server key, do not send the authentication request\""
                )
                callback.onComplete(ErrorFactory.createError(PingOneSDKErrorType.DEVICE_IS_NOT_PAIRED))
                return
            }

            val request = MobileConfirmationRequest(context)
            request.setUrl(data.getPingOneLinksModel().getLinkModel().getUrl())
            request.setUserAction(PingOneDataModel.USER_ACTION.DENY.name)

            ApiClient.getInstance().requestAsync(
                context,
                request,
                DenyCallback(context, callback)
            )
        }

        /**
         * Returns early when both the token and the provider match the stored ones. For a paired
         * device the server is updated, and NotificationRegistrationCallback receives the token
         * and provider; nothing is stored locally here. For an unpaired device the token and
         * provider are stored locally and the callback completes at once.
         */
        @JvmStatic
        fun setDeviceToken(context: Context, token: String, provider: NotificationProvider, callback: PingOne.PingOneSDKCallback) {
            logger.info("flow=[SET_DEVICE_TOKEN] message=\"triggered\"")
            // Objects.equals treats two nulls as equal, so a null stored token only matches a null
            // token.
            if (Objects.equals(
                    StorageUtils.getInstance(context).getPushToken(),
                    token
                ) && Objects.equals(
                    SdkPreferences.getInstance().getNotificationProvider(context), provider
                )
            ) {
                logger.info("flow=[SET_DEVICE_TOKEN] message=\"token equal to stored, return\"")
                callback.onComplete(null)
                return
            }

            val isPaired = StorageUtils.getInstance(context).isActive()

            if (isPaired) {
                logger.info(
                    "flow=[SET_DEVICE_TOKEN] message=\"update the server with the new token\""
                )

                val issuer = StorageUtils.getInstance(context).getIssuer()

                ApiClient.getInstance().requestAsync(
                    context,
                    UpdatePushTokenRequest(context, issuer, token, provider.name),
                    NotificationRegistrationCallback(
                        context,
                        token,
                        provider,
                        callback
                    )
                )
            } else {
                logger.info(
                    "flow=[SET_DEVICE_TOKEN] message=\"application is not paired, store the token\""
                )
                // For an unpaired device the server is not contacted; the stored token is later
                // read by startPairing's push-token check.
                StorageUtils.getInstance(context).setPushToken(token)
                SdkPreferences.getInstance().setNotificationProvider(context, provider)

                callback.onComplete(null)
            }
        }

        /**
         * Serves as the silent-approval callback. An error is logged as a warning and is not
         * passed to the app.
         */
        private fun logSilentApprovalResult(error: PingOneSDKError?) {
            logger.info(
                "flow=[PUSH_RECEIVED] message=\"extra verification silent approval sent\""
            )
            if (error != null) {
                logger.warn("flow=[PUSH_RECEIVED] message=\"" + error.getMessage() + "\"")
            }
        }

        /**
         * Matches names case-insensitively on the prefix pingone and the suffix .log, so
         * PingOne_2.LOG matches while pingone.log.1 does not.
         */
        private fun isPingOneLogFile(dir: File?, name: String): Boolean {
            return name.lowercase(Locale.getDefault()).startsWith("pingone") &&
                name.lowercase(Locale.getDefault()).endsWith(".log")
        }

        /**
         * Serves as the updateMetadata callback for setAllowPushNotifications. It only logs
         * success or failure, and the error details are not logged.
         */
        private fun logMetadataUpdateResult(error: PingOneSDKError?) {
            if (error != null) {
                logger.error(
                    "[flow=UPDATE_METADATA] message=\"update metadata failed\""
                )
                return
            }

            logger.info("[flow=UPDATE_METADATA] message=\"update metadata succeeded\"")
        }
    }
}
