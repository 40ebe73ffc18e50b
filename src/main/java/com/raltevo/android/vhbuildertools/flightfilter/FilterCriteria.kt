/*
 * Holds the user's flight-deal filter selections and turns them into display text.
 * toDisplayedFilterCriteria sends the route codes through routeLabels and the date through
 * formatDateRange. The remaining selections go through countActiveFilters, whose result becomes
 * either a formatted count or an empty string.
 */
package com.raltevo.android.vhbuildertools.flightfilter

import android.content.res.Resources
import com.raltevo.android.vhbuildertools.bindings.getStringFormatted
import com.raltevo.android.vhbuildertools.fare.SpecialsLocationInfo
import com.raltevo.android.vhbuildertools.injection.ResourceIds

data class FilterCriteria(
    val origin: SpecialsLocationInfo? = null,
    val destination: SpecialsLocationInfo? = null,
    val date: Pair<Long, Long>? = null,
    val cabins: ArrayList<String> = arrayListOf(),
    val saleTitles: ArrayList<String> = arrayListOf(),
    val price: Int? = null,
    val pos: String? = null
) {
    /**
     * Returns 0 to 4. A negative price counts as no price filter, and an empty pos string is not
     * counted.
     */
    private fun countActiveFilters(): Int {
        var count = 0
        if (cabins.isNotEmpty()) count++
        if (saleTitles.isNotEmpty()) count++
        if (price != null && price >= 0) count++
        if (pos?.isNotEmpty() == true) count++
        // Origin and destination are not counted; they are shown separately in DisplayedFilterCriteria.
        return count
    }

    fun toDisplayedFilterCriteria(resources: Resources): DisplayedFilterCriteria {
        val originCode: String? = origin?.code
        val destinationCode: String? = destination?.code

        val activeFiltersCount = countActiveFilters()

        val (originText, destinationText, locationTextColor) = routeLabels(resources, originCode, destinationCode)

        return DisplayedFilterCriteria(
            origin = originText,
            destination = destinationText,
            locationTextColor = locationTextColor,
            dateText = formatDateRange(resources, date),
            filterText = when (activeFiltersCount) {
                // With no active filters the summary text stays empty instead of showing a zero
                // count. For example, a cabin selection plus a price of 100 gives a count of 2.
                0 -> ""
                else -> resources.getStringFormatted(ResourceIds.filterCountFormat, activeFiltersCount)
            }
        )
    }
}
