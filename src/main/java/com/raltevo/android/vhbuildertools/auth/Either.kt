/*
 * Each case sets its unused side to Nothing, which the covariant L and R let fit any Either.
 */
package com.raltevo.android.vhbuildertools.auth

/**
 * Result of a call: Left carries the failure, Right the value. fold hands each side to its own branch.
 */
sealed class Either<out L, out R> {
    data class Left<out L>(val value: L) : Either<L, Nothing>()
    data class Right<out R>(val value: R) : Either<Nothing, R>()

    /**
     * Sealed subclasses make this when exhaustive, so it needs no else branch.
     */
    inline fun <T> fold(ifLeft: (L) -> T, ifRight: (R) -> T): T = when (this) {
        is Left -> ifLeft(value)
        is Right -> ifRight(value)
    }
}
