/*
 * Has no fields; its type alone reports a logged-out user.
 */
package com.telmebex.vaapp.domain.services.nativeAuth

class LoggedOutException : AuthException()
