/*
 * Immutable value holder for three strings: nonce, random and jti.
 */
package com.raltevo.android.vhbuildertools.attestation

internal data class Nonce(
    val nonce: String,
    val random: String,
    val jti: String
)
