/*
 * Picks a KeyStorage by algorithm name, ignoring case through Locale.ROOT: ES256 gives
 * EcKeyStorage, RS256 gives RsaKeyStorage, and anything else throws.
 */
package com.raltevo.android.vhbuildertools.attestation

import android.content.Context
import java.util.Locale

class KeyStorage2(private val context: Context) {
    fun forAlgorithm(keyType: String): KeyStorage = when(keyType.uppercase(Locale.ROOT)){
        "ES256" -> EcKeyStorage(context)
        "RS256" -> RsaKeyStorage(context)
        else -> throw Exception("Invalid algorithm")
    }

}
