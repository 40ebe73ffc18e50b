/*
 * Holds one row of BoardingPassDao.getBoardingPassDetails: the embedded pass and loyalty objects
 * plus two selected flight columns, all nullable and defaulting to null.
 */
package com.raltevo.android.vhbuildertools.dao

import androidx.room.ColumnInfo
import androidx.room.Embedded
import com.raltevo.android.vhbuildertools.model.BoardingPass
import com.raltevo.android.vhbuildertools.model.Passenger

data class BoardingPassDetails(
    @Embedded
    var boardingPass: BoardingPass? = null,
    @Embedded
    var loyalty: Passenger.Loyalty? = null,
    @ColumnInfo(name = "is_international")
    var isInternational: Boolean? = null,
    @ColumnInfo(name = "departure_terminal")
    var departureTerminal: String? = null
)
