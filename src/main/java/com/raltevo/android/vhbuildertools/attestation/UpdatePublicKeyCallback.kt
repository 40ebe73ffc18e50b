/*
 * Completes a key rotation once the update-public-key request returns. On success, it decrypts the
 * server's returned challenge with the candidate RSA private key and compares it with the
 * challenge that was sent. On a match, it re-encrypts the stored TOTP secret for the candidate
 * key, then switches the key ids, accepts the new keys and sends the finalize request. A mismatch
 * deletes the new keys and releases inProgress; exceptions and HTTP failures delete the new keys
 * but still send finalize.
 */
package com.raltevo.android.vhbuildertools.attestation

import android.util.Base64
import com.google.gson.Gson
import com.newrelic.agent.android.instrumentation.GsonInstrumentation
import com.newrelic.agent.android.instrumentation.Instrumented
import com.teltatec.pingidsdkv2.communication.beans.UpdatePublicKeyRequest
import com.teltatec.pingidsdkv2.communication.beans.UpdatePublicKeyResponse
import com.teltatec.pingonemfa.MfaFailureException
import javax.crypto.Cipher

/**
 * The logic that is being executed after the call to the server has ended.
 *
 */
@Instrumented
internal class UpdatePublicKeyCallback(private val request: UpdatePublicKeyRequest,
                                       private val manager: KeyRotationManager) : CommunicationCallback {

    override fun onSuccess(json: String) {
        val response = GsonInstrumentation.fromJson(Gson(), json, UpdatePublicKeyResponse::class.java)

        // This is the challenge value as sent in the request, which is the plain string compared
        // below.
        val encryptedChallenge = request.encPublicKeyChallenge
        val encryptedAndEncodedChallenge = response.encPublicKeyChallengeEncrypted
        val encryptedChallengeString = encryptedAndEncodedChallenge
        val challengeBytes = Base64.decode(encryptedChallengeString, Base64.NO_WRAP)
        val rsaPrivateKey = manager.rsaRotationHandler.candidateKeyPair.private
        val cipher = Cipher.getInstance("RSA/None/PKCS1Padding")
        cipher.init(Cipher.DECRYPT_MODE, rsaPrivateKey)
        val decryptedBytes = cipher.doFinal(challengeBytes)
        val decryptedChallenge = String(decryptedBytes)

        // A match means the value was encrypted for the candidate RSA key pair; only then are the
        // secret and ids switched.
        if (encryptedChallenge == decryptedChallenge) {
            val rsaPublicKey = manager.rsaRotationHandler.candidateKeyPair.public

            val secretFirstTime = SdkPreferences.getTotpSecret(manager.context)
            try {
                val totpSecretEncrypted: ByteArray = Base64.decode(secretFirstTime, Base64.NO_WRAP)

                // The secret is decrypted with the current RSA private key and then encrypted with
                // the candidate public key. It is stored as NO_WRAP Base64, so it stays readable
                // once the old keys are deleted.
                val rsaFirstPrivateKey = KeyStoreHelper.getRsaPrivateKey(manager.context)
                val decryptCipher = Cipher.getInstance("RSA/None/PKCS1Padding")
                decryptCipher.init(Cipher.DECRYPT_MODE, rsaFirstPrivateKey)

                val decryptedBytes1 = decryptCipher.doFinal(totpSecretEncrypted)
                val totpSecretDecrypted = String(decryptedBytes1)

                val encryptCipher = Cipher.getInstance("RSA/None/PKCS1Padding")
                encryptCipher.init(Cipher.ENCRYPT_MODE, rsaPublicKey)

                val encryptedTotpSecret = Base64.encodeToString(encryptCipher.doFinal(totpSecretDecrypted.toByteArray()),
                    Base64.NO_WRAP
                )
                SdkPreferences.setTotpSecret(manager.context, encryptedTotpSecret)

            } catch(e: Exception) {
                // Any failure re-encrypting the secret is raised as MfaFailureException, so the ids are not switched
                // and no old keys are deleted.
                throw MfaFailureException()
            }
            // The ids are switched and the old keys deleted only after the secret is stored.
            // Finalize goes last, and its callback clears inProgress.
            KeyRotationManager.setIdsToNewUuids(manager)
            KeyRotationManager.rotateAndDeleteOld(manager)
            KeyRotationManager.finalizeRotation(manager)
        } else {
            manager.logger.error("flow=[KEY_ROTATION] message=\"Error in updatePublicKeyResponse. Challenge isn't equal to stored value\"")
            KeyRotationManager.deleteNewKeys(manager)
            // No finalize request follows on this path, so the flag is released here.
            manager.inProgress.set(false)
        }
    }

    override fun onException(e: Exception) {
        manager.logger.error("flow=[KEY_ROTATION] message=\"$e\"")
        KeyRotationManager.deleteNewKeys(manager)
        // Finalize still runs, so FinalizeRotationCallback releases inProgress.
        KeyRotationManager.finalizeRotation(manager)
    }

    override fun onFailure(statusCode: Int, response: String?) {
        manager.logger.error("flow=[KEY_ROTATION] message=\"updatePublicKey request is failed with http status $statusCode, response: $response")
        KeyRotationManager.deleteNewKeys(manager)
        KeyRotationManager.finalizeRotation(manager)
    }
}
