package com.raltevo.android.vhbuildertools.state

/**
 * Base class for exceptions representing different states.
 *
 * This class is designed to be sealed, allowing its subclasses to be predefined within this file.
 *
 * @param message The detail message for this Exception.
 * @param cause The cause of this Exception.
 */
sealed class StateException(message: String?, cause: Throwable?) : Throwable(message, cause) {
    /**
     * Both arguments default to null, so an instance may carry neither a message nor a cause.
     */
    class DefaultStateException(message: String? = null, cause: Throwable? = null) : StateException(message, cause)
}
