/*
 * createNonce joins a Base64 form of 128 random bytes, the device id, the stored uuid and a fresh
 * UUID with commas, then hashes that text with SHA-256. The resulting Nonce also keeps the random
 * part and the UUID as jti.
 */
package com.raltevo.android.vhbuildertools.attestation

import android.content.Context
import android.util.Base64
import java.nio.charset.StandardCharsets
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.security.SecureRandom
import java.util.UUID

object ShareTripViewModel {

    internal fun createNonce(context: Context): Nonce {
        val salt = ByteArray(128)
        SecureRandom().nextBytes(salt)
        val saltRandom = Base64.encodeToString(salt, 10)
        val hmacId = DeviceInfo.getDeviceId(context)
        val uuid = SdkSettings.getInstance(context).uuid
        val jti = UUID.randomUUID().toString()
        val requestHash = "$saltRandom,$hmacId,$uuid,$jti"
        val hash = try {
            val digest = MessageDigest.getInstance("SHA-256")
            val hash = digest.digest(requestHash.toByteArray(StandardCharsets.UTF_8))

            // Each byte becomes two lowercase hex digits, negative ones included (-1 gives "ff"),
            // so the 32-byte digest gives a 64-character nonce.
            hash.fold(StringBuilder()) { sb, it -> sb.append("%02x".format(it)) }.toString()
        } catch (e: NoSuchAlgorithmException) {
            // In this case the nonce falls back to an empty string.
            e.printStackTrace()
            ""
        }

        return Nonce(
            nonce = hash,
            random = saltRandom,
            jti = jti,
        )
    }
}
