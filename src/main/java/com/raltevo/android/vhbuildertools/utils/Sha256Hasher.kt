package com.raltevo.android.vhbuildertools.utils

import java.security.MessageDigest
import java.util.Locale

/**
 * Hashes strings and returns the digest as a lower case hex string,
 * two digits per byte.
 */
object Sha256Hasher {

    fun hash(input: String): String = digest("SHA-256", input)

    /**
     * toByteArray uses UTF-8, so a 32-byte SHA-256 digest becomes 64 hex characters; upper case
     * output is lowered afterwards.
     */
    private fun digest(type: String, input: String) =
        MessageDigest.getInstance(type).digest(input.toByteArray()).joinToString("") {
            "%02X".format(it)
        }.lowercase(Locale.getDefault())
}
