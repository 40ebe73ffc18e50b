/*
 * Declares one rotatable key: three alias values and a replaceable candidate pair, with three
 * clear steps that a rotation calls in turn.
 */
package com.raltevo.android.vhbuildertools.attestation

import java.security.KeyPair

/**
 * One key of a rotation (EcKeyStorage, RsaKeyStorage): the stored alias (firstValue), the candidate
 * public key (secondValue) under its new alias (thirdValue); clearFirst makes the candidate pair,
 * clearSecond swaps the aliases, clearThird deletes the key under thirdValue.
 */
interface KeyStorage {
    var candidateKeyPair: KeyPair
    val firstValue: String?
    val secondValue: String
    val thirdValue: String
    fun clearFirst()
    fun clearSecond()
    fun clearThird()
}
