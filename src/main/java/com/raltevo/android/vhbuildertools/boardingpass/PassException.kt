/*
 * Module-internal exception that carries no message or cause.
 */
package com.raltevo.android.vhbuildertools.boardingpass

internal class PassException: Exception()
