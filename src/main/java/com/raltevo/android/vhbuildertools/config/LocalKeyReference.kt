/*
 * Exposes the auth manager's generateAesKey as a no-argument function returning bytes, calling it
 * again on each invocation.
 */
package com.raltevo.android.vhbuildertools.config

import com.raltevo.android.vhbuildertools.security.KeycloakAuthManager

internal class LocalKeyReference(
    private val localCipherKeys: KeycloakAuthManager
) : () -> ByteArray {
    override fun invoke(): ByteArray = localCipherKeys.generateAesKey()
}
