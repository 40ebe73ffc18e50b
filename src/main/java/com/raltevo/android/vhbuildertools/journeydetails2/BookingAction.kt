/*
 * Three booking actions; NONE stands for offering no action.
 */
package com.raltevo.android.vhbuildertools.journeydetails2

enum class BookingAction {
    NONE,
    MANAGE,
    UPGRADE,
}
