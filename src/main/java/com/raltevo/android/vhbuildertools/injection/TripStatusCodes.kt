/*
 * Collects three private integer status constants, 0, 1 and 3, into one public list in that order.
 */
package com.raltevo.android.vhbuildertools.injection

private const val CHECK_IN_OPTIONS = 0
private const val STANDBY_PASSENGER_ASSIGNED = 1
private const val SPECIAL_SEAT_REQUEST = 3

/**
 * Provides different trip statuses
 */
val statusCodes: List<Int> = listOf(
    CHECK_IN_OPTIONS,
    STANDBY_PASSENGER_ASSIGNED,
    SPECIAL_SEAT_REQUEST
)
