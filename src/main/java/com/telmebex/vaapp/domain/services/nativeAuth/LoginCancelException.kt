/*
 * Has no fields; its type alone reports a cancelled login.
 */
package com.telmebex.vaapp.domain.services.nativeAuth

class LoginCancelException : AuthException()
