/*
 * Moves filter criteria into and out of a Bundle, formats the route and date for display, and
 * tests whether a sale matches a FilterCriteria. toBundle and fromBundle must use the same keys. A
 * null argument writes no key, and fromBundle turns each missing key back into the FilterCriteria
 * default. matchesCriteria combines the private field, list and date helpers, so a null, blank or
 * empty criterion matches everything.
 */
package com.raltevo.android.vhbuildertools.flightfilter

import android.content.res.Resources
import android.os.Bundle
import com.raltevo.android.vhbuildertools.bindings.UriParser
import com.raltevo.android.vhbuildertools.bindings.formatMediumDateNoDots
import com.raltevo.android.vhbuildertools.bindings.getStringFormatted
import com.raltevo.android.vhbuildertools.bindings.resolveColor
import com.raltevo.android.vhbuildertools.fare.SpecialsLocationInfo
import com.raltevo.android.vhbuildertools.injection.ResourceIds
import com.raltevo.android.vhbuildertools.model.SaleInfo
import com.raltevo.android.vhbuildertools.model.TravelPeriod
import com.raltevo.android.vhbuildertools.strings.ColorIds

fun toBundle(
    origin: SpecialsLocationInfo? = null,
    destination: SpecialsLocationInfo? = null,
    date: Pair<Long, Long>? = null,
    cabins: ArrayList<String>? = null,
    saleTitles: ArrayList<String>? = null,
    price: Int? = null,
    pos: String? = null
): Bundle {
    val bundle = Bundle()

    origin?.let { bundle.putParcelable("origin", it) }
    destination?.let { bundle.putParcelable("destination", it) }

    // The pair is stored as a two-element LongArray, start first, because Bundle has no Pair type.
    date?.let { (long1, long2) ->
        val array = longArrayOf(long1, long2)
        bundle.putLongArray("date", array)
    }

    cabins?.let { bundle.putStringArrayList("CABIN", cabins) }

    saleTitles?.let { bundle.putStringArrayList("saleTitles", saleTitles) }

    price?.let { bundle.putInt("PRICE", price) }

    pos?.let { bundle.putString("POS", pos) }

    return bundle
}

/**
 * Reverses toBundle. A date array with fewer than two elements yields null. PRICE is read only
 * when present, because getInt would otherwise return 0, which is a valid price filter.
 */
fun Bundle.fromBundle(): FilterCriteria = FilterCriteria(
    origin = getParcelable("origin"),
    destination = getParcelable("destination"),
    date = getLongArray("date")
        ?.takeIf { it.size > 1 }
        ?.let { (long1, long2) ->
            Pair(long1, long2)
        },
    cabins = getStringArrayList("CABIN") ?: arrayListOf(),
    saleTitles = getStringArrayList("saleTitles") ?: arrayListOf(),
    price = if (containsKey("PRICE")) getInt("PRICE") else null,
    pos = getString("POS")
)

fun formatDateRange(resources: Resources, date: Pair<Long, Long>?): String = when {
    date == null -> ""
    date.first == date.second -> date.first.formatMediumDateNoDots()
    else -> resources.getStringFormatted(
        ResourceIds.dateRangeFormat,
        date.first.formatMediumDateNoDots(),
        date.second.formatMediumDateNoDots()
    )
}

fun routeLabels(
    resources: Resources,
    origin: String?,
    destination: String?
): Triple<String, String, Int> {
    // The labelled case and the empty case use the same string resource. The colour depends only
    // on whether any endpoint was chosen: colorRef05 when both codes are null, colorRef48
    // otherwise.
    return Triple(
        first = UriParser.getAirportText(
            airportCode = origin,
            resources = resources,
            airportStringIds = ResourceIds.locationLabel,
            emptyStringIds = ResourceIds.locationLabel
        ),
        second = UriParser.getAirportText(
            airportCode = destination,
            resources = resources,
            airportStringIds = ResourceIds.locationLabel,
            emptyStringIds = ResourceIds.locationLabel
        ),
        third = resources.resolveColor(
            if (origin == null && destination == null)
                ColorIds.colorRef05
            else
                ColorIds.colorRef48
        )
    )
}

fun SaleInfo.matchesCriteria(criteria: FilterCriteria): Boolean {
    // The route, cabin, sale title and point-of-sale checks run only when the sale has a saleItem.
    // Without one, only the date and price checks apply.
    saleItem?.let { item ->
        if (criteria.origin != null && !criteria.origin.code.matchesField(item.originCode)) return false
        if (criteria.destination != null && !criteria.destination.code.matchesField(item.destinationCode)) return false
        if (!criteria.cabins.matchesList(item.cabin)) return false
        if (!criteria.saleTitles.matchesList(item.saleTitle)) return false

        if (!criteria.pos.matchesField(item.posRegion)) return false
    }

    if (!criteria.date.overlapsTravelPeriods(travelPeriods)) return false

    // A negative price means no price filter.
    val filterPrice = criteria.price?.takeIf { it >= 0 }
    // A sale with no minFromPrice is treated as costing 0, so it passes any non-negative price
    // filter. For example, a filter of 200 rejects a sale from 250 but keeps one from 150.
    val salePrice = minFromPrice ?: 0
    if (filterPrice != null && filterPrice < salePrice) return false

    return true
}

private fun String?.matchesField(actual: String?): Boolean {
    return this == null || this.isBlank() || this == actual
}

private fun List<String>.matchesList(actual: String?): Boolean {
    return this.isEmpty() || actual in this
}

/**
 * A null date matches every sale. Otherwise at least one travel period must overlap, so a sale
 * with no travel periods fails.
 */
private fun Pair<Long, Long>?.overlapsTravelPeriods(travels: List<TravelPeriod>): Boolean {
    if (this == null) return true
    val (start, end) = this
    return travels.any { !it.isOutsidePeriod(start, end) }
}

fun TravelPeriod.isOutsidePeriod(filterStart: Long, filterEnd: Long): Boolean {
    // Bounds are inclusive. For a period 10..20, a filter of 20..25 is not outside, since 25 < 10
    // and 20 > 20 are both false.
    return filterEnd < startDate || filterStart > endDate
}
