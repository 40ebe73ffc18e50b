package com.raltevo.android.vhbuildertools.attestation

import android.content.Context
import com.teltatec.pingidsdkv2.communication.beans.FinalizeRotationRequest
import com.teltatec.pingidsdkv2.communication.beans.UpdatePublicKeyRequest
import com.teltatec.pingidsdkv2.types.SingletonCompanion
import java.util.LinkedList
import java.util.concurrent.atomic.AtomicBoolean
import org.slf4j.Logger
import org.slf4j.LoggerFactory

/**
 * This class is responsible for rotating the keys.
 * It starts the rotation process, creates requests to
 * send to the server and creates callbacks.
 *
 * In case of failure to async api
 * @see[ApiClient.requestAsync]
 * this class will reject new keys.
 *
 * In case of success response to async api
 * this class will accept keys.
 *
 */
internal class KeyRotationManager private constructor(val context: Context) {

    internal val logger: Logger = LoggerFactory.getLogger(KeyRotationManager::class.java)

    private lateinit var list: LinkedList<KeyStorage>
    internal lateinit var rsaRotationHandler: KeyStorage
    private lateinit var esRotationHandler: KeyStorage

    private val rotationStore = KeyStorage2(context)

    /**
     * Guards rotateKeys so only one rotation runs at a time; every path that ends a rotation sets
     * it back to false.
     */
    internal val inProgress = AtomicBoolean(false)

    /**
     * Rotate keys and rotate the server public-key.
     * If the rotation was started but not completed, only the finalize request is sent.
     *
     * This method can NOT be called more than once in parallel;
     * a call while a rotation is in progress is ignored.
     */
    fun rotateKeys(keyRotationStatus: String) {
        logger.info("flow=[KEY_ROTATION] message=\"received an order to rotate keys with keyRotationStatus $keyRotationStatus\"")
        if (inProgress.compareAndSet(false, true)) {
            try {
                // A NOT_COMPLETED status means a previous rotation got past the key update, so
                // only the finalize request is sent and no keys are created.
                val notCompleted = EnumLookup.findByName(keyRotationStatus)
                if (notCompleted == RequirementState.NOT_COMPLETED) {
                    ApiClient.getInstance().requestAsync(
                        context,
                        FinalizeRotationRequest(context),
                        FinalizeRotationCallback(this)
                    )
                } else {
                    // Handlers must exist before populateKeyPairs and buildUpdateRequest, which
                    // read the list and both handler fields.
                    initHandlers()
                    logger.info("flow=[KEY_ROTATION] message=\"start keys rotation\"")

                    populateKeyPairs()

                    val updatePublicKeyRequest = buildUpdateRequest()

                    ApiClient.getInstance().requestAsync(
                        context,
                        updatePublicKeyRequest,
                        UpdatePublicKeyCallback(updatePublicKeyRequest, this)
                    )
                }
            } catch (e: Exception) {
                // Any exception while preparing or sending drops the new keys and releases the
                // flag so a later order can retry.
                logger.error("flow=[KEY_ROTATION] message=exception in key rotation process: $e")
                KeyRotationManager.deleteNewKeys(this)
                inProgress.set(false)
            }
        } else {
            logger.warn("flow=[KEY_ROTATION] message=\"key rotation tries to start another process, while the previous one is not finished yet\"")
        }
    }

    /**
     * Iterate all handlers, prepare the next set of keys per handler.
     *
     * This assumes handlers' list is already populated and is not null
     *
     */
    private fun populateKeyPairs() {
        logger.debug("flow=[KEY_ROTATION] message=\"populate new key-pair in each handler\"")
        // Creates the next key pair in each handler through clearFirst.
        for (handler in list) {
            logger.debug("flow=[KEY_ROTATION] message=\"creating key-pair for ${handler.firstValue}\"")
            handler.clearFirst()
        }
    }

    /**
     * Iterate all handlers, delete the rejected keys.
     *
     * This assumes handlers' list is already populated and is not null
     */
    private fun deleteKeys() {
        logger.debug("flow=[KEY_ROTATION] message=\"delete new keys on failure\"")
        // Failure path: only the new keys are cleared, and the list is emptied so a later rotation
        // starts from initHandlers.
        for (handler in list) {
            handler.clearThird()
        }
        list.clear()
    }

    /**
     * Iterate all handlers, accept the new keys.
     *
     * This assumes handlers' list is already populated and is not null
     */
    private fun rotateKeys() {
        logger.debug("flow=[KEY_ROTATION] message=\"rotate and delete old keys on success\"")
        for (handler in list) {
            // Success path: clearSecond and clearThird run on each handler, then the list is
            // emptied.
            handler.clearSecond()
            handler.clearThird()
        }
        list.clear()
    }

    /**
     * Create the instances of the keys.
     * The RSA handler is always added; the ES handler only when ES256 is configured.
     */
    private fun initHandlers() {
        logger.debug("[]KEY_ROTATION] message=\"initialize handler list\"")
        list = LinkedList<KeyStorage>()

        // With ES256 two handlers rotate together; RSA is always present because it encrypts the
        // challenge and the TOTP secret.
        if (SdkSettings.getInstance(context).keyAlgorithm == "ES256") {
            esRotationHandler = rotationStore.forAlgorithm("ES256")
            list.add(esRotationHandler)
        }

        rsaRotationHandler = rotationStore.forAlgorithm("RS256")
        list.add(rsaRotationHandler)
    }

    private fun buildUpdateRequest(): UpdatePublicKeyRequest {
        // build requests
        val updatePublicKeyRequest = UpdatePublicKeyRequest(context)
        // The announced public key follows the configured algorithm, while encPublicKey and the
        // challenge always come from the RSA handler.
        if (SdkSettings.getInstance(context).keyAlgorithm == "ES256") {
            updatePublicKeyRequest.publicKeyAlg = "EC"
            updatePublicKeyRequest.publicKey = esRotationHandler.secondValue
            updatePublicKeyRequest.publicKeyId = esRotationHandler.thirdValue
        } else {
            updatePublicKeyRequest.publicKeyAlg = "RSA"
            updatePublicKeyRequest.publicKey = rsaRotationHandler.secondValue
            updatePublicKeyRequest.publicKeyId = rsaRotationHandler.thirdValue
        }
        updatePublicKeyRequest.encPublicKey = rsaRotationHandler.secondValue
        updatePublicKeyRequest.encPublicKeyChallenge = rsaRotationHandler.thirdValue

        // build a verification string (jwt)
        val jwt: String = if (SdkSettings.getInstance(context).keyAlgorithm == "ES256") {
            JwtHelper.createKeyRotationVerificationString(context, updatePublicKeyRequest, esRotationHandler.candidateKeyPair.private)
        } else {
            JwtHelper.createKeyRotationVerificationString(context, updatePublicKeyRequest, rsaRotationHandler.candidateKeyPair.private)
        }
        updatePublicKeyRequest.verificationString = jwt
        return updatePublicKeyRequest
    }

    companion object : SingletonCompanion<KeyRotationManager, Context>(::KeyRotationManager) {
        /**
         * Sends the request that finishes the rotation process.
         *
         */
        fun finalizeRotation(manager: KeyRotationManager) {
            ApiClient.getInstance().requestAsync(
                manager.context,
                FinalizeRotationRequest(manager.context),
                FinalizeRotationCallback(manager)
            )
        }

        fun deleteNewKeys(manager: KeyRotationManager) = manager.deleteKeys()
        fun rotateAndDeleteOld(manager: KeyRotationManager) = manager.rotateKeys()

        /**
         * The RSA id is always updated; the ES id only when ES256 is configured, since
         * esRotationHandler is set only then.
         */
        fun setIdsToNewUuids(manager: KeyRotationManager) {
            manager.logger.debug("flow=[KEY_ROTATION] message=\"set the ids to the new uuids\"")
            SdkSettings.getInstance(manager.context).rsaKeyId = manager.rsaRotationHandler.thirdValue
            if (SdkSettings.getInstance(manager.context).keyAlgorithm == "ES256") {
                SdkSettings.getInstance(manager.context).esKeyId = manager.esRotationHandler.thirdValue
            }
        }
    }
}
