/*
 * A function object from Context to KeyRotationManager; the shared INSTANCE builds a new manager
 * on each call.
 */
package com.raltevo.android.vhbuildertools.attestation

import android.content.Context

internal class KeyRotationManagerFactory: (Context) -> KeyRotationManager {

    override fun invoke(context: Context): KeyRotationManager {
        return KeyRotationManager(context)
    }
    companion object {
        val INSTANCE = KeyRotationManagerFactory()
    }
}
