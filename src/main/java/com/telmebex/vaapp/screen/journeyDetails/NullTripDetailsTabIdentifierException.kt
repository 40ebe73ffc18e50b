/*
 * An exception with no message or cause, so its meaning comes only from its type.
 */
package com.telmebex.vaapp.screen.journeyDetails

class NullTripDetailsTabIdentifierException : Exception()
