/*
 * Turns a SaleInfo into a FareStructure for display. It sorts the travel periods in place by fare
 * brand rank, then picks three drawables from the first period's brand and the sale's cabin. It
 * then builds a header overview and one FareRow per period, ordered by start date, and resolves
 * colours and a destination image. The three drawables are file-level state: loadDrawables writes
 * them and buildFareSummary reads them right after, so that call must come first, and the values
 * persist until the next call. Each FareRow carries a flight search link built from the sale's
 * codes and that period's dates.
 */
package com.raltevo.android.vhbuildertools.fare

import android.content.res.Resources
import android.graphics.drawable.Drawable
import androidx.core.content.res.ResourcesCompat
import com.raltevo.android.vhbuildertools.bindings.MediaHolder
import com.raltevo.android.vhbuildertools.bindings.formatMediumDateNoDots
import com.raltevo.android.vhbuildertools.bindings.formatShortTime
import com.raltevo.android.vhbuildertools.bindings.getStringFormatted
import com.raltevo.android.vhbuildertools.bindings.resolveColor
import com.raltevo.android.vhbuildertools.bindings.resolutionFor
import com.raltevo.android.vhbuildertools.bindings.splitDatePartsFromMillis
import com.raltevo.android.vhbuildertools.config.AppConfigStore
import com.raltevo.android.vhbuildertools.config.FlightImageHelper
import com.raltevo.android.vhbuildertools.injection.IdIds
import com.raltevo.android.vhbuildertools.injection.ResourceIds
import com.raltevo.android.vhbuildertools.model.SaleInfo
import com.raltevo.android.vhbuildertools.model.SaleItem
import com.raltevo.android.vhbuildertools.model.TravelPeriod
import com.raltevo.android.vhbuildertools.strings.ColorIds
import com.raltevo.android.vhbuildertools.utils2.toTitleCase
import java.util.Collections

/**
 * Shared by every buildFareSummary call; loadDrawables sets all three in each of its branches, so
 * no stale value survives from a previous sale.
 */
private var mainDrawable: Drawable? = null
private var sideDrawable: Drawable? = null
private var footerDrawable: Drawable? = null
/**
 * Direction key to trip code for the search link, e.g. "Return" gives "0"; any other key gives
 * null.
 */
private val directionCodes = linkedMapOf(
    "One Way" to "1",
    "Return" to "0"
)

/**
 * Case-insensitive match that returns the canonical spelling, e.g. "FLEX" gives "Flex"; a null
 * period, null brand or unknown brand gives null.
 */
private fun canonicalFareType(period: TravelPeriod?): String? {
    val b = period?.fareBrand ?: return null
    return when {
        b.equals("Lite", ignoreCase = true) -> "Lite"
        b.equals("Choice", ignoreCase = true) -> "Choice"
        b.equals("Flex", ignoreCase = true) -> "Flex"
        b.equals("Premium", ignoreCase = true) -> "Premium"
        b.equals("Business", ignoreCase = true) -> "Business"
        else -> null
    }
}

/**
 * Returns null without a saleItem; via is empty text when connectionNames is null.
 */
private fun buildFareOverview(
    data: SaleInfo,
    resources: Resources
): FareOverview? {
    val sale = data.saleItem ?: return null
    val origin = resources.getStringFormatted(ResourceIds.originFormat, sale.originName)
    val destination = sale.destinationName

    val via = sale.connectionNames?.let { names ->
        resources.getStringFormatted(ResourceIds.viaFormat, names)
    }.orEmpty()

    val cabinKey = sale.cabin
    val tripKey = sale.direction
    val localizedCabinType = resources.getStringFormatted(ResourceIds.cabinTypeFormat, cabinKey, tripKey)
    val cabinType = localizedCabinType.toTitleCase()

    // A happy-hour sale ends the same day, so only its end time is shown; otherwise the medium
    // date is shown.
    val offerDate = if (sale.happyHour) {
        sale.endTime.formatShortTime()
    } else {
        sale.endTime.formatMediumDateNoDots()
    }

    val formattedOfferEndDate =
        resources.getStringFormatted(ResourceIds.offerEndDateFormat, offerDate)

    val lowestPrice = data.minFromPrice.toString()
    val saleType = sale.saleTitle ?: ""
    return FareOverview(origin, destination, via, cabinType, formattedOfferEndDate, lowestPrice, saleType)
}

fun SaleInfo.buildFareSummary(
    config: AppConfigStore,
    mediaConfig: FlightImageHelper,
    resources: Resources
): FareStructure? {
    // Returning here leaves travelPeriods unsorted, because the sort below is skipped.
    val sale = saleItem ?: return null

    // Sort in-place before any FareRow is created
    Collections.sort(travelPeriods, FareTypeComparator())
    // After the brand sort, the first period is the lowest ranked brand (Lite before Choice and so
    // on), with ties broken by earlier end date. An empty list gives null, which clears the
    // drawables.
    val table = travelPeriods.firstOrNull()
    loadDrawables(table, sale, resources)

    val id = sale.id
    val header = buildFareOverview(this, resources)
    // sortedBy returns a new list, so travelPeriods keeps its brand order, and fareBrand below is
    // read from the same first period that chose the drawables.
    val rows = travelPeriods
        .sortedBy { it.startDate }
        .map {
            buildFareOption(
                it, config, resources,
                sale.originCode, sale.destinationCode, it.fromPrice, sale.direction, sale.cabin, sale.promoCode
            )
        }

    // The cabin picks both colours; the text colour becomes color and the title colour becomes
    // backgroundColor.
    val textC = resources.resolveColor(classTextRes(sale))
    val titleC = resources.resolveColor(classTitleRes(sale))
    // The image URI depends on the screen's resolution and the destination code.
    val imgUrl = mediaConfig.buildResolutionUri(
        resolutionFor(resources),
        sale.destinationCode,
        null
    )

    val media = MediaHolder(imgUrl.toString(), IdIds.fareImageFallback)
    return FareStructure(
        _id = id,
        overview = header,
        rows = rows,
        color = textC,
        backgroundColor = titleC,
        mediaHolder = media,
        currency = sale.currency,
        fareBrand = canonicalFareType(travelPeriods.firstOrNull()),
        seatInclusion = mainDrawable,
        bagInclusion = sideDrawable,
        ifeInclusion = footerDrawable
    )
}

/**
 * Exact, case-sensitive cabin match, so "business" gets the standard colour.
 */
private fun classTitleRes(sale: SaleItem): Int =
    when (sale.cabin) {
        "Business" -> ColorIds.businessTitle
        "Premium" -> ColorIds.premiumTitle
        else -> ColorIds.standardTitle
    }

private fun classTextRes(sale: SaleItem): Int =
    when (sale.cabin) {
        "Business" -> ColorIds.businessText
        "Premium" -> ColorIds.premiumText
        else -> ColorIds.standardText
    }

/**
 * Brands other than lite, including unknown ones, get the standard drawables for the cabin; a null
 * brand clears them.
 */
private fun loadDrawables(travelPeriod: TravelPeriod?, item: SaleItem, resources: Resources) {
    // The brand is lowercased, so "LITE" and "Lite" both take the lite branch, while the cabin
    // match stays case-sensitive. Within a cabin, the footer drawable is the same for lite and
    // other brands.
    when (travelPeriod?.fareBrand?.lowercase()) {
        // Without a fare brand no drawables are shown
        null -> {
            mainDrawable = null
            sideDrawable = null
            footerDrawable = null
        }

        "lite" -> when (item.cabin) {
            "Business" -> {
                mainDrawable = ResourcesCompat.getDrawable(resources, IdIds.businessLiteMain, null)
                sideDrawable = ResourcesCompat.getDrawable(resources, IdIds.businessLiteSide, null)
                footerDrawable = ResourcesCompat.getDrawable(resources, IdIds.businessFooter, null)
            }

            "Premium" -> {
                mainDrawable = ResourcesCompat.getDrawable(resources, IdIds.premiumLiteMain, null)
                sideDrawable = ResourcesCompat.getDrawable(resources, IdIds.premiumLiteSide, null)
                footerDrawable = ResourcesCompat.getDrawable(resources, IdIds.premiumFooter, null)
            }

            else -> {
                mainDrawable = ResourcesCompat.getDrawable(resources, IdIds.standardLiteMain, null)
                sideDrawable = ResourcesCompat.getDrawable(resources, IdIds.standardLiteSide, null)
                footerDrawable = ResourcesCompat.getDrawable(resources, IdIds.standardFooter, null)

            }
        }
        else -> when (item.cabin) {
            "Business" -> {
                mainDrawable = ResourcesCompat.getDrawable(resources, IdIds.businessMain, null)
                sideDrawable = ResourcesCompat.getDrawable(resources, IdIds.businessSide, null)
                footerDrawable = ResourcesCompat.getDrawable(resources, IdIds.businessFooter, null)
            }

            "Premium" -> {
                mainDrawable = ResourcesCompat.getDrawable(resources, IdIds.premiumMain, null)
                sideDrawable = ResourcesCompat.getDrawable(resources, IdIds.premiumSide, null)
                footerDrawable = ResourcesCompat.getDrawable(resources, IdIds.premiumFooter, null)
            }

            else -> {
                mainDrawable = ResourcesCompat.getDrawable(resources, IdIds.standardMain, null)
                sideDrawable = ResourcesCompat.getDrawable(resources, IdIds.standardSide, null)
                footerDrawable = ResourcesCompat.getDrawable(resources, IdIds.standardFooter, null)
            }
        }
    }

}

/**
 * The price comes from the caller, which passes the period's fromPrice. Only the text colour is
 * fixed for every row.
 */
private fun buildFareOption(
    travelPeriod: TravelPeriod,
    config: AppConfigStore,
    resources: Resources,
    originCode: String,
    destinationCode: String,
    price: Int,
    dirKey: String,
    cabinKey: String,
    promoCode: String?
): FareRow {
    // Each date is split into a pair whose first and second parts go to the search link in that
    // order.
    val depart = travelPeriod.startDate.splitDatePartsFromMillis()
    val returnD = travelPeriod.endDate.splitDatePartsFromMillis()

    val dates = resources.getStringFormatted(
        ResourceIds.travelDatesFormat,
        travelPeriod.startDate.formatMediumDateNoDots(),
        travelPeriod.endDate.formatMediumDateNoDots()
    )

    val cabinCode = cabinKey
    // An unknown direction key gives a null trip code.
    val tripCode = directionCodes[dirKey]

    val uri = config.buildFlightSearchUri(
        originCode, destinationCode,
        depart.first, depart.second,
        returnD.first, returnD.second,
        cabinCode, tripCode, promoCode
    )
    val color = resources.resolveColor(ColorIds.fareRowText)
    return FareRow(dates, price.toString(), uri, color, "")
}
