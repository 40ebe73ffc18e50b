package com.raltevo.android.vhbuildertools.config

import com.raltevo.android.vhbuildertools.crypto.LocalCipherKeys

/**
 * Builds the key on every call, so no key bytes are kept in this object.
 */
internal class LocalKeyReference(
    private val localCipherKeys: LocalCipherKeys
) : () -> ByteArray {
    override fun invoke(): ByteArray = localCipherKeys.buildLocalKey()
}
