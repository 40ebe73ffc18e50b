/*
 * Passes its code and error string unchanged to LoginRequestException.
 */
package com.telmebex.vaapp.domain.services.nativeAuth

class LoginServerException(code: Int, error: String) : LoginRequestException(code, error)
