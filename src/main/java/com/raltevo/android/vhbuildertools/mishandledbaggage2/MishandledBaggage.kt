package com.raltevo.android.vhbuildertools.mishandledbaggage2

/**
 * An individual mishandled baggage model instance
 *
 * @property bagID The customers bag id associated with the confirmation booking reference
 * @property bagTag The customers bag tag associated with the confirmation booking reference
 * @property lastName The customers last name associated with the confirmation booking reference
 * @property bagMishandledEventDateTime The date and time associated with the mishandled bagID & bagTag & last name
 */
data class MishandledBaggage(
    val bagID: Int,
    val bagTag: String,
    val lastName: String,
    val bagMishandledEventDateTime: String
)
