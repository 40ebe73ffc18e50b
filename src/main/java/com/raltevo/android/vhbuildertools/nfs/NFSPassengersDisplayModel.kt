/*
 * Groups the display models for the adult, child and infant passenger counters, with a shared
 * default built from the PassengerCounts factories.
 */
package com.raltevo.android.vhbuildertools.nfs

import com.raltevo.android.vhbuildertools.nativeflightsearch.PassengerViewDisplayModel
import com.raltevo.android.vhbuildertools.search.PassengerCounts

data class PassengersDisplayModel(
    val adultsView: PassengerViewDisplayModel,
    val childrenView: PassengerViewDisplayModel,
    val infantsView: PassengerViewDisplayModel,
) {
    companion object {
        /**
         * Created once when the companion object initialises, so every read returns the same
         * instance.
         */
        val defaultInstance =
            PassengersDisplayModel(
                PassengerCounts.createAdultCounter(),
                PassengerCounts.createChildCounter(),
                PassengerCounts.createInfantCounter(),
            )
    }
}
