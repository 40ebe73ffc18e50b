/*
 * A BaseError subclass whose companion holds one shared invalid-request error,
 * general.invalid.request with code 6.
 */
package com.raltevo.android.vhbuildertools.errors4

import com.raltevo.android.vhbuildertools.errors.BaseError
import kotlin.jvm.JvmField

class GeneralError(errorName: String, errorCode: Int) : BaseError(errorName, errorCode) {

    companion object {
        /**
         * Lets Java read the constant as a static field rather than through a getter.
         */
        @JvmField
        val GENERAL_INVALID_REQUEST: BaseError = GeneralError(errorName = "general.invalid.request", errorCode = 6)
    }
}
