/*
 * Exception for a rejected VFF number, with an optional message that defaults to null.
 */
package com.telmebex.vaapp.domain.repositories.reservations

import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 0)
class InvalidVFFNumberException constructor(message: String? = null): Exception(message)
