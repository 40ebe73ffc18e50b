package com.raltevo.android.vhbuildertools.adobecontent

import com.raltevo.android.vhbuildertools.adobetarget2.AdobeContentInfo
import com.raltevo.android.vhbuildertools.adobetarget2.ExperienceStyle
import com.raltevo.android.vhbuildertools.flightmenu3.FlightMenuListItemClickData

/**
 * The flight that an upgrade offer card names, in the form the flight card's upgrade action takes:
 * its booking, surname and flight, and the sheet's chip text and destination.
 */
fun ContentCard.BottomSheetContentCard.toCardModel(): FlightMenuListItemClickData =
    FlightMenuListItemClickData(
        recordLocator = pnr,
        flightIdentifier = flightId,
        passengerSurname = lastName,
        chipsForPerks = AdobeContentInfo(
            type = ExperienceStyle.SPARKLE,
            bottomSheetText = bottomSheetChipCopy,
            bottomSheetDestination = bottomSheetCtaDestination
        )
    )
