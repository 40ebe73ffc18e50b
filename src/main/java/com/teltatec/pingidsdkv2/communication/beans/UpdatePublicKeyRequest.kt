/*
 * Carries the new public key, its algorithm and id, an encryption key with its challenge, and a
 * verification string; encPublicKeyAlg is fixed to RSA, and each lateinit field must be set before
 * it is read, or Kotlin throws.
 */
package com.teltatec.pingidsdkv2.communication.beans

import android.content.Context

/**
 * Updates the device public keys as part of key rotation
 */
class UpdatePublicKeyRequest(context: Context?) : Request(context) {
    lateinit var encPublicKey: String
    lateinit var encPublicKeyChallenge: String
    lateinit var publicKey: String
    lateinit var publicKeyAlg: String
    private val encPublicKeyAlg: String = "RSA"
    lateinit var publicKeyId: String
    lateinit var verificationString: String
    override fun getRequestType(): String {
        return "update_public_key"
    }

    override fun getServicePostfix(): String {
        return "/updatePublicKey"
    }

    override fun isDatabaseUpdatedOnSuccess(): Boolean {
        return true
    }
}
