/*
 * Defines an exception that carries no message, cause or fields of its own.
 */
package com.telmebex.vaapp.legacy.screens.seatselection.models.exception

class FlightDataException : Exception()
