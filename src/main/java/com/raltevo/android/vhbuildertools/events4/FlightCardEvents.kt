/*
 * Declares a sealed marker interface for flight card events, without members.
 */
package com.raltevo.android.vhbuildertools.events4

sealed interface FlightCardEvents
