package com.raltevo.android.vhbuildertools.errors

/**
 * An error that the app reports by name and code (GeneralError.GENERAL_INVALID_REQUEST is "general.invalid.request", 6).
 */
open class BaseError(val errorName: String, val errorCode: Int)
