package com.raltevo.android.vhbuildertools.config

import com.raltevo.android.vhbuildertools.crypto.LocalCipherKeys

/**
 * Builds a fresh IV on every call instead of holding one.
 */
internal class LocalIvReference(
    private val localCipherKeys: LocalCipherKeys
) : () -> ByteArray {
    override fun invoke(): ByteArray = localCipherKeys.buildLocalIV()
}
