/*
 * Sealed error hierarchy: the only concrete type, ServiceFailure, passes its nullable message and
 * cause straight to Throwable.
 */
package com.raltevo.android.vhbuildertools.oc

sealed class ApplicationError(message: String?, cause: Throwable?) : Throwable(message, cause) {
    sealed class ServiceError(message: String?, cause: Throwable?) : ApplicationError(message, cause) {

        class ServiceFailure(message: String?, cause: Throwable?) : ServiceError(message, cause)
    }
}
