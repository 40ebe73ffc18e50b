package com.raltevo.android.vhbuildertools.airportsearch

import com.raltevo.android.vhbuildertools.nfs.Airport

/**
 * Three suggested airports per origin airport code, plus a "DEFAULT" entry.
 */
val cityConnections = hashMapOf(
    "DEFAULT" to listOf(
        Airport.SYD.airport, Airport.MEL.airport, Airport.BNE.airport
    ), "SYD" to listOf(
        Airport.MEL.airport, Airport.BNE.airport, Airport.OOL.airport
    ), "MEL" to listOf(
        Airport.SYD.airport, Airport.BNE.airport, Airport.OOL.airport
    ), "BNE" to listOf(
        Airport.SYD.airport, Airport.MEL.airport, Airport.ADL.airport
    ), "ADL" to listOf(
        Airport.SYD.airport, Airport.MEL.airport, Airport.BNE.airport
    ), "OOL" to listOf(
        Airport.SYD.airport, Airport.MEL.airport, Airport.ADL.airport
    ), "PER" to listOf(
        Airport.SYD.airport, Airport.MEL.airport, Airport.BNE.airport
    )
)
