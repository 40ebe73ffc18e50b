/*
 * Function object that builds a new KeyPairHandler from the given Context on each invoke.
 */
package com.raltevo.android.vhbuildertools.attestation

import android.content.Context

internal object KeyPairHandlerFactory : (Context) -> KeyPairHandler {
    override fun invoke(context: Context): KeyPairHandler = KeyPairHandler(context)
}
