/*
 * Data-class exception that holds a pnr, an optional passenger surname and a message, so equality
 * and hashing compare all three values.
 */
package com.telmebex.vaapp.domain.repositories.seatselection.errors

import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 0)
data class QatarMapServiceException constructor(private val pnr: String, private val passengerSurname: String?, override val message: String?) : Exception(message) {
    fun getPassengerSurname() = passengerSurname
    fun getPnr() = pnr
}
