/*
 * Exception with no message, for passenger data problems during seat selection.
 */
package com.telmebex.vaapp.domain.repositories.seatselection.errors

import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 0)
class PassengerDataException constructor(): Exception()
