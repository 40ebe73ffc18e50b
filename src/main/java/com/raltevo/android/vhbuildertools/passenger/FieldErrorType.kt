/*
 * Names the categories of field error, including NONE.
 */
package com.raltevo.android.vhbuildertools.passenger

enum class FieldErrorType {
    INPUT,
    CONNECTION,
    PHONE,
    EMAIL,
    LOYALTY,
    GENERAL,
    SAVED,
    VFF_NUMBER_DOES_NOT_MATCH,
    NONE,
}
