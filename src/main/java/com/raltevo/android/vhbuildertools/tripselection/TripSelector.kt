/*
 * Turns a list of flight specials into a filtered, ordered and capped list. process keeps the
 * items that pass filter, sorts them with comparator, then takes at most limit items.
 */
package com.raltevo.android.vhbuildertools.tripselection

import com.raltevo.android.vhbuildertools.specialoffer.FlightSpecial
import com.raltevo.android.vhbuildertools.specials.SpecialsQuery

interface TripSelector : SpecialsQuery<List<FlightSpecial>> {

    val filter: FlightSpecialPredicate

    /**
     * The default Int.MAX_VALUE means take returns every remaining item, so the list is uncapped.
     */
    val limit: Int
        get() = Int.MAX_VALUE

    val comparator: Comparator<FlightSpecial>

    override fun process(trips: List<FlightSpecial>): List<FlightSpecial> {
        // Filtering runs first so only the kept items are sorted. take throws on a negative limit.
        return trips
            .filter { filter.matches(it) }
            .sortedWith(comparator)
            .take(limit)
    }
}
