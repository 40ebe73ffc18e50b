/*
 * Maps a FlightSpecial onto the card model field by field, without filtering or sorting. Only the
 * first travel period counts, and the empty case builds a card with just a title and two texts.
 */
package com.raltevo.android.vhbuildertools.specialscard

import android.content.res.Resources
import android.net.Uri
import com.raltevo.android.vhbuildertools.bindings.mediumDateFormatter
import com.raltevo.android.vhbuildertools.injection.ResourceIds
import com.raltevo.android.vhbuildertools.specialoffer.FlightSpecial
import com.raltevo.android.vhbuildertools.specials2.SpecialsContentCardDisplayModel

/**
 * The card of a fare reads its destination, cabin, direction and starting price, the first travel
 * period's fare brand and dates, the connecting airport and the sale's title.
 */
class SpecialsFetcherImpl : SpecialsFetcher {

    override fun transform(fare: FlightSpecial, imageUri: Uri?, resources: Resources): SpecialsContentCardDisplayModel {
        // With no periods, the fare brand and both dates become null, and the price falls back to
        // the fare's own starting price.
        val period = fare.travelPeriods.firstOrNull()
        // Example: a fare whose first period starts at 199 and whose own price is 249 shows 199,
        // and with no periods it shows 249. Dates are formatted with mediumDateFormatter.
        return SpecialsContentCardDisplayModel(
            image = imageUri?.toString(),
            title = fare.flight.destination.name,
            destinationCode = fare.flight.destination.iataCode,
            cabin = fare.flight.cabinClass.label,
            fareBrand = period?.fareBrand,
            travelDirection = fare.flight.direction.label,
            farePrice = period?.startingPrice ?: fare.fare.startingPrice,
            travelEndDate = period?.endDate?.format(mediumDateFormatter),
            startDate = period?.startDate?.format(mediumDateFormatter),
            connectingFlight = fare.flight.connection?.name,
            primaryActionText = resources.getString(ResourceIds.specialsAll),
            subtitle = fare.details.title
        )
    }

    /**
     * airportName may be null, in which case the card has no title; every field not named here
     * keeps the model's default.
     */
    override fun createUnavailableSpecial(airportName: String?, resources: Resources): SpecialsContentCardDisplayModel =
        SpecialsContentCardDisplayModel(
            title = airportName,
            subtitle = resources.getString(ResourceIds.specialsEmptyTitle),
            primaryActionText = resources.getString(ResourceIds.specialsEmptyButton)
        )
}
