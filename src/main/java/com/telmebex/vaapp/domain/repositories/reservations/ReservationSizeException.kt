/*
 * Open base exception that keeps a record locator for handlers to read through getRecordLocator
 * and sets no message; GroupException extends it.
 */
package com.telmebex.vaapp.domain.repositories.reservations

import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 0)
open class ReservationSizeException constructor(private val recordLocator: String): Exception() {
    fun getRecordLocator() = recordLocator
}
