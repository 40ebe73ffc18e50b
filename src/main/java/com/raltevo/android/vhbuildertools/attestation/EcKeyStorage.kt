/*
 * Tracks an EC key rotation with two aliases: first starts as the stored EC alias, third as a
 * fresh random UUID. clearFirst creates the candidate pair under third, secondValue exports its
 * public key, clearSecond swaps the two aliases, and clearThird deletes the entry named by third.
 */
package com.raltevo.android.vhbuildertools.attestation

import android.content.Context
import android.util.Base64
import java.security.KeyFactory
import java.security.KeyPair
import java.security.spec.X509EncodedKeySpec
import java.util.UUID

class EcKeyStorage(context: Context) : KeyStorage {
    var first: String? = SdkSettings.getInstance(context).ecKeyAlias
    var third: String = UUID.randomUUID().toString()
    override lateinit var candidateKeyPair: KeyPair

    override val firstValue: String?
        get() = first

    override val secondValue: String
        get() {
            // Needs clearFirst to have run first, since reading the lateinit candidateKeyPair
            // before that throws.
            val keyPairSpec = KeyFactory.getInstance("EC").getKeySpec(candidateKeyPair.public, X509EncodedKeySpec::class.java)
            return Base64.encodeToString(keyPairSpec.encoded, Base64.NO_WRAP)
        }

    override val thirdValue: String
        get() = third

    override fun clearFirst() {
        candidateKeyPair = KeyStoreHelper.generateECKeyPair(third)
    }

    override fun clearSecond() {
        val tempFirst = third
        val tempThird = first.toString()
        third = tempThird
        first = tempFirst
    }

    override fun clearThird() {
        KeyStoreHelper.deleteKeyEntry(thirdValue)
    }
}
