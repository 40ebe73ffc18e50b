/*
 * Holds one joined row: date_created from the reservation, the passenger columns without a prefix,
 * and the infant and inclusion columns read through the infant_ and inclusion_ prefixes used in
 * the PassengerDao2 aliases.
 */
package com.raltevo.android.vhbuildertools.dao

import androidx.room.ColumnInfo
import androidx.room.Embedded
import com.raltevo.android.vhbuildertools.model.Inclusion
import com.raltevo.android.vhbuildertools.model.Passenger

data class PassengerWithInclusions(
    @ColumnInfo(
        name = "date_created",
    )
    var dateCreated: String,
    @Embedded
    val passenger: Passenger,
    @Embedded(
        prefix = "infant_",
    )
    val infant: Passenger?,
    @Embedded(
        prefix = "inclusion_",
    )
    val inclusions: Inclusion?,
)
