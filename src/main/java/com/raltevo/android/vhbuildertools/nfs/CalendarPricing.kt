/*
 * Pairs one date with its total price as text and lowest/sold-out flags.
 */
package com.raltevo.android.vhbuildertools.nfs

import java.time.LocalDate

data class CalendarPricing(
    val date: LocalDate,
    val totalPrice: String,
    val isLowest: Boolean,
    val isSoldOut: Boolean
)
