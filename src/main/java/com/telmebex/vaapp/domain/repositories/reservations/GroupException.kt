/*
 * Reservation-size error whose pnr becomes the parent's record locator, returned by
 * getRecordLocator.
 */
package com.telmebex.vaapp.domain.repositories.reservations

import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 0)
class GroupException constructor(private val pnr: String): ReservationSizeException(pnr)
